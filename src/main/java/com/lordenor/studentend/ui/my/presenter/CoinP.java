/*
 * Loads coin records for the coin view. getCoin subscribes to the model's Observable on a new
 * thread and switches to the Android main thread, so getCoinSuccess and getCoinError run where
 * they can touch the UI. The view and model arrive through the constructor and are used through
 * the inherited baseView and baseModel fields.
 */
package com.lordenor.studentend.ui.my.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.my.contract.CoinContract;
import com.lordenor.studentend.ui.my.entity.CoinEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CoinP extends BasePresenter<CoinContract.CoinIView, CoinContract.CoinIModel> {


    @Inject
    public CoinP(CoinContract.CoinIView baseView, CoinContract.CoinIModel baseModel) {
        super(baseView, baseModel);
    }
    public void getCoin(String token, String studentId, String page, String size) {
        baseModel.getCoin(token, studentId, page, size)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CoinEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CoinEntity entity) {
                        // If baseView is null when the result arrives, the entity is dropped with
                        // no other signal.
                        if (baseView != null) {
                            baseView.getCoinSuccess(entity);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // The view gets e.toString(), which is the exception class name
                            // followed by its message when one exists. The appended empty string
                            // changes nothing.
                            baseView.getCoinError(e.toString() +"");

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
