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

/**
 * Presenter for three analysis requests. Each request has its own success and error callbacks on
 * the view, so results never mix.
 */
public class LeaenWebP extends BasePresenter<LearnContract.LearnWebIView, LearnContract.LearnWebIModel> {

    @Inject
    public LeaenWebP(LearnContract.LearnWebIView baseView, LearnContract.LearnWebIModel baseModel) {
        super(baseView, baseModel);
    }

    public void getStuClassSynthesizeAnalysis(String teacherId, String examId,String paperId,Boolean isSelf) {
        // Runs on a new thread per request and delivers on the main thread. isSelf is a boxed
        // Boolean passed to the model unchanged, null included.
        baseModel.getStuClassSynthesizeAnalysis(teacherId,examId,paperId,isSelf).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LearnWebEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LearnWebEntity o) {
                // When the view is absent the result is dropped. Nothing is retried or cached.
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

    public void getStuAnalysis(String studentId, String examId, String paperId, String firstQuestionType, String secondQuestionType){
        // Same threading as above. The two question-type strings are forwarded as given, with no
        // check for empty values.
        baseModel.getStuAnalysis(studentId,examId,paperId,firstQuestionType,secondQuestionType).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LearnTwoWebEntity>() {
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
                    baseView.getStuAnalysisError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getReadPaperStuAnalysis( String studentId, String examId,String paperId, String queType, String topicIds){
        // topicIds is a single String forwarded unparsed, so any list format is up to the model.
        baseModel.getReadPaperStuAnalysis(studentId,examId,paperId,queType,topicIds).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LearnThreeWebEntity>() {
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
                    // As elsewhere, only e.toString() reaches the view.
                    baseView.getReadPaperStuAnalysisError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
