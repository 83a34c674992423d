/*
 * Makes the live list's server calls: getLive fetches one page of lessons, GoReplay sends the
 * entry request for a room, and getSign asks for the sign used by the interactive class. Each call
 * gets the Api service from MResponseManager, forwards its arguments unchanged and returns the
 * resulting Observable. The model holds no state, so calls can be made in any order.
 */
package com.lordenor.studentend.ui.live.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.live.contract.LiveContract;
import com.lordenor.studentend.ui.live.entity.LiveEntity;
import com.lordenor.studentend.ui.live.entity.SignEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LiveListModel extends BaseModel implements LiveContract.LiveIModel {
    @Inject
    public LiveListModel() {
    }

    @Override
    public Observable<LiveEntity> getLive(String token, String startDate, String endDate, int queryType, int currentPage, int pageSize) {
        // LiveFragment passes null for startDate and endDate and 1 for queryType. Only the page
        // arguments vary.
        return MResponseManager.obtainRetrofit(Api.class).getLive(token, startDate, endDate, queryType, currentPage, pageSize);
    }

    @Override
    public Observable<SignEntity> getSign(String token, String roomId, String userName, String userRole, String studentId, String userAvatar) {
        // Its reply reaches the fragment's getSignSuccess, which needs the sign and student number
        // it carries.
        return MResponseManager.obtainRetrofit(Api.class).getSign(token, roomId, userName, userRole, studentId, userAvatar);
    }

    @Override
    public Observable<BaseResult> GoReplay(String token, String studentId, String roomId) {
        // LiveFragment passes the student id as studentId.
        return MResponseManager.obtainRetrofit(Api.class).GoReplay(token, studentId, roomId);
    }
}
