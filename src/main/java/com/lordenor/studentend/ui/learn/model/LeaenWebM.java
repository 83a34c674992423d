/*
 * Model behind the web report screens. Each of its three methods obtains the Api Retrofit service
 * from MResponseManager and forwards its arguments to the endpoint of the same name. It returns
 * that Observable to the caller unchanged. It holds no state, so the calls can be made in any
 * order.
 */
package com.lordenor.studentend.ui.learn.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.entity.LearnThreeWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnTwoWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnWebEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LeaenWebM extends BaseModel implements LearnContract.LearnWebIModel {

    @Inject
    public LeaenWebM() {
    }
    @Override
    public Observable<LearnWebEntity> getStuClassSynthesizeAnalysis(String token, String classId, String studentId,Boolean isStuApp) {
        // Only this request sends isStuApp as a Boolean, and it takes no paperType.
        return MResponseManager.obtainRetrofit(Api.class).getStuClassSynthesizeAnalysis(token,classId,studentId,isStuApp);
    }

    /**
     * Takes the same five arguments, in the same order, as getReadPaperStuAnalysis; only the
     * endpoint and the response type, LearnTwoWebEntity, differ.
     */
    @Override
    public Observable<LearnTwoWebEntity> getStuAnalysis(String token, String classId, String courseUnitId,String studentId,String paperType) {
        return MResponseManager.obtainRetrofit(Api.class).getStuAnalysis(token,classId,courseUnitId,studentId,paperType);
    }

    /**
     * The result parses into LearnThreeWebEntity, whose data is the same LearnThreeBean type as in
     * the other two responses.
     */
    @Override
    public Observable<LearnThreeWebEntity> getReadPaperStuAnalysis(String token, String classId, String courseUnitId,String studentId,String paperType) {
        return MResponseManager.obtainRetrofit(Api.class).getReadPaperStuAnalysis(token,classId,courseUnitId,studentId,paperType);
    }
}
