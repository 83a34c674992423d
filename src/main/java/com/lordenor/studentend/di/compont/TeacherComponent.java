/*
 * Dagger component built from TeacherModules; calling Inject on a TeacherActivity fills that
 * activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.TeacherModules;
import com.lordenor.studentend.ui.im.activity.TeacherActivity;

import dagger.Component;

@Component(modules = TeacherModules.class)
public interface TeacherComponent {
    void Inject(TeacherActivity teacherActivity);
}
