/*
 * Builds CoinP presenters for Dagger. Each get() asks the view provider and the model provider for
 * an instance, passes both to the CoinP constructor, and then runs the members injector on the new
 * presenter. create wraps the three dependencies in a new factory.
 */
package com.lordenor.studentend.ui.my.presenter;

import com.lordenor.studentend.ui.my.contract.CoinContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoinP_Factory implements Factory<CoinP> {
    private final MembersInjector<CoinP> coinPMembersInjector;

    private final Provider<CoinContract.CoinIView> baseViewProvider;

    private final Provider<CoinContract.CoinIModel> baseModelProvider;

    public CoinP_Factory(
            MembersInjector<CoinP> coinPMembersInjector,
            Provider<CoinContract.CoinIView> baseViewProvider,
            Provider<CoinContract.CoinIModel> baseModelProvider) {
        this.coinPMembersInjector = coinPMembersInjector;
        this.baseViewProvider = baseViewProvider;
        this.baseModelProvider = baseModelProvider;
    }

    @Override
    public CoinP get() {
        // The providers are called on every get(), so whether the view and model are shared
        // depends on how those providers are scoped.
        return MembersInjectors.injectMembers(
                coinPMembersInjector, new CoinP(baseViewProvider.get(), baseModelProvider.get()));
    }

    public static Factory<CoinP> create(
            MembersInjector<CoinP> coinPMembersInjector,
            Provider<CoinContract.CoinIView> baseViewProvider,
            Provider<CoinContract.CoinIModel> baseModelProvider) {
        return new CoinP_Factory(coinPMembersInjector, baseViewProvider, baseModelProvider);
    }
}
