/*
 * Serves LiveDetailContract with three server calls: the lesson detail for a room, a sign request,
 * and an attendance update. Each method gets the Api service from MResponseManager, passes its
 * arguments through in the same order and returns that call's Observable. The model keeps no state
 * of its own.
 */
package com.lordenor.studentend.ui.live.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.live.contract.LiveDetailContract;
import com.lordenor.studentend.ui.live.entity.LiveDetailEntity;
import com.lordenor.studentend.ui.live.entity.PlayBackEntity;
import com.lordenor.studentend.ui.live.entity.SignEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LiveDetailModel extends BaseModel implements LiveDetailContract.LiveDetailIModel {
    @Inject
    public LiveDetailModel() {
    }

    @Override
    public Observable<LiveDetailEntity> getLiveDetail(String token, String roomId) {
        return MResponseManager.obtainRetrofit(Api.class).getLiveDetail(token, roomId);
    }

    @Override
    public Observable<SignEntity> getSign(String token, String roomId, String userName, String userRole, String studentId, String userAvatar) {
        // Same request and parameter order as LiveListModel.getSign.
        return MResponseManager.obtainRetrofit(Api.class).getSign(token, roomId, userName, userRole, studentId, userAvatar);
    }

    @Override
    public Observable<PlayBackEntity> updateliveAttendance(String token, String studentId, String roomId) {
        return MResponseManager.obtainRetrofit(Api.class).updateliveAttendance(token, studentId, roomId);
    }
}
