/*
 * Provides the live-detail activity with a LiveDetailP presenter. The Builder must receive a
 * LiveDetailModules instance before build(). initialize() then turns that module into view and
 * model providers, passes both to the LiveDetailP factory, and wraps the resulting presenter
 * provider in the activity's members injector. Each Inject(activity) call runs that injector over
 * the activity. The provider fields are written only in initialize() and are read by every later
 * injection.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LiveDetailModules;
import com.lordenor.studentend.di.modules.LiveDetailModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.LiveDetailModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.live.activity.LiveDetailActivity;
import com.lordenor.studentend.ui.live.activity.LiveDetailActivity_MembersInjector;
import com.lordenor.studentend.ui.live.contract.LiveDetailContract;
import com.lordenor.studentend.ui.live.presenter.LiveDetailP;
import com.lordenor.studentend.ui.live.presenter.LiveDetailP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLiveDetailComponent implements LiveDetailComponent {
  private Provider<LiveDetailContract.LiveDetailIView> providerIViewProvider;

  private Provider<LiveDetailContract.LiveDetailIModel> providerIModelProvider;

  private Provider<LiveDetailP> liveDetailPProvider;

  private MembersInjector<LiveDetailActivity> liveDetailActivityMembersInjector;

  private DaggerLiveDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and model providers are both created from builder.liveDetailModules, so they share
    // one module instance.
    this.providerIViewProvider =
        LiveDetailModules_ProviderIViewFactory.create(builder.liveDetailModules);
    this.providerIModelProvider =
        LiveDetailModules_ProviderIModelFactory.create(builder.liveDetailModules);
    // Created only after both providers exist, since it takes their field values as arguments. The
    // no-op injector means LiveDetailP receives its dependencies only through these providers.
    this.liveDetailPProvider =
        LiveDetailP_Factory.create(
            MembersInjectors.<LiveDetailP>noOp(), providerIViewProvider, providerIModelProvider);
    this.liveDetailActivityMembersInjector =
        LiveDetailActivity_MembersInjector.create(liveDetailPProvider);
  }

  @Override
  public void Inject(LiveDetailActivity liveDetailActivity) {
    // Presenter instances are requested from liveDetailPProvider during injection. This class adds
    // no caching of its own.
    liveDetailActivityMembersInjector.injectMembers(liveDetailActivity);
  }

  public static final class Builder {
    private LiveDetailModules liveDetailModules;

    private Builder() {}

    public LiveDetailComponent build() {
      // Checked at build time so that a missing module surfaces as an IllegalStateException
      // instead of a later failure.
      if (liveDetailModules == null) {
        throw new IllegalStateException(LiveDetailModules.class.getCanonicalName() + " must be set");
      }
      // The component is constructed from the Builder itself, and initialize() reads the module
      // from it.
      return new DaggerLiveDetailComponent(this);
    }

    public Builder liveDetailModules(LiveDetailModules liveDetailModules) {
      // Preconditions throws a NullPointerException for null, so a null module can never reach
      // build().
      this.liveDetailModules = Preconditions.checkNotNull(liveDetailModules);
      return this;
    }
  }
}
