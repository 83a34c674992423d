/*
 * Supplies the learning activity with its presenter. The Builder stores a LearnModules instance,
 * and build() hands the Builder to initialize(). There the module yields view and model providers,
 * which are passed to the LearnP factory. The resulting presenter provider is wrapped in the
 * activity's members injector. Injection works only after the module is set and build() has run;
 * Inject(activity) then fills the activity's injected members.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LearnModules;
import com.lordenor.studentend.di.modules.LearnModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.LearnModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.learn.activity.LearnActivity;
import com.lordenor.studentend.ui.learn.activity.LearnActivity_MembersInjector;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.presenter.LearnP;
import com.lordenor.studentend.ui.learn.presenter.LearnP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLearnComponent implements LearnComponent {
  private Provider<LearnContract.LearnIView> providerIViewProvider;

  private Provider<LearnContract.LearnIModel> providerIModelProvider;

  private Provider<LearnP> learnPProvider;

  private MembersInjector<LearnActivity> learnActivityMembersInjector;

  private DaggerLearnComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both module factories are given the same learnModules reference taken from the Builder at
    // build time.
    this.providerIViewProvider = LearnModules_ProviderIViewFactory.create(builder.learnModules);
    this.providerIModelProvider = LearnModules_ProviderIModelFactory.create(builder.learnModules);
    // The providers are passed by reference, so each presenter the factory makes draws its view
    // and model from them. The no-op injector means LearnP has no member injection of its own.
    this.learnPProvider =
        LearnP_Factory.create(
            MembersInjectors.<LearnP>noOp(), providerIViewProvider, providerIModelProvider);
    this.learnActivityMembersInjector = LearnActivity_MembersInjector.create(learnPProvider);
  }

  @Override
  public void Inject(LearnActivity learnActivity) {
    // Every call reuses the providers built once in initialize().
    learnActivityMembersInjector.injectMembers(learnActivity);
  }

  public static final class Builder {
    private LearnModules learnModules;

    private Builder() {}

    public LearnComponent build() {
      // If the module was never set, no component is created and an IllegalStateException is
      // thrown.
      if (learnModules == null) {
        throw new IllegalStateException(LearnModules.class.getCanonicalName() + " must be set");
      }
      // The Builder stays usable after build(), so further calls create independent components
      // over the same module.
      return new DaggerLearnComponent(this);
    }

    public Builder learnModules(LearnModules learnModules) {
      // Rejects null with a NullPointerException and returns the Builder so calls can be chained.
      this.learnModules = Preconditions.checkNotNull(learnModules);
      return this;
    }
  }
}
