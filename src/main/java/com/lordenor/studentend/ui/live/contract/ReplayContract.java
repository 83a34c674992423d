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
         * position identifies the list row whose replay request finished.
         */
        void GoReplaySuccess(BaseResult result, int position);
        void GoReplayError(String msg);
    }

    interface ReplayIModel extends IModel{
        /**
         * Same paging arguments as LiveContract.getLive, but it returns ReplayEntity.
         */
        Observable<ReplayEntity> getReplay(String teacherCode, String studentCode, String schoolId, int pageSize, int pageNum, int type);

        Observable<BaseResult> GoReplay(String studentCode, String roomId, String sessionId);
    }
}
