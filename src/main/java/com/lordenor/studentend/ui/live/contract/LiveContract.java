/*
 * MVP contract for the live list screen. The model exposes three requests as RxJava Observables,
 * and the view receives one success or error callback per request, with errors passed as message
 * strings.
 */
package com.lordenor.studentend.ui.live.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.ui.live.entity.LiveEntity;
import com.lordenor.studentend.ui.live.entity.SignEntity;

import io.reactivex.Observable;

public interface LiveContract {

    interface LiveIView extends IView{

        void LiveSuccess(LiveEntity result);
        void LiveError(String msg);

        /**
         * The model's GoReplay takes no position, so whoever calls it must keep the tapped row
         * index and pass it back here to tie the result to that row.
         */
        void GoReplaySuccess(BaseResult result, int position);
        void GoReplayError(String msg);

        void getSignSuccess(SignEntity result);
        void getSignError(String msg);
    }

    interface LiveIModel extends IModel{
        /**
         * currentPage and pageSize page the list; paging starts wherever the caller's first
         * currentPage does.
         */
        Observable<LiveEntity> getLive(String token, String startDate, String endDate, int queryType, int currentPage, int pageSize);

        Observable<BaseResult> GoReplay(String token, String studentId, String roomId);

        /**
         * The result carries a SignBean holding sign and stuNo, which is delivered to
         * getSignSuccess.
         */
        Observable<SignEntity> getSign(String token, String roomId, String userName, String userRole, String studentId, String userAvatar);

    }
}
