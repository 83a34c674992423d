/*
 * Dagger module for CorrectContract. It hands out the view it was given unchanged and builds a new
 * CorrectM for each model request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.correct.contract.CorrectContract;
import com.lordenor.studentend.ui.correct.model.CorrectM;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class CorrectModules {
    /**
     * Public and not final, so providerIView returns whatever this field holds at call time.
     */
    public CorrectContract.CorrectIView iView;

    @Inject
    public CorrectModules(CorrectContract.CorrectIView iView) {
        this.iView = iView;
    }

    @Provides
    public CorrectContract.CorrectIView providerIView() {
        return iView;
    }

    @Provides
    public CorrectContract.CorrectIModel providerIModel() {
        return new CorrectM();
    }
}
