/*
 * The version-update payload carried by UpdateEntity: application name, update flag, version name
 * and number, install state, change text and a file path. All are public Strings with getters
 * only.
 */
package com.lordenor.studentend.ui.login.entity;

public class UpdateBean {

    public String applyName;
    /**
     * isUpdate and installationState are text, not booleans, so any check on them compares
     * strings.
     */
    public String isUpdate;
    public String versionName;
    public String versionNumber;
    public String installationState;
    public String updateContent;
    public String applicationUploadFilePath;

    public String getApplyName() {
        return applyName;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getInstallationState() {
        return installationState;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getApplicationUploadFilePath() {
        return applicationUploadFilePath;
    }
}
