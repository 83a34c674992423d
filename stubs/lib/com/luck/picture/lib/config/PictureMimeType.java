/*
 * Part of the small working replacement for PictureSelector 2.x (see PictureSelector).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() { }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
