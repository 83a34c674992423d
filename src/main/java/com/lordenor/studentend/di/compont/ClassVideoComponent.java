/*
 * Declares the single method through which a component supplies a ClassVideoActivity with its
 * dependencies, using ClassVideoModules.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ClassVideoModules;
import com.lordenor.studentend.ui.myclass.activity.ClassVideoActivity;

import dagger.Component;

@Component(modules = ClassVideoModules.class)
public interface ClassVideoComponent {
    void Inject(ClassVideoActivity activity);
}
