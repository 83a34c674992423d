/*
 * Dagger module that binds the ClassContract view and model: the view is handed in through the
 * constructor and returned unchanged on every request. The model is a new ClassModel built on each
 * request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.ClassContract;
import com.lordenor.studentend.ui.myclass.model.ClassModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ClassListModules {
    /**
     * Public and non-final, so a reassignment after construction changes what later providerIView
     * calls return.
     */
    public ClassContract.ClassIView iView;

    @Inject
    public ClassListModules(ClassContract.ClassIView iView) {
        this.iView = iView;
    }

    @Provides
    public ClassContract.ClassIView providerIView() {
        return iView;
    }

    @Provides
    public ClassContract.ClassIModel providerIModel() {
        return new ClassModel();
    }
}
