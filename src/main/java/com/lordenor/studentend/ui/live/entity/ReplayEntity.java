/*
 * Response shape for the replay list: a BaseResult whose data holds one page of sessions and a
 * last-page flag. The nesting of DataBean and ListBean mirrors the JSON. Every field is private
 * and is only read through a getter; nothing in these classes assigns them.
 */
package com.lordenor.studentend.ui.live.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

/**
 * 回看列表的返回结果，与 LiveEntity 同一接口（getLiveList），按 ReplayEntity 的结构解析。
 */
public class ReplayEntity extends BaseResult {

    /**
     * Nothing here assigns data, so it stays null unless the response fills it. Code that chains
     * getData().getList() depends on it being present.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 一页回看数据
     */
    public class DataBean {

        /**
         * DataBean and ListBean are inner, non-static classes, so each instance keeps a reference
         * to its enclosing object.
         */
        private boolean isLastPage;     //是否最后一页
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条直播记录。ReplayActivity 只保留 liveState 为 "3" 的记录。
         */
        public class ListBean {

            private String roomId;
            /**
             * token 和 sessionId 为 Object，调用方 toString() 后再传给 PBRoomUI.enterPBRoom。
             */
            private Object token;
            private Object sessionId;
            private String liveState;   //直播状态
            private String liveTitle;   //直播标题
            private String subjectName; //科目名称
            private String className;   //班级名称
            private String liveDate;    //直播日期
            private String week;        //星期
            private String timeRange;   //时间段
            private String playBackUrl; //回放地址，为空时不显示回看按钮

            public String getRoomId() {
                return roomId;
            }

            public Object getToken() {
                return token;
            }

            public Object getSessionId() {
                return sessionId;
            }

            public String getLiveState() {
                return liveState;
            }

            public String getLiveTitle() {
                return liveTitle;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getClassName() {
                return className;
            }

            public String getLiveDate() {
                return liveDate;
            }

            public String getWeek() {
                return week;
            }

            public String getTimeRange() {
                return timeRange;
            }

            public String getPlayBackUrl() {
                return playBackUrl;
            }
        }
    }
}
