/*
 * Wires the correction-detail screen together. The Builder collects a CorrectDetailModules
 * instance, build() creates the component, and initialize() turns that module into view and model
 * providers. It passes both into the CorrectDetailP factory and hands the resulting presenter
 * provider to the activity's members injector. The module must be set before build(), and
 * Inject(activity) can only be called once a component exists. All four providers are stored in
 * fields that are set once during construction and reused by every Inject call.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.CorrectDetailModules;
import com.lordenor.studentend.di.modules.CorrectDetailModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.CorrectDetailModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.correct.activity.CorrectDetailActivity;
import com.lordenor.studentend.ui.correct.activity.CorrectDetailActivity_MembersInjector;
import com.lordenor.studentend.ui.correct.contract.CorrectDetailContract;
import com.lordenor.studentend.ui.correct.presenter.CorrectDetailP;
import com.lordenor.studentend.ui.correct.presenter.CorrectDetailP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCorrectDetailComponent implements CorrectDetailComponent {
  private Provider<CorrectDetailContract.CorrectDetailIView> providerIViewProvider;

  private Provider<CorrectDetailContract.CorrectDetailIModel> providerIModelProvider;

  private Provider<CorrectDetailP> correctDetailPProvider;

  private MembersInjector<CorrectDetailActivity> correctDetailActivityMembersInjector;

  private DaggerCorrectDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        CorrectDetailModules_ProviderIViewFactory.create(builder.correctDetailModules);
    this.providerIModelProvider =
        CorrectDetailModules_ProviderIModelFactory.create(builder.correctDetailModules);
    // This must run after the view and model providers are assigned, because it captures their
    // current field values; run earlier, it would receive null. The no-op members injector means
    // nothing is injected into the presenter after its constructor runs.
    this.correctDetailPProvider =
        CorrectDetailP_Factory.create(
            MembersInjectors.<CorrectDetailP>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.correctDetailActivityMembersInjector =
        CorrectDetailActivity_MembersInjector.create(correctDetailPProvider);
  }

  @Override
  public void Inject(CorrectDetailActivity correctDetailActivity) {
    // Each call goes through the presenter provider, and no caching wrapper is added in this
    // class.
    correctDetailActivityMembersInjector.injectMembers(correctDetailActivity);
  }

  public static final class Builder {
    private CorrectDetailModules correctDetailModules;

    private Builder() {}

    public CorrectDetailComponent build() {
      // A missing module is reported here as an IllegalStateException, before any factory is
      // created.
      if (correctDetailModules == null) {
        throw new IllegalStateException(
            CorrectDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerCorrectDetailComponent(this);
    }

    public Builder correctDetailModules(CorrectDetailModules correctDetailModules) {
      // Preconditions rejects null at once with a NullPointerException. Calling this again
      // replaces the earlier module.
      this.correctDetailModules = Preconditions.checkNotNull(correctDetailModules);
      return this;
    }
  }
}
