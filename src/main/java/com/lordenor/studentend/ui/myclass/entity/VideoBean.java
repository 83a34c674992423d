/*
 * One video record with an id, file URL and file name, all Strings exposed as public fields and
 * getters.
 */
package com.lordenor.studentend.ui.myclass.entity;

public class VideoBean{
    public String getFile_url() {
        return file_url;
    }

    public String id;
    public String file_url;
    public String file_name;

    public String getFile_name() {
        return file_name;
    }

    public String getId() {
        return id;
    }
}
