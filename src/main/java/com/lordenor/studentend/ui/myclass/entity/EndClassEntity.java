/*
 * Response wrapper with the same SubjectData payload shape as ClassListEntity, held in data.
 */
package com.lordenor.studentend.ui.myclass.entity;

import com.lordenor.studentend.bean.BaseResult;

/**
 * 已完成课程实体对象
 */

public class EndClassEntity extends BaseResult {


    public SubjectData data;

    public SubjectData getData() {
        return data;
    }
}
