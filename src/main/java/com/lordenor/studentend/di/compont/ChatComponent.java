/*
 * Declares the single method through which a component supplies a ChatActivity with dependencies,
 * using ChatModules.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.ChatModules;
import com.lordenor.studentend.ui.im.activity.ChatActivity;

import dagger.Component;

@Component(modules = ChatModules.class)
public interface ChatComponent {
    void Inject(ChatActivity activity);
}
