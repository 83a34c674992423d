/*
 * Provides injection for the home fragment, not an activity. A Builder carries the HomeModules
 * instance. The component asks that module, through two factories, for the HomeIView and
 * HomeIModel providers. These are then combined in the HomeP factory, and that presenter provider
 * backs the fragment's members injector. Callers must set the module, call build(), and then pass
 * each HomeFragment to Inject.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.HomeModules;
import com.lordenor.studentend.di.modules.HomeModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.HomeModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.home.contract.HomeContract;
import com.lordenor.studentend.ui.home.fragment.HomeFragment;
import com.lordenor.studentend.ui.home.fragment.HomeFragment_MembersInjector;
import com.lordenor.studentend.ui.home.presenter.HomeP;
import com.lordenor.studentend.ui.home.presenter.HomeP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeContract.HomeIView> providerIViewProvider;

  private Provider<HomeContract.HomeIModel> providerIModelProvider;

  private Provider<HomeP> homePProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view provider comes from the module, so the same module instance decides which HomeIView
    // the presenter talks to.
    this.providerIViewProvider = HomeModules_ProviderIViewFactory.create(builder.homeModules);
    this.providerIModelProvider = HomeModules_ProviderIModelFactory.create(builder.homeModules);
    // Field order matters: both providers above must already be assigned, or the factory would
    // capture null. The no-op injector adds no post-construction injection to HomeP.
    this.homePProvider =
        HomeP_Factory.create(
            MembersInjectors.<HomeP>noOp(), providerIViewProvider, providerIModelProvider);
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePProvider);
  }

  @Override
  public void Inject(HomeFragment homeFragment) {
    // Delegates to the fragment's members injector. Every call on this component reuses the same
    // providers.
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  public static final class Builder {
    private HomeModules homeModules;

    private Builder() {}

    public HomeComponent build() {
      if (homeModules == null) {
        // The message names the module class via getCanonicalName, for example
        // "com.lordenor.studentend.di.modules.HomeModules must be set".
        throw new IllegalStateException(HomeModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModules(HomeModules homeModules) {
      // A null module is rejected here by Preconditions with a NullPointerException.
      this.homeModules = Preconditions.checkNotNull(homeModules);
      return this;
    }
  }
}
