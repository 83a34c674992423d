/*
 * Dagger component built from LoginModules; calling Inject on a LoginActivity fills that
 * activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.LoginModules;
import com.lordenor.studentend.ui.login.activity.LoginActivity;

import dagger.Component;

@Component(modules = LoginModules.class)
public interface LoginComponent {
    void Inject(LoginActivity loginActivity);
}
