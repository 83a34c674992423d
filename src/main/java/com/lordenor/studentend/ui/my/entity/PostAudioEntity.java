/*
 * Upload response wrapper with a PostAudioBean payload; MyFragment shows its url as the new
 * avatar.
 */
package com.lordenor.studentend.ui.my.entity;

import com.lordenor.studentend.bean.BaseResult;

public class PostAudioEntity extends BaseResult {

    public PostAudioBean data;

    public PostAudioBean getData() {
        return data;
    }


}
