/*
 * Response wrapper for getToDoVideo, carrying one VideoBean in data.
 */
package com.lordenor.studentend.ui.myclass.entity;

import com.lordenor.studentend.bean.BaseResult;

public class VideoEntity extends BaseResult {

    public VideoBean getData() {
        return data;
    }

    public VideoBean data;

}
