/*
 * The response emitted by versionUpdate; getData returns its UpdateBean payload.
 */
package com.lordenor.studentend.ui.login.entity;

import com.lordenor.studentend.bean.BaseResult;

public class UpdateEntity extends BaseResult {

    public UpdateBean data;

    public UpdateBean getData() {
        return data;
    }
}
