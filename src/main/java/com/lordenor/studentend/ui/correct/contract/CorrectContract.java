/*
 * MVP pair for loading subjects: the model returns an Observable of SubjectEntity for a token, and
 * the view gets the entity or an error message.
 */
package com.lordenor.studentend.ui.correct.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;

import io.reactivex.Observable;

public interface CorrectContract {
    interface CorrectIModel extends IModel {
        Observable<SubjectEntity> getSubject(String token);
    }

    interface CorrectIView extends IView {
        void getSubjectSuccess(SubjectEntity entity);
        void getSubjectError(String msg);
    }
}
