/*
 * Loads the teacher list: getTeacherList subscribes to the model's Observable for the given token
 * and stuId, runs the request on a new thread and hands the outcome to the view on the Android
 * main thread.
 */
package com.lordenor.studentend.ui.im.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.im.contract.TeacherContract;
import com.lordenor.studentend.ui.im.entity.TeacherEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TeacherP extends BasePresenter<TeacherContract.TeacherIView, TeacherContract.TeacherIModel> {
    @Inject
    public TeacherP(TeacherContract.TeacherIView baseView, TeacherContract.TeacherIModel baseModel) {
        super(baseView, baseModel);
    }


    /**
     * Returns nothing; the TeacherEntity reaches getTeacherListSuccess and any failure reaches
     * getTeacherListError as its toString text, each only when baseView is not null when the
     * response arrives.
     */
    public void getTeacherList(String token, String stuId) {
        baseModel.getTeacherList(token,stuId).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<TeacherEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeacherEntity entity) {
                        if (baseView != null) {
                            baseView.getTeacherListSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            baseView.getTeacherListError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
