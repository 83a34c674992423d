/*
 * Declares the injector for LearnWebActivity, backed by LearnWebModules; Inject fills the given
 * activity's injected members.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LearnWebModules;
import com.lordenor.studentend.ui.learn.activity.LearnWebActivity;

import dagger.Component;

@Component(modules = LearnWebModules.class)
public interface LearnWebComponent {
    void Inject(LearnWebActivity activit);
}
