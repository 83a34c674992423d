/*
 * Builds the injector for MessageDetailActivity from one MessageDetailModules instance. The
 * module's view and model providers feed the presenter factory, and that presenter provider feeds
 * the activity's members injector. All four are set once in the constructor and shared by every
 * later Inject call. Callers go builder(), messageDetailModules(...), build(), then
 * Inject(activity).
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.MessageDetailModules;
import com.lordenor.studentend.di.modules.MessageDetailModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.MessageDetailModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.message.activity.MessageDetailActivity;
import com.lordenor.studentend.ui.message.activity.MessageDetailActivity_MembersInjector;
import com.lordenor.studentend.ui.message.contract.MessageDetailContract;
import com.lordenor.studentend.ui.message.presenter.MessageDetailPresenter;
import com.lordenor.studentend.ui.message.presenter.MessageDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMessageDetailComponent implements MessageDetailComponent {
  private Provider<MessageDetailContract.MessageDetailContractIView> providerIViewProvider;

  private Provider<MessageDetailContract.MessageDetailContractIModel> providerIModelProvider;

  private Provider<MessageDetailPresenter> messageDetailPresenterProvider;

  private MembersInjector<MessageDetailActivity> messageDetailActivityMembersInjector;

  private DaggerMessageDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step reads a field set by the step before it. The view and model providers must be
   * assigned first, and the presenter provider before the activity injector; reordering would hand
   * a factory a null field.
   */
  private void initialize(final Builder builder) {
    this.providerIViewProvider =
        MessageDetailModules_ProviderIViewFactory.create(builder.messageDetailModules);
    this.providerIModelProvider =
        MessageDetailModules_ProviderIModelFactory.create(builder.messageDetailModules);
    // The no-op members injector means the presenter gets nothing beyond its constructor
    // arguments, the view and the model.
    this.messageDetailPresenterProvider =
        MessageDetailPresenter_Factory.create(
            MembersInjectors.<MessageDetailPresenter>noOp(),
            providerIViewProvider,
            providerIModelProvider);
    this.messageDetailActivityMembersInjector =
        MessageDetailActivity_MembersInjector.create(messageDetailPresenterProvider);
  }

  @Override
  public void Inject(MessageDetailActivity activity) {
    messageDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageDetailModules messageDetailModules;

    private Builder() {}

    public MessageDetailComponent build() {
      // Fails when messageDetailModules(...) was skipped, with the message
      // com.lordenor.studentend.di.modules.MessageDetailModules must be set.
      if (messageDetailModules == null) {
        throw new IllegalStateException(
            MessageDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageDetailComponent(this);
    }

    public Builder messageDetailModules(MessageDetailModules messageDetailModules) {
      // checkNotNull rejects null here, so build only has to catch the never-set case.
      this.messageDetailModules = Preconditions.checkNotNull(messageDetailModules);
      return this;
    }
  }
}
