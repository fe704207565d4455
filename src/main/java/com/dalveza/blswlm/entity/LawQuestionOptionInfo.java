/*
 * Describes one selectable option of a quiz question, with an id, sort key, display flag and text,
 * plus a local checked state for the UI.
 */
package com.dalveza.blswlm.entity;

import java.io.Serializable;

public class LawQuestionOptionInfo implements Serializable {
    private String optionId;//选项id
    private String sort;//排序
    private String optionFlag;//选项标识
    private String optionContent;//选项内容
    /**
     * Selection state kept on the option itself. Nothing here keeps it in step with the owning
     * question's checkIds list.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getOptionFlag() {
        return optionFlag;
    }

    public void setOptionFlag(String optionFlag) {
        this.optionFlag = optionFlag;
    }

    public String getOptionContent() {
        // Only the option text is null-guarded. The id, sort and flag getters can return null.
        return optionContent==null?"":optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

}
