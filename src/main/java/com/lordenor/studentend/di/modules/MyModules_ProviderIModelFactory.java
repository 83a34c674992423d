/*
 * Supplies MyContractIModel by forwarding each get() to the held module's providerIModel(). That
 * method constructs a new MyModel each time, so every get() returns a fresh model.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.MyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModules_ProviderIModelFactory implements Factory<MyContract.MyContractIModel> {
  private final MyModules module;

  public MyModules_ProviderIModelFactory(MyModules module) {
    this.module = module;
  }

  @Override
  public MyContract.MyContractIModel get() {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyContract.MyContractIModel> create(MyModules module) {
    return new MyModules_ProviderIModelFactory(module);
  }
}
