/*
 * Fetches the end-class list for one class from the model and reports the entity, or an error
 * string, to the view. The request is subscribed on a new thread and observed on the Android main
 * thread, so the view callbacks may update the UI directly.
 */
package com.lordenor.studentend.ui.myclass.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.myclass.contract.EndClassContract;
import com.lordenor.studentend.ui.myclass.entity.EndClassEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter that loads the end-class list for one class and reports the outcome to the view.
 */
public class EndClassP extends BasePresenter<EndClassContract.EndClassIView, EndClassContract.EndClassIModel> {

    @Inject
    public EndClassP(EndClassContract.EndClassIView baseView, EndClassContract.EndClassIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * Each invocation subscribes anew, so repeated calls can deliver several results, in any
     * order.
     */
    public void getEndClass(String token, String classId) {
        baseModel.getEndClassList(token, classId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EndClassEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EndClassEntity entity) {
                        // Skips delivery when the view is null, so a result arriving without a
                        // view is dropped instead of throwing.
                        if (baseView != null) {
                            baseView.getEndClassSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // Only the string form of the exception reaches the view: class name
                            // plus message, such as "java.io.IOException: closed".
                            baseView.getEndClassError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
