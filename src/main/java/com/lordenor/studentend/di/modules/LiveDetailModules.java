/*
 * Stores the LiveDetailIView given at construction and exposes it together with a model binding.
 * The view provider returns that stored instance on every call, while the model provider builds a
 * new LiveDetailModel each time.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.LiveDetailContract;
import com.lordenor.studentend.ui.live.model.LiveDetailModel;

import dagger.Provides;

import javax.inject.Inject;

/**
 * des:直播详情的表示层需要提供的参数
 */
@dagger.Module
public class LiveDetailModules {

    /**
     * Public and non-final, so reassigning it changes what providerIView() returns from then on.
     */
    public LiveDetailContract.LiveDetailIView iView;

    @Inject
    public LiveDetailModules(LiveDetailContract.LiveDetailIView iView) {
        this.iView = iView;
    }

    @Provides
    public LiveDetailContract.LiveDetailIView providerIView(){
        return iView;
    }

    @Provides
    public LiveDetailContract.LiveDetailIModel providerIModel(){
        // A new model on each call, so two consumers never share a LiveDetailModel through this
        // method.
        return new LiveDetailModel();
    }

}
