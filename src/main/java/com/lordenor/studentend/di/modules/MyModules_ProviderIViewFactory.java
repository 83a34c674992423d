/*
 * Supplies MyContractIView by returning the held module's private view on each get(). That field
 * is set only in the constructor, so every call returns the same instance.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.MyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModules_ProviderIViewFactory implements Factory<MyContract.MyContractIView> {
  private final MyModules module;

  public MyModules_ProviderIViewFactory(MyModules module) {
    this.module = module;
  }

  @Override
  public MyContract.MyContractIView get() {
    // A module built with a null view makes this throw a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyContract.MyContractIView> create(MyModules module) {
    return new MyModules_ProviderIViewFactory(module);
  }
}
