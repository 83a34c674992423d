/*
 * Loads the brush book list for a token and hands the result to the view. getBrushBookList asks
 * the model for an observable, runs the request on a new thread, and on the Android main thread
 * gives the view either the entity or an error string.
 */
package com.lordenor.studentend.ui.brush.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.brush.contract.BrushBookC;
import com.lordenor.studentend.ui.brush.entity.BrushBookEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BrushBookP extends BasePresenter<BrushBookC.BrushBookIView, BrushBookC.BrushBookIModel> {
    @Inject
    public BrushBookP(BrushBookC.BrushBookIView baseView, BrushBookC.BrushBookIModel baseModel) {
        super(baseView, baseModel);
    }


    /**
     * The Disposable from onSubscribe is not kept, so callers cannot cancel this request through
     * the presenter.
     */
    public void getBrushBookList(String token) {
        baseModel.getBook(token).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BrushBookEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BrushBookEntity entity) {
                        if (null != baseView) {
                            baseView.getBookSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives e.toString(), which is the exception class name plus
                        // its message, not the Throwable itself.
                        if (null != baseView){
                            baseView.getBookError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
