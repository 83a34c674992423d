/*
 * Dagger module that binds the brush-question view and model: the view is handed in through the
 * constructor and returned unchanged on every request. The model is a new BrushQueM built on each
 * request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.brush.contract.BrushQueC;
import com.lordenor.studentend.ui.brush.model.BrushQueM;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * <Pre>
 *      刷题Modules
 * </Pre>
 */
@Module
public class BrushQueModules {

    public BrushQueC.BrushQueIView iView;

    @Inject
    public BrushQueModules(BrushQueC.BrushQueIView iView) {
        this.iView = iView;
    }

    @Provides
    public BrushQueC.BrushQueIView providerIView(){
        return iView;
    }

    @Provides
    public BrushQueC.BrushQueIModel providerIModel(){
        // No scope annotation is present, so two requests yield two separate BrushQueM instances
        // that share no state.
        return new BrushQueM();
    }
}
