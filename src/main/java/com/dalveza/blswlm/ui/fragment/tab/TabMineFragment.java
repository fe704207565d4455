/*
 * Builds the "mine" tab: a user header, two icon grids of shortcuts and a phone-dial flow.
 * initView wires every listener and adapter and asks the presenter for the user profile and the
 * extra info. The presenter answers through the MvpView callbacks below, which fill the header,
 * end a pull-to-refresh and add or remove a first-position grid entry. showUserInfo is the shared
 * refresh path; it redraws the header from the MMKV-cached UserInfo and re-runs the presenter's
 * checkWork. It is reached from initView, onResume, onHiddenChanged and the two EventBus events.
 */
package com.dalveza.blswlm.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentTabMineBinding;
import com.dalveza.blswlm.entity.UserExtraInfo;
import com.dalveza.blswlm.event.AuthSuccessEvent;
import com.dalveza.blswlm.event.UserInfoChangeEvent;
import com.dalveza.blswlm.mvp.tab.TabMineCovenant;
import com.dalveza.blswlm.mvp.tab.TabMinePresenter;
import com.dalveza.blswlm.ui.activity.course.MyCourseHomeActivity;
import com.dalveza.blswlm.ui.activity.device.MyDeviceHomeActivity;
import com.dalveza.blswlm.ui.activity.mine.AboutUsActivity;
import com.dalveza.blswlm.ui.activity.mine.FeedBackActivity;
import com.dalveza.blswlm.ui.activity.mine.IntegralHomeActivity;
import com.dalveza.blswlm.ui.activity.mine.ParentsMeetingHomeActivity;
import com.dalveza.blswlm.ui.activity.mine.SettingActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.utils.QrcodeScanUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belratro.common.Api;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TabMineFragment extends BaseMvpFragment<FragmentTabMineBinding, TabMinePresenter> implements TabMineCovenant.MvpView {

    /**
     * Kept as a field, unlike the top grid's adapter, because the checkWork callbacks insert or
     * remove an entry at index 0 of its list after initView has returned.
     */
    private RecyclerCommonAdapter<ActionMenu> centerActionAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.titleBar.setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The second argument is passed as given to QrcodeScanUtils.start.
                QrcodeScanUtils.start(mContext, 100);
            }
        });

        viewBinding.rvTopAction.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The top grid always holds these four entries in a four-column grid, so it fills exactly
        // one row.
        RecyclerCommonAdapter<ActionMenu> topActionAdapter = new RecyclerCommonAdapter<ActionMenu>(mContext, R.layout.item_mine_action,
                new ArrayList<ActionMenu>(Arrays.asList(
                        new ActionMenu("通讯录", R.mipmap.ic_mine_action_txl),
                        new ActionMenu("我的报告", R.mipmap.ic_mine_action_wdbg),
                        new ActionMenu("云课堂", R.mipmap.ic_mine_action_ykt),
                        new ActionMenu("我的服务", R.mipmap.ic_mine_action_wdfw)
                ))) {
            @Override
            public void convert(RecyclerViewHolder holder, ActionMenu item, int position) {
                holder.setText(R.id.tvItemName, item.name);
                holder.setImageResource(R.id.ivItemIcon, item.src);
            }

        };
        viewBinding.rvTopAction.setAdapter(topActionAdapter);
        // The handler picks the target by comparing the tapped item's label text, not its
        // position. Renaming a label in the list above without changing the matching string here
        // leaves that entry doing nothing when tapped.
        topActionAdapter.setOnItemClickListener((view, holder, position) -> {
            // The adapter's item click has no built-in debounce, so the shared NoDoubleClickUtils
            // check drops a second tap that comes too soon.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            if (topActionAdapter.getData().get(position).name.equals("云课堂")) {
                startActivity(MyCourseHomeActivity.class);

            } else if (topActionAdapter.getData().get(position).name.equals("通讯录")) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", BaseConstants.getAppH5Host()  + "/pages/book/book"));

            } else if (topActionAdapter.getData().get(position).name.equals("我的报告")) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Api.MY_REPORT_LIST));

            } else if (topActionAdapter.getData().get(position).name.equals("我的服务")) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Api.MY_SERVER_LIST));

            }
            
        });

        /* 第二排入口 */
        viewBinding.rvCenterAction.setLayoutManager(new GridLayoutManager(mContext, 4));  //通过spanCount指定每行个数
        // getSpaceBottom ignores position and itemCount and returns 26dp for every item. This
        // spaces the grid's two rows apart and also adds the same gap under the last row.
        viewBinding.rvCenterAction.addItemDecoration(new SpacesItemDecoration() {

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(26);
            }

        });

        // Eight fixed entries give two full rows of four. onCheckWorkSuccess can push one more
        // entry in front, which shifts every other entry one cell to the right.
        centerActionAdapter = new RecyclerCommonAdapter<ActionMenu>(mContext, R.layout.item_mine_action,
                new ArrayList<ActionMenu>(Arrays.asList(
                        new ActionMenu("参观预约", R.mipmap.ic_mine_action_cgyy),
                        new ActionMenu("家长会", R.mipmap.ic_mine_action_jzh),
                        new ActionMenu("兑换记录", R.mipmap.ic_mine_action_dhjl),
                        new ActionMenu("我的专题", R.mipmap.ic_mine_action_wdzt),
                        new ActionMenu("问题反馈", R.mipmap.ic_mine_action_wtfk),
                        new ActionMenu("在线客服", R.mipmap.ic_mine_action_zxkf),
                        new ActionMenu("场景工具", R.mipmap.ic_mz_cjgj),
                        new ActionMenu("系统设置", R.mipmap.ic_mine_action_xtsz)
                ))) {
            @Override
            public void convert(RecyclerViewHolder holder, ActionMenu item, int position) {
                holder.setText(R.id.tvItemName, item.name);
                holder.setImageResource(R.id.ivItemIcon, item.src);
            }

        };
        viewBinding.rvCenterAction.setAdapter(centerActionAdapter);
        // Dispatch here is also by label text. Matching by label keeps working after
        // onCheckWorkSuccess inserts at index 0 and moves every item to a new position.
        centerActionAdapter.setOnItemClickListener((v, holder, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            if (centerActionAdapter.getData().get(position).name.equals("家长会")) {
                startActivity(ParentsMeetingHomeActivity.class);

            } else if (centerActionAdapter.getData().get(position).name.equals("兑换记录")) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Api.INTEGRAL_EXCHANGE_RECORD));

            } else if (centerActionAdapter.getData().get(position).name.equals("参观预约")) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Api.MY_VISIT_RECORD));

            } else if (centerActionAdapter.getData().get(position).name.equals("系统设置")) {
                startActivity(SettingActivity.class);

            } else if (centerActionAdapter.getData().get(position).name.equals("我的设备")) {
                startActivity(MyDeviceHomeActivity.class);
            } else if (centerActionAdapter.getData().get(position).name.equals("问题反馈")) {
                startActivity(FeedBackActivity.class);
            } else if (centerActionAdapter.getData().get(position).name.equals("我的专题")) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", BaseConstants.getAppH5Host() + "/pages/special_topic/my_special"));
            } else if (centerActionAdapter.getData().get(position).name.equals("民政探访")) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", BaseConstants.getAppH5Host() + "/pages/work/home"));
            } else if (centerActionAdapter.getData().get(position).name.equals("场景工具")) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", BaseConstants.getAppH5Host() + "/pages/other/download_work_app"));
            } else if (centerActionAdapter.getData().get(position).name.equals("在线客服")) {
                // makeCall checks for the CALL_PHONE permission and shows a confirm popup before
                // it dials this number.
                makeCall("12345678901");
            }

        });

        viewBinding.ivUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", BaseConstants.getAppH5Host() + "/pages/login/login_user_info"));
            }
        });

        viewBinding.tvUserName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });

        viewBinding.tvUserIntegral.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(IntegralHomeActivity.class);
            }
        });

        viewBinding.rtvAboutMe.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(AboutUsActivity.class);
            }
        });
        // Fills the header straight away from the cached profile, so it shows before the network
        // answers arrive.
        showUserInfo();
        // A pull-to-refresh only re-requests the extra info. The refresh spinner is stopped in
        // onGetUserExtraSuccess or onGetUserExtraFailure.
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mvpPresenter.getUserExtra();
        });

        mvpPresenter.getUserInfo();
        mvpPresenter.getUserExtra();
    }

    /**
     * Reads the cached UserInfo and dereferences it without a check, so a cached profile must
     * exist whenever this runs. Each call also starts a fresh checkWork request. The header fields
     * match those in onGetUserInfoSuccess.
     */
    private void showUserInfo() {
        UserInfo userInfo = MmkvLoginScopeUtil.getUserInfo();
        LogUtils.e("showUserInfo", userInfo);
        GlideUtil.loadImageViewCircleCrop(mContext, userInfo.getAvatar(), viewBinding.ivUserAvatar,
                R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
        viewBinding.tvUserName.setText(userInfo.getRealname());
        // The creation date is shown with a fixed suffix appended to it.
        viewBinding.tvUserDesc.setText(userInfo.getCreateDate() + "入驻");

        Log.v("tabmine", userInfo.toString());
        // Because this runs on every resume, show and event, checkWork can answer many times. The
        // index-0 checks in its two callbacks keep the extra entry from being added twice or
        // removed when it is not there.
        mvpPresenter.checkWork();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("mine--frag -- onHiddenChanged", hidden);
        // A fragment switched by hide/show transactions does not get onResume when it is shown
        // again. This branch gives that case the same refresh as onResume.
        if (!hidden) {
            showUserInfo();
            mvpPresenter.getUserExtra();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("mine--frag -- onResume");
        showUserInfo();
        mvpPresenter.getUserExtra();
    }


    @Override
    protected TabMinePresenter createPresenter() {
        return new TabMinePresenter(this);
    }


    @Override
    public void onGetUserExtraSuccess(UserExtraInfo info) {
        // Formats the integral count as a decimal number followed by the unit text. For example, a
        // count of 120 becomes "120积分".
        viewBinding.tvUserIntegral.setText(String.format("%d积分", info.getIntegralCount()));
        // getUserExtra is also called from onResume and onHiddenChanged when no refresh is
        // running. So finishRefresh is only called when a pull-to-refresh is actually in progress.
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onGetUserExtraFailure(int code, String msg) {
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfo userInfo) {
        // The profile is saved first and then read back from MMKV. This way the header shows
        // whatever the cache returns, and later calls to showUserInfo read the same data.
        MmkvLoginScopeUtil.setUserInfo(userInfo);

        UserInfo newUserInfo = MmkvLoginScopeUtil.getUserInfo();
        LogUtils.e("onGetUserInfoSuccess", newUserInfo);
        GlideUtil.loadImageViewCircleCrop(mContext, newUserInfo.getAvatar(), viewBinding.ivUserAvatar,
                R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
        viewBinding.tvUserName.setText(newUserInfo.getRealname());
        viewBinding.tvUserDesc.setText(newUserInfo.getCreateDate() + "入驻");
    }

    @Override
    public void onGetUserInfoFailure(int code, String msg) {

    }

    @Override
    public void onCheckWorkSuccess() {
        // get(0) needs the list to be non-empty. That holds because the eight fixed entries are
        // never removed; only the extra index-0 entry is. The name check makes a repeated success
        // do nothing.
        if (!centerActionAdapter.getData().get(0).name.equals("民政探访")){
            centerActionAdapter.getData().add(0,new ActionMenu("民政探访",R.mipmap.ic_mz_tanfang));
            centerActionAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCheckWorkFailure(int code, String msg) {
        // Removes index 0 only when it holds the extra entry. If checkWork fails when the entry
        // was never added, the fixed first entry stays in place.
        if (centerActionAdapter.getData().get(0).name.equals("民政探访")){
            centerActionAdapter.getData().remove(0);
            centerActionAdapter.notifyDataSetChanged();
        }
    }

    /*登录成功*/
    @Subscribe
    public void onAuthSuccessEvent(AuthSuccessEvent event) {
        showUserInfo();
    }

    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        showUserInfo();
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * If CALL_PHONE is already granted, this goes straight to the confirm popup. Otherwise it
     * requests the permission, and the popup opens only from onGranted.
     */
    private void makeCall(final String mobile) {
        if (XXPermissions.isGranted(mContext, Permission.CALL_PHONE)) {
            doCall(mobile);
            return;
        }

        XXPermissions.with(mContext).permission(new String[]{Permission.CALL_PHONE}).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                doCall(mobile);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the user has denied the permission permanently, so a new
                // request would not show a prompt. In that case the user is sent to the app's
                // permission settings page instead.
                if (never) {
                    mContext.showToast("请授予电话权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(mContext, Permission.CALL_PHONE);
                } else {
                    showToast("获取拨号权限失败");
                }
            }
        });

    }

    private void doCall(final String mobile) {
        // The popup closes on back press or on an outside tap, and it is destroyed on dismiss. The
        // number is shown on its own line in the message.
        new XPopup.Builder(mContext).dismissOnBackPressed(true).dismissOnTouchOutside(true).isDestroyOnDismiss(true)
                .asConfirm("系统提示", "确定要呼叫电话" + "\n" + mobile, "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // PhoneUtils.call dials directly and needs CALL_PHONE. That permission was
                        // checked or granted in makeCall before this popup was shown.
                        PhoneUtils.call(mobile);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        showToast("已取消");
                    }
                }, false).show();
    }

    /* 内部实体类定义 */
    private class ActionMenu {
        /**
         * This label is shown in the grid cell and is also the key that the click handlers and the
         * checkWork callbacks match on.
         */
        String name;
        /**
         * A drawable resource id passed to setImageResource in convert.
         */
        int src;

        public ActionMenu(String name, int src) {
            this.name = name;
            this.src = src;
        }
    }

}
