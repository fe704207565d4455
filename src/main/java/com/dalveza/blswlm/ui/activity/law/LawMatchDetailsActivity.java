/*
 * Shows one law match's details for the topic id passed in the launching Intent, and decides what
 * the bottom answer button and the two action icons offer. initView hides the controls and asks
 * the presenter for details. The presenter reads the id back through getMatchTopicId and calls
 * onGetMatchDetailsSuccess or onGetMatchDetailsFailure. An attempt in progress is tracked by four
 * login-scoped MMKV strings, each keyed by topic id plus a suffix. The start-button click and
 * setAnswerState both treat an attempt whose saved start time is older than the allowed answer
 * time as ended, and clear all four keys.
 */
package com.dalveza.blswlm.ui.activity.law;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLawMatchDetailsBinding;
import com.dalveza.blswlm.entity.LawMatchInfo;
import com.dalveza.blswlm.entity.LawUserMatchInfo;
import com.dalveza.blswlm.mvp.law.LawMatchDetailsCovenant;
import com.dalveza.blswlm.mvp.law.LawMatchDetailsPresenter;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.belratro.common.Api;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;

/**
 * 法治比赛详情
 */
public class LawMatchDetailsActivity extends BaseMvpActivity<ActivityLawMatchDetailsBinding, LawMatchDetailsPresenter> implements LawMatchDetailsCovenant.MvpView {
    /**
     * Read from the Intent and used as the prefix of every MMKV key for this match.
     */
    private String topicId;
    /**
     * Null until details load. The start button sits in the bottom bar, which stays hidden until
     * setAnswerState runs, so its click always sees a loaded match.
     */
    private LawMatchInfo lawMatchInfo;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        topicId = getIntent().getStringExtra("topicId");
        // A missing or blank topic id shows a toast and returns false to BaseMvpActivity instead
        // of true.
        if (StringUtils.isTrimEmpty(topicId)) {
            showToast("参数异常");
            return false;
        }
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("法治比赛");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading state stays until one of the presenter callbacks replaces it with success,
        // empty or error.
        viewBinding.loadingLayout.showLoadingStatus();

        // Hidden until setAnswerState picks a state for the loaded match.
        viewBinding.clBottomContainer.setVisibility(View.GONE);
        viewBinding.rtvStartAnswer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Saved entrant info means the info form was already completed, so the user
                // resumes answering instead of filling the form again.
                String object = MmkvLoginScopeUtil.getString(getMatchTopicId() + "-LawMatchUserInfo");
                if (!StringUtils.isTrimEmpty(object)) {
                    LawUserMatchInfo entity = new Gson().fromJson(object, new TypeToken<LawUserMatchInfo>() {
                    }.getType());
                    if (entity != null) {
                        String saveTime = MmkvLoginScopeUtil.getString(getMatchTopicId() + "-LawMatchUseAnswerTime");
                        long answerTime = 0;
                        if (!StringUtils.isTrimEmpty(saveTime)) {
                            // Elapsed milliseconds since the saved start. The saved value must
                            // parse as a long, or Long.parseLong throws.
                            answerTime = TimeUtils.getNowMills() - Long.parseLong(saveTime);
                        }
                        // Answer time is scaled as minutes. For example, 30 gives 1,800,000 ms, so
                        // an elapsed 1,900,000 ms ends the match. With no saved time, elapsed
                        // stays 0 and only an answer time of 0 or less ends it.
                        if (lawMatchInfo.getAnswerTime() * 60 * 1000 <= answerTime) {
                            showToast("比赛已结束");
                            // Clearing all four keys makes the next start open the info form
                            // again.
                            MmkvLoginScopeUtil.putString(getMatchTopicId() + "-LawMatchUserInfo", null);
                            MmkvLoginScopeUtil.putString(getMatchTopicId() + "-LawMatchUseAnswerContent", null);
                            MmkvLoginScopeUtil.putString(getMatchTopicId() + "-LawMatchUseAnswerTime", null);
                            MmkvLoginScopeUtil.putString(getMatchTopicId() + "-LawMatchUseAnswerPagePosition", null);
                            finish();
                            return;
                        }
                        // Same extras that LawMatchEditUserInfoActivity sends after a successful
                        // save, so the answer screen starts the same way from either path.
                        startActivity(new Intent(mContext, LawMatchAnswerQuestionActivity.class).putExtra("lawMatch", lawMatchInfo).putExtra("entity", entity).putExtra("topicId", topicId).putExtra("type", 1));
                        return;
                    }
                }
                // Reached when there is no saved info or it parses to null.
                startActivity(new Intent(mContext, LawMatchEditUserInfoActivity.class).putExtra("lawMatch", lawMatchInfo).putExtra("topicId", topicId));
            }
        });

        viewBinding.ivActionCjcxView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, LawMatchResultActivity.class).putExtra("topicId", topicId));
            }
        });

        viewBinding.ivActionHjmdView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The winners page opens only once the match reports its award announcement flag,
                // and lawMatchInfo is null before details load.
                if (lawMatchInfo != null && lawMatchInfo.isAwardAnnouncementFlag()) {
                    startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "https://web.example/pages/agreement/winning-info.html?topicId=" + getMatchTopicId()));
                    return;
                }
                showToast("获奖名单查看暂未开放");
            }
        });

        // Both icons start hidden, and setAnswerState shows them depending on open status.
        viewBinding.ivActionCjcxView.setVisibility(View.GONE);
        viewBinding.ivActionHjmdView.setVisibility(View.GONE);

        mvpPresenter.getMatchDetails();
    }

    @Override
    protected LawMatchDetailsPresenter createPresenter() {
        return new LawMatchDetailsPresenter(this);
    }

    @Override
    public void onGetMatchDetailsSuccess(BaseModel<LawMatchInfo> entity) {
        // Assumes a non-null data object, because every later line dereferences it.
        lawMatchInfo = entity.getData();
        viewBinding.loadingLayout.showSuccessStatus();

        viewBinding.tvMatchTitle.setText(lawMatchInfo.getTopic());
        viewBinding.tvMatchContent.setText(lawMatchInfo.getDesc());
        // With media, the first item's content becomes the rounded thumbnail and the time moves
        // into the media panel. Without media, the plain time text is shown instead.
        if (lawMatchInfo.getMultiMediaList().size() > 0) {
            viewBinding.clHasMediaPanel.setVisibility(View.VISIBLE);
            viewBinding.tvMatchTime.setVisibility(View.GONE);
            viewBinding.rtvMatchTime.setText(lawMatchInfo.getStartEndYearMonthTime());
            GlideUtil.loadImageViewRoundCrop(mContext, lawMatchInfo.getMultiMediaList().get(0).getContent(), 10, viewBinding.ivMatchThumb, R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
        } else {
            viewBinding.clHasMediaPanel.setVisibility(View.GONE);
            viewBinding.tvMatchTime.setVisibility(View.VISIBLE);
            viewBinding.tvMatchTime.setText(lawMatchInfo.getStartEndYearMonthTime());
        }

        // The learning-materials entry is added to the title bar only when the match has an
        // article id.
        if (!StringUtils.isEmpty(lawMatchInfo.getArticleId())) {
            titleBar.setRightText(
                    new SpanUtils()
                            .appendImage(R.mipmap.icon_learning_materials_v20)
                            .append("学习资料")
                            .create()
            );
            titleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId;
                    userId = getUserId_2();
                    String url = Api.WEB_FIND_DETAIL + lawMatchInfo.getArticleId();
                }
            });
        }

        // Runs after lawMatchInfo is stored, because it reads the open status and answer time from
        // it.
        setAnswerState();
    }

    /**
     * Open status 1 shows "开始答题" with the results icon. Status -1 shows "继续答题" for an unexpired
     * saved attempt, otherwise it shows both icons and leaves the bottom bar hidden. Any other
     * status shows a disabled "即将开始" button.
     */
    private void setAnswerState() {
        if (lawMatchInfo.getOpenStatus() == 1) {
            viewBinding.clBottomContainer.setVisibility(View.VISIBLE);
            viewBinding.rtvStartAnswer.setEnabled(true);
            viewBinding.rtvStartAnswer.setText("开始答题");
            viewBinding.ivActionCjcxView.setVisibility(View.VISIBLE);
        } else if (lawMatchInfo.getOpenStatus() == -1) {
            boolean hasAnswer = false;
            String object = MmkvLoginScopeUtil.getString(getMatchTopicId() + "-LawMatchUserInfo");
            if (!StringUtils.isTrimEmpty(object)) {
                LawUserMatchInfo entity = new Gson().fromJson(object, new TypeToken<LawUserMatchInfo>() {
                }.getType());
                if (entity != null) {
                    String saveTime = MmkvLoginScopeUtil.getString(getMatchTopicId() + "-LawMatchUseAnswerTime");
                    long answerTime = 0;
                    if (!StringUtils.isTrimEmpty(saveTime)) {
                        answerTime = TimeUtils.getNowMills() - Long.parseLong(saveTime);
                    }
                    // Same expiry test as the start-button click, so an ended attempt is cleared
                    // here before the user can tap it.
                    if (lawMatchInfo.getAnswerTime() * 60 * 1000 <= answerTime) {
                        MmkvLoginScopeUtil.putString(getMatchTopicId() + "-LawMatchUserInfo", null);
                        MmkvLoginScopeUtil.putString(getMatchTopicId() + "-LawMatchUseAnswerContent", null);
                        MmkvLoginScopeUtil.putString(getMatchTopicId() + "-LawMatchUseAnswerTime", null);
                        MmkvLoginScopeUtil.putString(getMatchTopicId() + "-LawMatchUseAnswerPagePosition", null);
                    } else {
                        hasAnswer = true;
                    }
                }
            }
            if (hasAnswer) {
                viewBinding.clBottomContainer.setVisibility(View.VISIBLE);
                viewBinding.rtvStartAnswer.setEnabled(true);
                viewBinding.rtvStartAnswer.setText("继续答题");
                // Returning here keeps both icons hidden while an attempt is still in progress.
                return;
            }
            viewBinding.ivActionCjcxView.setVisibility(View.VISIBLE);
            viewBinding.ivActionHjmdView.setVisibility(View.VISIBLE);
        } else {
            viewBinding.clBottomContainer.setVisibility(View.VISIBLE);
            viewBinding.rtvStartAnswer.setEnabled(false);
            viewBinding.rtvStartAnswer.setText("即将开始");
        }
    }

    @Override
    public void onGetMatchDetailsFailure(BaseModel<Object> entity) {
        // Code -800 switches the page to the empty state, and any other code to the error state.
        // Both show the server's code and message.
        if (entity.getCode() == -800) {
            viewBinding.loadingLayout.showEmptyStatus(entity.getCode(), entity.getMsg());
        } else {
            viewBinding.loadingLayout.showErrorStatus(entity.getCode(), entity.getMsg());
        }
    }

    @Override
    public String getMatchTopicId() {
        return topicId;
    }

}
