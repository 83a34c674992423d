/*
 * MVP contract for the replay list. The model pages replay records with the same date, query-type
 * and paging parameters as the live list, and it also starts a replay for a room.
 */
package com.lordenor.studentend.ui.live.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.ui.live.entity.ReplayEntity;

import io.reactivex.Observable;

public interface ReplayContract {

    interface ReplayIView extends IView{

        void ReplaySuccess(ReplayEntity result);
        void ReplayError(String msg);

        /**
         * As in the live contract, the row position travels only through this view callback and
         * not through the model request.
         */
        void GoReplaySuccess(BaseResult result, int position);
        void GoReplayError(String msg);
    }

    interface ReplayIModel extends IModel{
        Observable<ReplayEntity> getReplay(String token, String startDate, String endDate, int queryType, int currentPage, int pageSize);

        Observable<BaseResult> GoReplay(String token, String studentId, String roomId);
    }
}
