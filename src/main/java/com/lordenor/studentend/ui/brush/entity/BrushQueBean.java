package com.lordenor.studentend.ui.brush.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordenor.studentend.ui.brush.adapter.BrushQueAdapter;

import java.util.List;

/**
 * A book with its chapters. In BrushQueAdapter the book is a head row (type 0, level 0) and each
 * ChildQue a child row (type 1); BrushQueActivity adds childrenList as the sub items.
 */
public class BrushQueBean extends AbstractExpandableItem<BrushQueBean.ChildQue> implements MultiItemEntity {

    private String name;
    private List<ChildQue> childrenList;

    public String getName() {
        return name;
    }

    public List<ChildQue> getChildrenList() {
        return childrenList;
    }

    /**
     * Same value as BrushQueAdapter.TYPE_HEAD.
     */
    @Override
    public int getItemType() {
        return BrushQueAdapter.TYPE_HEAD;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * One chapter. id is passed on as the questionId extra, and the title reads 第{rank}章 {name}.
     */
    public static class ChildQue implements MultiItemEntity {

        private String id;
        private String rank;
        private String name;

        public String getId() {
            return id;
        }

        public String getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }

        /**
         * Same value as BrushQueAdapter.TYPE_CHILD.
         */
        @Override
        public int getItemType() {
            return BrushQueAdapter.TYPE_CHILD;
        }
    }
}
