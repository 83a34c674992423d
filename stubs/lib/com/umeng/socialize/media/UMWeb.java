/*
 * Stand-in for the Umeng share SDK, which no registry serves: a plain replacement that lets the
 * app run. A web link to share, with its title, thumbnail and description.
 */
package com.umeng.socialize.media;

public class UMWeb {
    public final String url;
    public String title;
    public String description;
    public UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "\"" + title + "\" " + url + " (" + description + ")";
    }
}
