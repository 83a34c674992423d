/*
 * Declares a model with two requests, one by course and one by lesson, that both yield
 * CourseEntity. The view has a success and an error callback for each request.
 */
package com.lordenor.studentend.ui.myclass.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.myclass.entity.CourseEntity;

import io.reactivex.Observable;

/**
 * 已完成契约对象
 */

public interface DoneContract {

    interface DoneIModel extends IModel{
        /**
         * fileType is a String and is forwarded unchanged with the other two values.
         */
        Observable<CourseEntity>getCourseDetail(String token,String courseId,String fileType);
        Observable<CourseEntity>getPaperByLessonId(String token,String lessonId);
    }


    interface DoneIView extends IView{
        void getCourseSuccess(CourseEntity entity);
        void getCourseError(String msg);

        /**
         * Paper results arrive through their own callback pair, so a view can tell them apart from
         * course results even though both use CourseEntity.
         */
        void getPaperSuccess(CourseEntity entity);
        void getPaperError(String msg);
    }


}
