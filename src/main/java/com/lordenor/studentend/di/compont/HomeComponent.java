/*
 * Declares the injector for HomeFragment, backed by HomeModules; Inject fills the given fragment's
 * injected members.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.HomeModules;
import com.lordenor.studentend.ui.home.fragment.HomeFragment;

import dagger.Component;

@Component(modules = HomeModules.class)
public interface HomeComponent {
    void Inject(HomeFragment fragment);
}
