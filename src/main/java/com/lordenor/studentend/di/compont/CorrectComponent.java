/*
 * Declares the single method through which a component supplies a CorrectFragment with its
 * dependencies, using CorrectModules.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.CorrectModules;
import com.lordenor.studentend.ui.correct.fragment.CorrectFragment;

import dagger.Component;

@Component(modules = CorrectModules.class)
public interface CorrectComponent {
    void Inject(CorrectFragment fragment);
}
