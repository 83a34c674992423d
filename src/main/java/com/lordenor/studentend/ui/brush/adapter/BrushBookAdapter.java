/*
 * Binds a sectioned list of book filter options. Header rows show a fixed title picked by their
 * key, and option rows show one option as a tappable tip whose look follows its selected flag.
 * Because the selected state is read only during binding, the screen must rebind rows after it
 * changes a selection. Taps on a tip reach the screen through the adapter's child-click listener.
 */
package com.lordenor.studentend.ui.brush.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.brush.entity.SectionBookEntity;

import java.util.List;

public class BrushBookAdapter extends BaseSectionQuickAdapter<SectionBookEntity, BaseViewHolder> {

    /**
     * The first layout id is for option rows and the second is for header rows, and both pass
     * straight to the base class.
     */
    public BrushBookAdapter(int layoutResId, int sectionHeadResId, List<SectionBookEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionBookEntity item) {
        // A header is matched against four keys. A null or unknown key sets no text.
        if (item.header != null) {
            switch (item.header) {
                case "subject":
                    helper.setText(R.id.tv_title, "学科");
                    break;
                case "gradeTypeList":
                    helper.setText(R.id.tv_title, "年部");
                    break;
                case "gradeList":
                    helper.setText(R.id.tv_title, "年级");
                    break;
                case "versionType":
                    helper.setText(R.id.tv_title, "教材");
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionBookEntity item) {
        // Registering the tip's id here lets the screen's child-click listener receive taps on the
        // option.
        helper.addOnClickListener(R.id.tv_tips);
        if (item.header == null) {

            // When getName() is null or empty the label falls back to getValue(), so an option
            // that has only a value still shows text.
            if (!TextUtils.isEmpty(item.t.getName())) {
                helper.setText(R.id.tv_tips, item.t.getName());
            } else {
                helper.setText(R.id.tv_tips, item.t.getValue());
            }

            // Background and text colour are set in both branches, so a recycled row never keeps
            // the previous option's look.
            if (item.t.isSelected()) {
                helper.setBackgroundRes(R.id.tv_tips, R.drawable.bac_brush_book_select);
                helper.setTextColor(R.id.tv_tips, Color.parseColor("#FFFFFF"));
            } else {
                helper.setBackgroundRes(R.id.tv_tips, R.drawable.bac_brush_book_unselect);
                helper.setTextColor(R.id.tv_tips, Color.parseColor("#333333"));
            }

            // In this adapter library the second argument of setGone is the visible flag. Only the
            // string "true" shows the tip, and any other non-empty value hides it.
            if (!TextUtils.isEmpty(item.t.getVisible())) {
                if (item.t.getVisible().equals("true"))
                    helper.setGone(R.id.tv_tips, true);
                else
                    helper.setGone(R.id.tv_tips, false);
            }
        }
    }
}
