/*
 * Binds a two-level chapter list. Head rows carry a book name and an expand arrow, and child rows
 * carry a numbered chapter title. Each row's type id picks its layout, and both click targets are
 * registered so the screen can handle head and child taps from one listener.
 */
package com.lordenor.studentend.ui.brush.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.brush.entity.BrushQueBean;

import java.util.List;

public class BrushQueAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CHILD = 1;

    public BrushQueAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.item_brush_que_head);
        addItemType(TYPE_CHILD, R.layout.item_brush_que_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Both ids are registered for every row type, so the click handler has to tell them apart
        // by view id.
        helper.addOnClickListener(R.id.ll_head, R.id.ll_child);

        switch (helper.getItemViewType()) {
            case TYPE_HEAD:
                // The cast relies on every TYPE_HEAD item being a BrushQueBean. Any other class
                // here throws ClassCastException.
                BrushQueBean entity = (BrushQueBean) item;
                helper.setText(R.id.tv_bookName, entity.getName());

                // The arrow follows isExpanded(), so it changes only when the row is rebound.
                if (entity.isExpanded())
                    helper.setImageResource(R.id.iv_expand, R.mipmap.ic_brush_expand);
                else helper.setImageResource(R.id.iv_expand, R.mipmap.ic_brush_collapse);
                break;
            case TYPE_CHILD:
                BrushQueBean.ChildQue childQue = (BrushQueBean.ChildQue) item;
                // For rank 3 and name "Sets", the text reads 第3章, then three spaces, then Sets.
                helper.setText(R.id.tv_detail, "第" + childQue.getRank() + "章   " + childQue.getName());
                break;
        }
    }
}
