/*
 * MVP contract for the detail screen of a single live room. The model fetches the room detail,
 * updates attendance and requests a sign, each as an Observable, and the view receives each
 * outcome through a matching success or error callback.
 */
package com.lordenor.studentend.ui.live.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.live.entity.LiveDetailEntity;
import com.lordenor.studentend.ui.live.entity.PlayBackEntity;
import com.lordenor.studentend.ui.live.entity.SignEntity;

import io.reactivex.Observable;

public interface LiveDetailContract {

    interface LiveDetailIView extends IView{
        public void LiveDetailSuccess(LiveDetailEntity result);
        public void LiveDetailError(String msg);

        public void updateLiveSuccess(PlayBackEntity result);
        public void updateLiveError(String msg);

        public void getSignSuccess(SignEntity result);
        public void getSignError(String msg);
    }

    interface LiveDetailIModel extends IModel {
        Observable<LiveDetailEntity> getLiveDetail(String token, String roomId);

        /**
         * The attendance update answers with a PlayBackEntity, whose data is a plain boolean that
         * defaults to false.
         */
        Observable<PlayBackEntity> updateliveAttendance(String token, String studentId, String roomId);

        Observable<SignEntity> getSign(String token, String roomId, String userName, String userRole, String studentId, String userAvatar);

    }
}
