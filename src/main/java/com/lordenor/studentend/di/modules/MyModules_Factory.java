/*
 * Builds a new MyModules on each get(), wrapping the view the supplied provider returns at that
 * moment. The module can thus be obtained through its @Inject constructor.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.MyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyModules_Factory implements Factory<MyModules> {
  private final Provider<MyContract.MyContractIView> iViewProvider;

  public MyModules_Factory(Provider<MyContract.MyContractIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public MyModules get() {
    // The view provider is queried on every call, and the module is never reused.
    return new MyModules(iViewProvider.get());
  }

  public static Factory<MyModules> create(Provider<MyContract.MyContractIView> iViewProvider) {
    return new MyModules_Factory(iViewProvider);
  }
}
