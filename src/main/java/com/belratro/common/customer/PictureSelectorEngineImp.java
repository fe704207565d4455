/*
 * PictureSelector calls each of these factories when it needs that engine, which happens after the
 * Application restored it once the process died; only the image and video factories return an
 * object here, and every other factory returns null.
 */
package com.belratro.common.customer;

import com.luck.picture.lib.basic.IBridgeLoaderFactory;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ExtendLoaderEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Engines PictureSelector takes back from the Application when it was restored after the process
 * died: Glide images and the video engine; everything else stays at the library's defaults.
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    @Override
    public ImageEngine createImageLoaderEngine() {
        // This is the same factory MediaSelectUtil sets on every gallery it opens, so a restored
        // selector loads thumbnails the same way a freshly opened one does.
        return GlideEngine.createGlideEngine();
    }

    @Override
    public CompressEngine createCompressEngine() {
        // No compression engine is given, which matches MediaSelectUtil: it never configures
        // compression either.
        return null;
    }

    @Override
    public CompressFileEngine createCompressFileEngine() {
        return null;
    }

    @Override
    public ExtendLoaderEngine createLoaderDataEngine() {
        return null;
    }

    @Override
    public VideoPlayerEngine createVideoPlayerEngine() {
        // A new ExoPlayerEngine is built on every call, and this class keeps no reference to it.
        return new ExoPlayerEngine();
    }

    @Override
    public IBridgeLoaderFactory onCreateLoader() {
        return null;
    }

    @Override
    public SandboxFileEngine createSandboxFileEngine() {
        return null;
    }

    @Override
    public UriToFileTransformEngine createUriToFileTransformEngine() {
        return null;
    }

    @Override
    public OnInjectLayoutResourceListener createLayoutResourceListener() {
        return null;
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        // MediaSelectUtil gets picks back through forResult and onActivityResult, not through a
        // callback listener, so none is handed back.
        return null;
    }
}
