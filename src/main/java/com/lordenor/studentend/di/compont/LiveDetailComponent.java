/*
 * Declares the injector for LiveDetailActivity, backed by LiveDetailModules; Inject fills the
 * given activity's injected members.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LiveDetailModules;
import com.lordenor.studentend.ui.live.activity.LiveDetailActivity;

import dagger.Component;

@Component(modules = LiveDetailModules.class)
public interface LiveDetailComponent {
    void Inject(LiveDetailActivity activity);
}
