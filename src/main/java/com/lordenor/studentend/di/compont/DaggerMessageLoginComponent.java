/*
 * Builds the injector for MessageLoginActivity from one MessageLoginModules instance. The module's
 * providers for the login view and model go to the presenter factory, and that presenter provider
 * goes to the activity's members injector. The chain is built once per component and reused by
 * each Inject call. The module must be set on the Builder before build(), and Inject is called on
 * the component that build returns.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.MessageLoginModules;
import com.lordenor.studentend.di.modules.MessageLoginModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.MessageLoginModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.login.activity.MessageLoginActivity;
import com.lordenor.studentend.ui.login.activity.MessageLoginActivity_MembersInjector;
import com.lordenor.studentend.ui.login.contract.MessageLoginContract;
import com.lordenor.studentend.ui.login.presenter.MessageLoginPresenter;
import com.lordenor.studentend.ui.login.presenter.MessageLoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMessageLoginComponent implements MessageLoginComponent {
  private Provider<MessageLoginContract.MessageLoginIView> providerIViewProvider;

  private Provider<MessageLoginContract.MessageLoginIModel> providerIModelProvider;

  private Provider<MessageLoginPresenter> messageLoginPresenterProvider;

  private MembersInjector<MessageLoginActivity> messageLoginActivityMembersInjector;

  private DaggerMessageLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: a provider has to be stored before the next create call
   * reads it, otherwise that factory would capture null.
   */
  private void initialize(final Builder builder) {
    this.providerIViewProvider =
        MessageLoginModules_ProviderIViewFactory.create(builder.messageLoginModules);
    this.providerIModelProvider =
        MessageLoginModules_ProviderIModelFactory.create(builder.messageLoginModules);
    // Nothing is injected into the presenter after construction, as the no-op members injector
    // shows.
    this.messageLoginPresenterProvider =
        MessageLoginPresenter_Factory.create(
            MembersInjectors.<MessageLoginPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.messageLoginActivityMembersInjector =
        MessageLoginActivity_MembersInjector.create(messageLoginPresenterProvider);
  }

  @Override
  public void Inject(MessageLoginActivity activity) {
    messageLoginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageLoginModules messageLoginModules;

    private Builder() {}

    public MessageLoginComponent build() {
      // A Builder used without messageLoginModules(...) throws here, naming the missing module
      // class in the message.
      if (messageLoginModules == null) {
        throw new IllegalStateException(
            MessageLoginModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageLoginComponent(this);
    }

    public Builder messageLoginModules(MessageLoginModules messageLoginModules) {
      // Null fails at once through checkNotNull; calling again replaces the stored module.
      this.messageLoginModules = Preconditions.checkNotNull(messageLoginModules);
      return this;
    }
  }
}
