/*
 * Dagger module for LearnContract's web pair. It returns the LearnWebIView it was given unchanged
 * and builds a new LeaenWebM for each LearnWebIModel request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.model.LeaenWebM;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnWebModules {
    public LearnContract.LearnWebIView iView;

    public LearnWebModules(LearnContract.LearnWebIView iView) {
        this.iView = iView;
    }
    @Provides
    public LearnContract.LearnWebIView providerIView() {
        return iView;
    }
    @Provides
    public LearnContract.LearnWebIModel providerIModel() {
        return new LeaenWebM();
    }
}
