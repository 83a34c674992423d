/*
 * Dagger module for LearnContract. It returns the view it was given and builds a new LearnM for
 * each LearnIModel request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.model.LearnM;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnModules {
    public LearnContract.LearnIView iView;

    public LearnModules(LearnContract.LearnIView iView) {
        this.iView = iView;
    }
    @Provides
    public LearnContract.LearnIView providerIView() {
        return iView;
    }
    @Provides
    public LearnContract.LearnIModel providerIModel() {
        return new LearnM();
    }
}
