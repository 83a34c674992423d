package com.lordenor.studentend.base;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.lib_core.Mvp.View.IView;

import javax.inject.Inject;

/**
 * MVP 基础 Activity：sets the layout, lets the subclass inject its Presenter, then binds the
 * views, the listeners and the data, in that order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends MyBaseActivity implements IView {
    @Inject
    protected P Presenter;
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        setUpDagger();
        initView();
        initListener();
        initData();
    }

    public abstract int layoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void setUpDagger();

    public abstract void showDialog();

    public abstract void hideDialog();

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }
}
