/*
 * MVP pair for one correction's details: the model fetches a CorrectDetailEntity by token and
 * correctId, and the view receives either the entity or an error message.
 */
package com.lordenor.studentend.ui.correct.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.correct.entity.CorrectDetailEntity;

import io.reactivex.Observable;

public interface CorrectDetailContract {
    interface CorrectDetailIModel extends IModel {
        Observable<CorrectDetailEntity> getCorrectDetail(String token, String correctId);
    }

    interface CorrectDetailIView extends IView {
        void getDetailSuccess(CorrectDetailEntity entity);
        void getDetailError(String msg);

    }
}
