/*
 * Supplies MessageLoginIView by returning the held module's stored view on each get(). Repeated
 * calls give back the same instance unless the module's public iView field is reassigned in
 * between.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.MessageLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageLoginModules_ProviderIViewFactory implements Factory<MessageLoginContract.MessageLoginIView> {
  private final MessageLoginModules module;

  public MessageLoginModules_ProviderIViewFactory(MessageLoginModules module) {
    this.module = module;
  }

  @Override
  public MessageLoginContract.MessageLoginIView get() {
    // A null stored view makes this throw a NullPointerException with the given message, rather
    // than returning null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageLoginContract.MessageLoginIView> create(MessageLoginModules module) {
    return new MessageLoginModules_ProviderIViewFactory(module);
  }
}
