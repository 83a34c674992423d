/*
 * Drives the splash screen's two requests, the getTmsParentProcoto fetch and the version-update
 * check. Both subscribe to SplashIModel Observables on a new thread and deliver results to
 * SplashIView on the Android main thread. Neither request shows a dialog, and both null-check the
 * view before reporting either the result or the throwable's toString(). The two methods share no
 * state, so callers may issue them in either order or together.
 */
package com.lordenor.studentend.ui.login.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.login.contract.SplashContract;
import com.lordenor.studentend.ui.login.entity.ProcotoEntity;
import com.lordenor.studentend.ui.login.entity.UpdateEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashContract.SplashIView,SplashContract.SplashIModel> {
    @Inject
    public SplashPresenter(SplashContract.SplashIView baseView, SplashContract.SplashIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 从网络上获取 用户使用协议
     */
    public void getTmsParentProcoto() {
        // Each call starts its own thread through Schedulers.newThread().
        baseModel.getTmsParentProcoto()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcotoEntity>() {
                    // Left empty because no loading state is shown for this request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProcotoEntity value) {
                        if (baseView != null) {
                            // The ProcotoEntity is passed on as received, without any checks here.
                            baseView.getTmsParentProcotoSuccess(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // The error text is the throwable's toString(), so its class name and
                            // message reach the view.
                            baseView.getTmsParentProcotoError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The platform is fixed to "student"; callers supply only version and currentVersion, which
     * become the second and third arguments.
     */
    public void versionUpdate(String version,String currentVersion){
        baseModel.versionUpdate("student",version,currentVersion)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateEntity value) {
                        // The UpdateEntity is passed on unexamined, so deciding whether an update
                        // is needed is left to the view.
                        if (baseView != null) {
                            baseView.updateSuccess(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // Failures reach the view as the throwable's toString(), the same as
                            // for getTmsParentProcoto.
                            baseView.updateError(e.toString());
                        }
                    }

                    // Completion is ignored, so a request that completes without an item never
                    // calls the view.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
