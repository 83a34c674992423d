/*
 * Builds PasswordPresenter objects for Dagger. get() takes a view and a model from the two
 * providers, passes them to the constructor, and returns the presenter after the stored members
 * injector has run on it. create wraps the three dependencies in a new factory.
 */
package com.lordenor.studentend.ui.my.presenter;

import com.lordenor.studentend.ui.my.contract.PasswordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
    /**
     * The injector runs after construction, so it sees a presenter that already holds the view and
     * model passed to its constructor.
     */
    private final MembersInjector<PasswordPresenter> passwordPresenterMembersInjector;

    private final Provider<PasswordContract.PasswordIView> baseViewProvider;

    private final Provider<PasswordContract.PasswordIModel> baseModelProvider;

    public PasswordPresenter_Factory(
            MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
            Provider<PasswordContract.PasswordIView> baseViewProvider,
            Provider<PasswordContract.PasswordIModel> baseModelProvider) {
        this.passwordPresenterMembersInjector = passwordPresenterMembersInjector;
        this.baseViewProvider = baseViewProvider;
        this.baseModelProvider = baseModelProvider;
    }

    @Override
    public PasswordPresenter get() {
        // The providers are queried on each get(); with unscoped providers, every presenter gets
        // its own view and model.
        return MembersInjectors.injectMembers(
                passwordPresenterMembersInjector,
                new PasswordPresenter(baseViewProvider.get(), baseModelProvider.get()));
    }

    public static Factory<PasswordPresenter> create(
            MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
            Provider<PasswordContract.PasswordIView> baseViewProvider,
            Provider<PasswordContract.PasswordIModel> baseModelProvider) {
        return new PasswordPresenter_Factory(
                passwordPresenterMembersInjector, baseViewProvider, baseModelProvider);
    }
}
