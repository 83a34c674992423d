/*
 * Pairs a view that receives one ClassListEntity result or an error message with a model offering
 * two lesson-list requests. Both requests take the same token and classId and yield
 * ClassListEntity.
 */
package com.lordenor.studentend.ui.myclass.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.myclass.entity.ClassListEntity;

import io.reactivex.Observable;

/**
 * 课程契约对象
 */

public interface ClassContract {

    interface ClassIView extends IView{

        void getClassSuccess(ClassListEntity entity);
        void getClassError(String msg);
    }

    interface ClassIModel extends IModel{

        Observable<ClassListEntity>getToDoLessonForAll(String token,String classId);
        Observable<ClassListEntity>getToDoneLessonListForAll(String token,String classId);
    }
}
