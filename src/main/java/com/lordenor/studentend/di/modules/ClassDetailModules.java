/*
 * Dagger module that binds the DoneContract view and model: the view is handed in through the
 * constructor and returned unchanged on every request. The model is a new DoneModel built on each
 * request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.DoneContract;
import com.lordenor.studentend.ui.myclass.model.DoneModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ClassDetailModules {
    /**
     * Public and non-final, so a reassignment after construction changes what later providerIView
     * calls return.
     */
    public DoneContract.DoneIView iView;

    @Inject
    public ClassDetailModules(DoneContract.DoneIView iView) {
        this.iView = iView;
    }

    @Provides
    public DoneContract.DoneIView providerIView() {
        return iView;
    }

    @Provides
    public DoneContract.DoneIModel providerIModel() {
        return new DoneModel();
    }
}
