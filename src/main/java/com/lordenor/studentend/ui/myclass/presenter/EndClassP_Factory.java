/*
 * Creates EndClassP instances on demand for Dagger. get() pulls a view and a model from their
 * providers, constructs the presenter with them, and then runs the members injector on it. create
 * is the static entry that bundles the injector and both providers into a new factory.
 */
package com.lordenor.studentend.ui.myclass.presenter;

import com.lordenor.studentend.ui.myclass.contract.EndClassContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EndClassP_Factory implements Factory<EndClassP> {
  /**
   * Runs on each constructed EndClassP to fill injectable fields before get() returns it.
   */
  private final MembersInjector<EndClassP> endClassPMembersInjector;
  private final Provider<EndClassContract.EndClassIView> baseViewProvider;
  private final Provider<EndClassContract.EndClassIModel> baseModelProvider;
  public EndClassP_Factory(MembersInjector<EndClassP> endClassPMembersInjector,
                    Provider<EndClassContract.EndClassIView> baseViewProvider,
                    Provider<EndClassContract.EndClassIModel> baseModelProvider) {
    this.endClassPMembersInjector = endClassPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  /*
* (non-Javadoc)
* @see Provider#get()
*/

  @Override
  public EndClassP get() {
    // A new EndClassP is built on every call, and both providers are asked again each time.
    return MembersInjectors.injectMembers(endClassPMembersInjector, new EndClassP(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Just wraps the three arguments; nothing is resolved until get() runs.
   */
  public static Factory<EndClassP> create(MembersInjector<EndClassP> endClassPMembersInjector,
                                          Provider<EndClassContract.EndClassIView> baseViewProvider,
                                          Provider<EndClassContract.EndClassIModel> baseModelProvider) {
    return new EndClassP_Factory(endClassPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
