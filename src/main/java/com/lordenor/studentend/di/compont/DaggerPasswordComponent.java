/*
 * Builds the injector for PasswordActivity from one PasswordModules instance. The module yields
 * providers for the password view and model. The presenter factory takes both, and the activity's
 * members injector takes the resulting presenter provider. The whole chain is created once, in the
 * constructor, and reused for every activity passed to Inject. The module has to be given to the
 * Builder before build().
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.PasswordModules;
import com.lordenor.studentend.di.modules.PasswordModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.PasswordModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.my.activity.PasswordActivity;
import com.lordenor.studentend.ui.my.activity.PasswordActivity_MembersInjector;
import com.lordenor.studentend.ui.my.contract.PasswordContract;
import com.lordenor.studentend.ui.my.presenter.PasswordPresenter;
import com.lordenor.studentend.ui.my.presenter.PasswordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPasswordComponent implements PasswordComponent {
  private Provider<PasswordContract.PasswordIView> providerIViewProvider;

  private Provider<PasswordContract.PasswordIModel> providerIModelProvider;

  private Provider<PasswordPresenter> passwordPresenterProvider;

  private MembersInjector<PasswordActivity> passwordActivityMembersInjector;

  private DaggerPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows the dependencies: each create call below consumes providers stored by the lines
   * above, so moving one earlier would pass it a null field.
   */
  private void initialize(final Builder builder) {
    this.providerIViewProvider = PasswordModules_ProviderIViewFactory.create(builder.passwordModules);
    this.providerIModelProvider =
        PasswordModules_ProviderIModelFactory.create(builder.passwordModules);
    // A no-op members injector is passed because the presenter has no members to fill after its
    // constructor receives the view and model.
    this.passwordPresenterProvider =
        PasswordPresenter_Factory.create(
            MembersInjectors.<PasswordPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.passwordActivityMembersInjector =
        PasswordActivity_MembersInjector.create(passwordPresenterProvider);
  }

  @Override
  public void Inject(PasswordActivity activity) {
    passwordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PasswordModules passwordModules;

    private Builder() {}

    public PasswordComponent build() {
      // Throws when passwordModules(...) was never called, naming PasswordModules in the message.
      if (passwordModules == null) {
        throw new IllegalStateException(PasswordModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordComponent(this);
    }

    public Builder passwordModules(PasswordModules passwordModules) {
      // checkNotNull turns a null module into an immediate failure instead of a later one in
      // build.
      this.passwordModules = Preconditions.checkNotNull(passwordModules);
      return this;
    }
  }
}
