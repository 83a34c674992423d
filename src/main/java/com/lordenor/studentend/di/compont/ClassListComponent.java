/*
 * Declares the single method through which a component supplies a ClassListActivity with its
 * dependencies, using ClassListModules.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ClassListModules;
import com.lordenor.studentend.ui.myclass.activity.ClassListActivity;

import dagger.Component;

@Component(modules = ClassListModules.class)
public interface ClassListComponent {
    void Inject(ClassListActivity activity);
}
