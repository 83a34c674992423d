/*
 * Supplies ClassModel instances: each get() call builds a new ClassModel and runs the stored
 * members injector on it before returning it. No instance is shared between calls.
 */
package com.lordenor.studentend.ui.myclass.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassModel_Factory implements Factory<ClassModel> {
    private final MembersInjector<ClassModel> classModelMembersInjector;

    public ClassModel_Factory(MembersInjector<ClassModel> classModelMembersInjector) {
        this.classModelMembersInjector = classModelMembersInjector;
    }

    @Override
    public ClassModel get() {
        return MembersInjectors.injectMembers(classModelMembersInjector, new ClassModel());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<ClassModel> create(MembersInjector<ClassModel> classModelMembersInjector) {
        return new ClassModel_Factory(classModelMembersInjector);
    }
}
