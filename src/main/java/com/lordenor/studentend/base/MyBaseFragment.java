package com.lordenor.studentend.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * 基础 Fragment for the screens without a presenter: keeps the host activity as mActivity.
 */
public class MyBaseFragment extends Fragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
}
