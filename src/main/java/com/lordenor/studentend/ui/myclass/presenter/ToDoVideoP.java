/*
 * Drives three independent requests for a lesson screen: the lesson video, the paper id, and a
 * send state. Each request subscribes to a model observable on a new thread, observes on the
 * Android main thread, and forwards onNext or onError to its own pair of view callbacks. The class
 * keeps no results between calls, so getSendState needs its paperId passed in; a value from
 * getPageIdSuccess must be handed back by the caller. Beyond that, the methods share only the view
 * and model, and their calls can interleave freely.
 */
package com.lordenor.studentend.ui.myclass.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.myclass.contract.ToDoVideoContract;
import com.lordenor.studentend.ui.myclass.entity.PageIdEntity;
import com.lordenor.studentend.ui.myclass.entity.SendStateEntity;
import com.lordenor.studentend.ui.myclass.entity.VideoEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ToDoVideoP extends BasePresenter<ToDoVideoContract.ToDoVideoIView, ToDoVideoContract.ToDoVideoIModel> {

    @Inject
    public ToDoVideoP(ToDoVideoContract.ToDoVideoIView baseView, ToDoVideoContract.ToDoVideoIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取课程视频
     */
    public void getClassVideo(String token, String lessonId) {
        // The public name getClassVideo maps to the model method getToDoVideo.
        baseModel.getToDoVideo(token, lessonId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoEntity entity) {
                        // The null check drops the VideoEntity when there is no view, instead of
                        // throwing on the main thread.
                        if(baseView != null){
                            baseView.getVideoSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(baseView != null){
                            // The view gets only e.toString(), the class name and message such as
                            // "java.net.SocketTimeoutException: timeout".
                            baseView.getVideoError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取试卷id
     */
    public void getPaperId(String token, String lessonId) {
        // The presenter method getPaperId calls the model method getPageId, and results go to the
        // getPageId view callbacks.
        baseModel.getPageId(token,lessonId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PageIdEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageIdEntity entity) {
                        if(baseView != null){
                            // The PageIdEntity goes straight to the view unchanged; it is not kept
                            // in this presenter.
                            baseView.getPageIdSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(baseView != null){
                            baseView.getPageIdError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The model receives token, classId, lessonId and paperId in the same order as this method
     * takes them.
     */
    public void getSendState(String token, String classId,String lessonId, String paperId){
        // Each of the four strings is forwarded as given, so an empty paperId reaches the model
        // exactly as an empty string.
        baseModel.getSendState(token,classId,lessonId,paperId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendStateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendStateEntity entity) {
                        if(baseView != null){
                            // A successful SendStateEntity is delivered only if a view is present.
                            baseView.getSendStateSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(baseView != null){
                            // Failure delivers the exception's string form to getSendStateError;
                            // the other callbacks are not touched.
                            baseView.getSendStateError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
