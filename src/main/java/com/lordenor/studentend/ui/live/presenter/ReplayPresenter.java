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
     * Dagger supplies view and model; BasePresenter stores them.
     */
    @Inject
    public ReplayPresenter(ReplayContract.ReplayIView baseView, ReplayContract.ReplayIModel baseModel) {
        super(baseView, baseModel);
    }


    /**
     * 获取课程回放列表
     */
    public void getReplay(String uid, String token, String type, int page, int limit, int state) {
        // Same paging arguments as LiveListP.getLive, forwarded unchanged; the result is delivered
        // on the main thread.
        baseModel.getReplay(uid, token, type, page, limit, state)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReplayEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReplayEntity liveEntity) {
                        // A null baseView means the result is discarded.
                        if (baseView != null) {
                            baseView.ReplaySuccess(liveEntity);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (baseView != null) {
                            // The view receives t.toString(): the exception class name, plus ": "
                            // and the message when the message is non-null.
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

    public void GoReplay(String studentID, String liveID, String classHourID,int position) {
        // position is kept only for the success callback; the model call takes the three IDs
        // alone, and errors report no position.
        baseModel.GoReplay(studentID, liveID, classHourID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult liveEntity) {
                        if (baseView != null) {
                            baseView.GoReplaySuccess(liveEntity,position);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (baseView != null) {
                            baseView.GoReplayError(t.toString());

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
