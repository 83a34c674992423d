/*
 * Dagger component built from MessageDetailModules; calling Inject on a MessageDetailActivity
 * fills that activity's injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.MessageDetailModules;
import com.lordenor.studentend.ui.message.activity.MessageDetailActivity;

import dagger.Component;

@Component(modules = MessageDetailModules.class)
public interface MessageDetailComponent {
    void Inject(MessageDetailActivity messageDetailActivity);
}
