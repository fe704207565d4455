/*
 * Shows the outcome of a law question challenge from the LawQuestionInfo list passed under the
 * "data" extra. Rows of type 1 or 2 list the user's answer and, in brackets, the correct answer,
 * tinted cyan when they match and red when they do not. The challenge counts as won only if every
 * question, of any type, matches. That decides the image, the heading and the points text. Any
 * back navigation, including the close button, posts a ShowAnswerEvent(true) before the activity
 * finishes.
 */
package com.dalveza.blswlm.ui.activity.law;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLawChallengeAnswerV20Binding;
import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.dalveza.blswlm.event.ShowAnswerEvent;
import com.dalveza.blswlm.mvp.law.LawChallengeAnswerCovenant;
import com.dalveza.blswlm.mvp.law.LawChallengeAnswerPresenter;
import com.dalveza.blswlm.utils.StringListUtils;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LawChallengeAnswerActivity extends BaseMvpActivity<ActivityLawChallengeAnswerV20Binding,LawChallengeAnswerPresenter> implements LawChallengeAnswerCovenant.MvpView{
    private boolean isCorrect = true;
    /**
     * Filled from the intent extras in beforeSetView, before initView reads it; it stays null when
     * the intent carries no extras.
     */
    private List<LawQuestionInfo> questionList;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        //获取到传递过来的值
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            questionList = (List<LawQuestionInfo>) bundle.getSerializable("data");
        }
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("挑战结果");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //关闭界面
        viewBinding.tvShutDown.setOnClickListener(view -> onBackPressed());

        // Row text is built per question; for position 0 it starts with "1、", then getStringList
        // of the user's answer, " (", the correct answer and ")".
        viewBinding.answerList.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.answerList.setAdapter(new RecyclerCommonAdapter<LawQuestionInfo>(mContext,R.layout.item_answer_list_v20,questionList){
            @Override
            protected void convert(RecyclerViewHolder holder, LawQuestionInfo bean, int position) {
                // Questions of other types get no text set on tvAnswer.
                if(bean.getType() == 1 || bean.getType() == 2){
                    TextView tvAnswer = holder.getView(R.id.tvAnswer);
                    tvAnswer.setText(SpanUtils.with(tvAnswer)
                            .append(position+1 + "、").setForegroundColor(Color.parseColor("#313333"))
                            .append(StringListUtils.getStringList(bean.getMyanswer()) + " (").setForegroundColor(Color.parseColor("#313333"))
                            .append(""+StringListUtils.getStringList(bean.getAnswer())).setForegroundColor(Color.parseColor(StringListUtils.compareList(bean.getMyanswer(),bean.getAnswer()) ? "#1DC4D7" : "#FD6161"))
                            .append(")").create());
                }
            }
        });
        //设置是否挑战成功
        for(LawQuestionInfo info : questionList){
            // A single mismatch makes isCorrect false for the whole challenge; an empty list
            // leaves it true and shows success.
            if(!StringListUtils.compareList(info.getMyanswer(),info.getAnswer())){
                isCorrect = false;
            }
        }
        if(isCorrect){
            viewBinding.iv.setImageResource(R.mipmap.icon_he_succeeds_v20);
            viewBinding.tvChallengeSuccess.setText(SpanUtils.with(viewBinding.tvChallengeSuccess)
                    .append("挑战成功!").setForegroundColor(Color.parseColor("#ff1dc4d7")).create());
            // The points text is fixed: 2 on success, 0 on failure.
            viewBinding.tvObtain.setText("获得2积分");
        }else {
            viewBinding.iv.setImageResource(R.mipmap.icon_challenge_failure_v20);
            viewBinding.tvChallengeSuccess.setText(SpanUtils.with(viewBinding.tvChallengeSuccess)
                    .append("挑战失败!").setForegroundColor(Color.parseColor("#384D66")).create());
            viewBinding.tvObtain.setText("获得0积分");
        }
    }

    @Override
    protected LawChallengeAnswerPresenter createPresenter() {
        return new LawChallengeAnswerPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed so listeners learn that the answer screen is being
        // left, whether by the back key or by tvShutDown.
        EventBus.getDefault().post(new ShowAnswerEvent(true));
        super.onBackPressed();
    }
}
