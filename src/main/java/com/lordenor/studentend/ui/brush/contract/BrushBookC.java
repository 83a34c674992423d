/*
 * Pairs the model and view roles for loading book filter options. The model returns an Observable
 * of the response for a token, and the view receives either the entity or an error message.
 */
package com.lordenor.studentend.ui.brush.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.brush.entity.BrushBookEntity;

import io.reactivex.Observable;

public interface BrushBookC {
    interface BrushBookIModel extends IModel {
        Observable<BrushBookEntity> getBook(String token);
    }

    interface BrushBookIView extends IView {
        void getBookSuccess(BrushBookEntity bookEntity);

        void getBookError(String msg);
    }
}
