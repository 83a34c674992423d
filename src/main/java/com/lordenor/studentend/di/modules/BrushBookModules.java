/*
 * Dagger module that binds the brush-book view and model: the view is handed in through the
 * constructor and returned unchanged on every request. The model is a new BrushBookM built on each
 * request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.brush.contract.BrushBookC;
import com.lordenor.studentend.ui.brush.model.BrushBookM;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

/**
 * <Pre>
 *      刷题目录Modules
 * </Pre>
 */
@Module
public class BrushBookModules {

    public BrushBookC.BrushBookIView iView;

    @Inject
    public BrushBookModules(BrushBookC.BrushBookIView iView) {
        this.iView = iView;
    }

    @Provides
    public BrushBookC.BrushBookIView providerIView(){
        return iView;
    }

    @Provides
    public BrushBookC.BrushBookIModel providerIModel(){
        // No scope annotation is present, so two requests yield two separate BrushBookM instances
        // that share no state.
        return new BrushBookM();
    }
}
