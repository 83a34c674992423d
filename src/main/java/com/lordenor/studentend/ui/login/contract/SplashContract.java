/*
 * Declares the splash screen's MVP contract. versionUpdate emits an UpdateEntity and
 * getTmsParentProcoto, which takes no arguments, emits a ProcotoEntity; each is answered by a
 * success or an error view callback.
 */
package com.lordenor.studentend.ui.login.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.login.entity.ProcotoEntity;
import com.lordenor.studentend.ui.login.entity.UpdateEntity;

import io.reactivex.Observable;

public interface SplashContract {
    interface SplashIView extends IView {
        void updateSuccess(UpdateEntity value);

        void updateError(String msg);

        void getTmsParentProcotoSuccess(ProcotoEntity value);

        void getTmsParentProcotoError(String msg);
    }

    interface SplashIModel extends IModel {
        /**
         * All three version arguments are passed as Strings.
         */
        Observable<UpdateEntity> versionUpdate(String platform, String version, String currentVersion);

        Observable<ProcotoEntity> getTmsParentProcoto();
    }
}
