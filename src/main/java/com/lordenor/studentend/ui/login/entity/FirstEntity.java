/*
 * A response whose data holds the student list, an isFirst flag and an account, all reached
 * through the inner FirstData class.
 */
package com.lordenor.studentend.ui.login.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

public class FirstEntity extends BaseResult {

    public FirstData data;

    public FirstData getData() {
        return data;
    }

    /**
     * FirstData is a non-static inner class, so every FirstData instance belongs to an enclosing
     * FirstEntity.
     */
    public class FirstData {

        public List<FirstBean> studentList;

        public List<FirstBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<FirstBean> studentList) {
            this.studentList = studentList;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        /**
         * isFirst is kept as a String, not a boolean, so callers compare text.
         */
        public String isFirst;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String account;

    }
}
