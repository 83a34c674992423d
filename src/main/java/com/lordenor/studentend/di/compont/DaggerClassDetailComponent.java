/*
 * Connects a ClassDetailActivity to a DoneP that is built from DoneContract view and model
 * providers. Those providers both come from one ClassDetailModules. Construction requires
 * builder(), then classDetailModules(...), then build(). initialize then links module, view and
 * model providers, the DoneP provider and the activity injector in that order. Inject passes each
 * activity to that injector.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ClassDetailModules;
import com.lordenor.studentend.di.modules.ClassDetailModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.ClassDetailModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.myclass.activity.ClassDetailActivity;
import com.lordenor.studentend.ui.myclass.activity.ClassDetailActivity_MembersInjector;
import com.lordenor.studentend.ui.myclass.contract.DoneContract;
import com.lordenor.studentend.ui.myclass.presenter.DoneP;
import com.lordenor.studentend.ui.myclass.presenter.DoneP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerClassDetailComponent implements ClassDetailComponent {
  // Despite the activity's name, the object supplied here is a DoneP. No caching wrapper surrounds
  // it, so each request goes to the provider from DoneP_Factory.create.
  private Provider<DoneP> donePProvider;

  private Provider<DoneContract.DoneIView> providerIViewProvider;

  private Provider<DoneContract.DoneIModel> providerIModelProvider;

  private MembersInjector<ClassDetailActivity> classDetailActivityMembersInjector;

  private DaggerClassDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Steps run in dependency order because the fields start null. DoneP_Factory needs both
  // providers already assigned, and the ClassDetailActivity injector needs donePProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view factory and the model factory each receive the same ClassDetailModules object held
    // by the builder.
    this.providerIViewProvider = ClassDetailModules_ProviderIViewFactory.create(builder.classDetailModules);

    this.providerIModelProvider = ClassDetailModules_ProviderIModelFactory.create(builder.classDetailModules);

    // A no-op members injector is passed first, so nothing is injected into the DoneP after the
    // factory creates it. The view and model providers supply its inputs.
    this.donePProvider =
        DoneP_Factory.create(
            MembersInjectors.<DoneP>noOp(),
            providerIViewProvider,
            providerIModelProvider);

    this.classDetailActivityMembersInjector =
        ClassDetailActivity_MembersInjector.create(donePProvider);
  }

  @Override
  public void Inject(ClassDetailActivity activity) {
    // All injections share the injector made in initialize and therefore the same donePProvider.
    classDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ClassDetailModules classDetailModules;

    private Builder() {}

    /**
     * Throws IllegalStateException with ClassDetailModules' canonical name if the module was never
     * supplied.
     */
    public ClassDetailComponent build() {
      if (classDetailModules == null) {
        throw new IllegalStateException(
            ClassDetailModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassDetailComponent(this);
    }

    public Builder classDetailModules(ClassDetailModules classDetailModules) {
      // checkNotNull throws on null at this call, so build only has to catch the case where the
      // setter was never called.
      this.classDetailModules = Preconditions.checkNotNull(classDetailModules);
      return this;
    }
  }
}
