/*
 * Supplies BrushBookM instances for Dagger. Each get() builds a new model, passes it through the
 * members injector given at creation and returns that same instance.
 */
package com.lordenor.studentend.ui.brush.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BrushBookM_Factory implements Factory<BrushBookM> {
    private final MembersInjector<BrushBookM> brushBookMMembersInjector;

    public BrushBookM_Factory(MembersInjector<BrushBookM> brushBookMMembersInjector) {
        this.brushBookMMembersInjector = brushBookMMembersInjector;
    }

    @Override
    public BrushBookM get() {
        return MembersInjectors.injectMembers(brushBookMMembersInjector, new BrushBookM());
    }

    /**
     * Static entry point that wraps the injector; the factory it returns holds no other state.
     */
    public static Factory<BrushBookM> create(MembersInjector<BrushBookM> brushBookMMembersInjector) {
        return new BrushBookM_Factory(brushBookMMembersInjector);
    }
}
