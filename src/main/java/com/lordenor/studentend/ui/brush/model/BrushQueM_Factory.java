/*
 * Supplies BrushQueM instances for Dagger. get() creates a new model on each call, runs the
 * members injector given to the constructor over it and returns it.
 */
package com.lordenor.studentend.ui.brush.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BrushQueM_Factory implements Factory<BrushQueM> {
    private final MembersInjector<BrushQueM> brushQueMMembersInjector;

    public BrushQueM_Factory(MembersInjector<BrushQueM> brushQueMMembersInjector) {
        this.brushQueMMembersInjector = brushQueMMembersInjector;
    }

    @Override
    public BrushQueM get() {
        // Nothing is cached here, so two get() calls yield two separate models.
        return MembersInjectors.injectMembers(brushQueMMembersInjector, new BrushQueM());
    }

    public static Factory<BrushQueM> create(MembersInjector<BrushQueM> brushQueMMembersInjector) {
        return new BrushQueM_Factory(brushQueMMembersInjector);
    }
}
