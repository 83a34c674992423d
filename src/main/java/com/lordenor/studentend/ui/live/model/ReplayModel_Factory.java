/*
 * Supplies ReplayModel instances. Each get builds a fresh model with the no-argument constructor,
 * then runs the held MembersInjector on it. create wraps a given injector in a new factory.
 */
package com.lordenor.studentend.ui.live.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReplayModel_Factory implements Factory<ReplayModel> {

    private final MembersInjector<ReplayModel> replayModelMembersInjector;

    public ReplayModel_Factory(MembersInjector<ReplayModel> replayModelMembersInjector) {
        this.replayModelMembersInjector = replayModelMembersInjector;
    }

    @Override
    public ReplayModel get() {
        return MembersInjectors.injectMembers(replayModelMembersInjector, new ReplayModel());
    }

    public static Factory<ReplayModel> create(MembersInjector<ReplayModel> replayModelMembersInjector) {
        return new ReplayModel_Factory(replayModelMembersInjector);
    }
}
