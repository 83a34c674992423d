/*
 * Declares the injector for LearnActivity, backed by LearnModules; Inject fills the given
 * activity's injected members.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LearnModules;
import com.lordenor.studentend.ui.learn.activity.LearnActivity;

import dagger.Component;

@Component(modules = LearnModules.class)
public interface LearnComponent {
    void Inject(LearnActivity activity);
}
