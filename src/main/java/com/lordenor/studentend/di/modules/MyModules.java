/*
 * Holds the MyContractIView given at construction and exposes it as a binding, next to a model
 * binding. providerIView() returns that stored view each time, while providerIModel() builds a new
 * MyModel on every call.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.MyContract;
import com.lordenor.studentend.ui.my.model.MyModel;

import dagger.Provides;

import javax.inject.Inject;

/**
 * des:我的表示层
 */
@dagger.Module
public class MyModules {

    /**
     * Private and set only by the constructor, so the provided view is fixed for the module's
     * lifetime.
     */
    private MyContract.MyContractIView iView;

    @Inject
    public MyModules(MyContract.MyContractIView iView) {
        this.iView = iView;
    }

    @Provides
    public MyContract.MyContractIView providerIView() {
        return iView;
    }

    @Provides
    public MyContract.MyContractIModel providerIModel() {
        // A new MyModel per call, so callers never share a model through this method.
        return new MyModel();
    }

}
