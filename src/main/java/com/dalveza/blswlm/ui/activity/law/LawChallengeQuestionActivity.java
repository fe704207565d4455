/*
 * Runs a timed question challenge: it asks the presenter for a random question list, shows one
 * question per page in a ViewPager of fragments, and counts down with a Handler that posts itself
 * a message once a second. Answers arrive as EventBus events and are merged into questionList, the
 * shared state that the pager, the index popup, getAnswerList and the answer screen all read.
 * questionList stays null until onGetRandomListSuccess assigns it, and the countdown only starts
 * there. Submitting by confirm dialog, back press or timeout stops the countdown and opens
 * LawChallengeAnswerActivity with the list.
 */
package com.dalveza.blswlm.ui.activity.law;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLawChallengeQuestionV20Binding;
import com.dalveza.blswlm.dialog.LawMatchAllQuestionIndexPopup;
import com.dalveza.blswlm.entity.LawMatchUserLocalAnswer;
import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.dalveza.blswlm.event.ShowAnswerEvent;
import com.dalveza.blswlm.mvp.law.LawChallengeQuestionCovenant;
import com.dalveza.blswlm.mvp.law.LawChallengeQuestionPresenter;
import com.dalveza.blswlm.ui.fragment.law.LawChallengeQuestionFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;
import com.belratro.common.widget.LoadingLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LawChallengeQuestionActivity extends BaseMvpActivity<ActivityLawChallengeQuestionV20Binding, LawChallengeQuestionPresenter> implements LawChallengeQuestionCovenant.MvpView {

    /**
     * Remaining time in milliseconds, set from answerTime when the list loads and reduced by 1000
     * on each countdown tick.
     */
    private long runLastTime;
    /**
     * Drives the countdown; it is set to null on submit or destroy, and handleMessage reschedules
     * through this field, not through itself.
     */
    private MyHandler handler = new MyHandler();

    private List<LawQuestionInfo> questionList;
    /**
     * Set only by showTimeOver; once true, onBackPressed finishes without asking for confirmation.
     */
    private boolean isTimeOver; //时间到未进入答案解析页面标记

    /**
     * Allowed minutes from the "answerTime" intent extra, default 0; with 0 the first tick finds
     * runLastTime at 0 and shows the time-over dialog at once.
     */
    private int answerTime;
    /**
     * Set when a ShowAnswerEvent arrives; like isTimeOver, it makes back press finish directly.
     */
    private boolean isBake;

    @Override
    protected LawChallengeQuestionPresenter createPresenter() {
        return new LawChallengeQuestionPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending tick messages are removed so no countdown step runs after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            if (handler.mWeakReference != null) {
                handler.mWeakReference.clear();
                handler.mWeakReference = null;
            }
            handler = null;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        answerTime = getIntent().getIntExtra("answerTime", 0);
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        // The right-hand submit text asks for confirmation; only the confirm button submits, and
        // the cancel button just closes the dialog.
        titleBar.setTitleMainText("法治挑战赛")
                .setRightText("交卷")
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        new XPopup.Builder(mContext)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .autoDismiss(true)
                                .asConfirm("提示", "确定要交卷吗？",
                                        "继续答题",
                                        "我要交卷", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                //删除handle消息
                                                if (handler != null) {
                                                    // Clearing queued messages stops the countdown, so
                                                    // the time-over dialog cannot pop up after the user
                                                    // has already submitted.
                                                    handler.removeCallbacksAndMessages(null);
                                                    handler = null;
                                                }
                                                Bundle bundle = new Bundle();
                                                // The answer screen receives the same
                                                // LawQuestionInfo objects, carrying whatever answers
                                                // have been merged into them so far.
                                                bundle.putSerializable("data", (Serializable) questionList);
                                                startActivity(LawChallengeAnswerActivity.class, bundle);
                                            }
                                        }, null, false)
                                .show();
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // 修复键盘顶部输入框监听
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        viewBinding.loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int code) {
                // Any code other than -800 triggers a reload; with -800 the layout is left as it
                // is.
                if (code != -800) {
                    viewBinding.loadingLayout.showLoadingStatus();
                    mvpPresenter.getRandomList();
                }
            }
        });

        // The result comes back through onGetRandomListSuccess or onGetRandomListFailure.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getRandomList();
    }

    @Override
    protected void afterSetView(Bundle savedInstanceState) {
        //所有题目集合
        viewBinding.rtvAllQuestion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showAllQuestionIndex();
            }
        });

        viewBinding.rtvPrevQuestion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // ViewPager clamps the index to the valid range, so stepping past the first or
                // last page stays put; the buttons are also disabled at the ends.
                viewBinding.nsvpQuestion.setCurrentItem(viewBinding.nsvpQuestion.getCurrentItem() - 1);
            }
        });
        viewBinding.rtvNextQuestion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                viewBinding.nsvpQuestion.setCurrentItem(viewBinding.nsvpQuestion.getCurrentItem() + 1);
            }
        });

        viewBinding.nsvpQuestion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // With 10 questions, position 0 disables previous and position 9 (count - 1)
                // disables next.
                viewBinding.rtvPrevQuestion.setEnabled(position != 0);
                viewBinding.rtvNextQuestion.setEnabled(position != viewBinding.nsvpQuestion.getAdapter().getCount() - 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void showAllQuestionIndex() {
        // The popup gets the current page and the question list, and picking an entry moves the
        // pager to that index.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .enableDrag(true)
                .dismissOnBackPressed(true)
                .dismissOnBackPressed(true)
                .asCustom(new LawMatchAllQuestionIndexPopup(mContext,
                        viewBinding.nsvpQuestion.getCurrentItem(),
                        questionList,
                        new LawMatchAllQuestionIndexPopup.OnPopupActionListener() {
                            @Override
                            public void onChangeIndex(int position) {
                                viewBinding.nsvpQuestion.setCurrentItem(position);
                            }
                        }))
                .show();
    }

    @Override
    public void onBackPressed() {
        // After time runs out or answers are shown, there is nothing left to submit, so back just
        // closes the screen.
        if (isTimeOver || isBake) {
            finish();
            return;
        }
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .autoDismiss(true)
                .asConfirm("提示", "确定要交卷吗？",
                        "继续答题",
                        "我要交卷", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //删除handle消息
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                    handler = null;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", (Serializable) questionList);
                                startActivity(LawChallengeAnswerActivity.class, bundle);
                            }
                        }, null, false)
                .show();
    }

    private void showTimeOver() {
        // The flag is set before the dialog appears; the dialog can't be dismissed by back press
        // or an outside touch, and the final true argument hides the cancel button, so submitting
        // is the only way forward.
        isTimeOver = true;
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(true)
                .asConfirm("提示", "答题时间到!",
                        "",
                        "交卷", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //删除handle消息
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                    handler = null;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", (Serializable) questionList);
                                startActivity(LawChallengeAnswerActivity.class, bundle);
                            }
                        }, null, true)
                .show();
    }

    /**
     * Message 0 is the one-second countdown tick; the Handler uses the looper of the thread that
     * builds the activity.
     */
    private class MyHandler extends Handler {

        public MyHandler() {
            this.mWeakReference = new WeakReference<>(LawChallengeQuestionActivity.this);
        }

        private WeakReference<LawChallengeQuestionActivity> mWeakReference;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick redraws the title with the time left, then either subtracts a second and
            // posts the next tick, or shows the time-over dialog. With answerTime 1 the title
            // reads 01:00, 00:59 … 00:01, then the time-up text, and the dialog opens on the 61st
            // tick.
            if (msg.what == 0) {

                titleBar.setTitleMainText(new SpanUtils()
                        .append("倒计时 ")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color333333))
                        .append(getRunLastTime())
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorRed))
                        .create());

                if (runLastTime > 0) {
                    runLastTime -= 1000;
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    //时间倒计时到，展示弹框
                    showTimeOver();
                }
            }
        }
    }

    //时间转换
    private String getRunLastTime() {
        // Formats runLastTime by range: at or below 0 it gives a fixed time-up text, under a
        // minute "00:ss", under an hour "mm:ss", and otherwise "hh:mm:ss", each field zero-padded
        // to two digits.
        StringBuilder timeStr = new StringBuilder();
        long seconds;
        long minutes;
        long hours;
        if (runLastTime <= 0) {
            timeStr.append("时间到");
        } else if (runLastTime < 60000) {
            seconds = runLastTime / 1000;
            timeStr.append("00")
                    .append(":")
                    .append(seconds > 9 ? "" : "0")
                    .append(seconds);
        } else if (runLastTime < 3600000) {
            // For 125000 ms: minutes = 2 and seconds = 5000 / 1000 = 5, giving "02:05".
            minutes = runLastTime / 60000;
            seconds = runLastTime % 60000 / 1000;
            timeStr.append(minutes > 9 ? "" : "0")
                    .append(minutes)
                    .append(":")
                    .append(seconds > 9 ? "" : "0")
                    .append(seconds);
        } else {
            // For 3725000 ms: hours = 1, the remainder 125000 gives minutes 2 and seconds 5, so
            // the result is "01:02:05"; 100 hours or more would print three hour digits.
            hours = runLastTime / 3600000;
            minutes = runLastTime % 3600000 / 60000;
            seconds = (runLastTime % 3600000) % 60000 / 1000;
            timeStr.append(hours > 9 ? "" : "0")
                    .append(hours)
                    .append(":")
                    .append(minutes > 9 ? "" : "0")
                    .append(minutes)
                    .append(":")
                    .append(seconds > 9 ? "" : "0")
                    .append(seconds);
        }

        return timeStr.toString();
    }

    /**
     * A state adapter may destroy off-screen fragments and rebuild them from questionList, so the
     * list must be assigned before this adapter is set.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return LawChallengeQuestionFragment.getInstance(questionList.get(position), position);
        }

        @Override
        public int getCount() {
            return questionList.size();
        }
    }

    @Override
    public void onGetRandomListSuccess(BaseModel<List<LawQuestionInfo>> model) {
        // The list is stored before the adapter is created, because getCount and getItem read it.
        questionList = model.getData();
        viewBinding.nsvpQuestion.setAdapter(new PagerAdapter());
        viewBinding.loadingLayout.showSuccessStatus();

        // onPageSelected does not fire for the initial page, so the button states for page 0 are
        // set here; with a single question both buttons are disabled.
        viewBinding.rtvPrevQuestion.setEnabled(viewBinding.nsvpQuestion.getCurrentItem() != 0);
        viewBinding.rtvNextQuestion.setEnabled(viewBinding.nsvpQuestion.getCurrentItem() != viewBinding.nsvpQuestion.getAdapter().getCount() - 1);

        // Converts minutes to milliseconds (30 minutes gives 1,800,000); the immediate message
        // draws the first countdown title.
        runLastTime = answerTime * 60 * 1000;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onGetRandomListFailure(BaseModel<Object> model) {
        // Shows the server code and message; the reload listener retries unless the code is -800.
        viewBinding.loadingLayout.showEmptyStatus(model.getCode(), model.getMsg());
    }

    @Override
    public List<LawMatchUserLocalAnswer> getAnswerList() {
        List<LawMatchUserLocalAnswer> answerList = new ArrayList<>();
        if (questionList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getType() == 3) {
                    //简答题
                    if (!StringUtils.isTrimEmpty(questionList.get(i).getAnswerContent())) {
                        LawMatchUserLocalAnswer userAnswer = new LawMatchUserLocalAnswer();
                        userAnswer.setQuestionId(questionList.get(i).getQuestionId());
                        userAnswer.setUserAnswer(questionList.get(i).getAnswerContent());
                        answerList.add(userAnswer);
                    }
                } else {
                    if (questionList.get(i).getCheckIds().size() > 0) {
                        LawMatchUserLocalAnswer userAnswer = new LawMatchUserLocalAnswer();
                        userAnswer.setQuestionId(questionList.get(i).getQuestionId());
                        userAnswer.setOptionId(questionList.get(i).getCheckIds());
                        answerList.add(userAnswer);
                    }
                }
            }
        }
        return answerList;
    }

    @Subscribe
    public void onAnswerEvent(LawQuestionInfo info) {
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getQuestionId().equals(info.getQuestionId())) {
                if (questionList.get(i).getType() == 3) {
                    questionList.get(i).setAnswerContent(info.getAnswerContent());
                } else {

                    questionList.get(i).setCheckIds(info.getCheckIds());
                    questionList.get(i).setMyanswer(info.getMyanswer());
                }
                break;
            }
        }
    }

    // 进入答案查看状态：标记所有题目的显示状态，并隐藏交卷按钮
    @Subscribe
    public void getIsShow(ShowAnswerEvent event) {
        // Besides showing answers, this puts the title back to its plain text in place of the
        // countdown and hides the submit text, so the screen can no longer be submitted.
        isBake = true;
        for (int i = 0; i < questionList.size(); i++) {
            questionList.get(i).setShow(event.isShow());
        }
        titleBar.setTitleMainText("法治挑战赛");
        titleBar.setRightVisible(false);
    }
}
