/*
 * Builds the injector for UserDetailsActivity from one UserModules instance. The module provides
 * the user details view and model. The presenter factory wraps both, and the activity's members
 * injector wraps the presenter provider. The chain is built once in the constructor and reused for
 * each activity handed to Inject. The module must be set before build().
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.UserModules;
import com.lordenor.studentend.di.modules.UserModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.UserModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.login.activity.UserDetailsActivity;
import com.lordenor.studentend.ui.login.activity.UserDetailsActivity_MembersInjector;
import com.lordenor.studentend.ui.login.contract.UserContract;
import com.lordenor.studentend.ui.login.presenter.UserPresenter;
import com.lordenor.studentend.ui.login.presenter.UserPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUserComponent implements UserComponent {
  private Provider<UserContract.UserDetailsIView> providerIViewProvider;

  private Provider<UserContract.UserDetailsIModel> providerIModelProvider;

  private Provider<UserPresenter> userPresenterProvider;

  private MembersInjector<UserDetailsActivity> userDetailsActivityMembersInjector;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are assigned in the order they are consumed: view and model first, then the
   * presenter that needs them, then the activity injector that needs the presenter.
   */
  private void initialize(final Builder builder) {
    this.providerIViewProvider = UserModules_ProviderIViewFactory.create(builder.userModules);
    this.providerIModelProvider =
        UserModules_ProviderIModelFactory.create(builder.userModules);
    // Passing a no-op members injector means the presenter is finished once its constructor has
    // the view and model.
    this.userPresenterProvider =
        UserPresenter_Factory.create(
            MembersInjectors.<UserPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.userDetailsActivityMembersInjector =
        UserDetailsActivity_MembersInjector.create(userPresenterProvider);
  }

  @Override
  public void Inject(UserDetailsActivity activity) {
    userDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserModules userModules;

    private Builder() {}

    public UserComponent build() {
      // An unset module stops the build with IllegalStateException naming UserModules.
      if (userModules == null) {
        throw new IllegalStateException(UserModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModules(UserModules userModules) {
      // A null argument fails here through checkNotNull; calling again replaces the stored module.
      this.userModules = Preconditions.checkNotNull(userModules);
      return this;
    }
  }
}
