/*
 * Dagger component built from PasswordModules; calling Inject on a PasswordActivity fills that
 * activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.PasswordModules;
import com.lordenor.studentend.ui.my.activity.PasswordActivity;

import dagger.Component;

@Component(modules = PasswordModules.class)
public interface PasswordComponent {
    void Inject(PasswordActivity passwordActivity);
}
