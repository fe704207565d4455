/*
 * Runs a timed law-match quiz. The presenter loads the question list, the pager shows one fragment
 * per question, and a countdown of the allowed answer time is drawn in the title bar. Answers
 * arrive as EventBus events and are merged into questionList. They are serialized through
 * MmkvLoginScopeUtil under keys prefixed with topicId, together with the start time, user info and
 * page position, so reopening the same topic restores answers, page and remaining time. Submission
 * goes through mvpPresenter.saveAnswer(), which reads answers and timing back through the MvpView
 * getters. A successful submit clears the stored session and shows a score popup.
 */
package com.dalveza.blswlm.ui.activity.law;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLawMatchAnswerQuestionBinding;
import com.dalveza.blswlm.dialog.LawMatchAllQuestionIndexPopup;
import com.dalveza.blswlm.dialog.ScoreDetailsPopup;
import com.dalveza.blswlm.entity.LawMatchInfo;
import com.dalveza.blswlm.entity.LawMatchUserLocalAnswer;
import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.dalveza.blswlm.entity.LawUserMatchInfo;
import com.dalveza.blswlm.entity.ScoreEntity;
import com.dalveza.blswlm.mvp.law.LawMatchAnswerQuestionCovenant;
import com.dalveza.blswlm.mvp.law.LawMatchAnswerQuestionPresenter;
import com.dalveza.blswlm.ui.fragment.law.LawMatchAnswerQuestionFragment;
import com.dalveza.blswlm.utils.SecToTime;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;
import com.belratro.common.widget.LoadingLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LawMatchAnswerQuestionActivity extends BaseMvpActivity<ActivityLawMatchAnswerQuestionBinding, LawMatchAnswerQuestionPresenter> implements LawMatchAnswerQuestionCovenant.MvpView {

    /**
     * Prefix of every stored key, so each topic keeps its own answers, start time, user info and
     * page position.
     */
    private String topicId;

    private LawUserMatchInfo lawUserMatchInfo;

    private LawMatchInfo lawMatchInfo;

    private List<LawQuestionInfo> questionList;

    /**
     * Drives the once-per-second countdown with message 0; onDestroy sets it to null, which is why
     * onSaveAnswerSuccess checks it before use.
     */
    private MyHandler handler = new MyHandler();

    /**
     * Remaining answer time in milliseconds. Each tick subtracts 1000 instead of re-reading the
     * clock, and getAnswerStartToEndTime and the score popup derive the elapsed time from it.
     */
    private long runLastTime;

    /**
     * Set only by showTimeOver when the countdown reaches zero; after that the back key closes the
     * screen without asking, and a failed submit still wipes the stored session.
     */
    private boolean isTimeOver;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        topicId = getIntent().getStringExtra("topicId");
        lawUserMatchInfo = (LawUserMatchInfo) getIntent().getSerializableExtra("entity");
        lawMatchInfo = (LawMatchInfo) getIntent().getSerializableExtra("lawMatch");
        // Returning false after the toast reports missing extras: topicId prefixes every stored
        // key and lawMatchInfo supplies the time limit used by the countdown.
        if (StringUtils.isTrimEmpty(topicId) || lawMatchInfo == null) {
            showToast("参数异常");
            return false;
        }

        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        // The main text set here is replaced by the countdown on each tick once questions load.
        // The right text opens a confirm dialog whose confirming button submits, while its cancel
        // button has a null listener, so answering simply continues.
        titleBar.setTitleMainText("法治比赛回答问题")
                .setRightText("交卷").setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asConfirm("提示", "确定要交卷吗？",
                                "继续答题",
                                "我要交卷",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        mvpPresenter.saveAnswer();
                                    }
                                }, null, false)
                        .show();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        viewBinding.loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Reloading repeats the initial request; the loading state must be shown again
                // because a failure switched the layout to its empty state.
                viewBinding.loadingLayout.showLoadingStatus();
                mvpPresenter.getQuestionList();
            }
        });
        // First load; a success callback builds the pager and starts the timer, a failure shows
        // the server code and message with this reload option.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getQuestionList();
    }

    @Override
    protected void afterSetView(Bundle savedInstanceState) {

        viewBinding.rtvAllQuestion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showAllQuestionIndex();
            }
        });

        viewBinding.rtvPrevQuestion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Out-of-range targets on the first or last page are clamped by ViewPager, and
                // onPageSelected disables these buttons there anyway.
                viewBinding.nsvpQuestion.setCurrentItem(viewBinding.nsvpQuestion.getCurrentItem() - 1);
            }
        });

        viewBinding.rtvNextQuestion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                viewBinding.nsvpQuestion.setCurrentItem(viewBinding.nsvpQuestion.getCurrentItem() + 1);
            }
        });

        viewBinding.nsvpQuestion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewBinding.rtvPrevQuestion.setEnabled(position != 0);
                viewBinding.rtvNextQuestion.setEnabled(position != viewBinding.nsvpQuestion.getAdapter().getCount() - 1);
                // Stored on every page change as a decimal string, so reopening the topic returns
                // to this question.
                MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerPagePosition", position + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showAllQuestionIndex() {
        // The popup gets the current index and questionList to mark the current and answered
        // questions; choosing an index jumps the pager there.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .enableDrag(true)
                .dismissOnBackPressed(true)
                .dismissOnBackPressed(true)
                .asCustom(new LawMatchAllQuestionIndexPopup(mContext, viewBinding.nsvpQuestion.getCurrentItem(), questionList, new LawMatchAllQuestionIndexPopup.OnPopupActionListener() {
                    @Override
                    public void onChangeIndex(int index) {
                        viewBinding.nsvpQuestion.setCurrentItem(index);
                    }
                }))
                .show();
    }

    @Override
    protected LawMatchAnswerQuestionPresenter createPresenter() {
        return new LawMatchAnswerQuestionPresenter(this);
    }

    @Override
    public void onGetQuestionListSuccess(BaseModel<List<LawQuestionInfo>> model) {
        // questionList must be assigned before the adapter is created, because PagerAdapter and
        // onAnswerEvent read it directly.
        questionList = model.getData();
        String str = MmkvLoginScopeUtil.getString(getTopicId() + "-LawMatchUseAnswerContent");
        if (!StringUtils.isTrimEmpty(str)) {
            // Restores answers saved by onAnswerEvent. Each saved entry is matched to a question
            // by questionId: type 3 questions get their text back, other types their selected
            // option ids. The inner break stops at the first match, and saved entries whose
            // question is no longer in the list are ignored.
            List<LawMatchUserLocalAnswer> list = new Gson().fromJson(str, new TypeToken<List<LawMatchUserLocalAnswer>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < questionList.size(); j++) {
                        if (list.get(i).getQuestionId().equals(questionList.get(j).getQuestionId())) {
                            if (questionList.get(j).getType() == 3) {
                                questionList.get(j).setAnswerContent(list.get(i).getUserAnswer());
                            } else {
                                questionList.get(j).setCheckIds(list.get(i).getOptionId());
                            }
                            break;
                        }
                    }
                }
            }
        }

        viewBinding.nsvpQuestion.setAdapter(new PagerAdapter());
        String position = MmkvLoginScopeUtil.getString(getTopicId() + "-LawMatchUseAnswerPagePosition");
        if (!StringUtils.isTrimEmpty(position)) {
            // The stored page is restored without a scroll animation; when nothing is stored the
            // pager stays on the first question.
            viewBinding.nsvpQuestion.setCurrentItem(Integer.parseInt(position), false);
        }
        viewBinding.loadingLayout.showSuccessStatus();

        // Button states are set here as well, so they match the restored page whether or not a
        // page-selected callback was delivered.
        viewBinding.rtvPrevQuestion.setEnabled(viewBinding.nsvpQuestion.getCurrentItem() != 0);
        viewBinding.rtvNextQuestion.setEnabled(viewBinding.nsvpQuestion.getCurrentItem() != viewBinding.nsvpQuestion.getAdapter().getCount() - 1);

        // Elapsed time since the session started, in milliseconds; it stays 0 for a first attempt.
        long lastTime = 0;
        String s = MmkvLoginScopeUtil.getString(getTopicId() + "-LawMatchUserInfo");
        // No stored user info marks a fresh attempt: the user info and the current time are saved
        // as the session start. Otherwise the elapsed time is measured from the saved start, so
        // time keeps running while the screen is closed.
        if (StringUtils.isTrimEmpty(s)) {
            MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUserInfo", new Gson().toJson(lawUserMatchInfo, new TypeToken<LawUserMatchInfo>() {
            }.getType()));
            MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerTime", TimeUtils.getNowMills() + "");
        } else {
            String startTime = MmkvLoginScopeUtil.getString(getTopicId() + "-LawMatchUseAnswerTime");
            if (!StringUtils.isTrimEmpty(startTime)) {
                lastTime = TimeUtils.getNowMills() - Long.parseLong(startTime);
            }
        }
        // Remaining time is the limit in minutes converted to milliseconds minus the elapsed time,
        // e.g. a 30 minute limit started 5 minutes ago gives 1,800,000 − 300,000 = 1,500,000 ms.
        // If the limit has already passed, the value is zero or negative, and the first tick
        // submits at once.
        runLastTime = lawMatchInfo.getAnswerTime() * 60 * 1000 - lastTime;
        // The first tick runs immediately to draw the countdown; MyHandler reschedules each later
        // tick.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onGetQuestionListFailure(BaseModel<Object> model) {
        viewBinding.loadingLayout.showEmptyStatus(model.getCode(), model.getMsg());
    }

    @Override
    public void onGetRandomListSuccess(BaseModel<List<LawQuestionInfo>> model) {
        // Handles a random list exactly as onGetQuestionListSuccess handles the fixed list:
        // restore saved answers, build the pager, restore the page and start or resume the
        // countdown.
        questionList = model.getData();
        String str = MmkvLoginScopeUtil.getString(getTopicId() + "-LawMatchUseAnswerContent");
        if (!StringUtils.isTrimEmpty(str)) {
            List<LawMatchUserLocalAnswer> list = new Gson().fromJson(str, new TypeToken<List<LawMatchUserLocalAnswer>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < questionList.size(); j++) {
                        if (list.get(i).getQuestionId().equals(questionList.get(j).getQuestionId())) {
                            if (questionList.get(j).getType() == 3) {
                                questionList.get(j).setAnswerContent(list.get(i).getUserAnswer());
                            } else {
                                questionList.get(j).setCheckIds(list.get(i).getOptionId());
                            }
                            break;
                        }
                    }
                }
            }
        }

        viewBinding.nsvpQuestion.setAdapter(new PagerAdapter());
        String position = MmkvLoginScopeUtil.getString(getTopicId() + "-LawMatchUseAnswerPagePosition");
        if (!StringUtils.isTrimEmpty(position)) {
            viewBinding.nsvpQuestion.setCurrentItem(Integer.parseInt(position), false);
        }
        viewBinding.loadingLayout.showSuccessStatus();

        viewBinding.rtvPrevQuestion.setEnabled(viewBinding.nsvpQuestion.getCurrentItem() != 0);
        viewBinding.rtvNextQuestion.setEnabled(viewBinding.nsvpQuestion.getCurrentItem() != viewBinding.nsvpQuestion.getAdapter().getCount() - 1);

        long lastTime = 0;
        String s = MmkvLoginScopeUtil.getString(getTopicId() + "-LawMatchUserInfo");
        if (StringUtils.isTrimEmpty(s)) {
            MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUserInfo", new Gson().toJson(lawUserMatchInfo, new TypeToken<LawUserMatchInfo>() {
            }.getType()));
            MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerTime", TimeUtils.getNowMills() + "");
        } else {
            String startTime = MmkvLoginScopeUtil.getString(getTopicId() + "-LawMatchUseAnswerTime");
            if (!StringUtils.isTrimEmpty(startTime)) {
                lastTime = TimeUtils.getNowMills() - Long.parseLong(startTime);
            }
        }
        runLastTime = lawMatchInfo.getAnswerTime() * 60 * 1000 - lastTime;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onGetRandomListFailure(BaseModel<Object> model) {
        viewBinding.loadingLayout.showEmptyStatus(model.getCode(), model.getMsg());
    }

    @Override
    public void onBackPressed() {
        // Once time is over, the submission has already been sent by showTimeOver, so leaving
        // needs no confirmation.
        if (isTimeOver) {
            finish();
            return;
        }
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .autoDismiss(false)
                .asConfirm("提示", "确定要交卷吗？",
                        "继续答题",
                        "我要交卷",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mvpPresenter.saveAnswer();
                            }
                        }, null, false)
                .show();
    }

    @Override
    public void onSaveAnswerSuccess(BaseModel<ScoreEntity> model) {
        // Stops the countdown so the remaining time stays fixed for the time-used value shown
        // below and no further tick can submit again.
        if (handler != null) {
            handler.removeMessages(0);
        }
        showToast(model.getMsg());
        // Clearing all four keys ends the session, so the next visit to this topic starts with no
        // answers, no saved page and a fresh start time.
        MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUserInfo", null);
        MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerContent", null);
        MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerTime", null);
        MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerPagePosition", null);
        // An empty score or "-1" shows the popup in mode 1 with a pending label; any other score
        // is shown in mode 2. Both popups can only be closed by their button, which finishes the
        // activity.
        if (StringUtils.isEmpty(model.getData().getScore()) || model.getData().getScore().equals("-1")) {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoDismiss(false)
                    .asCustom(new ScoreDetailsPopup(mContext, "批改中", SecToTime.toTimeStr((int) (lawMatchInfo.getAnswerTime() * 60 * 1000 - runLastTime)), 1, new ScoreDetailsPopup.OnClick() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }))
                    .show();
        } else {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoDismiss(false)
                    .asCustom(new ScoreDetailsPopup(mContext, model.getData().getScore(), SecToTime.toTimeStr((int) (lawMatchInfo.getAnswerTime() * 60 * 1000 - runLastTime)), 2, new ScoreDetailsPopup.OnClick() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }))
                    .show();
        }
    }

    @Override
    public void onSaveAnswerFailure(BaseModel<Object> model) {
        showToast(model.getMsg());
        // After a timeout the stored session is cleared even though the submit failed. Otherwise
        // the answers stay stored so the user can submit again.
        if (isTimeOver) {
            MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUserInfo", null);
            MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerContent", null);
            MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerTime", null);
            MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerPagePosition", null);
        }
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public String getUserFlagId() {
        return lawUserMatchInfo.getUserFlagId();
    }

    @Override
    public int getAnswerStartToEndTime() {
        // Elapsed seconds, e.g. a 30 minute limit with 1,500,000 ms remaining gives (1,800,000 −
        // 1,500,000) / 1000 = 300.
        return (int) ((lawMatchInfo.getAnswerTime() * 60 * 1000 - runLastTime) / 1000);
    }

    @Override
    public List<LawMatchUserLocalAnswer> getAnswerList() {
        List<LawMatchUserLocalAnswer> list = new ArrayList<>();
        // Builds one entry per answered question only: type 3 counts as answered when its text is
        // not blank, other types when at least one option id is checked. The same list is
        // submitted by the presenter and persisted by onAnswerEvent.
        if (questionList != null && questionList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getType() == 3) {
                    if (!StringUtils.isTrimEmpty(questionList.get(i).getAnswerContent())) {
                        LawMatchUserLocalAnswer lawMatchUserLocalAnswer = new LawMatchUserLocalAnswer();
                        lawMatchUserLocalAnswer.setQuestionId(questionList.get(i).getQuestionId());
                        lawMatchUserLocalAnswer.setUserAnswer(questionList.get(i).getAnswerContent());
                        list.add(lawMatchUserLocalAnswer);
                    }
                } else {
                    if (questionList.get(i).getCheckIds().size() > 0) {
                        LawMatchUserLocalAnswer lawMatchUserLocalAnswer = new LawMatchUserLocalAnswer();
                        lawMatchUserLocalAnswer.setQuestionId(questionList.get(i).getQuestionId());
                        lawMatchUserLocalAnswer.setOptionId(questionList.get(i).getCheckIds());
                        list.add(lawMatchUserLocalAnswer);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Receives an answered question as an EventBus event, which works because isRegisterEventBus
     * returns true.
     */
    @Subscribe
    public void onAnswerEvent(LawQuestionInfo entity) {
        // Copies the answer into the matching question, text for type 3 and option ids otherwise,
        // stopping at the first id match.
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getQuestionId().equals(entity.getQuestionId())) {
                if (questionList.get(i).getType() == 3) {
                    questionList.get(i).setAnswerContent(entity.getAnswerContent());
                } else {
                    questionList.get(i).setCheckIds(entity.getCheckIds());
                }
                break;
            }
        }
        // The whole answer list is re-serialized after every change, so the stored copy always
        // matches questionList and survives the activity being closed.
        MmkvLoginScopeUtil.putString(getTopicId() + "-LawMatchUseAnswerContent", new Gson().toJson(getAnswerList(), new TypeToken<List<LawMatchUserLocalAnswer>>() {
        }.getType()));
    }

    /**
     * Each message 0 redraws the countdown in the title and then either schedules the next tick
     * one second later or, at zero or below, submits.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {

        private WeakReference<LawMatchAnswerQuestionActivity> mWeakReference = new WeakReference<>(LawMatchAnswerQuestionActivity.this);

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    titleBar.setTitleMainText(
                            new SpanUtils()
                                    .append("倒计时 ").setForegroundColor(ContextCompat.getColor(mContext, R.color.color333333))
                                    .append(getRunLastTime()).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorRed))
                                    .create());

                    // Ticks continue while time remains; the tick that reaches zero shows the
                    // time-up label before showTimeOver sends the submission.
                    if (runLastTime > 0) {
                        runLastTime = runLastTime - 1000;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        showTimeOver();
                    }

                    break;
            }
        }
    }

    private void showTimeOver() {
        isTimeOver = true;
        // Submits automatically with whatever answers exist; the save callbacks then decide
        // whether the stored session is cleared.
        mvpPresenter.saveAnswer();
    }

    /**
     * Formats the remaining milliseconds with two-digit fields: 45,000 gives "00:45", 754,000
     * gives "12:34", and 3,725,000 gives "01:02:05". Zero or less returns the time-up label.
     */
    private String getRunLastTime() {
        String newTime;
        if (runLastTime <= 0) {
            return "时间到";
        }
        if (runLastTime < 1 * 60 * 1000) {
            //小于1分钟
            long second = runLastTime / 1000;
            newTime = "00:" + (second > 9 ? ("" + second) : "0" + second);
        } else if (runLastTime < 1 * 60 * 60 * 1000) {
            //小于1小时
            long minute = runLastTime / 60 / 1000;
            // The remainder within the current minute gives the seconds, e.g. 754,000 % 60,000 =
            // 34,000 ms, which is 34 seconds.
            long second = runLastTime % (60 * 1000) / 1000;
            newTime = (minute > 9 ? ("" + minute) : "0" + minute) + ":" + (second > 9 ? ("" + second) : "0" + second);
        } else {
            //大于1小时
            long hour = runLastTime / 60 / 60 / 1000;
            // Hours are removed first, e.g. 3,725,000 % 3,600,000 = 125,000 ms, which is 2
            // minutes; the further minute remainder, 5,000 ms, gives the seconds.
            long minute = runLastTime % (60 * 60 * 1000) / 60 / 1000;
            long second = runLastTime % (60 * 60 * 1000) % (60 * 1000) / 1000;
            newTime = (hour > 9 ? ("" + hour) : "0" + hour) + ":" + (minute > 9 ? ("" + minute) : "0" + minute) + ":" + (second > 9 ? ("" + second) : "0" + second);
        }
        return newTime;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into EventBus registration, which onAnswerEvent depends
        // on.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing every pending message ensures no tick runs after destruction, since a tick
            // would touch the title bar and could submit.
            handler.removeCallbacksAndMessages(null);
            if (handler.mWeakReference != null) {
                handler.mWeakReference.clear();
                handler.mWeakReference = null;
            }
            handler = null;
        }
    }

    /**
     * Creates one LawMatchAnswerQuestionFragment per question on demand. The count follows
     * questionList, so the adapter is only set after the list has loaded.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // The question object itself and its index are passed on, so restored answers set on
            // questionList before this call are available to the page.
            return LawMatchAnswerQuestionFragment.getInstance(questionList.get(position), position);
        }

        @Override
        public int getCount() {
            return questionList.size();
        }
    }
}
