/*
 * Shows each evaluation tag code as a label in the row's text view.
 */
package com.lordenor.studentend.ui.correct.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Only the codes 0 to 7 are mapped: 0 to 3 give praise labels, and 4 to 7 name something
        // to improve. Any other code sets no text, and a null item throws.
        if(item.equals("0")){
            holder.setText(R.id.text,"绘声绘色");
        }else if (item.equals("1")){
            holder.setText(R.id.text,"妙笔生辉");
        }else if (item.equals("2")){
            holder.setText(R.id.text,"才思敏捷");
        }else if (item.equals("3")){
            holder.setText(R.id.text,"突飞猛进");
        }else if (item.equals("4")){
            holder.setText(R.id.text,"表达需努力");
        }else if (item.equals("5")){
            holder.setText(R.id.text,"书写待提高");
        }else if (item.equals("6")){
            holder.setText(R.id.text,"分析待加强");
        }else if (item.equals("7")){
            holder.setText(R.id.text,"答案不正确");
        }
    }
}
