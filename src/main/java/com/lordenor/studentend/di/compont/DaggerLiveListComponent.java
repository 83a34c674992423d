/*
 * Builds injection for the live list, which is a fragment. A Builder carries a LiveListModules
 * instance. From it the component derives LiveIView and LiveIModel providers, typed by
 * LiveContract rather than a list-specific contract. It passes them into the LiveListP factory and
 * uses that provider to build the fragment's members injector. The module must be set before
 * build(), and Inject(fragment) works only on the component that build() returns.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LiveListModules;
import com.lordenor.studentend.di.modules.LiveListModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.LiveListModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.live.contract.LiveContract;
import com.lordenor.studentend.ui.live.fragment.LiveFragment;
import com.lordenor.studentend.ui.live.fragment.LiveFragment_MembersInjector;
import com.lordenor.studentend.ui.live.presenter.LiveListP;
import com.lordenor.studentend.ui.live.presenter.LiveListP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLiveListComponent implements LiveListComponent {
  /**
   * The view type comes from LiveContract, even though the presenter and module are named for the
   * list.
   */
  private Provider<LiveContract.LiveIView> providerIViewProvider;

  private Provider<LiveContract.LiveIModel> providerIModelProvider;

  private Provider<LiveListP> liveListPProvider;

  private MembersInjector<LiveFragment> liveFragmentMembersInjector;

  private DaggerLiveListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerIViewProvider =
        LiveListModules_ProviderIViewFactory.create(builder.liveListModules);
    this.providerIModelProvider =
        LiveListModules_ProviderIModelFactory.create(builder.liveListModules);
    // Assignment order matters: the view and model provider fields are read here, so they must
    // already hold providers. The no-op injector adds no post-construction injection to LiveListP.
    this.liveListPProvider =
        LiveListP_Factory.create(
            MembersInjectors.<LiveListP>noOp(), providerIViewProvider, providerIModelProvider);
    this.liveFragmentMembersInjector = LiveFragment_MembersInjector.create(liveListPProvider);
  }

  @Override
  public void Inject(LiveFragment liveFragment) {
    // Fills the fragment's injected members using the provider chain set up in initialize().
    liveFragmentMembersInjector.injectMembers(liveFragment);
  }

  public static final class Builder {
    private LiveListModules liveListModules;

    private Builder() {}

    public LiveListComponent build() {
      if (liveListModules == null) {
        // Stops with an IllegalStateException when liveListModules(...) has not been called on
        // this Builder.
        throw new IllegalStateException(LiveListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveListComponent(this);
    }

    public Builder liveListModules(LiveListModules liveListModules) {
      // A null module is rejected immediately with a NullPointerException. Otherwise the module is
      // stored for build() to use.
      this.liveListModules = Preconditions.checkNotNull(liveListModules);
      return this;
    }
  }
}
