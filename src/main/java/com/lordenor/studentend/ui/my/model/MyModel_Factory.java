/*
 * Supplies MyModel objects to Dagger. Each get() creates a new MyModel through its empty
 * constructor, runs the stored MembersInjector over it and returns it, so callers never share an
 * instance through this factory.
 */
package com.lordenor.studentend.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyModel_Factory implements Factory<MyModel> {
    private final MembersInjector<MyModel> myModelMembersInjector;

    public MyModel_Factory(MembersInjector<MyModel> myModelMembersInjector) {
        this.myModelMembersInjector = myModelMembersInjector;
    }

    @Override
    public MyModel get() {
        return MembersInjectors.injectMembers(myModelMembersInjector, new MyModel());
    }

    public static Factory<MyModel> create(MembersInjector<MyModel> myModelMembersInjector) {
        return new MyModel_Factory(myModelMembersInjector);
    }
}
