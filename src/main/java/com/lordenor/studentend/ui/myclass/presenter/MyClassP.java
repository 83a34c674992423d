/*
 * Requests one of two lesson lists for a class from the model, through getToDoLessonForAll or
 * getToDoneLessonListForAll. Both subscribe on a new thread, observe on the Android main thread,
 * and report to the same view callbacks, getClassSuccess and getClassError. Because those
 * callbacks are shared, a result carries no sign of which request produced it, so the view must
 * track which list it asked for.
 */
package com.lordenor.studentend.ui.myclass.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.myclass.contract.ClassContract;
import com.lordenor.studentend.ui.myclass.entity.ClassListEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MyClassP extends BasePresenter<ClassContract.ClassIView, ClassContract.ClassIModel> {

    @Inject
    public MyClassP(ClassContract.ClassIView baseView, ClassContract.ClassIModel baseModel) {
        super(baseView, baseModel);
    }

    public void getToDoLessonForAll(String token, String classId) {
        // The token and classId are handed to the model unchanged; this class does no checking on
        // either.
        baseModel.getToDoLessonForAll(token, classId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClassListEntity entity) {
                        // A null view means the ClassListEntity is silently dropped.
                        if (baseView != null) {
                            baseView.getClassSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // Errors reach the view only as e.toString(), for example
                            // "java.net.UnknownHostException: host".
                            baseView.getClassError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getToDoneLessonListForAll(String token, String classId) {
        // Identical in flow to getToDoLessonForAll and delivers to the same callbacks; only the
        // model method differs.
        baseModel.getToDoneLessonListForAll(token, classId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClassListEntity entity) {
                        if (baseView != null) {
                            // Shares getClassSuccess with the other request, so if both are in
                            // flight, the later result overwrites whatever the view showed first.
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
}
