/*
 * Dagger component built from ReplayModules; calling Inject on a ReplayActivity fills that
 * activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ReplayModules;
import com.lordenor.studentend.ui.live.activity.ReplayActivity;

import dagger.Component;

@Component(modules = {ReplayModules.class})
public interface ReplayComponent {
    void Inject(ReplayActivity replayActivity);
}
