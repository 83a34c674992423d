package com.lordenor.lib_core.Mvp.View;

/**
 * View side of MVP: presenters show and hide the loading dialog around each request.
 */
public interface IView {
    void showDialog();

    void hideDialog();
}
