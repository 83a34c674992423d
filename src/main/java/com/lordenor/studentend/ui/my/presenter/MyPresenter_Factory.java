/*
 * Builds MyPresenter objects for Dagger. get() takes a view and a model from the two providers,
 * constructs the presenter with them, and passes it through the members injector before returning
 * it. create builds a factory from the same three dependencies.
 */
package com.lordenor.studentend.ui.my.presenter;

import com.lordenor.studentend.ui.my.contract.MyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
    /**
     * This injector is applied after construction, so any field injection it performs sees a fully
     * constructed presenter.
     */
    private final MembersInjector<MyPresenter> myPresenterMembersInjector;

    private final Provider<MyContract.MyContractIView> baseViewProvider;

    private final Provider<MyContract.MyContractIModel> baseModelProvider;

    public MyPresenter_Factory(
            MembersInjector<MyPresenter> myPresenterMembersInjector,
            Provider<MyContract.MyContractIView> baseViewProvider,
            Provider<MyContract.MyContractIModel> baseModelProvider) {
        this.myPresenterMembersInjector = myPresenterMembersInjector;
        this.baseViewProvider = baseViewProvider;
        this.baseModelProvider = baseModelProvider;
    }

    @Override
    public MyPresenter get() {
        // Each call requests new values from both providers, and their scoping decides whether
        // presenters share a view or model.
        return MembersInjectors.injectMembers(
                myPresenterMembersInjector, new MyPresenter(baseViewProvider.get(), baseModelProvider.get()));
    }

    public static Factory<MyPresenter> create(
            MembersInjector<MyPresenter> myPresenterMembersInjector,
            Provider<MyContract.MyContractIView> baseViewProvider,
            Provider<MyContract.MyContractIModel> baseModelProvider) {
        return new MyPresenter_Factory(myPresenterMembersInjector, baseViewProvider, baseModelProvider);
    }
}
