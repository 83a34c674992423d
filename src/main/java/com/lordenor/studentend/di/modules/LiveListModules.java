/*
 * Carries the LiveIView passed in at construction and offers it as a binding alongside a model
 * binding. providerIView() returns the stored view each time, while providerIModel() creates a new
 * LiveListModel on every call.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.LiveContract;
import com.lordenor.studentend.ui.live.model.LiveListModel;

import dagger.Provides;

import javax.inject.Inject;

/**
 * des:直播列表所需要提供的各层参数
 */
@dagger.Module
public class LiveListModules {

    /**
     * 表示层
     */
    public LiveContract.LiveIView iView;

    /**
     * Lets the module itself be built by injection, with LiveListModules_Factory supplying the
     * view.
     */
    @Inject
    public LiveListModules(LiveContract.LiveIView iView) {
        this.iView = iView;
    }

    @Provides
    public LiveContract.LiveIView providerIView(){
        return iView;
    }
    @Provides
    public LiveContract.LiveIModel providerIModel(){
        // A new LiveListModel on each call, so no model state is shared between callers through
        // this method.
        return new LiveListModel();
    }

}
