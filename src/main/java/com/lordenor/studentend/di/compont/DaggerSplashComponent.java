/*
 * Builds the injector for SplashActivity from one SplashModules instance. The module supplies view
 * and model providers, which the presenter factory combines. The activity's members injector then
 * draws on that presenter provider. The chain is assembled once in the constructor, after build
 * has confirmed the module is present, and every Inject call reuses it.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.SplashModules;
import com.lordenor.studentend.di.modules.SplashModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.SplashModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.login.activity.SplashActivity;
import com.lordenor.studentend.ui.login.activity.SplashActivity_MembersInjector;
import com.lordenor.studentend.ui.login.contract.SplashContract;
import com.lordenor.studentend.ui.login.presenter.SplashPresenter;
import com.lordenor.studentend.ui.login.presenter.SplashPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<SplashContract.SplashIView> providerIViewProvider;

  private Provider<SplashContract.SplashIModel> providerIModelProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Stored fields are read by the following create calls, so the view and model providers must
   * come first and the presenter provider before the activity injector.
   */
  private void initialize(final Builder builder) {
    this.providerIViewProvider = SplashModules_ProviderIViewFactory.create(builder.splashModules);
    this.providerIModelProvider =
        SplashModules_ProviderIModelFactory.create(builder.splashModules);
    // The no-op members injector leaves the presenter with just its two constructor arguments.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);
  }

  @Override
  public void Inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SplashModules splashModules;

    private Builder() {}

    public SplashComponent build() {
      // Without splashModules(...) the build stops here with IllegalStateException, and the
      // message names the SplashModules class.
      if (splashModules == null) {
        throw new IllegalStateException(SplashModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModules(SplashModules splashModules) {
      // checkNotNull makes a null module fail on this call, so build only has to handle the unset
      // case.
      this.splashModules = Preconditions.checkNotNull(splashModules);
      return this;
    }
  }
}
