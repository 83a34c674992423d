/*
 * Defines one request, getEndClassList by token and classId, that yields EndClassEntity. The view
 * callbacks receive either that entity or an error message.
 */
package com.lordenor.studentend.ui.myclass.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.myclass.entity.EndClassEntity;

import io.reactivex.Observable;

/**
 * 已经完成的课程
 */

public interface EndClassContract {

    interface EndClassIView extends IView{

        void getEndClassSuccess(EndClassEntity entity);
        void getEndClassError(String msg);
    }

    interface EndClassIModel extends IModel{
        Observable<EndClassEntity>getEndClassList(String token,String classId);
    }
}
