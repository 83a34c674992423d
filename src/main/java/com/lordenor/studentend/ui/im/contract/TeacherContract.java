package com.lordenor.studentend.ui.im.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.im.entity.TeacherEntity;

import io.reactivex.Observable;

public interface TeacherContract {

    interface TeacherIModel extends IModel {

        /**
         * Both the token and the student id go into the teacher list request.
         */
        Observable<TeacherEntity> getTeacherList(String token, String stuId);
    }

    interface TeacherIView extends IView {

        void getTeacherListSuccess(TeacherEntity entity);

        /**
         * Errors reach the view as a message string.
         */
        void getTeacherListError(String msg);
    }

}
