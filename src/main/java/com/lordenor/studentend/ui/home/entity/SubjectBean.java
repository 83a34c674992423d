/*
 * One subject as id and name; getSubjectId returns the id field.
 */
package com.lordenor.studentend.ui.home.entity;

public class SubjectBean {
    public String id;
    public String name;

    public String getName() {
        return name;
    }

    public String getSubjectId() {
        return id;
    }
}
