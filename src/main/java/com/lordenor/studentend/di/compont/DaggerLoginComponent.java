/*
 * Sets up injection for the login activity. The Builder stores the LoginModules instance.
 * initialize() creates view and model providers from that module, hands them to the LoginPresenter
 * factory, and builds the activity's members injector around the presenter provider. The required
 * sequence is builder(), loginModules(...), build(), and then Inject(activity). The same provider
 * objects serve every injection done through one component.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LoginModules;
import com.lordenor.studentend.di.modules.LoginModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.LoginModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.login.activity.LoginActivity_MembersInjector;
import com.lordenor.studentend.ui.login.contract.LoginContract;
import com.lordenor.studentend.ui.login.presenter.LoginPresenter;
import com.lordenor.studentend.ui.login.presenter.LoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginContract.LoginIView> providerIViewProvider;

  private Provider<LoginContract.LoginIModel> providerIModelProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and model both come from the same loginModules instance held by the Builder.
    this.providerIViewProvider = LoginModules_ProviderIViewFactory.create(builder.loginModules);
    this.providerIModelProvider = LoginModules_ProviderIModelFactory.create(builder.loginModules);
    // The factory receives providers instead of a ready view and model, and both fields must
    // already be set at this point. Using the no-op injector means nothing further is injected
    // into LoginPresenter after construction.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), providerIViewProvider, providerIModelProvider);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void Inject(LoginActivity loginActivity) {
    // Injection reads the presenter from loginPresenterProvider through the activity's members
    // injector.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginModules loginModules;

    private Builder() {}

    public LoginComponent build() {
      if (loginModules == null) {
        // Reached only if loginModules(...) was skipped; the IllegalStateException names the
        // module's canonical class.
        throw new IllegalStateException(LoginModules.class.getCanonicalName() + " must be set");
      }
      // Calling build() twice gives two components that share the Builder's module object.
      return new DaggerLoginComponent(this);
    }

    public Builder loginModules(LoginModules loginModules) {
      // Rejects null with a NullPointerException, so the field is either unset or non-null.
      this.loginModules = Preconditions.checkNotNull(loginModules);
      return this;
    }
  }
}
