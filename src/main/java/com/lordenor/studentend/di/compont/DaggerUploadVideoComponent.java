/*
 * Builds the injector for CorrectUploadVideoActivity from one UploadVideoModules instance. The
 * module's providers for the upload view and model go into the UploadP factory. That presenter
 * provider goes into the activity's members injector. The chain is created once, in the
 * constructor, after build has checked the module. It is then shared by every Inject call. Callers
 * use builder(), uploadVideoModules(...), build(), then Inject(activity).
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.UploadVideoModules;
import com.lordenor.studentend.di.modules.UploadVideoModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.UploadVideoModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.correct.activity.CorrectUploadVideoActivity;
import com.lordenor.studentend.ui.correct.activity.CorrectUploadVideoActivity_MembersInjector;
import com.lordenor.studentend.ui.correct.contract.UploadVideoContract;
import com.lordenor.studentend.ui.correct.presenter.UploadP;
import com.lordenor.studentend.ui.correct.presenter.UploadP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUploadVideoComponent implements UploadVideoComponent {
  private Provider<UploadVideoContract.UploadIView> providerIViewProvider;

  private Provider<UploadVideoContract.UploadIModel> providerIModelProvider;

  private Provider<UploadP> uploadPProvider;

  private MembersInjector<CorrectUploadVideoActivity> correctUploadVideoActivityMembersInjector;

  private DaggerUploadVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow the dependency chain: the UploadP factory reads both module providers, and
   * the activity injector reads uploadPProvider, so each must already be stored.
   */
  private void initialize(final Builder builder) {
    this.providerIViewProvider =
        UploadVideoModules_ProviderIViewFactory.create(builder.uploadVideoModules);
    this.providerIModelProvider =
        UploadVideoModules_ProviderIModelFactory.create(builder.uploadVideoModules);
    // A no-op members injector is supplied, so UploadP receives only the view and model through
    // its constructor.
    this.uploadPProvider =
        UploadP_Factory.create(
            MembersInjectors.<UploadP>noOp(), providerIViewProvider, providerIModelProvider);
    this.correctUploadVideoActivityMembersInjector =
        CorrectUploadVideoActivity_MembersInjector.create(uploadPProvider);
  }

  @Override
  public void Inject(CorrectUploadVideoActivity activity) {
    correctUploadVideoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UploadVideoModules uploadVideoModules;

    private Builder() {}

    public UploadVideoComponent build() {
      // Throws when uploadVideoModules(...) was skipped, with the message
      // com.lordenor.studentend.di.modules.UploadVideoModules must be set.
      if (uploadVideoModules == null) {
        throw new IllegalStateException(
            UploadVideoModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadVideoComponent(this);
    }

    public Builder uploadVideoModules(UploadVideoModules uploadVideoModules) {
      // checkNotNull rejects a null module on this call rather than leaving it for build.
      this.uploadVideoModules = Preconditions.checkNotNull(uploadVideoModules);
      return this;
    }
  }
}
