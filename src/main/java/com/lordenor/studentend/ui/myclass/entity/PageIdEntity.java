/*
 * Response wrapper whose private data list holds PageIdBean rows. Each row has a paper type id,
 * name, number and id, all Strings.
 */
package com.lordenor.studentend.ui.myclass.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

/**
 * 答题卡的ID
 */

public class PageIdEntity extends BaseResult {

    private List<PageIdBean> data;

    public List<PageIdBean> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing PageIdEntity.
     */
    public class PageIdBean {

        public String getPaperTypeId() {
            return paperTypeId;
        }

        public String paperTypeId;
        public String name;
        public String paperNo;


        public String id;

        public String getPaperNo() {
            return paperNo;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
