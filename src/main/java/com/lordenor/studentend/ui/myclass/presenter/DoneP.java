/*
 * Requests a course's details or a lesson's paper from the model and passes each result, or an
 * error string, to the view. Both methods take the same path: the model returns an RxJava
 * observable, the work is subscribed on a new thread, and results come back on the Android main
 * thread. From there onNext or onError calls the matching view callback. The two methods share
 * only the view and model held by BasePresenter, and they can be called in any order.
 */
package com.lordenor.studentend.ui.myclass.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.myclass.contract.DoneContract;
import com.lordenor.studentend.ui.myclass.entity.CourseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DoneP extends BasePresenter<DoneContract.DoneIView, DoneContract.DoneIModel> {

    @Inject
    public DoneP(DoneContract.DoneIView baseView, DoneContract.DoneIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取课程详情
     */
    public void getCourseDetail(String token, String courseId, String fileType) {
        // Each call makes its own subscription, so two quick calls can each deliver a result, in
        // whichever order the observables finish.
        baseModel.getCourseDetail(token,courseId,fileType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseEntity entity) {
                        // The null check keeps a null view from throwing a NullPointerException on
                        // the main thread when the result arrives.
                        if(baseView != null){
                            baseView.getCourseSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(baseView != null){
                            // The view receives e.toString(), which is the exception class name
                            // followed by its message, for example
                            // "java.net.SocketTimeoutException: timeout"; the Throwable itself
                            // never reaches the view.
                            baseView.getCourseError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取试卷
     */
    public void getPaperByLessonId(String token, String lessonId) {
        // Uses the same threading and null-checked delivery as getCourseDetail, but results go to
        // the paper callbacks, even though the element type is also CourseEntity.
        baseModel.getPaperByLessonId(token,lessonId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseEntity entity) {
                        if(baseView != null){
                            baseView.getPaperSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(baseView != null){
                            baseView.getPaperError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
