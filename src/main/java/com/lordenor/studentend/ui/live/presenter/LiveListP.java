/*
 * Loads the live-course list and handles per-row actions for the list screen. Each of the three
 * public methods subscribes to an Observable from the injected model on a new thread and reports
 * back to the view on the Android main thread. The view receives either a success callback with
 * the parsed entity or an error callback with the exception's string form. The requests share no
 * state with one another, and every callback skips the view when it is null.
 */
package com.lordenor.studentend.ui.live.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.ui.live.contract.LiveContract;
import com.lordenor.studentend.ui.live.entity.LiveEntity;
import com.lordenor.studentend.ui.live.entity.SignEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 直播列表P层
 */
public class LiveListP extends BasePresenter<LiveContract.LiveIView, LiveContract.LiveIModel> {

    /**
     * Dagger calls this constructor from LiveListP_Factory.get, passing in the provided view and
     * model.
     */
    @Inject
    public LiveListP(LiveContract.LiveIView baseView, LiveContract.LiveIModel baseModel) {
        super(baseView, baseModel);
    }


    /**
     * 获取课程直播列表
     */
    public void getLive(String token, String startDate, String endDate, int queryType, int currentPage, int pageSize) {
        // queryType, currentPage and pageSize are forwarded as given, with no range check; each
        // call runs on its own new thread and reports back on the main thread.
        baseModel.getLive(token, startDate, endDate, queryType, currentPage, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveEntity>() {

                    // The Disposable is discarded, so a list request cannot be cancelled from this
                    // presenter, for example when the screen closes.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveEntity liveEntity) {
                        // The null check keeps a late response from calling into a missing view;
                        // in that case the result is simply dropped.
                        if (baseView != null) {
                            baseView.LiveSuccess(liveEntity);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (baseView != null) {
                            // toString() gives the exception class name, plus ": " and the message
                            // when one exists. This string is all the view gets for telling errors
                            // apart.
                            baseView.LiveError(t.toString());

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取签到信息
     */
    public void getSign(String token, String roomId, String userName, String userRole, String studentId, String userAvatar) {
        // The same sign-in request that LiveDetailP makes, against this screen's model; all six
        // strings are forwarded as they are.
        baseModel.getSign(token, roomId, userName, userRole, studentId, userAvatar)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignEntity signEntity) {
                        if (baseView != null) {
                            baseView.getSignSuccess(signEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (baseView != null) {
                            baseView.getSignError(t.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * position is not sent to the server. The anonymous Observer captures it, so a tap on list row
     * 3 ends in GoReplaySuccess(result, 3) and the view knows which row the response belongs to.
     */
    public void GoReplay(String token, String studentId, String roomId, int position) {
        baseModel.GoReplay(token, studentId, roomId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (baseView != null) {
                            baseView.GoReplaySuccess(result, position);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the success path, the error callback carries no position, so the
                        // view cannot tell from this call which row failed.
                        if (baseView != null) {
                            baseView.GoReplayError(t.toString());

                        }
                    }

                    // With no onComplete handling, a stream that ends without emitting produces no
                    // callback on the view.
                    @Override
                    public void onComplete() {

                    }
                });
    }


}
