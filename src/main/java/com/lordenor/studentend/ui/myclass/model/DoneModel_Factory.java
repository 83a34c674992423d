/*
 * Factory for DoneModel that creates a new instance on every get() and applies the injector given
 * at construction. create is a static shortcut for the constructor.
 */
package com.lordenor.studentend.ui.myclass.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DoneModel_Factory implements Factory<DoneModel> {

    private final MembersInjector<DoneModel> doneModelMembersInjector;

    public DoneModel_Factory(MembersInjector<DoneModel> doneModelMembersInjector) {

        this.doneModelMembersInjector = doneModelMembersInjector;
    }

    @Override
    public DoneModel get() {
        // The injector runs after the no-argument constructor, so injected members are not yet set
        // while the constructor body executes.
        return MembersInjectors.injectMembers(doneModelMembersInjector, new DoneModel());
    }

    public static Factory<DoneModel> create(MembersInjector<DoneModel> doneModelMembersInjector){
        return new DoneModel_Factory(doneModelMembersInjector);
    }
}
