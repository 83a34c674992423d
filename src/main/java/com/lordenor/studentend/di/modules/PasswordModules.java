/*
 * Supplies the password screen's view and model to a Dagger graph: the view passed in at
 * construction is handed back unchanged, while each model request builds a new PasswordModel.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.PasswordContract;
import com.lordenor.studentend.ui.my.model.PasswordModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class PasswordModules {
    private PasswordContract.PasswordIView  iView;
    @Inject
    public PasswordModules(PasswordContract.PasswordIView  iView){
        this.iView=iView;
    }
    @Provides
    public PasswordContract.PasswordIView providerIView(){
        return iView;
    }
    @Provides
    public PasswordContract.PasswordIModel providerIModel(){
        // Nothing here caches the result, so each call returns a separate instance and callers
        // share no model state through this method.
        return new PasswordModel();
    }
}
