/*
 * Response wrapper for report lists: BaseResult plus data holding the LearnBean rows and a string
 * total. The plain and history view callbacks both receive this type.
 */
package com.lordenor.studentend.ui.learn.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

public class LearnEntity extends BaseResult {

    private LearnData data;

    public LearnData getData() {
        return data;
    }

    public class LearnData{
        public List<LearnBean> list;
        /**
         * Unlike list, total is private and is reachable only through getTotal.
         */
        private String total;

        public List<LearnBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }
    }
}
