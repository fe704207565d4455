/* Stand-in for update-app (com.qianwen:update-app), which no registry here serves: asks the
 * HttpManager for the update URL with the params (POST or GET), hands the answer to the callback's
 * parseJson and then to hasNewApp or noNewApp; showDialogFragment shows the new version with its
 * log and hands the apk's address to the system to download. */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

public class UpdateAppManager {
    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final boolean mPost;
    private final Map<String, String> mParams;
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.mActivity;
        mHttpManager = builder.mHttpManager;
        mUpdateUrl = builder.mUpdateUrl;
        mPost = builder.mPost;
        mParams = builder.mParams;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                mUpdateApp = callback.parseJson(result);
                if (mUpdateApp != null && mUpdateApp.isUpdate()) {
                    callback.hasNewApp(mUpdateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (mPost) {
            mHttpManager.asyncPost(mUpdateUrl, mParams, answer);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, mParams, answer);
        }
    }

    /**
     * update-app downloads and installs the apk itself with a progress dialog, while here the
     * download is left to whatever app opens the address; before checkNewApp has stored a bean
     * this throws NullPointerException.
     */
    public void showDialogFragment() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity)
                .setTitle("是否升级到" + mUpdateApp.getNewVersion() + "版本？")
                .setMessage(mUpdateApp.getUpdateLog())
                .setCancelable(!mUpdateApp.isConstraint())
                .setPositiveButton("升级", (d, which) -> mActivity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(mUpdateApp.getApkFileUrl()))));
        if (!mUpdateApp.isConstraint()) {
            dialog.setNegativeButton("暂不升级", null);
        }
        dialog.show();
    }

    public static class Builder {
        private Activity mActivity;
        private HttpManager mHttpManager;
        private String mUpdateUrl;
        private boolean mPost;
        private Map<String, String> mParams;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            mHttpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            mPost = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
