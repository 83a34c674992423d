/*
 * Supplies PasswordModel objects to Dagger. Every get() constructs a fresh PasswordModel with the
 * empty constructor, lets the stored MembersInjector fill any injectable members, and returns it.
 * The static create method only wraps the injector in a new factory.
 */
package com.lordenor.studentend.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PasswordModel_Factory implements Factory<PasswordModel> {
    private final MembersInjector<PasswordModel> passwordModelMembersInjector;

    public PasswordModel_Factory(MembersInjector<PasswordModel> passwordModelMembersInjector) {
        this.passwordModelMembersInjector = passwordModelMembersInjector;
    }

    @Override
    public PasswordModel get() {
        return MembersInjectors.injectMembers(passwordModelMembersInjector, new PasswordModel());
    }

    public static Factory<PasswordModel> create(MembersInjector<PasswordModel> passwordModelMembersInjector) {
        return new PasswordModel_Factory(passwordModelMembersInjector);
    }
}
