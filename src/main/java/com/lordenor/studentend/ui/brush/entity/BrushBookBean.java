package com.lordenor.studentend.ui.brush.entity;

/**
 * One option of a BrushBookEntity group (subject, grade type, grade or textbook version). id,
 * name, value and parentId come from the response; title, visible and selected are set by
 * BrushBookActivity.
 */
public class BrushBookBean {

    private String id;
    private String name;
    /**
     * Shown by BrushBookAdapter when name is null or empty.
     */
    private String value;
    /**
     * For a grade, the id of its grade type.
     */
    private String parentId;
    /**
     * Key of the group the option belongs to, e.g. "gradeList".
     */
    private String title;
    /**
     * "true" shows the option; other non-empty text hides it.
     */
    private String visible;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
