/*
 * Plain stand-in for the Baijiayun live-class SDK (com.baijiayun.*), which no public registry
 * serves: it lets the app's code run. No playback is played: entering one only logs and tells (a
 * toast) the room, session and token it was given; without a room or a token it tells the
 * listener, when the app passes one, that entering failed.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class PBRoomUI {

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    public static void enterPBRoom(Context context, String roomId, String roomToken, String sessionId,
                                   OnEnterPBRoomFailedListener listener) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(roomToken)) {
            Log.w("BJYLive", "playback without room or token: " + roomId + " / " + roomToken);
            if (listener != null) {
                listener.onEnterPBRoomFailed("回放参数错误");
            }
            return;
        }
        String text = "回放替身：进入回放 " + roomId + "（场次 " + sessionId + "，token " + roomToken + "）";
        Log.i("BJYLive", text);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
