/*
 * Dagger component built from LiveListModules; calling Inject on a LiveFragment fills that
 * fragment's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LiveListModules;
import com.lordenor.studentend.ui.live.fragment.LiveFragment;

import dagger.Component;

@Component(modules = LiveListModules.class)
public interface LiveListComponent {
    void Inject(LiveFragment liveFragment);
}
