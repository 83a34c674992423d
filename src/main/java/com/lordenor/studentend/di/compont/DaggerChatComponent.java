/*
 * Connects a ChatActivity to a ChatP built from one ChatModules. The Builder collects the module,
 * and build checks that it is present. initialize then creates view and model providers from it, a
 * ChatP provider from those two, and an activity injector from the ChatP provider. Inject reuses
 * that injector for every activity it is given.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ChatModules;
import com.lordenor.studentend.di.modules.ChatModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.ChatModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.im.activity.ChatActivity;
import com.lordenor.studentend.ui.im.activity.ChatActivity_MembersInjector;
import com.lordenor.studentend.ui.im.contract.ChatContract;
import com.lordenor.studentend.ui.im.presenter.ChatP;
import com.lordenor.studentend.ui.im.presenter.ChatP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerChatComponent implements ChatComponent {
  /**
   * Source of the ChatP handed to activities. Nothing caches it here, so each request goes to the
   * factory's provider directly.
   */
  private Provider<ChatP> chatPProvider;

  private Provider<ChatContract.ChatIView> providerIViewProvider;

  private Provider<ChatContract.ChatIModel> providerIModelProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private DaggerChatComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because the fields are null until assigned.
   * ChatP_Factory needs the view and model providers first, and the activity injector needs
   * chatPProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Both the view provider and the model provider are drawn from the single ChatModules stored
    // on the builder.
    this.providerIViewProvider = ChatModules_ProviderIViewFactory.create(builder.chatModules);
    this.providerIModelProvider = ChatModules_ProviderIModelFactory.create(builder.chatModules);
    this.chatPProvider = ChatP_Factory.create(
            MembersInjectors.<ChatP>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(chatPProvider);
  }

  @Override
  public void Inject(ChatActivity activity) {
    // Delegates to the injector built once, so all activities passed here draw from the same
    // chatPProvider.
    chatActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChatModules chatModules;

    private Builder() {}

    /**
     * A builder with no module set fails here with IllegalStateException naming ChatModules,
     * instead of building a component with null providers.
     */
    public ChatComponent build() {
      if (chatModules == null) {
        throw new IllegalStateException(ChatModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }

    public Builder chatModules(ChatModules chatModules) {
      // Null is refused on the spot by checkNotNull, so the module field stays either unset or
      // non-null.
      this.chatModules = Preconditions.checkNotNull(chatModules);
      return this;
    }
  }
}
