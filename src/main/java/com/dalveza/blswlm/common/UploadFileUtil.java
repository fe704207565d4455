/*
 * Builds RxJava observables that upload local files as multipart requests through the app's
 * Retrofit, one request per file. The single-file versions emit the raw BaseModel. The list
 * version runs the uploads one after another, turns any nonzero code into a BaseException, and
 * collects the data strings into one list.
 */
package com.dalveza.blswlm.common;

import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.utils.LocalMediaUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 文件上传：经 Retrofit 以 multipart 传到文件服务器（"file" 域名），返回文件地址
 */
public final class UploadFileUtil {

    /**
     * The "file" key is registered in App.setServerHost, so RetrofitUrlManager sends these
     * requests to BaseConstants.getFileUploadHost().
     */
    interface UploadStores {
        @Headers("Domain-Name: file")
        @Multipart
        @POST("/file/upload")
        Observable<BaseModel<String>> upload(@Part MultipartBody.Part file);
    }

    private UploadFileUtil() {
    }

    /**
     * 上传单个本地文件，BaseModel.data 为文件地址
     */
    public static Observable<BaseModel<String>> createSingleObservable(String localPath) {
        // The file is read only when the request runs, so a missing file fails there as an error.
        File file = new File(localPath);
        // Sent as generic binary whatever the real file type is.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The form field is named "file", and the part carries the local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return AppClient.getAppRetrofit().create(UploadStores.class).upload(part);
    }

    public static Observable<BaseModel<String>> createSingleObservable(LocalMedia media) {
        return createSingleObservable(LocalMediaUtil.getPath(media));
    }

    /**
     * 依次上传多个文件，按选择顺序发出地址列表；任一失败则整体以错误结束
     */
    public static Observable<List<String>> createUploadObservable(List<LocalMedia> list) {
        // concatMap subscribes to each upload only after the previous one completes, which keeps
        // the output in input order; an empty input list emits an empty list.
        return Observable.fromIterable(list)
                .concatMap(media -> createSingleObservable(media).map(model -> {
                    // Zero counts as success; any other code ends the whole chain with an error
                    // that carries the server's code and message.
                    if (model.getCode() != 0) {
                        throw new BaseException(model.getCode(), model.getMsg());
                    }
                    return model.getData();
                }))
                .toList()
                .toObservable();
    }
}
