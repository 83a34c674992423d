/*
 * Dagger component built from UploadVideoModules; calling Inject on a CorrectUploadVideoActivity
 * fills that activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.UploadVideoModules;
import com.lordenor.studentend.ui.correct.activity.CorrectUploadVideoActivity;

import dagger.Component;

@Component(modules = UploadVideoModules.class)
public interface UploadVideoComponent {
    void Inject(CorrectUploadVideoActivity correctUploadVideoActivity);
}
