/*
 * Binds each coin record into one list row, writing its class name, creation time, type name,
 * content and points into five text views.
 */
package com.lordenor.studentend.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.my.entity.CoinBean;

public class CoinAdapter extends BaseQuickAdapter<CoinBean.ListBean, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain all five view ids used in convert.
     */
    public CoinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getClassName());
        helper.setText(R.id.tv_time, item.getCreateTimeStr());
        helper.setText(R.id.tv_coin_type, item.getTypeName());
        helper.setText(R.id.tv_calss, item.getContent());
        // Concatenation turns the points into a String, so the text overload of setText is used
        // instead of an int overload.
        helper.setText(R.id.tv_coin, item.getPoints()+"");
    }

}
