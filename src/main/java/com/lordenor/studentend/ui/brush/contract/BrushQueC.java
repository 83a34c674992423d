/*
 * Pairs the model and view roles for loading a chapter list. The model takes a token plus subject,
 * grade type, grade and version type ids and returns an Observable of the response. The view
 * receives either the entity or an error message.
 */
package com.lordenor.studentend.ui.brush.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.brush.entity.BrushQueEntity;

import io.reactivex.Observable;

public interface BrushQueC {
    interface BrushQueIModel extends IModel {
        Observable<BrushQueEntity> getChapterList(String token, String subjectId, String gradeTypeId, String gradeId, String versionTypeId);
    }

    interface BrushQueIView extends IView {
        void getQueSuccess(BrushQueEntity queEntity);

        void getQueError(String msg);
    }
}
