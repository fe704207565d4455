/*
 * Models one quiz question together with its options, its media, the correct answer and the user's
 * current response. The user's response lives in two places, depending on the type code. Choice
 * questions, with a type of 2 or less, keep selected ids in checkIds, while any other type keeps
 * typed text in answerContent. isAnswered reads whichever of these matches the type. Several list
 * getters create and store an empty list on first read, but getAnswer and getMultiMediaList can
 * still return null.
 */
package com.dalveza.blswlm.entity;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LawQuestionInfo implements Serializable {
    //题目id;
    private String questionId;
    //题目类型：1：单选题；2：多选题；其他：简答题
    private int type;
    //分数
    private String score;
    //题目内容
    private String questionContent;
    //包含视频、语音附件
    private List<ApiMediaInfo> multiMediaList;
    //答案
    private String answerContent;
    private String sort;
    private List<LawQuestionOptionInfo> optionList;


         /**
          * Correct answer entries as delivered with the question. Unlike myanswer, this field is
          * not lazily initialised.
          */
         private List<String> answer;
    /**
     * The user's own answer entries. The getter fills in an empty list so callers can add to it
     * directly.
     */
    private List<String> myanswer;
         /**
          * Plain UI flag held with the question. Nothing in this class reads it.
          */
         private boolean isShow;



    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<String> getAnswer() {
        // May return null when no answer list was set, because it has no lazy initialisation.
        return answer;
    }

    public List<String> getMyanswer() {
        if(myanswer==null){
            myanswer = new ArrayList<>();
        }
        return myanswer;
    }

    public void setMyanswer(List<String> myanswer) {
        this.myanswer = myanswer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public String getQuestionId() {
        return questionId==null?"":questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Option ids currently selected for a choice question. isAnswered checks this list when the
     * type is 2 or less.
     */
    private List<String> checkIds;

    public List<String> getCheckIds() {
        if(checkIds==null){
            checkIds = new ArrayList<>();
        }
        return checkIds;
    }

    public void setCheckIds(List<String> checkIds) {
        this.checkIds = checkIds;
    }

    public String getAnswerContent() {
        // Writes "" back into the field on a null read, so a later isAnswered sees an empty string
        // instead of null. Both still count as unanswered.
        if(answerContent==null){
            answerContent = "";
        }
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getQuestionContent() {
        return questionContent==null?"":questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public int getType() {
        return type;
    }
    public String getTypeStr() {
        // Any type other than 1 or 2, including 0, is labelled as a written-answer question.
        return type == 1?"单选":type == 2?"多选":"简答";
    }
    public boolean isAnswered() {
        // Every type of 2 or less takes the checkIds branch, including 0 and negative codes. The
        // field is read directly, so a list that was never created counts as unanswered without
        // the getter allocating one.
        if(getType() <= 2){
            return checkIds!=null&&checkIds.size()>0;
        }else{
            // Whitespace-only text counts as unanswered, because isTrimEmpty trims before testing.
            return !StringUtils.isTrimEmpty(answerContent);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ApiMediaInfo> getMultiMediaList() {
        return multiMediaList;
    }

    public void setMultiMediaList(List<ApiMediaInfo> multiMediaList) {
        this.multiMediaList = multiMediaList;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getScore() {
        return score==null?"":score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<LawQuestionOptionInfo> getOptionList() {
        if(optionList==null){
            optionList = new ArrayList<>();
        }
        return optionList;
    }

    public void setOptionList(List<LawQuestionOptionInfo> optionList) {
        this.optionList = optionList;
    }
}
