/*
 * Points history page as parsed from JSON. list holds the records, each with a class name, a time
 * text, a type, content and an int point count.
 */
package com.lordenor.studentend.ui.my.entity;

import java.util.List;

/**
 * 积分明细，一页记录
 */
public class CoinBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条积分记录
     */
    public class ListBean {

        /**
         * ListBean is an inner, non-static class, so each record keeps a reference to its
         * enclosing CoinBean.
         */
        public String className;
        public String createTimeStr;
        public String typeName;
        public String content;
        /**
         * 积分数，为 int，CoinAdapter 显示前先转成文字
         */
        public int points;

        public String getClassName() {
            return className;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getContent() {
            return content;
        }

        public int getPoints() {
            return points;
        }
    }
}
