/*
 * Declares the single method through which a component supplies a ClassDetailActivity with
 * dependencies, using ClassDetailModules.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ClassDetailModules;
import com.lordenor.studentend.ui.myclass.activity.ClassDetailActivity;

import dagger.Component;

@Component(modules = ClassDetailModules.class)
public interface ClassDetailComponent {
    void Inject(ClassDetailActivity activity);
}
