/*
 * Fetches live-room data for the detail screen and passes each outcome to the view. Each of the
 * three public methods gets an RxJava Observable from the injected model, subscribes to it on a
 * new thread, and delivers the result or an error string to the view on the Android main thread.
 * The three requests are room details, sign-in info and an attendance update. They share no state
 * beyond the view and model kept by BasePresenter, so they can be called in any order or together.
 * Every callback checks that the view is not null before using it.
 */
package com.lordenor.studentend.ui.live.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.live.contract.LiveDetailContract;
import com.lordenor.studentend.ui.live.entity.LiveDetailEntity;
import com.lordenor.studentend.ui.live.entity.PlayBackEntity;
import com.lordenor.studentend.ui.live.entity.SignEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 直播详情P层
 */
public class LiveDetailP extends BasePresenter<LiveDetailContract.LiveDetailIView, LiveDetailContract.LiveDetailIModel> {

    /**
     * Dagger creates the presenter through this constructor; LiveDetailP_Factory.get passes in the
     * view and model it got from its providers.
     */
    @Inject
    public LiveDetailP(LiveDetailContract.LiveDetailIView baseView, LiveDetailContract.LiveDetailIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * 获取课程直播详细信息
     */
    public void getLiveDetail(String token, String roomId) {
        // Every call starts its own subscription, so calling twice sends two requests. The view
        // may then get two LiveDetailSuccess callbacks, in whichever order the requests finish.
        baseModel.getLiveDetail(token, roomId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveDetailEntity>() {

                    // The Disposable is not stored, so this presenter has no handle for cancelling
                    // a request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveDetailEntity liveDetailEntity) {
                        // If baseView is null when the result arrives, the result is dropped and
                        // nothing else is notified.
                        if (baseView != null) {
                            baseView.LiveDetailSuccess(liveDetailEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view receives only Throwable.toString(): the exception class name,
                        // followed by ": " and the message when there is one. It does not receive
                        // the Throwable itself.
                        if (baseView != null) {
                            baseView.LiveDetailError(t.toString());
                        }
                    }

                    // Nothing runs here, so a stream that completes without emitting leaves the
                    // view with neither a success nor an error callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取签到信息
     */
    public void getSign(String token, String roomId, String userName, String userRole, String studentId, String userAvatar) {
        // All six strings are passed to the model unchanged and nothing here checks them for null
        // or empty values; the outcome goes to getSignSuccess or getSignError.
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
     * 更新直播考勤
     */

    public void updateliveAttendance(String token, String studentId, String roomId) {
        // The response is typed as PlayBackEntity and goes to updateLiveSuccess; roomId is passed
        // through unchanged.
        baseModel.updateliveAttendance(token, studentId, roomId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlayBackEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PlayBackEntity playBackEntity) {
                        if (baseView != null) {
                            baseView.updateLiveSuccess(playBackEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (baseView != null) {
                            baseView.updateLiveError(t.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
