/*
 * Upload response payload with two address strings, url and httpUrl, each with a plain getter.
 */
package com.lordenor.studentend.ui.my.entity;

public class PostAudioBean {

    public String url;
    public String httpUrl;


    public String getHttpUrl() {
        return httpUrl;
    }

    public String getUrl() {
        return url;
    }
}
