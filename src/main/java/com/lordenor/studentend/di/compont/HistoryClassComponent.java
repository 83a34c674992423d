/*
 * Declares the injector for HistoryClassActivity, backed by HistoryClassModules; Inject fills the
 * given activity's injected members.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.HistoryClassModules;
import com.lordenor.studentend.ui.learn.activity.HistoryClassActivity;

import dagger.Component;

@Component(modules = HistoryClassModules.class)
public interface HistoryClassComponent {
    void Inject(HistoryClassActivity activity);
}
