package com.lordenor.studentend.ui.live.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.live.contract.ReplayContract;
import com.lordenor.studentend.ui.live.entity.ReplayEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Mirrors LiveListModel, with getReplay for listing. GoReplay hits the same Api call as
 * LiveListModel.GoReplay.
 */
public class ReplayModel extends BaseModel implements ReplayContract.ReplayIModel {
    @Inject
    public ReplayModel() {
    }

    @Override
    public Observable<ReplayEntity> getReplay(String token, String phone, String pwd, int type, int pageIndex, int pageSize) {
        // The Observable is returned unsubscribed, so the caller starts the request.
        return MResponseManager.obtainRetrofit(Api.class).getReplay(token, phone, pwd, type, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseResult> GoReplay(String token, String id, String roomId) {
        return MResponseManager.obtainRetrofit(Api.class).GoReplay(token, id, roomId);
    }
}
