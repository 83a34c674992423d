/*
 * Supplies LiveDetailModel instances. Each get builds a new model with the no-argument constructor
 * and runs the held MembersInjector on it before returning it, so callers never share an instance.
 * create wraps a given injector in a new factory.
 */
package com.lordenor.studentend.ui.live.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveDetailModel_Factory implements Factory<LiveDetailModel> {

    private final MembersInjector<LiveDetailModel> liveDetailModelMembersInjector;

    public LiveDetailModel_Factory(MembersInjector<LiveDetailModel> liveDetailModelMembersInjector) {
        this.liveDetailModelMembersInjector = liveDetailModelMembersInjector;
    }

    @Override
    public LiveDetailModel get() {
        return MembersInjectors.injectMembers(liveDetailModelMembersInjector, new LiveDetailModel());
    }

    public static Factory<LiveDetailModel> create(MembersInjector<LiveDetailModel> liveDetailModelMembersInjector) {
        return new LiveDetailModel_Factory(liveDetailModelMembersInjector);
    }
}
