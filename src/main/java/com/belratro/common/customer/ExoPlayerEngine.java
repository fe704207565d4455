package com.belratro.common.customer;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPlayerListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Video playback in PictureSelector's preview. ExoPlayer is not served here, so the platform
 * VideoView plays the file.
 */
public class ExoPlayerEngine implements VideoPlayerEngine<VideoView> {
    private final List<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public View onCreateVideoPlayer(Context context) {
        return new VideoView(context);
    }

    @Override
    public void onStarPlayer(VideoView player, LocalMedia media) {
        String path = media.getAvailablePath();
        player.setOnPreparedListener(mp -> {
            for (OnPlayerListener l : listeners) l.onPlayerReady();
            player.start();
        });
        player.setOnCompletionListener(mp -> {
            for (OnPlayerListener l : listeners) l.onPlayerEnd();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            for (OnPlayerListener l : listeners) l.onPlayerError();
            return true;
        });
        for (OnPlayerListener l : listeners) l.onPlayerLoading();
        player.setVideoURI(PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)
                ? Uri.parse(path) : Uri.fromFile(new File(path)));
    }

    @Override
    public void onResume(VideoView player) {
        player.start();
    }

    @Override
    public void onPause(VideoView player) {
        player.pause();
    }

    @Override
    public boolean isPlaying(VideoView player) {
        return player.isPlaying();
    }

    @Override
    public void addPlayListener(OnPlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removePlayListener(OnPlayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onPlayerAttachedToWindow(VideoView player) {
    }

    @Override
    public void onPlayerDetachedFromWindow(VideoView player) {
        player.stopPlayback();
    }

    @Override
    public void destroy(VideoView player) {
        player.stopPlayback();
        listeners.clear();
    }
}
