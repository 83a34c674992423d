/*
 * Builds the injector for ReplayActivity from one ReplayModules instance. Providers for the replay
 * view and model come from the module and are passed to the presenter factory; that presenter
 * provider is then passed to the activity's members injector. These are built once in the
 * constructor and shared by all Inject calls. The required order is builder(), replayModules(...),
 * build(), Inject(activity).
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ReplayModules;
import com.lordenor.studentend.di.modules.ReplayModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.ReplayModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.live.activity.ReplayActivity;
import com.lordenor.studentend.ui.live.activity.ReplayActivity_MembersInjector;
import com.lordenor.studentend.ui.live.contract.ReplayContract;
import com.lordenor.studentend.ui.live.presenter.ReplayPresenter;
import com.lordenor.studentend.ui.live.presenter.ReplayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerReplayComponent implements ReplayComponent {
  private Provider<ReplayContract.ReplayIView> providerIViewProvider;

  private Provider<ReplayContract.ReplayIModel> providerIModelProvider;

  private Provider<ReplayPresenter> replayPresenterProvider;

  private MembersInjector<ReplayActivity> replayActivityMembersInjector;

  private DaggerReplayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four assignments depend on each other in sequence: the presenter factory needs both module
   * providers already stored, and the activity injector needs the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.providerIViewProvider = ReplayModules_ProviderIViewFactory.create(builder.replayModules);
    this.providerIModelProvider =
        ReplayModules_ProviderIModelFactory.create(builder.replayModules);
    // With a no-op members injector the presenter receives only the view and model through its
    // constructor.
    this.replayPresenterProvider =
        ReplayPresenter_Factory.create(
            MembersInjectors.<ReplayPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.replayActivityMembersInjector =
        ReplayActivity_MembersInjector.create(replayPresenterProvider);
  }

  @Override
  public void Inject(ReplayActivity activity) {
    replayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReplayModules replayModules;

    private Builder() {}

    public ReplayComponent build() {
      // Guards against a Builder whose module was never set, with the message
      // com.lordenor.studentend.di.modules.ReplayModules must be set.
      if (replayModules == null) {
        throw new IllegalStateException(ReplayModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerReplayComponent(this);
    }

    public Builder replayModules(ReplayModules replayModules) {
      // A null module is rejected here by checkNotNull; a repeated call overwrites the earlier
      // one.
      this.replayModules = Preconditions.checkNotNull(replayModules);
      return this;
    }
  }
}
