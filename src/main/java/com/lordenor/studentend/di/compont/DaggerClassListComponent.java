/*
 * Connects a ClassListActivity to a MyClassP that is built from ClassContract view and model
 * providers, both taken from one ClassListModules. The Builder must receive the module before
 * build, which otherwise throws. The private constructor's initialize sets up the providers and
 * the activity injector in dependency order. Each Inject call runs that injector on the given
 * activity.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ClassListModules;
import com.lordenor.studentend.di.modules.ClassListModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.ClassListModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.myclass.activity.ClassListActivity;
import com.lordenor.studentend.ui.myclass.activity.ClassListActivity_MembersInjector;
import com.lordenor.studentend.ui.myclass.contract.ClassContract;
import com.lordenor.studentend.ui.myclass.presenter.MyClassP;
import com.lordenor.studentend.ui.myclass.presenter.MyClassP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerClassListComponent implements ClassListComponent {
  /**
   * Supplies the MyClassP for injected activities. It is left uncached, so every request goes
   * straight to the factory's provider.
   */
  private Provider<MyClassP> myClassPProvider;

  private Provider<ClassContract.ClassIView> providerIViewProvider;

  private Provider<ClassContract.ClassIModel> providerIModelProvider;

  private MembersInjector<ClassListActivity> classListActivityMembersInjector;

  private DaggerClassListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required because each field is null until assigned. MyClassP_Factory consumes the
   * view and model providers, and the activity injector consumes myClassPProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providerIViewProvider = ClassListModules_ProviderIViewFactory.create(builder.classListModules);
    this.providerIModelProvider = ClassListModules_ProviderIModelFactory.create(builder.classListModules);
    // A no-op injector comes first, so MyClassP gets no member injection beyond the view and model
    // providers it is given.
    this.myClassPProvider = MyClassP_Factory.create(
            MembersInjectors.<MyClassP>noOp(),
            providerIViewProvider,
            providerIModelProvider
    );
    this.classListActivityMembersInjector =
        ClassListActivity_MembersInjector.create(myClassPProvider);
  }

  @Override
  public void Inject(ClassListActivity activity) {
    // Reuses the injector built in initialize, so every activity is served by the same
    // myClassPProvider.
    classListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassListModules classListModules;

    private Builder() {}

    /**
     * Reports a missing ClassListModules with IllegalStateException before any provider is
     * created.
     */
    public ClassListComponent build() {
      if (classListModules == null) {
        throw new IllegalStateException(ClassListModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassListComponent(this);
    }

    public Builder classListModules(ClassListModules classListModules) {
      // A null module is rejected here by checkNotNull, so a set field is never null.
      this.classListModules = Preconditions.checkNotNull(classListModules);
      return this;
    }
  }
}
