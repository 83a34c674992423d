/*
 * Dagger component built from MyModules; calling Inject on a MyFragment fills that fragment's
 * injectable members with the bindings the module supplies.
 */
package com.lordenor.studentend.di.compont;

import com.lordenor.studentend.di.modules.MyModules;
import com.lordenor.studentend.ui.my.fragment.MyFragment;

import dagger.Component;

@Component(modules = MyModules.class)
public interface MyComponent {
    void Inject(MyFragment myFragment);
}
