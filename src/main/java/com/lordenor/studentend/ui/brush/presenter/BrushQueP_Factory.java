/*
 * Dagger factory for BrushQueP. get() pulls a view and a model from the two providers, builds a
 * fresh presenter, and applies the members injector before returning it. create is a static
 * shortcut to the constructor.
 */
package com.lordenor.studentend.ui.brush.presenter;

import com.lordenor.studentend.ui.brush.contract.BrushQueC;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrushQueP_Factory implements Factory<BrushQueP> {
  private final MembersInjector<BrushQueP> brushQuePMembersInjector;

  private final Provider<BrushQueC.BrushQueIView> baseViewProvider;

  private final Provider<BrushQueC.BrushQueIModel> baseModelProvider;

  public BrushQueP_Factory(
      MembersInjector<BrushQueP> brushQuePMembersInjector,
      Provider<BrushQueC.BrushQueIView> baseViewProvider,
      Provider<BrushQueC.BrushQueIModel> baseModelProvider) {
    this.brushQuePMembersInjector = brushQuePMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public BrushQueP get() {
    // The providers are queried on every call, so two get() calls yield two presenters, whose view
    // and model depend on what the providers return.
    return MembersInjectors.injectMembers(
        brushQuePMembersInjector, new BrushQueP(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<BrushQueP> create(
      MembersInjector<BrushQueP> brushQuePMembersInjector,
      Provider<BrushQueC.BrushQueIView> baseViewProvider,
      Provider<BrushQueC.BrushQueIModel> baseModelProvider) {
    return new BrushQueP_Factory(brushQuePMembersInjector, baseViewProvider, baseModelProvider);
  }
}
