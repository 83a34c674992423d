/*
 * Plain stand-in for the Baijiayun live-class SDK (com.baijiayun.*), which no public registry
 * serves: it lets the app's code run. No room is opened: entering a live room by join code only
 * logs and tells (a toast) the code and the name it was given.
 */
package com.baijiayun.live.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;

public class LiveSDKWithUI {

    public static void enterRoom(Context context, LPJoinCodeEnterRoomModel model) {
        String text = "直播替身：以参加码 " + model.joinCode + " 进入直播间（" + model.userName + "）";
        Log.i("BJYLive", text);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
