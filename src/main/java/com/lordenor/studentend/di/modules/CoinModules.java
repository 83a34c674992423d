/*
 * Dagger module for CoinContract. It returns the view given at construction unchanged each time,
 * and builds a new CoinM for each model request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.CoinContract;
import com.lordenor.studentend.ui.my.model.CoinM;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class CoinModules {
    private CoinContract.CoinIView iView;
    @Inject
    public CoinModules(CoinContract.CoinIView iView){
        this.iView=iView;
    }
    @Provides
    public CoinContract.CoinIView providerIView(){
        return iView;
    }
    @Provides
    public CoinContract.CoinIModel providerIModel(){
        return new CoinM();
    }
}
