/*
 * Shows voice-chat records as a list of bubbles, with phone messages (source 2) on the right and
 * all others on the left, each under a send-time label. Rows are built in code by ViewHolder and
 * reused through the convertView tag. Tapping a bubble plays that record's voiceUrl through one
 * shared MediaPlayer. Tapping the record that is playing stops it, and starting another first
 * releases the current player.
 */
package com.dalveza.blswlm.wechat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 微聊列表：手表发的靠左，手机发的靠右；点语音播放，再点停止
 */
public class CharAdapter extends BaseAdapter {

    private final Context mContext;
    private ArrayList<Record> mList;
    private MediaPlayer mPlayer;
    /**
     * Record whose audio mPlayer is playing; play compares it by reference to spot a second tap on
     * the same bubble.
     */
    private Record mPlaying;
    private final SimpleDateFormat mFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public CharAdapter(Context context, ArrayList<Record> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Only swaps the list reference and redraws; any playback that is running keeps going.
     */
    public void setNewData(ArrayList<Record> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 停止播放并释放播放器
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Cleared even when there is no player, so the next tap starts playback instead of being
        // read as a stop.
        mPlaying = null;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Record getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(mContext);
            convertView = holder.root;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Record record = getItem(position);
        // Follows the Record field note that 2 means phone; 1 and any other value go to the left.
        boolean mine = record.source == 2;
        holder.root.setGravity(mine ? Gravity.END : Gravity.START);
        holder.time.setText(mFormat.format(new Date(record.sendTime)));
        // The arrow points inward, e.g. voiceTime 5 gives "5″ ◀" for the phone and "▶ 5″" for the
        // watch.
        holder.bubble.setText(mine ? record.voiceTime + "″ ◀" : "▶ " + record.voiceTime + "″");
        ((GradientDrawable) holder.bubble.getBackground()).setColor(Color.parseColor(mine ? "#9EEA6A" : "#FFFFFF"));
        // Set on every bind so a recycled bubble plays its current record.
        holder.bubble.setOnClickListener(v -> play(record));
        return convertView;
    }

    private void play(Record record) {
        // Read before release, which clears mPlaying.
        boolean same = record == mPlaying;
        release();
        if (same || record.voiceUrl == null) {
            return;
        }
        mPlaying = record;
        mPlayer = new MediaPlayer();
        // Completion also releases, so a later tap on the same bubble plays it again instead of
        // counting as a stop.
        mPlayer.setOnCompletionListener(mp -> release());
        try {
            mPlayer.setDataSource(record.voiceUrl);
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            // Preparation runs in the background and the prepared listener starts playback, so the
            // UI thread does not wait on the URL.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("CharAdapter", "play " + record.voiceUrl, e);
            release();
        }
    }

    private static class ViewHolder {
        final LinearLayout root;
        final TextView time;
        final TextView bubble;

        ViewHolder(Context context) {
            // Sizes are in dp: at density 3 the padding is 30px, the row's side padding 60px, the
            // bubble's minimum width 240px and its corner radius 18px.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding * 2, padding, padding * 2, padding);
            time = new TextView(context);
            time.setTextColor(Color.parseColor("#999999"));
            time.setTextSize(12);
            bubble = new TextView(context);
            bubble.setTextColor(Color.parseColor("#333333"));
            bubble.setTextSize(15);
            bubble.setPadding(padding, padding, padding, padding);
            bubble.setMinWidth((int) (80 * density));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(6 * density);
            bubble.setBackground(bg);
            root.addView(time);
            root.addView(bubble);
        }
    }
}
