/*
 * Dagger module for HistoryClassContract. It returns the given view unchanged and answers each
 * HistoryClassIModel request with a new ClassM.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.learn.contract.HistoryClassContract;
import com.lordenor.studentend.ui.learn.model.ClassM;

import dagger.Module;
import dagger.Provides;

@Module
public class HistoryClassModules {
    public HistoryClassContract.HistoryClassIView iView;

    public HistoryClassModules(HistoryClassContract.HistoryClassIView iView) {
        this.iView = iView;
    }
    @Provides
    public HistoryClassContract.HistoryClassIView providerIView() {
        return iView;
    }
    @Provides
    public HistoryClassContract.HistoryClassIModel providerIModel() {
        return new ClassM();
    }
}
