/*
 * Makes the replay list's server calls: getReplay pages through replays with the same date, query
 * type and paging parameters as the live list, and GoReplay sends the same entry request as
 * LiveListModel.GoReplay. Each call forwards its arguments to the Api service from
 * MResponseManager.
 */
package com.lordenor.studentend.ui.live.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.live.contract.ReplayContract;
import com.lordenor.studentend.ui.live.entity.ReplayEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ReplayModel extends BaseModel implements ReplayContract.ReplayIModel {
    @Inject
    public ReplayModel() {
    }

    @Override
    public Observable<ReplayEntity> getReplay(String token, String startDate, String endDate, int queryType, int currentPage, int pageSize) {
        // Paging follows the caller's page and page size without change.
        return MResponseManager.obtainRetrofit(Api.class).getReplay(token, startDate, endDate, queryType, currentPage, pageSize);
    }

    @Override
    public Observable<BaseResult> GoReplay(String token, String studentId, String roomId) {
        return MResponseManager.obtainRetrofit(Api.class).GoReplay(token, studentId, roomId);
    }
}
