/*
 * Fetches book filter options by getting a Retrofit-backed Api from the shared response manager
 * and calling its book list endpoint with the token.
 */
package com.lordenor.studentend.ui.brush.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.brush.contract.BrushBookC;
import com.lordenor.studentend.ui.brush.entity.BrushBookEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BrushBookM extends BaseModel implements BrushBookC.BrushBookIModel {

    /**
     * The empty injectable constructor lets the dependency graph build this model with no setup.
     */
    @Inject
    public BrushBookM() {

    }

    @Override
    public Observable<BrushBookEntity> getBook(String token) {
        // The Observable is returned unsubscribed, so the caller picks the threads and starts the
        // request.
        return MResponseManager.obtainRetrofit(Api.class).getBookList(token);
    }
}
