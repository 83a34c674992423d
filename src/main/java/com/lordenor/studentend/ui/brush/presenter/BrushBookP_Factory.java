/*
 * Dagger factory that builds BrushBookP. Each get() call asks both providers for a view and a
 * model, constructs a new presenter with them, and then runs the members injector on it before
 * returning it. The static create method only wraps the three dependencies in a new factory.
 */
package com.lordenor.studentend.ui.brush.presenter;

import com.lordenor.studentend.ui.brush.contract.BrushBookC;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrushBookP_Factory implements Factory<BrushBookP> {
  private final MembersInjector<BrushBookP> brushBookPMembersInjector;

  private final Provider<BrushBookC.BrushBookIView> baseViewProvider;

  private final Provider<BrushBookC.BrushBookIModel> baseModelProvider;

  public BrushBookP_Factory(
      MembersInjector<BrushBookP> brushBookPMembersInjector,
      Provider<BrushBookC.BrushBookIView> baseViewProvider,
      Provider<BrushBookC.BrushBookIModel> baseModelProvider) {
    this.brushBookPMembersInjector = brushBookPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public BrushBookP get() {
    // A new presenter is built on every call, so any scoping has to come from the component that
    // uses this factory.
    return MembersInjectors.injectMembers(
        brushBookPMembersInjector, new BrushBookP(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<BrushBookP> create(
      MembersInjector<BrushBookP> brushBookPMembersInjector,
      Provider<BrushBookC.BrushBookIView> baseViewProvider,
      Provider<BrushBookC.BrushBookIModel> baseModelProvider) {
    return new BrushBookP_Factory(brushBookPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
