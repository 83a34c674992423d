/*
 * Wires the message activity to MessagePresenter. A Builder receives the MessageModules instance.
 * At build time, initialize() asks the module factories for providers of the MessageContractIView
 * and MessageContractIModel types. It passes them to the presenter factory and wraps that provider
 * in the activity's members injector. Callers set the module, build, then call Inject(activity).
 * The providers are created once and reused for every activity injected through the same
 * component.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.MessageModules;
import com.lordenor.studentend.di.modules.MessageModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.MessageModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.message.activity.MessageActivity;
import com.lordenor.studentend.ui.message.activity.MessageActivity_MembersInjector;
import com.lordenor.studentend.ui.message.contract.MessageContract;
import com.lordenor.studentend.ui.message.presenter.MessagePresenter;
import com.lordenor.studentend.ui.message.presenter.MessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMessageComponent implements MessageComponent {
  private Provider<MessageContract.MessageContractIView> providerIViewProvider;

  private Provider<MessageContract.MessageContractIModel> providerIModelProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and model providers are created from the same messageModules instance.
    this.providerIViewProvider = MessageModules_ProviderIViewFactory.create(builder.messageModules);
    this.providerIModelProvider =
        MessageModules_ProviderIModelFactory.create(builder.messageModules);
    // The presenter factory takes the view and model providers assigned just above; swapping the
    // order would hand it null. The no-op members injector leaves MessagePresenter without
    // post-construction injection.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            MembersInjectors.<MessagePresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void Inject(MessageActivity messageActivity) {
    // Runs the activity's members injector, which obtains a presenter from
    // messagePresenterProvider.
    messageActivityMembersInjector.injectMembers(messageActivity);
  }

  public static final class Builder {
    private MessageModules messageModules;

    private Builder() {}

    public MessageComponent build() {
      if (messageModules == null) {
        // Guards every factory in initialize() against a missing module by throwing an
        // IllegalStateException before construction.
        throw new IllegalStateException(MessageModules.class.getCanonicalName() + " must be set");
      }
      // The component is built from the Builder's current module; repeated calls produce separate
      // components.
      return new DaggerMessageComponent(this);
    }

    public Builder messageModules(MessageModules messageModules) {
      // A null argument throws a NullPointerException via Preconditions, and a second call
      // replaces the module.
      this.messageModules = Preconditions.checkNotNull(messageModules);
      return this;
    }
  }
}
