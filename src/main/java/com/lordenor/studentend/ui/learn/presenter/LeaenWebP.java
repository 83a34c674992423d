/*
 * Issues three analysis requests for a student, each with the same shape: the model returns an
 * Observable of one entity type, the work is subscribed on a new thread, and results are observed
 * on the Android main thread. A value goes to the view's matching Success method and a failure
 * goes to its matching Error method as the throwable's toString text. The class keeps no state of
 * its own beyond the inherited baseView and baseModel, so each call stands alone and they can be
 * made in any order.
 */
package com.lordenor.studentend.ui.learn.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.entity.LearnThreeWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnTwoWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnWebEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LeaenWebP extends BasePresenter<LearnContract.LearnWebIView, LearnContract.LearnWebIModel> {

    @Inject
    public LeaenWebP(LearnContract.LearnWebIView baseView, LearnContract.LearnWebIModel baseModel) {
        super(baseView, baseModel);
    }

    public void getStuClassSynthesizeAnalysis(String token, String classId,String studentId,Boolean isStuApp) {
        // Runs on a new thread per request and delivers on the main thread. isStuApp is a boxed
        // Boolean passed to the model unchanged, null included.
        baseModel.getStuClassSynthesizeAnalysis(token,classId,studentId,isStuApp).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LearnWebEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LearnWebEntity o) {
                // If baseView is null when the response lands, the result is dropped silently, and
                // nothing is kept for later delivery.
                if (baseView != null) {
                    baseView.getStuClassSynthesizeAnalysisSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.getStuClassSynthesizeAnalysisError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * This call yields a LearnTwoWebEntity, so the view must implement getStuAnalysisSuccess and
     * getStuAnalysisError for it.
     */
    public void getStuAnalysis(String token, String classId, String courseUnitId, String studentId, String paperType){
        // Same threading as above. studentId and paperType are forwarded as given, with no
        // check for empty values.
        baseModel.getStuAnalysis(token,classId,courseUnitId,studentId,paperType).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LearnTwoWebEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LearnTwoWebEntity o) {
                if (baseView != null) {
                    baseView.getStuAnalysisSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    // e.toString() gives the exception class name, followed by ": " and the
                    // message when it is not null, so an IOException with message "timeout"
                    // reaches the view as "java.io.IOException: timeout".
                    baseView.getStuAnalysisError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes the same five arguments in the same order as getStuAnalysis but calls a different
     * model method and yields a LearnThreeWebEntity, so swapping the two calls would send data to
     * the wrong view callbacks.
     */
    public void getReadPaperStuAnalysis( String token, String classId,String courseUnitId, String studentId, String paperType){
        // paperType is a single String forwarded unparsed.
        baseModel.getReadPaperStuAnalysis(token,classId,courseUnitId,studentId,paperType).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LearnThreeWebEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LearnThreeWebEntity o) {
                if (baseView != null) {
                    baseView.getReadPaperStuAnalysisSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.getReadPaperStuAnalysisError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
