/*
 * Drives the home screen's five data requests. Each public method asks the model for an
 * Observable, runs it on a new thread and delivers its result on the Android main thread. The
 * single result or the error is then passed to the matching success or error callback on the view.
 * The methods share only baseView and baseModel from BasePresenter, and they may be called in any
 * order. Each call starts its own independent subscription, and errors reach the view only as
 * e.toString().
 */
package com.lordenor.studentend.ui.home.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.home.contract.HomeContract;
import com.lordenor.studentend.ui.home.entity.SingelStudentResult;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;
import com.lordenor.studentend.ui.home.entity.TaskEntity;
import com.lordenor.studentend.ui.learn.entity.HistoryClassEntity;
import com.lordenor.studentend.ui.message.entity.CountResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HomeP extends BasePresenter<HomeContract.HomeIView, HomeContract.HomeIModel> {

    /**
     * HomeP_Factory calls this with the values taken from its view and model providers.
     */
    @Inject
    public HomeP(HomeContract.HomeIView baseView, HomeContract.HomeIModel baseModel) {
        super(baseView, baseModel);
    }

    public void getSingle(String token) {
        // newThread gives each subscription a fresh thread so the request stays off the UI thread.
        // observeOn moves onNext and onError back to the main thread, where the view can touch
        // widgets.
        baseModel.getSingle(token).subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<SingelStudentResult>() {
            // The Disposable is ignored, so this presenter keeps no handle for cancelling the
            // request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SingelStudentResult entity) {
                // The view is called only if baseView is non-null when the result arrives;
                // otherwise the result is dropped.
                if (baseView != null) {
                    baseView.getSingleSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    // Only the Throwable's string form reaches the view, so the exception type and
                    // stack trace stop here.
                    baseView.getSingleError(e.toString());
                }
            }

            // All delivery happens in onNext and onError; completion needs no action.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * token, pageNo, pageSize and type are handed to the model exactly as given.
     */
    public void getClassList(String token, String pageNo, String pageSize, String type) {
        // This uses the same thread pattern as getSingle, and the paging strings go to the model
        // untouched. Results go to getClassSuccess and failures to getClassError.
        baseModel.getClassListForApp(token, pageNo, pageSize, type).subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<HistoryClassEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HistoryClassEntity entity) {
                if (baseView != null) {
                    baseView.getClassSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.getClassError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The presenter's getSubjectId uses the model's getSubject, and its outcome goes to
     * getSubjectSuccess or getSubjectError.
     */
    public void getSubjectId(String token) {
        baseModel.getSubject(token).subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<SubjectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SubjectEntity entity) {
                if (baseView != null) {
                    baseView.getSubjectSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.getSubjectError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * subjectId is forwarded unchanged, so the task list fetched depends on whichever subject the
     * caller passes.
     */
    public void getTask(String token, String subjectId) {
        baseModel.getTask(token, subjectId).subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<TaskEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TaskEntity entity) {
                if (baseView != null) {
                    baseView.getTaskSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.getTaskError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The message count follows the same pattern, reporting through getCountSuccess or
     * getCountError.
     */
    public void getCount(String token) {
        baseModel.getCount(token).subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<CountResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CountResult entity) {
                if (baseView != null) {
                    baseView.getCountSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    baseView.getCountError(e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
