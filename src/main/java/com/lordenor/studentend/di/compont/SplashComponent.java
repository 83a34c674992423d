/*
 * Dagger component built from SplashModules; calling Inject on a SplashActivity fills that
 * activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.SplashModules;
import com.lordenor.studentend.ui.login.activity.SplashActivity;

import dagger.Component;

@Component(modules = {SplashModules.class})
public interface SplashComponent {
    void Inject(SplashActivity splashActivity);
}
