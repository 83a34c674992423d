/*
 * Declares the home screen's model and view contract. Each model call takes the login token and
 * returns an RxJava Observable for one server response. Each result type has a success and error
 * callback pair on the view.
 */
package com.lordenor.studentend.ui.home.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.home.entity.SingelStudentResult;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;
import com.lordenor.studentend.ui.home.entity.TaskEntity;
import com.lordenor.studentend.ui.learn.entity.HistoryClassEntity;
import com.lordenor.studentend.ui.message.entity.CountResult;

import io.reactivex.Observable;

public interface HomeContract {
    interface HomeIModel extends IModel {
        Observable<CountResult> getCount(String token);

        Observable<SingelStudentResult> getSingle(String token);

        Observable<SubjectEntity> getSubject(String token);

        /**
         * Page number, page size and list type are all passed as strings, not numbers.
         */
        Observable<HistoryClassEntity> getClassListForApp(String token, String page, String pageSize, String type);

        Observable<TaskEntity> getTask(String token, String id);

    }

    /**
     * The home fragment's success callbacks still switch on the response code, so success here
     * means a response arrived, not that the server accepted the request.
     */
    interface HomeIView extends IView {
        void getCountSuccess(CountResult result);

        void getCountError(String msg);

        void getSingleSuccess(SingelStudentResult result);

        void getSingleError(String msg);

        void getClassSuccess(HistoryClassEntity entity);

        void getClassError(String msg);

        void getSubjectSuccess(SubjectEntity entity);

        void getSubjectError(String msg);

        void getTaskSuccess(TaskEntity entity);

        void getTaskError(String msg);
    }
}
