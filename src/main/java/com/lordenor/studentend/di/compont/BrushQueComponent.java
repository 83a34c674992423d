/*
 * Declares the single method through which a component supplies a BrushQueActivity with its
 * dependencies, using BrushQueModules.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.BrushQueModules;
import com.lordenor.studentend.ui.brush.activity.BrushQueActivity;

import dagger.Component;

@Component(modules = BrushQueModules.class)
public interface BrushQueComponent {
    void Inject(BrushQueActivity activity);
}
