/*
 * Builds the injector for MyFragment from one MyModules instance. The module's view and model
 * providers go into the MyPresenter factory, and its provider goes into the fragment's members
 * injector, all set up once in the constructor. Use builder(), myModules(...), build(), then
 * Inject(fragment) for each fragment to fill.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.MyModules;
import com.lordenor.studentend.di.modules.MyModules_ProviderIModelFactory;
import com.lordenor.studentend.di.modules.MyModules_ProviderIViewFactory;
import com.lordenor.studentend.ui.my.contract.MyContract;
import com.lordenor.studentend.ui.my.fragment.MyFragment;
import com.lordenor.studentend.ui.my.fragment.MyFragment_MembersInjector;
import com.lordenor.studentend.ui.my.presenter.MyPresenter;
import com.lordenor.studentend.ui.my.presenter.MyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyComponent implements MyComponent {
  private Provider<MyContract.MyContractIView> providerIViewProvider;

  private Provider<MyContract.MyContractIModel> providerIModelProvider;

  private Provider<MyPresenter> myPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private DaggerMyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory reads providerIViewProvider and providerIModelProvider, and the fragment
   * injector reads myPresenterProvider, so these assignments cannot be reordered. The no-op
   * injector leaves the presenter with only its constructor arguments.
   */
  private void initialize(final Builder builder) {
    this.providerIViewProvider = MyModules_ProviderIViewFactory.create(builder.myModules);
    this.providerIModelProvider = MyModules_ProviderIModelFactory.create(builder.myModules);
    this.myPresenterProvider =
        MyPresenter_Factory.create(
            MembersInjectors.<MyPresenter>noOp(), providerIViewProvider, providerIModelProvider);
    this.myFragmentMembersInjector = MyFragment_MembersInjector.create(myPresenterProvider);
  }

  @Override
  public void Inject(MyFragment fragment) {
    // Every call runs the same members injector, so each fragment passed in is filled from the one
    // provider chain built in initialize.
    myFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MyModules myModules;

    private Builder() {}

    public MyComponent build() {
      // Missing module: throws IllegalStateException with
      // com.lordenor.studentend.di.modules.MyModules must be set.
      if (myModules == null) {
        throw new IllegalStateException(MyModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyComponent(this);
    }

    public Builder myModules(MyModules myModules) {
      // Null is refused right away by checkNotNull.
      this.myModules = Preconditions.checkNotNull(myModules);
      return this;
    }
  }
}
