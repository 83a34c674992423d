/*
 * Dagger component built from UserModules; calling Inject on a UserDetailsActivity fills that
 * activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.UserModules;
import com.lordenor.studentend.ui.login.activity.UserDetailsActivity;

import dagger.Component;

@Component(modules = UserModules.class)
public interface UserComponent {
    void Inject(UserDetailsActivity userDetailsActivity);
}
