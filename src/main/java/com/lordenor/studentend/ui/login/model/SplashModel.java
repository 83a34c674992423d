/*
 * Supplies the splash screen's network requests, a version-update check and the
 * getTmsParentProcoto fetch. It obtains the Api client from MResponseManager and returns its
 * Observables as they are. SplashPresenter subscribes to them, and this class holds no state and
 * does no threading.
 */
package com.lordenor.studentend.ui.login.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.login.contract.SplashContract;
import com.lordenor.studentend.ui.login.entity.ProcotoEntity;
import com.lordenor.studentend.ui.login.entity.UpdateEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SplashModel extends BaseModel implements SplashContract.SplashIModel {
    @Inject
    public SplashModel() {
    }

    @Override
    public Observable<UpdateEntity> versionUpdate(String platform,String version, String currentVersion) {
        // The first argument is the platform. SplashPresenter always passes "student" here, followed
        // by the caller's version and currentVersion.
        return MResponseManager.obtainRetrofit(Api.class)
                .versionUpdate(platform,version,currentVersion);
    }

    @Override
    public Observable<ProcotoEntity> getTmsParentProcoto() {
        // Takes no arguments, so the request is defined entirely by the Api method. The Observable
        // yields a ProcotoEntity for the presenter to forward.
        return MResponseManager.obtainRetrofit(Api.class)
                .getTmsParentProcoto();
    }
}
