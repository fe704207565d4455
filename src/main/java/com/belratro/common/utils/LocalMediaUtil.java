package com.belratro.common.utils;

import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class LocalMediaUtil {

    private LocalMediaUtil() {
    }

    /**
     * The file to use for a picked media: the cropped one, else the compressed one, else the
     * original file.
     */
    public static String getPath(LocalMedia media) {
        if (media.isCut()) {
            return media.getCutPath();
        }
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        String path = media.getRealPath();
        return path == null || path.isEmpty() ? media.getPath() : path;
    }

    /**
     * Uris for a web page's file input: content uris as they are, files as file uris.
     */
    public static List<Uri> getReallyUris(List<LocalMedia> medias) {
        List<Uri> uris = new ArrayList<>();
        for (LocalMedia media : medias) {
            String path = getPath(media);
            uris.add(PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
        return uris;
    }
}
