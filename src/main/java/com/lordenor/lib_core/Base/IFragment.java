/*
 * Lists the hooks a fragment implements to build its view from an inflater, initialise it, load
 * its data and set up Dagger.
 */
package com.lordenor.lib_core.Base;

import android.view.LayoutInflater;
import android.view.View;

public interface IFragment {
    View createView(LayoutInflater inflater);

    void initView(View view);

    void initData();

    void setUpDagger();
}
