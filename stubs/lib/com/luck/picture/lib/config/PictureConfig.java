/*
 * Part of the small working replacement for PictureSelector 2.x (see PictureSelector).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code the pickers answer on unless told another. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() { }
}
