package com.lordenor.studentend.ui.live.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Payload of LiveEntity: one page of live sessions for the sectioned list in LiveFragment.
 */
public class LiveBean {

    private boolean isLastPage;     //是否最后一页
    private List<ListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row of LiveBeingAdapter. Header rows are built with (true, title) and also carry
     * headerText and headerIgId; session rows come from the response with header null.
     */
    public static class ListBean extends SectionEntity<ListBean> {

        private String type;        //"1" 时需要签名进入
        private String roomId;      //房间号，签名进入时按 long 解析
        private String liveState;   //直播状态:"1"未开始,"2"直播中
        private String liveTitle;   //直播标题
        private String subjectName; //科目名称
        private String className;   //班级名称
        private String liveDate;    //直播日期
        private String week;        //星期
        private String timeRange;   //时间段
        private String studentCode; //学生参加码，非 "1" 类型以参加码进入
        private String headerText;  //分组头的提示文字
        private int headerIgId;     //分组头的图片资源id

        public ListBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public String getType() {
            return type;
        }

        public String getRoomId() {
            return roomId;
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

        public String getStudentCode() {
            return studentCode;
        }

        public String getHeaderText() {
            return headerText;
        }

        public void setHeaderText(String headerText) {
            this.headerText = headerText;
        }

        public int getHeaderIgId() {
            return headerIgId;
        }

        public void setHeaderIgId(int headerIgId) {
            this.headerIgId = headerIgId;
        }
    }
}
