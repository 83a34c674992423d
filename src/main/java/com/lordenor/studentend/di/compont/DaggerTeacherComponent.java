/*
 * Builds the injector for TeacherActivity from one TeacherModules instance. The module's view and
 * model providers are given to the TeacherP factory, and its provider is given to the activity's
 * members injector. All of this happens once in the constructor, and every later Inject call uses
 * the result. Set the module on the Builder, call build(), then Inject(activity).
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.TeacherModules;
import com.lordenor.studentend.di.modules.TeacherModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.TeacherModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.im.activity.TeacherActivity;
import com.lordenor.studentend.ui.im.activity.TeacherActivity_MembersInjector;
import com.lordenor.studentend.ui.im.contract.TeacherContract;
import com.lordenor.studentend.ui.im.presenter.TeacherP;
import com.lordenor.studentend.ui.im.presenter.TeacherP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTeacherComponent implements TeacherComponent {
  private Provider<TeacherContract.TeacherIView> providerIViewProvider;

  private Provider<TeacherContract.TeacherIModel> providerIModelProvider;

  private Provider<TeacherP> teacherPProvider;

  private MembersInjector<TeacherActivity> teacherActivityMembersInjector;

  private DaggerTeacherComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call below takes providers assigned just above it, so the order cannot change
   * without passing null into a factory.
   */
  private void initialize(final Builder builder) {
    this.providerIViewProvider =
        TeacherModules_ProviderIViewFactory.create(builder.teacherModules);
    this.providerIModelProvider =
        TeacherModules_ProviderIModelFactory.create(builder.teacherModules);
    // The no-op members injector means TeacherP gets nothing past its constructor arguments.
    this.teacherPProvider =
        TeacherP_Factory.create(
            MembersInjectors.<TeacherP>noOp(), providerIViewProvider, providerIModelProvider);
    this.teacherActivityMembersInjector = TeacherActivity_MembersInjector.create(teacherPProvider);
  }

  @Override
  public void Inject(TeacherActivity activity) {
    teacherActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TeacherModules teacherModules;

    private Builder() {}

    public TeacherComponent build() {
      // A missing module throws IllegalStateException reading
      // com.lordenor.studentend.di.modules.TeacherModules must be set.
      if (teacherModules == null) {
        throw new IllegalStateException(TeacherModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeacherComponent(this);
    }

    public Builder teacherModules(TeacherModules teacherModules) {
      // Null is refused at once by checkNotNull, and a second call replaces the first module.
      this.teacherModules = Preconditions.checkNotNull(teacherModules);
      return this;
    }
  }
}
