/*
 * Declares the single method through which a component supplies a CoinActivity with dependencies,
 * using CoinModules.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.CoinModules;
import com.lordenor.studentend.ui.my.activity.CoinActivity;

import dagger.Component;

@Component(modules = CoinModules.class)
public interface CoinComponent {
    void Inject(CoinActivity activity);
}
