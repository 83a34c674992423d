/*
 * Loads the chapter list for the brush question screen and passes the outcome to the view.
 * getBrushQueList subscribes to the model's observable. On the main thread, success calls
 * getQueSuccess with the entity and failure calls getQueError with a string.
 */
package com.lordenor.studentend.ui.brush.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.brush.contract.BrushQueC;
import com.lordenor.studentend.ui.brush.entity.BrushQueEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BrushQueP extends BasePresenter<BrushQueC.BrushQueIView, BrushQueC.BrushQueIModel> {
    @Inject
    public BrushQueP(BrushQueC.BrushQueIView baseView, BrushQueC.BrushQueIModel baseModel) {
        super(baseView, baseModel);
    }


    /**
     * Loads the chapters for a subject, grade type, grade and textbook version. All five values
     * are passed unchanged to the model. The request runs on a new thread, and results
     * arrive on the main thread.
     */
    public void getBrushQueList(String token, String subjectId, String gradeTypeId, String gradeId, String versionTypeId) {
        // Each call starts a separate subscription, and the Disposable is dropped in onSubscribe.
        // Overlapping calls are therefore not cancelled, and each one can reach the view.
        baseModel.getChapterList(token, subjectId, gradeTypeId, gradeId, versionTypeId).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BrushQueEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BrushQueEntity entity) {
                        // Guards against a null view when the response arrives after the request
                        // has started.
                        if (null != baseView) {
                            baseView.getQueSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only e.toString() reaches the view, which gives the class name plus the
                        // message.
                        if (null != baseView){
                            baseView.getQueError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
