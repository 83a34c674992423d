package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ClassVideoModules;
import com.lordenor.studentend.di.modules.ClassVideoModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.ClassVideoModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.myclass.activity.ClassVideoActivity;
import com.lordenor.studentend.ui.myclass.activity.ClassVideoActivity_MembersInjector;
import com.lordenor.studentend.ui.myclass.contract.ToDoVideoContract;
import com.lordenor.studentend.ui.myclass.presenter.ToDoVideoP;
import com.lordenor.studentend.ui.myclass.presenter.ToDoVideoP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerClassVideoComponent implements ClassVideoComponent {
  private Provider<ToDoVideoP> toDoVideoPProvider;

  private Provider<ToDoVideoContract.ToDoVideoIView> providerIViewProvider;

  private Provider<ToDoVideoContract.ToDoVideoIModel> providerIModelProvider;

  private MembersInjector<ClassVideoActivity> classVideoActivityMembersInjector;

  private DaggerClassVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view factory and the model factory both read the single ClassVideoModules held by the
    // builder.
    this.providerIViewProvider = ClassVideoModules_ProviderIViewFactory.create(builder.classVideoModules);

    this.providerIModelProvider = ClassVideoModules_ProviderIModelFactory.create(builder.classVideoModules);

    this.toDoVideoPProvider = ToDoVideoP_Factory.create(
            MembersInjectors.<ToDoVideoP>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.classVideoActivityMembersInjector =
        ClassVideoActivity_MembersInjector.create(toDoVideoPProvider);
  }

  @Override
  public void Inject(ClassVideoActivity activity) {
    classVideoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassVideoModules classVideoModules;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ClassVideoModules when the setter was never called, so
     * no component is made without its module.
     */
    public ClassVideoComponent build() {
      if (classVideoModules == null) {
        throw new IllegalStateException(
            ClassVideoModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassVideoComponent(this);
    }

    public Builder classVideoModules(ClassVideoModules classVideoModules) {
      // Null is refused immediately by checkNotNull, so the later check in build only detects an
      // unset module.
      this.classVideoModules = Preconditions.checkNotNull(classVideoModules);
      return this;
    }
  }
}
