package com.lordenor.studentend.ui.learn.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.learn.entity.LearnEntity;
import com.lordenor.studentend.ui.learn.entity.LearnThreeWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnTwoWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnWebEntity;

import io.reactivex.Observable;

/**
 * Groups the report list and the three web reports. Each request has its own success and error
 * callback on the view.
 */
public interface LearnContract {

    interface LearnIModel extends IModel {
        Observable<LearnEntity> getStuAllAnalysisList(String studentId ,String page,String row);
        /**
         * Same list request as above, with classId as an extra argument.
         */
        Observable<LearnEntity> getStuAllAnalysisList(String studentId ,String page,String row,String classId);
    }

    interface LearnIView extends IView{
        void getLearnSuccess(LearnEntity entity);
        void getLearnError(String error);
        void getHistoryLearnSuccess(LearnEntity entity);
        void getHistoryLearnError(String error);
    }

    interface LearnWebIModel extends IModel {
        /**
         * isLastClass is a Boolean here but a String in the two calls below.
         */
        Observable<LearnWebEntity> getStuClassSynthesizeAnalysis(String studentId ,String classId,String semesterId,Boolean isLastClass);
        /**
         * Unlike the synthesis call, these also take isCurrent.
         */
        Observable<LearnTwoWebEntity> getStuAnalysis(String studentId ,String classId,String semesterId,String isLastClass,String isCurrent);
        Observable<LearnThreeWebEntity> getReadPaperStuAnalysis(String studentId ,String classId,String semesterId,String isLastClass,String isCurrent);
    }

    interface LearnWebIView extends IView{
        void getStuClassSynthesizeAnalysisSuccess(LearnWebEntity entity);
        void getStuClassSynthesizeAnalysisError(String error);
        void getStuAnalysisSuccess(LearnTwoWebEntity entity);
        void getStuAnalysisError(String error);
        void getReadPaperStuAnalysisSuccess(LearnThreeWebEntity entity);
        void getReadPaperStuAnalysisError(String error);
    }
}
