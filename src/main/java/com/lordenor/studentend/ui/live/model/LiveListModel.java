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

/**
 * A thin pass-through to Api. Each call builds the service anew and sends nothing until
 * subscribed.
 */
public class LiveListModel extends BaseModel implements LiveContract.LiveIModel {
    @Inject
    public LiveListModel() {
    }

    @Override
    public Observable<LiveEntity> getLive(String token, String phone, String pwd, int type, int pageIndex, int pageSize) {
        // LiveFragment passes null for phone and pwd and 1 for type. Only the page arguments vary.
        return MResponseManager.obtainRetrofit(Api.class).getLive(token, phone, pwd, type, pageIndex, pageSize);
    }

    @Override
    public Observable<SignEntity> getSign(String token, String roomId, String ower, String type, String no, String photo) {
        return MResponseManager.obtainRetrofit(Api.class).getSign(token, roomId, ower, type, no, photo);
    }

    @Override
    public Observable<BaseResult> GoReplay(String token, String id, String roomId) {
        // LiveFragment passes the student id as id.
        return MResponseManager.obtainRetrofit(Api.class).GoReplay(token, id, roomId);
    }
}
