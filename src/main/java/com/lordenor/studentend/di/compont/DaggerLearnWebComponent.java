/*
 * Connects the learning web activity to its presenter, LeaenWebP. A Builder holds a
 * LearnWebModules instance. initialize() derives the LearnWebIView and LearnWebIModel providers
 * from it, both declared in LearnContract rather than in a separate contract. It feeds them to the
 * LeaenWebP factory and gives that provider to the activity's members injector. The flow is
 * builder(), learnWebModules(...), build(), then Inject(activity). The providers are fixed once
 * per component.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LearnWebModules;
import com.lordenor.studentend.di.modules.LearnWebModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.LearnWebModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.learn.activity.LearnWebActivity;
import com.lordenor.studentend.ui.learn.activity.LearnWebActivity_MembersInjector;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.presenter.LeaenWebP;
import com.lordenor.studentend.ui.learn.presenter.LeaenWebP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLearnWebComponent implements LearnWebComponent {
  /**
   * The view and model types are declared in LearnContract, the same contract that holds the plain
   * learning screen's types.
   */
  private Provider<LearnContract.LearnWebIView> providerIViewProvider;

  private Provider<LearnContract.LearnWebIModel> providerIModelProvider;

  private Provider<LeaenWebP> leaenWebPProvider;

  private MembersInjector<LearnWebActivity> learnWebActivityMembersInjector;

  private DaggerLearnWebComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        LearnWebModules_ProviderIViewFactory.create(builder.learnWebModules);
    this.providerIModelProvider =
        LearnWebModules_ProviderIModelFactory.create(builder.learnWebModules);
    // This depends on the two provider fields above having been assigned first. The no-op members
    // injector means no field injection happens on LeaenWebP after construction.
    this.leaenWebPProvider =
        LeaenWebP_Factory.create(
            MembersInjectors.<LeaenWebP>noOp(), providerIViewProvider, providerIModelProvider);
    this.learnWebActivityMembersInjector = LearnWebActivity_MembersInjector.create(leaenWebPProvider);
  }

  @Override
  public void Inject(LearnWebActivity learnWebActivity) {
    // The activity's injected fields are filled through the members injector, which obtains the
    // presenter from leaenWebPProvider.
    learnWebActivityMembersInjector.injectMembers(learnWebActivity);
  }

  public static final class Builder {
    private LearnWebModules learnWebModules;

    private Builder() {}

    public LearnWebComponent build() {
      if (learnWebModules == null) {
        // build() refuses to proceed without the module and reports its canonical class name in
        // the IllegalStateException.
        throw new IllegalStateException(LearnWebModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnWebComponent(this);
    }

    public Builder learnWebModules(LearnWebModules learnWebModules) {
      // A null argument fails here with a NullPointerException. A later call overwrites the stored
      // module.
      this.learnWebModules = Preconditions.checkNotNull(learnWebModules);
      return this;
    }
  }
}
