/*
 * Lists a circle's members in two lists, owner and admins above and ordinary members below, with
 * search, paging and, for roles 1 and 2, a management mode. start packs the circle ID, role and
 * circleUserId into the intent, and beforeSetView reads them before the title bar is set up, so
 * setTitleBar can decide on the management button. mManageType is the shared mode state pushed to
 * both adapters: the action sheet enters mode 1, 2 or 3, and tapping the right title text again
 * carries out that mode's action and puts both adapters back to mode 0. Both adapters are given
 * the presenter.
 */
package com.dalveza.blswlm.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.adapter.CircleManagerMembersAdapter;
import com.dalveza.blswlm.adapter.CircleNormalMembersAdapter;
import com.dalveza.blswlm.databinding.ActivityCircleMembersBinding;
import com.dalveza.blswlm.entity.CircleMembers;
import com.dalveza.blswlm.mvp.circle.CircleMembersCovenant;
import com.dalveza.blswlm.mvp.circle.CircleMembersPresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleMembersActivity extends BaseMvpActivity<ActivityCircleMembersBinding, CircleMembersPresenter> implements CircleMembersCovenant.MvpView {

    /**
     * The extra keys written here must match the ones beforeSetView reads; role falls back to 0
     * there when absent.
     */
    public static void start(Context mContext,  String circleId, int role, String circleUserId) {
        LogUtils.e(circleId,role,circleUserId);
        Intent intent = new Intent(mContext, CircleMembersActivity.class);
        intent.putExtra(INTENT_CIRCLE_ID, circleId);
        intent.putExtra("role", role);
        intent.putExtra("circleUserId", circleUserId);
        mContext.startActivity(intent);
    }

    /**
     * Only the circle ID uses this constant key; role and circleUserId use literal keys.
     */
    private static final String INTENT_CIRCLE_ID = "intent_extra_circle_id";
    private String circleId;
    private int role;
    private String circleUserId;
    private CircleManagerMembersAdapter mManagerAdapter;
    private CircleNormalMembersAdapter mNormalAdapter;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Reading the extras here, before the title bar is built, is what lets setTitleBar check
        // role.
        circleId = getIntent().getStringExtra(INTENT_CIRCLE_ID);
        role = getIntent().getIntExtra("role", 0);
        circleUserId = getIntent().getStringExtra("circleUserId");
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("圈子里有谁");
        // Only roles 1 and 2 get the management button; any other role, including the default 0,
        // gets an empty right text with no listener.
        if (role == 1 || role == 2) {
            titleBar.setRightText("管理").setOnRightTextClickListener(v -> {
                // The same button toggles: in mode 0 it opens the action sheet, and in any other
                // mode it commits the pending action and returns to mode 0.
                if (mManageType == 0) {
                    showManageDialog(role);
                } else {
                    titleBar.setRightText("管理");
                    if (mManageType == 1) {
                        // In set-admin mode the commit is handled by the ordinary members adapter
                        // alone.
                        mNormalAdapter.setManagers();
                    } else if (mManageType == 2) {
                        // Selections from both lists are merged into one request. If nothing is
                        // selected, no request is sent. A copy: leaving the mode below clears the
                        // adapters' selections before the request is built.
                        List<String> deleteList = new ArrayList<>(mManagerAdapter.getDeleteMemberList());
                        deleteList.addAll(mNormalAdapter.getDeleteMemberList());
                        if (!deleteList.isEmpty()) {
                            mvpPresenter.deleteMembers(deleteList);
                        }
                    } else if (mManageType == 3) {
                        // The transfer target is set in both adapters by changeMakerListener, so
                        // reading it from the manager adapter also covers a pick made in the
                        // ordinary list.
                        mvpPresenter.transCircle(circleId,mManagerAdapter.getTransUserId());
                    }
                    // Mode 0 is pushed to both adapters and the select-all row hidden only after
                    // the request for the chosen action has been started.
                    mManageType = 0;
                    mManagerAdapter.setManageType(mManageType);
                    mNormalAdapter.setManageType(mManageType);
                    viewBinding.llCheckAll.setVisibility(View.GONE);
                }
            });
        } else {
            titleBar.setRightText("").setOnRightTextClickListener(null);
        }
    }

    /**
     * showManageDialog replaces this list, and its item click reads the label back from it by
     * position.
     */
    List<CharSequence> listStr = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mManagerAdapter = new CircleManagerMembersAdapter(new ArrayList<>(), mvpPresenter);
        mNormalAdapter = new CircleNormalMembersAdapter(new ArrayList<>(), mvpPresenter);
        viewBinding.rvMembers.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rvMembers.setAdapter(mManagerAdapter);
        viewBinding.rvNormal.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rvNormal.setAdapter(mNormalAdapter);
        // The row, not the checkbox, takes the click; it flips the checkbox itself and applies the
        // same state to both lists.
        viewBinding.llCheckAll.setOnClickListener(v -> {
            if (viewBinding.cbAll.isChecked()) {
                viewBinding.cbAll.setChecked(false);
                mManagerAdapter.checkAll(false);
                mNormalAdapter.checkAll(false);
            } else {
                viewBinding.cbAll.setChecked(true);
                mManagerAdapter.checkAll(true);
                mNormalAdapter.checkAll(true);
            }
        });
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new non-appending query with the whole current text,
                // replacing both lists with the results.
                mvpPresenter.getData(circleId, false,viewBinding.etSearch.getText().toString());
            }
        });
        viewBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-to-refresh and load-more query with the keyword the search box holds.
                mvpPresenter.getData(circleId, true,viewBinding.etSearch.getText().toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getData(circleId, false,viewBinding.etSearch.getText().toString());
            }
        });

        // The first load asks for page one with an empty keyword.
        mvpPresenter.getData(circleId, false,"");
    }

    @Override
    protected CircleMembersPresenter createPresenter() {
        return new CircleMembersPresenter(this);
    }

    /**
     * Mode values: 0 normal, 1 set admins, 2 remove members, 3 transfer ownership.
     */
    private int mManageType = 0;

    @Override
    public void onGetDataSuccess(boolean append, List<CircleMembers> listManager, List<CircleMembers> listNormal) {
        // append false replaces both lists; true adds a page at the end, so the header counts show
        // all loaded rows, for example 20 then 40 after one load-more of 20.
        if (!append) {
            mManagerAdapter.getData().clear();
            mNormalAdapter.getData().clear();
        }
        mNormalAdapter.getData().addAll(listNormal);
        mManagerAdapter.getData().addAll(listManager);
        mManagerAdapter.notifyDataSetChanged();
        mNormalAdapter.notifyDataSetChanged();
        viewBinding.tvMembers.setText("圈主、管理员(" + mManagerAdapter.getData().size() + ")");
        viewBinding.tvNormal.setText("圈子成员(" + mNormalAdapter.getData().size() + ")");
        viewBinding.srl.finishRefresh();
        viewBinding.srl.finishLoadMore();
    }

    /**
     * On failure the loaded rows stay as they are; only the message is shown and both spinners are
     * stopped.
     */
    @Override
    public void onGetDataFailure(String message) {
        showToast(message);
        viewBinding.srl.finishRefresh();
        viewBinding.srl.finishLoadMore();
    }

    /**
     * One listener is shared by both adapters, so choosing a new owner in either list sets the
     * same transfer target in both.
     */
    private OnChangeMakerListener changeMakerListener = new OnChangeMakerListener() {
        @Override
        public void onChecked(String transUserId) {
            mManagerAdapter.setTransUserId(transUserId);
            mNormalAdapter.setTransUserId(transUserId);
        }
    };

    private void showManageDialog(int role) {
        // Role 1 gets transfer, set-admin and remove; role 2 gets only remove.
        if (role == 1) {
            listStr = Arrays.asList("圈主转让", "设置管理员", "移除圈子");
        } else {
            listStr = Arrays.asList("移除圈子");
        }
        new UIActionSheetDialog.ListIOSBuilder(mContext)
                .addItems(listStr).setCancel("取消")
                .setOnItemClickListener((dialog, view, position) -> {
                    // Actions are chosen by label text, so each label in listStr must match its
                    // case string exactly.
                    switch (listStr.get(position).toString()) {
                        case "圈主转让":
                            titleBar.setRightText("完成");
                            mManageType = 3;
                            mManagerAdapter.setManageType(mManageType);
                            mNormalAdapter.setManageType(mManageType);
                            mManagerAdapter.setOnChangeMakerListener(changeMakerListener);
                            mNormalAdapter.setOnChangeMakerListener(changeMakerListener);
                            break;
                        case "设置管理员":
                            titleBar.setRightText("完成");
                            mManageType = 1;
                            mManagerAdapter.setManageType(mManageType);
                            mNormalAdapter.setManageType(mManageType);
                            break;
                        case "移除圈子":
                            titleBar.setRightText("完成");
                            mManageType = 2;
                            mManagerAdapter.setManageType(mManageType);
                            mNormalAdapter.setManageType(mManageType);
                            // The select-all row appears only in remove mode and is hidden again
                            // on commit.
                            viewBinding.llCheckAll.setVisibility(View.VISIBLE);
                            break;
                        default:
                            showToast("数据有误请，稍后再试");
                            break;
                    }
                })
                .setItemsCenterDrawableResource(R.drawable.shape_rect_white_0_v30)
                .setItemsCenterPressedDrawableResource(R.drawable.shape_rect_white_alpa_0_v30)
                .setItemsTopDrawableResource(R.drawable.shape_round_top_10_white)
                .setItemsTopPressedDrawableResource(R.drawable.shape_round_top_white_alpa_10_v30)
                .setItemsBottomDrawableResource(R.drawable.shape_round_bottom_white_10_v30)
                .setItemsBottomPressedDrawableResource(R.drawable.shape_round_bottom_white_apla_10_v30)
                .setItemsSingleDrawableResource(R.drawable.shape_round_white_10_v30)
                .setItemsSinglePressedDrawableResource(R.drawable.shape_round_white_alpa_10_v30)
                .setItemsDividerHeight(SizeUtils.dp2px(1))
                .setItemsDividerColor(ContextCompat.getColor(mContext, R.color.colorBackground))
                .setItemsTextSize(16)
                .setItemsTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                .setCancelMarginTop(SizeUtils.dp2px(16))
                .setCancelTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                .setCancelTextSize(16)
                .create()
                .show();
    }

    /**
     * Callback the adapters use to report the user chosen as the new owner.
     */
    public interface OnChangeMakerListener {
        void onChecked(String transUserId);
    }
}
