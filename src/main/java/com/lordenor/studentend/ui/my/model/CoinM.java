/*
 * Fetches a page of coin records by passing the token, student id, page and size unchanged to the
 * Api service that MResponseManager supplies. It returns the resulting Observable for a presenter
 * to subscribe to.
 */
package com.lordenor.studentend.ui.my.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.my.contract.CoinContract;
import com.lordenor.studentend.ui.my.entity.CoinEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CoinM extends BaseModel implements CoinContract.CoinIModel {

    @Inject
    public CoinM(){}

    @Override
    public Observable<CoinEntity> getCoin(String token, String studentId, String page, String size) {
        return MResponseManager
                .obtainRetrofit(Api.class)
                .getCoin(token, studentId, page, size);
    }
}
