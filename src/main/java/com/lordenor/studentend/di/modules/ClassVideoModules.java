package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.ToDoVideoContract;
import com.lordenor.studentend.ui.myclass.model.ToDoVideoModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ClassVideoModules {

    /**
     * Private, unlike the sibling modules, so only the constructor sets it, and providerIView
     * always returns the constructor's argument.
     */
    private ToDoVideoContract.ToDoVideoIView iView;

    @Inject
    public ClassVideoModules(ToDoVideoContract.ToDoVideoIView iView) {
        this.iView = iView;
    }

    @Provides
    public ToDoVideoContract.ToDoVideoIView providerIView() {
        return iView;
    }

    @Provides
    public ToDoVideoContract.ToDoVideoIModel providerIModel() {
        return new ToDoVideoModel();
    }
}
