package com.lordenor.studentend.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lordenor.lib_core.Base.IFragment;
import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.lib_core.Mvp.View.IView;

import javax.inject.Inject;

/**
 * MVP 基础 Fragment：builds the view, injects the Presenter before initView (which may already
 * call it), then loads the data. The loading dialog is the host activity's.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IFragment, IView {
    @Inject
    protected P Presenter;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater);
        setUpDagger();
        initView(view);
        initData();
        return view;
    }

    public void showLoadingDialog(String text) {
        ((MyBaseActivity) mActivity).showLoadingDialog(text);
    }

    public void hideLoadingDialog() {
        ((MyBaseActivity) mActivity).hideLoadingDialog();
    }
}
