package com.lordenor.lib_core.Mvp.Presenter;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;

/**
 * Holds the view and the model that Dagger hands to each presenter.
 */
public class BasePresenter<V extends IView, M extends IModel> {
    protected V baseView;
    protected M baseModel;

    public BasePresenter(V baseView, M baseModel) {
        this.baseView = baseView;
        this.baseModel = baseModel;
    }
}
