/*
 * Supplies MyClassP instances to Dagger. get() obtains a view and a model from the providers,
 * passes them to the MyClassP constructor, then lets the members injector complete the object
 * before returning it. The static create method builds the factory from the injector and the two
 * providers.
 */
package com.lordenor.studentend.ui.myclass.presenter;

import com.lordenor.studentend.ui.myclass.contract.ClassContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyClassP_Factory implements Factory<MyClassP> {
  /**
   * Applied after construction to every MyClassP this factory produces.
   */
  private final MembersInjector<MyClassP> myClassPMembersInjector;
  private final Provider<ClassContract.ClassIView> baseViewProvider;
  private final Provider<ClassContract.ClassIModel> baseModelProvider;
  public MyClassP_Factory(MembersInjector<MyClassP> myClassPMembersInjector,
                    Provider<ClassContract.ClassIView> baseViewProvider,
                    Provider<ClassContract.ClassIModel> baseModelProvider) {
    this.myClassPMembersInjector = myClassPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  /*
* (non-Javadoc)
* @see Provider#get()
*/

  @Override
  public MyClassP get() {
    // Each call returns a new presenter; the view and model come from fresh provider lookups.
    return MembersInjectors.injectMembers(myClassPMembersInjector, new MyClassP(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Stores the three dependencies for later use by get().
   */
  public static Factory<MyClassP> create(MembersInjector<MyClassP> myClassPMembersInjector,
                                         Provider<ClassContract.ClassIView> baseViewProvider,
                                         Provider<ClassContract.ClassIModel> baseModelProvider) {
    return new MyClassP_Factory(myClassPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
