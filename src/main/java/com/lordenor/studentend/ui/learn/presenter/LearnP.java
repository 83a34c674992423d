/*
 * Loads paged learning-analysis lists for the view, either across all of a student's data or for
 * one class. Both methods call overloads of getStuAllAnalysisList that emit a LearnEntity, run the
 * work on a new thread and deliver on the Android main thread. They differ only in their arguments
 * and in which view callbacks receive the result, so the view can tell the two lists apart.
 */
package com.lordenor.studentend.ui.learn.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.entity.LearnEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LearnP extends BasePresenter<LearnContract.LearnIView, LearnContract.LearnIModel> {

    @Inject
    public LearnP(LearnContract.LearnIView baseView, LearnContract.LearnIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * currentPage and pageSize are passed through as strings without parsing, the three-argument
     * overload is used, and results go to getLearnSuccess or getLearnError.
     */
    public void getLearnList(String token, String currentPage, String pageSize) {
        baseModel.getStuAllAnalysisList(token, currentPage, pageSize).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LearnEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LearnEntity o) {
                if (baseView != null) {
                    baseView.getLearnSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.getLearnError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getHistoryLearnList(String token, String classId, String currentPage, String pageSize) {
        // This calls the four-argument overload of getStuAllAnalysisList. Dropping classId would
        // silently switch to the three-argument one.
        baseModel.getStuAllAnalysisList(token, classId, currentPage, pageSize).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LearnEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LearnEntity o) {
                if (baseView != null) {
                    // Results from the class-specific query use the History callbacks, which keeps
                    // them apart from getLearnList even though both carry a LearnEntity.
                    baseView.getHistoryLearnSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.getHistoryLearnError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
