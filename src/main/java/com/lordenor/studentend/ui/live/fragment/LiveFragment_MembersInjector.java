/*
 * Sets a LiveFragment's presenter from a Provider of LiveListP and leaves the field write to
 * BaseFragment_MembersInjector. create is a static shortcut to the constructor. injectMembers
 * rejects a null fragment with NullPointerException before the provider is used.
 */
package com.lordenor.studentend.ui.live.fragment;

import com.lordenor.studentend.base.BaseFragment_MembersInjector;
import com.lordenor.studentend.ui.live.presenter.LiveListP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {

    private final Provider<LiveListP> presenterProvider;

    public LiveFragment_MembersInjector(Provider<LiveListP> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveFragment> create(Provider<LiveListP> presenterProvider) {
        return new LiveFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LiveFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
