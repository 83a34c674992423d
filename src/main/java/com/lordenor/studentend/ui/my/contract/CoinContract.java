/*
 * Defines the MVP pair for loading a student's coin records: the model returns an Observable of
 * CoinEntity, and the view gets the entity or an error message.
 */
package com.lordenor.studentend.ui.my.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.my.entity.CoinEntity;

import io.reactivex.Observable;

public interface CoinContract {
    interface CoinIView extends IView {
        void getCoinSuccess(CoinEntity coinEntity);//获取我的金币信息
        void getCoinError(String msg);
    }

    interface CoinIModel extends IModel {
        Observable<CoinEntity> getCoin(String token, String studentId, String page, String size);
    }
}
