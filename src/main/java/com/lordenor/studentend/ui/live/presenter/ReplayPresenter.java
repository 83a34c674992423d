/*
 * Loads the replay list and opens a replay for one list entry, reporting each result to the view.
 * Both methods subscribe to a model Observable on a new thread, observe it on the Android main
 * thread, and pass the outcome to matching success or error callbacks. Both skip the view when it
 * is null.
 */
package com.lordenor.studentend.ui.live.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.ui.live.contract.ReplayContract;
import com.lordenor.studentend.ui.live.entity.ReplayEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 回放列表P层
 */
public class ReplayPresenter extends BasePresenter<ReplayContract.ReplayIView, ReplayContract.ReplayIModel> {

    /**
     * Dagger reaches this constructor through ReplayPresenter_Factory.get, which supplies the view
     * and model.
     */
    @Inject
    public ReplayPresenter(ReplayContract.ReplayIView baseView, ReplayContract.ReplayIModel baseModel) {
        super(baseView, baseModel);
    }


    /**
     * 获取课程回放列表
     */
    public void getReplay(String token, String startDate, String endDate, int queryType, int currentPage, int pageSize) {
        // The date strings and paging numbers go to the model exactly as given, and each call
        // starts a separate request. For example, asking for pages 1 and 2 quickly can deliver
        // ReplaySuccess for page 2 first.
        baseModel.getReplay(token, startDate, endDate, queryType, currentPage, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReplayEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReplayEntity replayEntity) {
                        if (baseView != null) {
                            baseView.ReplaySuccess(replayEntity);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (baseView != null) {
                            // The error text is Throwable.toString(), meaning the class name and,
                            // if present, ": " and the message.
                            baseView.ReplayError(t.toString());

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 前往回放
     */

    public void GoReplay(String token, String studentId, String roomId,int position) {
        // position is kept only for the success callback; the model call takes the other three
        // arguments alone, and errors report no position.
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
                            baseView.GoReplaySuccess(result,position);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (baseView != null) {
                            baseView.GoReplayError(t.toString());

                        }
                    }

                    // No completion callback reaches the view, so a request that finishes without
                    // emitting leaves the screen waiting with no response.
                    @Override
                    public void onComplete() {

                    }
                });

    }

}
