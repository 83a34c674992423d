/*
 * Presenter for the correction-detail screen. getCorrectDetail takes the model's Observable, runs
 * the request on a new thread and switches to the Android main thread. It then gives the view
 * either the entity or the error's text. Each callback checks baseView for null, so a null view
 * drops the result instead of throwing a NullPointerException.
 */
package com.lordenor.studentend.ui.correct.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.correct.contract.CorrectDetailContract;
import com.lordenor.studentend.ui.correct.entity.CorrectDetailEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CorrectDetailP extends BasePresenter<CorrectDetailContract.CorrectDetailIView,CorrectDetailContract.CorrectDetailIModel> {

    @Inject
    public CorrectDetailP(CorrectDetailContract.CorrectDetailIView view, CorrectDetailContract.CorrectDetailIModel model) {
        super(view, model);
    }

    /**
     * token and correctId reach the model in that order. Each call
     * subscribes on a new thread.
     */
    public void getCorrectDetail(String token,String correctId){
        baseModel.getCorrectDetail(token,correctId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CorrectDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CorrectDetailEntity correctDetailEntity) {
                        if (baseView != null) {
                            baseView.getDetailSuccess(correctDetailEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            baseView.getDetailError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
