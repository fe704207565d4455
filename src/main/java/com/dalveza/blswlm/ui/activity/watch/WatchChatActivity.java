/*
 * Runs a voice-message chat list with press-and-hold recording. Holding the button starts a
 * RecorderThread that reports through MyHandler: what 2 messages carry volume levels and drive the
 * dialog and a 15-second cap, what 1 messages carry the final length, or -1 on error, and lead to
 * sendRecord. Uploads go through the presenter; after a successful add or an incoming
 * WatchMessageEvent the list is fetched onward from the last record's sendTime, while
 * pull-to-refresh fetches records before the first one and puts them at the head. mList is shared
 * by the adapter and every callback, with index 0 treated as oldest.
 */
package com.dalveza.blswlm.ui.activity.watch;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityWatchChatBinding;
import com.dalveza.blswlm.entity.WatchMessageEvent;
import com.dalveza.blswlm.mvp.watch.WatchChatCovenant;
import com.dalveza.blswlm.mvp.watch.WatchChatPresenter;
import com.dalveza.blswlm.wechat.AudioRecoderDialog;
import com.dalveza.blswlm.wechat.CharAdapter;
import com.dalveza.blswlm.wechat.Record;
import com.dalveza.blswlm.wechat.RecorderThread;
import com.belratro.common.base.BaseMvpActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WatchChatActivity extends BaseMvpActivity<ActivityWatchChatBinding, WatchChatPresenter> implements WatchChatCovenant.MvpView,
        View.OnTouchListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared with the adapter; the first record's sendTime anchors refresh and the last record's
     * sendTime anchors onward fetches.
     */
    ArrayList<Record> mList = new ArrayList<>();
    /**
     * Replaced on every press; stopRecording is called on release, at the 15-second cap and in
     * onDestroy.
     */
    RecorderThread thread;
    boolean isFirstIn = true;
    float startY = 0, endY = 0;

    private CharAdapter adapter;
    private AudioRecoderDialog recoderDialog;
    /**
     * Created with the activity on the main thread, so messages from the recorder thread are
     * handled there.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Press time in ms; the volume branch of MyHandler measures elapsed recording time from it.
     */
    private long downT;

    /**
     * Set when the finger slides too far or the gesture is cancelled; sendRecord then drops the
     * take.
     */
    boolean actionCancle;

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops pending recorder messages so none are handled after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            if (handler.mWeakReference != null) {
                handler.mWeakReference.clear();
                handler.mWeakReference = null;
            }
            handler = null;
        }
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (thread != null) {
            // Ends a recording still running when the screen closes.
            thread.stopRecording();
        }
        recoderDialog = null;
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.refresh.setOnRefreshListener(this);

        adapter = new CharAdapter(this, mList);
        viewBinding.listView.setAdapter(adapter);

        viewBinding.bot.setOnTouchListener(this);
        recoderDialog = new AudioRecoderDialog(this);
        recoderDialog.setShowAlpha(0.75f);

        // If the permission is denied, ACTION_DOWN in onTouch returns early and nothing records.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
        // 0 as the anchor loads the initial list; later fetches pass the newest sendTime.
        mvpPresenter.getList(0);
    }

    @Override
    protected WatchChatPresenter createPresenter() {
        return new WatchChatPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.bot) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Consumes the press without recording when the permission is missing.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        return true;
                    }
                    thread = new RecorderThread(this, handler);
                    thread.start();

                    // startY anchors the slide-to-cancel distance, and the cancel flag is reset
                    // for this take.
                    startY = event.getY();
                    actionCancle = false;

                    downT = System.currentTimeMillis();
                    recoderDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
                    viewBinding.imgPress.setImageResource(R.drawable.press_on);
                    viewBinding.tvPress.setTextColor(Color.parseColor("#FF464D5A"));
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Vertical distance from the press point; a move from y=800 to y=620 gives
                    // 180, above 150, so the take is marked cancelled and the dialog hidden while
                    // recording goes on until release.
                    int instance = (int) Math.abs((event.getY() - startY));
                    Log.e("tag", "--action move--instance:" + instance);
                    if (instance > 150) {
                        actionCancle = true;
                        recoderDialog.dismiss();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture discards the take, then stops like a release.
                    actionCancle = true;
                    recoderDialog.dismiss();
                case MotionEvent.ACTION_UP:
                    endY = event.getY();
                    viewBinding.imgPress.setImageResource(R.drawable.press_off);
                    viewBinding.tvPress.setTextColor(Color.parseColor("#FF2982FE"));
                    // Only stops the thread; the length arrives later as a what 1 message, and
                    // sendRecord decides whether to upload.
                    if (thread != null) {
                        thread.stopRecording();
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * 发送录音
     *
     * @param time 录音时长
     */
    private void sendRecord(int time) {
        // A zero length or a cancelled gesture sends nothing.
        if (time == 0 || actionCancle) {
            return;
        }
        if (thread != null && mvpPresenter != null) {
            // The thread is still the finished one here, since only the next ACTION_DOWN replaces
            // it.
            mvpPresenter.add(time, thread.getRecordFile());
        }
    }

    /*
     * 下拉刷新
     * */
    @Override
    public void onRefresh() {
        // With no records there is no first sendTime to page back from, so the spinner is stopped
        // at once.
        if (mList.size() == 0) {
            viewBinding.refresh.setRefreshing(false);
            return;
        }
        mvpPresenter.refresh(mList.get(0).sendTime);
    }

    @Override
    public void onRefreshListSuccess(List<Record> list) {
        // Older records go to the front, keeping index 0 the oldest.
        mList.addAll(0, list);
        adapter.setNewData(mList);
        viewBinding.refresh.setRefreshing(false);
    }

    @Override
    public void onRefreshListFailure(int statusCode, String error) {
        viewBinding.refresh.setRefreshing(false);
        showToast(error);
    }

    @Override
    public void onGetListSuccess(List<Record> list) {
        isFirstIn = false;
        mList.addAll(list);
        adapter.setNewData(mList);
        // Scrolls to the newest record after each append.
        viewBinding.listView.setSelection(mList.size() - 1);
    }

    @Override
    public void onGetListFailure(int statusCode, String error) {
        showToast(error);
    }

    @Override
    public void onAddSuccess() {
        if (mList.size() > 0) {
            // Fetches only records after the newest one held, or the full initial list when empty.
            mvpPresenter.getList(mList.get(mList.size() - 1).sendTime);
        } else {
            mvpPresenter.getList(0);
        }
    }

    @Override
    public void onAddFailure(int statusCode, String error) {
        showToast(error);
    }

    @Subscribe
    public void onWatchMessageEvent(WatchMessageEvent messageEvent) {
        // A pushed message triggers the same onward fetch as a successful send.
        if (mList.size() > 0) {
            mvpPresenter.getList(mList.get(mList.size() - 1).sendTime);
        } else {
            mvpPresenter.getList(0);
        }
    }

    /**
     * Inner class of the activity, so it reads recoderDialog, downT and thread directly; the
     * recoderDialog null checks cover messages handled after onDestroy cleared it.
     */
    private class MyHandler extends Handler {

        private WeakReference<WatchChatActivity> mWeakReference = new WeakReference<>(WatchChatActivity.this);

        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // what 1: arg1 is the recording length or -1 on error; both hide the dialog, and only
            // a length reaches sendRecord.
            if (msg.what == 1) {
                int time = msg.arg1;
                if (recoderDialog == null) {
                    return;
                }
                if (time == -1) {
                    Log.e("tag", "录音出错了");
                    recoderDialog.dismiss();
                } else {
                    Log.e("tag", "结束录音:" + time);
                    recoderDialog.dismiss();
                    sendRecord(time);
                }
            } else if (msg.what == 2) {
                int volume = msg.arg1;
                if (recoderDialog == null) {
                    return;
                }
                // Only levels from 1 to 149 update the dialog level.
                if (volume > 0 && volume < 150) {
                    recoderDialog.setLevel(volume);
                }
                // Enforces the 15-second limit: a level message arriving 15,200 ms after the press
                // stops the thread, while earlier ones show the elapsed ms in the dialog.
                if (System.currentTimeMillis() - downT >= 15 * 1000L) {
                    thread.stopRecording();
                } else {
                    long time = System.currentTimeMillis() - downT;
                    if (time > 15 * 1000L) {
                        time = 15 * 1000L;
                    }
                    recoderDialog.setTime(time);
                }
            }
        }
    }
}
