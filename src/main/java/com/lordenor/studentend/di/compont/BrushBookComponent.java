/*
 * Declares the single method through which a component supplies a BrushBookActivity with its
 * dependencies, using BrushBookModules.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.BrushBookModules;
import com.lordenor.studentend.ui.brush.activity.BrushBookActivity;

import dagger.Component;

@Component(modules = BrushBookModules.class)
public interface BrushBookComponent {
    void Inject(BrushBookActivity activity);
}
