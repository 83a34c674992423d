/*
 * Dagger module for EndClassContract. It hands out the view it was given unchanged and builds a
 * new EndClassM for each model request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.EndClassContract;
import com.lordenor.studentend.ui.myclass.model.EndClassM;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class EndClassModules {
    /**
     * Public and not final, so providerIView returns whatever this field holds at call time.
     */
    public EndClassContract.EndClassIView iView;

    @Inject
    public EndClassModules(EndClassContract.EndClassIView iView) {
        this.iView = iView;
    }

    @Provides
    public EndClassContract.EndClassIView providerIView() {
        return iView;
    }

    @Provides
    public EndClassContract.EndClassIModel providerIModel() {
        return new EndClassM();
    }
}
