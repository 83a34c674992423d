/*
 * Returns the view given at construction unchanged and builds a new HomeM for each HomeIModel
 * request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.home.contract.HomeContract;
import com.lordenor.studentend.ui.home.model.HomeM;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * des:首页所需要提供的各层参数
 */
@Module
public class HomeModules {
    /**
     * Public and not final, so providerIView returns whatever this field holds at call time.
     */
    public HomeContract.HomeIView iView;

    @Inject
    public HomeModules(HomeContract.HomeIView iView) {
        this.iView = iView;
    }

    @Provides
    public HomeContract.HomeIView providerIView() {
        return iView;
    }

    @Provides
    public HomeContract.HomeIModel providerIModel() {
        return new HomeM();
    }
}
