/*
 * Groups three request/response pairs: the model returns an Observable for a video, a paper-id
 * list and a send-state result. The view has one success and one error callback per pair.
 * getSendState takes four arguments, and the other two requests take token and lessonId.
 */
package com.lordenor.studentend.ui.myclass.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.myclass.entity.PageIdEntity;
import com.lordenor.studentend.ui.myclass.entity.SendStateEntity;
import com.lordenor.studentend.ui.myclass.entity.VideoEntity;

import io.reactivex.Observable;

/**
 * 待学习视频页面的契约对象
 */

public interface ToDoVideoContract {


    interface ToDoVideoIView extends IView{
        /**
         * Each success callback takes the entity from the matching model method below, and each
         * error callback takes a message string.
         */
        void getVideoSuccess(VideoEntity entity);
        void getVideoError(String msg);


        void getPageIdSuccess(PageIdEntity entity);
        void getPageIdError(String msg);

        void getSendStateSuccess(SendStateEntity entity);
        void getSendStateError(String msg);
    }

    interface ToDoVideoIModel extends IModel{
        Observable<VideoEntity>getToDoVideo(String token,String lessonId);
        Observable<PageIdEntity>getPageId(String token,String lessonId);
        /**
         * All four values are Strings, including paperId. The implementation forwards them in the
         * order given.
         */
        Observable<SendStateEntity>getSendState(String token,String classId,String lessonId,String paperId);

    }


}
