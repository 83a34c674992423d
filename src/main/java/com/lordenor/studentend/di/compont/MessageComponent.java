/*
 * Dagger component built from MessageModules; calling Inject on a MessageActivity fills that
 * activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.MessageModules;
import com.lordenor.studentend.ui.message.activity.MessageActivity;

import dagger.Component;

@Component(modules = MessageModules.class)
public interface MessageComponent {
    void Inject(MessageActivity messageActivity);
}
