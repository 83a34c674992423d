/*
 * Dagger component built from MessageLoginModules; calling Inject on a MessageLoginActivity fills
 * that activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.MessageLoginModules;
import com.lordenor.studentend.ui.login.activity.MessageLoginActivity;

import dagger.Component;

@Component(modules = MessageLoginModules.class)
public interface MessageLoginComponent {
    void Inject(MessageLoginActivity messageLoginActivity);
}
