/*
 * Response wrapper that adds a SubjectData payload, in the public data field, to BaseResult.
 */
package com.lordenor.studentend.ui.myclass.entity;

import com.lordenor.studentend.bean.BaseResult;

/**
 * 课程实体对象
 */

public class ClassListEntity extends BaseResult {

    public SubjectData data;

    public SubjectData getData() {
        return data;
    }

}
