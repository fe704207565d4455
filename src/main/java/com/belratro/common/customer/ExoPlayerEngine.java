package com.belratro.common.customer;

import com.luck.picture.lib.engine.MediaPlayerEngine;

/**
 * Video playback in PictureSelector's preview. ExoPlayer is not served here, so PictureSelector's
 * own MediaPlayer engine plays the file.
 */
public class ExoPlayerEngine extends MediaPlayerEngine {
}
