/*
 * Records one answer the user gave to one question: free text for written answers, or a list of
 * chosen option ids for choice questions. Its getters return "" or an empty list instead of null.
 */
package com.dalveza.blswlm.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LawMatchUserLocalAnswer implements Serializable {
    private String questionId;
    private String userAnswer;
    private List<String> optionId;

    public String getQuestionId() {
        return questionId==null?"":questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getUserAnswer() {
        return userAnswer==null?"":userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public List<String> getOptionId() {
        // On first read, stores an empty list in the field. Ids added through the returned list
        // are kept with this answer.
        if(optionId==null){
            optionId = new ArrayList<>();
        }
        return optionId;
    }

    public void setOptionId(List<String> optionId) {
        this.optionId = optionId;
    }

}
