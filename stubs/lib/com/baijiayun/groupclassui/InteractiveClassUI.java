/*
 * Plain stand-in for the Baijiayun live-class SDK (com.baijiayun.*), which no public registry
 * serves: it lets the app's code run. No room is opened: entering a group class only logs and
 * tells (a toast) the room, the user number and the sign it was given.
 */
package com.baijiayun.groupclassui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class InteractiveClassUI {

    public static void enterRoom(Context context, LPSignEnterRoomModel model) {
        String text = "直播替身：进入小班课 " + model.roomId + "（" + model.userName + "，学号 " + model.userNumber
                + "，签名 " + model.sign + "）";
        Log.i("BJYLive", text);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
