/*
 * Factory for EndClassM: get() constructs a new instance each time and returns it after
 * endClassMMembersInjector has processed it. create wraps the constructor.
 */
package com.lordenor.studentend.ui.myclass.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EndClassM_Factory implements Factory<EndClassM> {

    /**
     * Set once at construction and reused for every instance this factory builds.
     */
    private final MembersInjector<EndClassM> endClassMMembersInjector;

    public EndClassM_Factory(MembersInjector<EndClassM> endClassMMembersInjector) {
        this.endClassMMembersInjector = endClassMMembersInjector;
    }

    @Override
    public EndClassM get() {
        return MembersInjectors.injectMembers(endClassMMembersInjector,new EndClassM());
    }

    public static Factory<EndClassM>create(MembersInjector<EndClassM> endClassMMembersInjector){
        return new EndClassM_Factory(endClassMMembersInjector);
    }
}
