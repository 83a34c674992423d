/*
 * Part of the small working replacement for PictureSelector 2.x (see PictureSelector): one picked
 * file, and the compressed copy of a photo.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** A file path, or the content: URI the picker answered with. */
    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
