/*
 * Response wrapper for the class-history request: BaseResult plus a data object holding the page
 * of classes and a total count kept as a string.
 */
package com.lordenor.studentend.ui.learn.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

public class HistoryClassEntity extends BaseResult {

    private HistoryData data;

    public HistoryData getData() {
        return data;
    }

    public class HistoryData{
        public List<HistoryClassBean> list;
        /**
         * The total arrives as a string, so it must be parsed before it is compared with a list
         * size.
         */
        public String total;

        public String getTotal() {
            return total;
        }

        public List<HistoryClassBean> getList() {
            return list;
        }
    }
}
