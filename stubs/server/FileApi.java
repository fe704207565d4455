/*
 * Part of the stand-in back end (see StandInServer): the file store. It takes an object and
 * serves it back at the URL it answers: OSS-style PUT /<bucket>/<key> (the Alibaba OSS SDK with an
 * IP endpoint) is served at /<key>, and the multipart POST /file/upload (part "file") answers the
 * URL it stored the file at.
 */
package server;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import server.StandInServer.ApiError;
import server.StandInServer.Raw;

final class FileApi {

    private FileApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/file/upload", call -> {
            byte[] file = call.files.get("file");
            if (file == null) {
                throw new ApiError(500, "没有文件");
            }
            String key = "upload/" + store.newId() + "/" + call.param("file");
            store.files.put(key, file);
            return call.base() + "/" + key;
        });
        server.unmatched = call -> {
            String path = call.path.substring(1);
            if ("PUT".equals(call.method)) {
                store.files.put(path.substring(path.indexOf('/') + 1), call.body());
                return new Raw("text/plain", new byte[0], "\"" + md5(call.body()) + "\"");
            }
            byte[] file = store.files.get(path);
            return file == null ? null : new Raw("application/octet-stream", file);
        };
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
