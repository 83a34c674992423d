/*
 * Presenter for the subject lookup on the correction screen. getSubjectId asks the model for a
 * SubjectEntity, runs the request on a new thread and observes on the Android main thread. It then
 * forwards either the entity or the error's toString() text to the view, and skips the view when
 * it is null.
 */
package com.lordenor.studentend.ui.correct.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.correct.contract.CorrectContract;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CorrectP extends BasePresenter<CorrectContract.CorrectIView, CorrectContract.CorrectIModel> {

    @Inject
    public CorrectP(CorrectContract.CorrectIView view, CorrectContract.CorrectIModel model) {
        super(view, model);
    }

    /**
     * The token is passed through unchanged. Each call starts its own request on its own new
     * thread, and concurrent calls are not merged.
     */
    public void getSubjectId(String token){
        baseModel.getSubject(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubjectEntity subjectEntity) {
                        if (baseView != null) {
                            baseView.getSubjectSuccess(subjectEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without this null check, an error that arrives while no view is set
                        // would throw inside the callback.
                        if (baseView != null) {
                            baseView.getSubjectError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
