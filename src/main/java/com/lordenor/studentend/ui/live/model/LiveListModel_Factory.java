/*
 * Supplies LiveListModel instances. Each get creates a new model with the no-argument constructor
 * and runs the held MembersInjector on it before returning it. create builds a factory around a
 * given injector.
 */
package com.lordenor.studentend.ui.live.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveListModel_Factory implements Factory<LiveListModel> {

    private final MembersInjector<LiveListModel> liveListModelMembersInjector;

    public LiveListModel_Factory(MembersInjector<LiveListModel> liveListModelMembersInjector) {
        this.liveListModelMembersInjector = liveListModelMembersInjector;
    }

    @Override
    public LiveListModel get() {
        return MembersInjectors.injectMembers(liveListModelMembersInjector, new LiveListModel());
    }

    public static Factory<LiveListModel> create(MembersInjector<LiveListModel> liveListModelMembersInjector) {
        return new LiveListModel_Factory(liveListModelMembersInjector);
    }
}
