/*
 * Builds DoneP instances for Dagger. get() asks each provider for a view and a model, passes them
 * to the DoneP constructor, and then runs the members injector on the new object before returning
 * it. The static create method is how the three dependencies are wired into a factory.
 */
package com.lordenor.studentend.ui.myclass.presenter;

import com.lordenor.studentend.ui.myclass.contract.DoneContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoneP_Factory implements Factory<DoneP> {
  /**
   * Applied to every new DoneP after construction, so any injectable fields are filled before the
   * presenter is handed out.
   */
  private final MembersInjector<DoneP> donePMembersInjector;
  private final Provider<DoneContract.DoneIView> baseViewProvider;
  private final Provider<DoneContract.DoneIModel> baseModelProvider;
  public DoneP_Factory(MembersInjector<DoneP> donePMembersInjector,
                    Provider<DoneContract.DoneIView> baseViewProvider,
                    Provider<DoneContract.DoneIModel> baseModelProvider) {
    this.donePMembersInjector = donePMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  /*
* (non-Javadoc)
* @see Provider#get()
*/

  @Override
  public DoneP get() {
    // Every call creates a fresh DoneP. The providers are queried on each call, so whether the
    // view and model are shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(donePMembersInjector, new DoneP(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Only stores the arguments; no provider is queried until get() is called.
   */
  public static Factory<DoneP> create(MembersInjector<DoneP> donePMembersInjector,
                                      Provider<DoneContract.DoneIView> baseViewProvider,
                                      Provider<DoneContract.DoneIModel> baseModelProvider) {
    return new DoneP_Factory(donePMembersInjector, baseViewProvider, baseModelProvider);
  }
}
