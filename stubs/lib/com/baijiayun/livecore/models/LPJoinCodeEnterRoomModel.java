/*
 * Plain stand-in for the Baijiayun live-class SDK (com.baijiayun.*), which no public registry
 * serves: it lets the app's code run. What the app hands over to enter a room by its join code.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPJoinCodeEnterRoomModel {
    public final String joinCode;
    public final String userName;
    public final String avatar;
    public final LPConstants.LPUserType userType;

    public LPJoinCodeEnterRoomModel(String joinCode, String userName, String avatar, LPConstants.LPUserType userType) {
        this.joinCode = joinCode;
        this.userName = userName;
        this.avatar = avatar;
        this.userType = userType;
    }
}
