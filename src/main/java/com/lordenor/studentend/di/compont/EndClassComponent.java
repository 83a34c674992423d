/*
 * Declares the injector for EndClassActivity, backed by EndClassModules; Inject fills the
 * activity's injected members.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.EndClassModules;
import com.lordenor.studentend.ui.myclass.activity.EndClassActivity;

import dagger.Component;

@Component(modules = EndClassModules.class)
public interface EndClassComponent {
    void Inject(EndClassActivity activity);
}
