/*
 * The response for getTmsParentProcoto, whose data is a list of ProcotoBean entries; getData
 * returns the stored list itself.
 */
package com.lordenor.studentend.ui.login.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

public class ProcotoEntity extends BaseResult {

    private List<ProcotoBean> data;

    public List<ProcotoBean> getData() {
        return data;
    }

    public void setData(List<ProcotoBean> data) {
        this.data = data;
    }

}
