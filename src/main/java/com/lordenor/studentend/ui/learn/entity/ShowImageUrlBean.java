package com.lordenor.studentend.ui.learn.entity;

/**
 * JSON passed to the ShowImage JS bridge. imgUrl holds one or more image URLs joined by commas.
 */
public class ShowImageUrlBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
