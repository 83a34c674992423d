/*
 * Pairs the model call that fetches a page of class history with the view callbacks that receive
 * its parsed result or an error message.
 */
package com.lordenor.studentend.ui.learn.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.learn.entity.HistoryClassEntity;

import io.reactivex.Observable;

public interface HistoryClassContract {

    interface HistoryClassIModel extends IModel {

        /**
         * Paging values travel as strings, and type is passed through unchanged to the request.
         */
        Observable<HistoryClassEntity> getClassListForApp(String token, String page, String pageSize, String type);
    }

    interface HistoryClassIView extends IView{

        void getClassSuccess(HistoryClassEntity entity);

        void getClassError(String error);
    }
}
