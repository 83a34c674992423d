/*
 * Builds the object graph for the end-class activity. A Builder holds the required
 * EndClassModules, and build() passes it to initialize(). There the module yields providers for
 * the EndClassIView and EndClassIModel halves of the contract. Those feed the EndClassP factory,
 * whose provider in turn backs the activity's members injector. Callers set the module, build,
 * then call Inject(activity). The providers are created once per component and reused for every
 * Inject call.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.EndClassModules;
import com.lordenor.studentend.di.modules.EndClassModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.EndClassModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.myclass.activity.EndClassActivity;
import com.lordenor.studentend.ui.myclass.activity.EndClassActivity_MembersInjector;
import com.lordenor.studentend.ui.myclass.contract.EndClassContract;
import com.lordenor.studentend.ui.myclass.presenter.EndClassP;
import com.lordenor.studentend.ui.myclass.presenter.EndClassP_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerEndClassComponent implements EndClassComponent {
  private Provider<EndClassContract.EndClassIView> providerIViewProvider;

  private Provider<EndClassContract.EndClassIModel> providerIModelProvider;

  private Provider<EndClassP> endClassPProvider;

  private MembersInjector<EndClassActivity> endClassActivityMembersInjector;

  private DaggerEndClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and model factories both read the same module instance, so one module object
    // supplies both halves of the contract.
    this.providerIViewProvider = EndClassModules_ProviderIViewFactory.create(builder.endClassModules);
    this.providerIModelProvider = EndClassModules_ProviderIModelFactory.create(builder.endClassModules);
    // The no-op injector is passed because the presenter gets its dependencies only through the
    // two providers given here.
    this.endClassPProvider =
        EndClassP_Factory.create(
            MembersInjectors.<EndClassP>noOp(), providerIViewProvider, providerIModelProvider);
    this.endClassActivityMembersInjector =
        EndClassActivity_MembersInjector.create(endClassPProvider);
  }

  @Override
  public void Inject(EndClassActivity endClassActivity) {
    // This fills the activity's injected members, drawing the presenter from endClassPProvider.
    endClassActivityMembersInjector.injectMembers(endClassActivity);
  }

  public static final class Builder {
    private EndClassModules endClassModules;

    private Builder() {}

    public EndClassComponent build() {
      if (endClassModules == null) {
        // build() fails fast when endClassModules(...) was never called.
        throw new IllegalStateException(EndClassModules.class.getCanonicalName() + " must be set");
      }
      // Each build() creates a new component from the Builder's current module. Repeated calls
      // give separate components that share that one module object.
      return new DaggerEndClassComponent(this);
    }

    public Builder endClassModules(EndClassModules endClassModules) {
      this.endClassModules = Preconditions.checkNotNull(endClassModules);
      return this;
    }
  }
}
