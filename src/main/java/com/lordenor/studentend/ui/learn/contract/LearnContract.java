/*
 * Declares two model/view pairs for the learning screens. The first fetches paged report lists;
 * the second fetches the three report details for the web report screens. Each model method
 * returns an RxJava Observable of an entity, and each view has a matching success and error
 * callback. A caller subscribes to the model and routes the outcome to one of those callbacks.
 */
package com.lordenor.studentend.ui.learn.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.learn.entity.LearnEntity;
import com.lordenor.studentend.ui.learn.entity.LearnThreeWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnTwoWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnWebEntity;

import io.reactivex.Observable;

public interface LearnContract {

    interface LearnIModel extends IModel {
        /**
         * The overload with classId adds that argument to the request. Both return the same
         * LearnEntity type, so callers choose between them by argument count.
         */
        Observable<LearnEntity> getStuAllAnalysisList(String token ,String page,String pageSize);
        Observable<LearnEntity> getStuAllAnalysisList(String token ,String classId,String page,String pageSize);
    }

    interface LearnIView extends IView{
        void getLearnSuccess(LearnEntity entity);
        void getLearnError(String error);
        /**
         * The history callbacks take the same LearnEntity as the plain ones, so a view can tell
         * the two requests apart only by which callback fires.
         */
        void getHistoryLearnSuccess(LearnEntity entity);
        void getHistoryLearnError(String error);
    }

    interface LearnWebIModel extends IModel {
        /**
         * isStuApp is a Boolean here; the two calls below have no such flag.
         */
        Observable<LearnWebEntity> getStuClassSynthesizeAnalysis(String token ,String classId,String studentId,Boolean isStuApp);
        /**
         * Unlike the synthesis call, these also take courseUnitId and paperType.
         */
        Observable<LearnTwoWebEntity> getStuAnalysis(String token ,String classId,String courseUnitId,String studentId,String paperType);
        Observable<LearnThreeWebEntity> getReadPaperStuAnalysis(String token ,String classId,String courseUnitId,String studentId,String paperType);
    }

    interface LearnWebIView extends IView{
        /**
         * Each of the three model requests has its own success and error pair, so results for the
         * different reports never share a callback.
         */
        void getStuClassSynthesizeAnalysisSuccess(LearnWebEntity entity);
        void getStuClassSynthesizeAnalysisError(String error);
        void getStuAnalysisSuccess(LearnTwoWebEntity entity);
        void getStuAnalysisError(String error);
        void getReadPaperStuAnalysisSuccess(LearnThreeWebEntity entity);
        void getReadPaperStuAnalysisError(String error);
    }
}
