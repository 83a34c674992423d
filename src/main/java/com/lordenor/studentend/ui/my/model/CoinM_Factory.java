/*
 * Supplies CoinM objects to the Dagger graph. Each get() builds a new CoinM with its empty
 * constructor, passes it through the stored MembersInjector and returns the result, so no instance
 * is reused between calls.
 */
package com.lordenor.studentend.ui.my.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CoinM_Factory implements Factory<CoinM> {
    private final MembersInjector<CoinM> coinMMembersInjector;

    public CoinM_Factory(MembersInjector<CoinM> coinMMembersInjector) {
        this.coinMMembersInjector = coinMMembersInjector;
    }

    @Override
    public CoinM get() {
        return MembersInjectors.injectMembers(coinMMembersInjector, new CoinM());
    }

    public static Factory<CoinM> create(MembersInjector<CoinM> coinMMembersInjector) {
        return new CoinM_Factory(coinMMembersInjector);
    }
}
