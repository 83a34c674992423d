/*
 * Opens the PictureSelector gallery from an activity or a fragment through its builder chain.
 * forResult launches the picker, so the chosen media come back to the onActivityResult of
 * whichever object was passed to create. The image pickers compress what is chosen. The video
 * picker takes a single item and does not compress.
 */
package com.lordenor.studentend.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 文件选择：opens the gallery for a photo (compressed) or a video. The answer comes back to the
 * caller's onActivityResult, on PictureConfig.CHOOSE_REQUEST (188) unless a request code is given.
 */
public class FileSelectorManager {
    private static FileSelectorManager manager;

    /**
     * Lazily created under the class lock; the instance holds no state, so one object serves every
     * screen.
     */
    public static synchronized FileSelectorManager getInstance() {
        if (manager == null) {
            manager = new FileSelectorManager();
        }
        return manager;
    }

    //选图片（Activity）：最多 maxSelectNum 张，selectionMode 1 单选 2 多选
    public void getPhotoForActivity(Activity activity, int maxSelectNum, int selectionMode, int requestCode) {
        // The caller picks the request code, so a screen with more than one picker can tell the
        // answers apart in onActivityResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .selectionMode(selectionMode)
                .compress(true)
                .forResult(requestCode);
    }

    //选图片（Fragment）
    public void getPhotoForFragment(Fragment fragment, int maxSelectNum, int selectionMode) {
        // Passing the fragment makes the fragment's own onActivityResult receive the answer,
        // always on CHOOSE_REQUEST.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .selectionMode(selectionMode)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //选视频：一个
    public void getVideo(Activity activity) {
        // Single mode with a maximum of one.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
