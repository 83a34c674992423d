/*
 * Declares the single method through which a component supplies a CorrectDetailActivity with its
 * dependencies, using CorrectDetailModules.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.CorrectDetailModules;
import com.lordenor.studentend.ui.correct.activity.CorrectDetailActivity;

import dagger.Component;

@Component(modules = CorrectDetailModules.class)
public interface CorrectDetailComponent {
    void Inject(CorrectDetailActivity activity);
}
