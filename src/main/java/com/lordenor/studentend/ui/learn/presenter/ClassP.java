/*
 * Requests one page of a class list and hands the HistoryClassEntity, or the error as text from
 * the throwable's toString, to the view. The model call is subscribed on a new thread and observed
 * on the Android main thread, so the view callbacks run there.
 */
package com.lordenor.studentend.ui.learn.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.learn.contract.HistoryClassContract;
import com.lordenor.studentend.ui.learn.entity.HistoryClassEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassP  extends BasePresenter<HistoryClassContract.HistoryClassIView, HistoryClassContract.HistoryClassIModel> {

    @Inject
    public ClassP(HistoryClassContract.HistoryClassIView baseView, HistoryClassContract.HistoryClassIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * page, pageSize and type go to getClassListForApp as the given strings, with no range or
     * empty check here.
     */
    public void getClassList(String token, String page,String pageSize,String type){
        baseModel.getClassListForApp(token,page,pageSize,type).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HistoryClassEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HistoryClassEntity o) {
                // A result that arrives while baseView is null is dropped, not queued.
                if (baseView != null) {
                    baseView.getClassSuccess(o);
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
