package com.lordenor.studentend.ui.im.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.im.presenter.TeacherP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherActivity_MembersInjector implements MembersInjector<TeacherActivity> {
    private final Provider<TeacherP> presenterProvider;

    public TeacherActivity_MembersInjector(Provider<TeacherP> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherActivity> create(Provider<TeacherP> presenterProvider) {
        return new TeacherActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
