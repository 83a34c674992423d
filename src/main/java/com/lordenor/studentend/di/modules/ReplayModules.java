/*
 * Supplies the replay screen's view and model to a Dagger graph: the constructor's view is
 * returned as is, and each model request builds a new ReplayModel.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.ReplayContract;
import com.lordenor.studentend.ui.live.model.ReplayModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ReplayModules {
    private ReplayContract.ReplayIView iView;
    @Inject
    public ReplayModules(ReplayContract.ReplayIView iView){
        this.iView=iView;
    }
    @Provides
    public ReplayContract.ReplayIView providerIView(){
        return iView;
    }
    @Provides
    public ReplayContract.ReplayIModel providerIModel(){
        // Nothing is cached here, so repeated calls give distinct ReplayModel objects.
        return new ReplayModel();
    }
}
