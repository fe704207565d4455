/*
 * Shows a QR code for the user's invite link and offers share actions in a grid below it. The
 * invite URL is Api.MY_APPLY_WATCH plus an inviteCode query built from the logged-in UID. GenTask
 * encodes that URL off the UI thread and puts the image into the page. The "复制链接" action puts the
 * same URL on the clipboard. The "保存二维码" action first makes sure storage permission is granted,
 * then SaveTask encodes the code again and writes it to the album. Both tasks are kept in fields
 * so onDestroy can cancel them.
 */
package com.dalveza.blswlm.ui.activity.device;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityDeviceInviteBinding;
import com.dalveza.blswlm.mvp.device.DeviceInviteCovenant;
import com.dalveza.blswlm.mvp.device.DeviceInvitePresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.Api;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.MmkvLoginScopeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * UI:我的设备 - 邀请好友页面
 */
public class DeviceInviteActivity extends BaseMvpActivity<ActivityDeviceInviteBinding, DeviceInvitePresenter>
        implements DeviceInviteCovenant.MvpView {
    /**
     * Kept so onDestroy can cancel the QR generation if the page closes first, because its
     * onPostExecute writes into viewBinding.
     */
    private GenTask genTask;
    /**
     * Holds at most one pending save. Each new tap on "保存二维码" cancels and drops the old task
     * before it starts another.
     */
    private SaveTask saveTask;
    private AbsCommonAdapter<ActionItem> actionAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The click listener below picks actions by comparing these label strings, so a label
        // renamed here must also be renamed there.
        actionAdapter = new AbsCommonAdapter<ActionItem>(mContext, R.layout.item_invite_share_action,
                new ArrayList<>(Arrays.asList(
                        new ActionItem("复制链接", R.mipmap.ic_invite_action_copy),
                        new ActionItem("保存二维码", R.mipmap.ic_invite_action_save),
                        new ActionItem("分享到微信", R.mipmap.ic_invite_action_weixin),
                        new ActionItem("分享到朋友圈", R.mipmap.ic_invite_action_timeline)
                ))) {

            @Override
            public void convert(AbsViewHolder holder, ActionItem bean, int position) {
                holder.setText(R.id.tvItemName, bean.name);
                holder.setImageResource(R.id.ivItemIcon, bean.src);
            }
        };
        viewBinding.gvInviteAction.setAdapter(actionAdapter);
        viewBinding.gvInviteAction.setOnItemClickListener((parent, view, position, id) -> {
            // The action is chosen by the tapped item's name, not its position, so reordering the
            // list does not change what each item does.
            if (actionAdapter.getData().get(position).name.equals("复制链接")){
                //复制邀请链接
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard text is the same URL that GenTask and SaveTask encode.
                cmb.setPrimaryClip(ClipData.newPlainText("邀请好友赚积分", Api.MY_APPLY_WATCH+"?inviteCode="+MmkvLoginScopeUtil.getUID()));
                showToast("已复制");
            }else if (actionAdapter.getData().get(position).name.equals("保存二维码")){
                // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so repeated
                // taps do not each write an image to the album.
                if (saveTask != null) {
                    if (!saveTask.isCancelled()){
                        saveTask.cancel(true);
                    }
                    saveTask = null;
                }
                // If permission is missing, checkSavePermission starts the save itself once the
                // permission is granted.
                if (XXPermissions.isGranted(mContext, Permission.WRITE_EXTERNAL_STORAGE)) {
                    saveTask = new SaveTask();
                    saveTask.execute(Api.MY_APPLY_WATCH + "?inviteCode=" + MmkvLoginScopeUtil.getUID());
                } else {
                    checkSavePermission();
                }
            }
        });
        genTask = new GenTask();
        genTask.execute(Api.MY_APPLY_WATCH+"?inviteCode="+MmkvLoginScopeUtil.getUID());
    }

    private void checkSavePermission(){
        // When the user denies, it shows a toast and asks again, and keeps doing so until the user
        // grants or the library reports a permanent denial. Then a dialog that cannot be cancelled
        // offers the settings page, or its negative button closes this activity.
        XXPermissions.with(mContext).permission(Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                saveTask = new SaveTask();
                saveTask.execute(Api.MY_APPLY_WATCH+"?inviteCode="+MmkvLoginScopeUtil.getUID());
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                showToast("需要您的授权");
                if (never) {
                    new AlertDialog.Builder(mContext)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage("App需要您的存储权限，以便获得更好的使用体验！")
                            .setPositiveButton("去设置", (dialog, which) -> XXPermissions.startPermissionActivity(mContext, permissions))
                            .setNegativeButton(R.string.cancel, (dialog, which) -> finish())
                            .show();
                } else {
                    checkSavePermission();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both tasks are cancelled and cleared so their UI-thread callbacks do not run against
        // this activity after it is destroyed.
        super.onDestroy();
        if (genTask != null) {
            if (!genTask.isCancelled()){
                genTask.cancel(true);
            }
            genTask = null;
        }
        if (saveTask != null) {
            if (!saveTask.isCancelled()){
                saveTask.cancel(true);
            }
            saveTask = null;
        }
    }

    @Override
    protected DeviceInvitePresenter createPresenter() {
        return new DeviceInvitePresenter(this);
    }

    private static class ActionItem{
        String name;
        int src;

        public ActionItem(String name, int src) {
            this.name = name;
            this.src = src;
        }
    }

    private class GenTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on a worker thread. The size is 160dp converted for the screen density, for
            // example 480px at a density of 3.0.
            return QRCodeEncoder.syncEncodeQRCode(params[0], SizeUtils.dp2px(160));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread, and only when the task was not cancelled.
            viewBinding.ivQrCode.setImageBitmap(bitmap);
        }
    }

    private class SaveTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            // Encodes the code again at the same size instead of reusing the bitmap already on
            // screen.
            return QRCodeEncoder.syncEncodeQRCode(params[0], SizeUtils.dp2px(160));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // save2Album returns null when it fails, which selects the failure toast. The true
            // argument lets it recycle the bitmap after writing.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, true) != null) {
                showToast("已保存到相册");
            } else {
                showToast("保存失败");
            }
        }
    }
}
