/*
 * One protocol entry: its type, its URL and a version number, each a private String with a getter
 * and a setter.
 */
package com.lordenor.studentend.ui.login.entity;

/**
 * All values stay null until set, since no constructor fills them.
 */
public class ProcotoBean {

    private String protocoType;
    private String protocoUrl;
    private String versionNum;

    public String getProtocoType() {
        return protocoType;
    }

    public void setProtocoType(String protocoType) {
        this.protocoType = protocoType;
    }

    public String getProtocoUrl() {
        return protocoUrl;
    }

    public void setProtocoUrl(String protocoUrl) {
        this.protocoUrl = protocoUrl;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
