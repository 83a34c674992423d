/*
 * Supplies a view and model for the teacher contract to a Dagger graph: the constructor's view is
 * returned unchanged, and each model request builds a new TeacherM.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.im.contract.TeacherContract;
import com.lordenor.studentend.ui.im.model.TeacherM;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class TeacherModules {
    private TeacherContract.TeacherIView iView;
    @Inject
    public TeacherModules(TeacherContract.TeacherIView iView){
        this.iView=iView;
    }
    @Provides
    public TeacherContract.TeacherIView providerIView(){
        return iView;
    }
    @Provides
    public TeacherContract.TeacherIModel providerIModel(){
        // Each call creates a separate TeacherM; no instance is kept on the module.
        return new TeacherM();
    }
}
