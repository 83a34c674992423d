/*
 * Supplies the upload contract's view and model to a Dagger graph, returning the view given at
 * construction and a new UploadM on each model request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.correct.contract.UploadVideoContract;
import com.lordenor.studentend.ui.correct.model.UploadM;

import dagger.Module;
import dagger.Provides;

@Module
public class UploadVideoModules {
    /**
     * Public and not final, so code outside the module can swap the view, and providerIView()
     * returns whatever is stored at call time.
     */
    public UploadVideoContract.UploadIView iView;

    public UploadVideoModules(UploadVideoContract.UploadIView iView) {
        this.iView = iView;
    }
    @Provides
    public UploadVideoContract.UploadIView providerIView() {
        return iView;
    }
    @Provides
    public UploadVideoContract.UploadIModel providerIModel() {
        return new UploadM();
    }
}
