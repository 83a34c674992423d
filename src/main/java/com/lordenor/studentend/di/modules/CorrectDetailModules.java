/*
 * Dagger module for CorrectDetailContract. providerIView returns the view given at construction,
 * and providerIModel builds a new CorrectDetailM on each call.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.correct.contract.CorrectDetailContract;
import com.lordenor.studentend.ui.correct.model.CorrectDetailM;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class CorrectDetailModules {
    /**
     * Public and not final, so providerIView returns whatever this field holds when it is called.
     */
    public CorrectDetailContract.CorrectDetailIView iView;

    @Inject
    public CorrectDetailModules(CorrectDetailContract.CorrectDetailIView iView) {
        this.iView = iView;
    }

    @Provides
    public CorrectDetailContract.CorrectDetailIView providerIView() {
        return iView;
    }

    @Provides
    public CorrectDetailContract.CorrectDetailIModel providerIModel() {
        return new CorrectDetailM();
    }
}
