/*
 * Payload shared by ClassListEntity and EndClassEntity. It holds two independent DataListBean
 * lists, subjectList and dataList, each also public.
 */
package com.lordenor.studentend.ui.myclass.entity;

import java.util.List;

/**
 * 科目数据
 */

public class SubjectData {

    public List<DataListBean> getSubjectList() {
        return subjectList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public List<DataListBean>subjectList;

    public List<DataListBean>dataList;






}
