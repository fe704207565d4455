/*
 * Lists the user's children as cards, each showing a QR code built from the child's id code, and
 * opens pages on the app's H5 web host from card taps and fixed entry tiles. initView wires the
 * list, the refresh and reload controls and the tiles, shows the loading state and requests the
 * list. The presenter answers through onGetListSuccess or onGetListFailure, which replace the
 * adapter data and move the loading layout and refresh header into their final state. Every web
 * page opens in WebViewActivity, with the full URL passed as the "url" extra.
 */
package com.dalveza.blswlm.ui.fragment.tab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentTabCodeBinding;
import com.dalveza.blswlm.entity.ChildrenEntity;
import com.dalveza.blswlm.mvp.code.TabCodeCovenant;
import com.dalveza.blswlm.mvp.code.TabCodePresenter;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.utils.ZXingUtils;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class TabCodeFragment extends BaseMvpFragment<FragmentTabCodeBinding, TabCodePresenter> implements TabCodeCovenant.MvpView {

    private RecyclerCommonAdapter<ChildrenEntity> listAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

        viewBinding.titleBar.setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host() + "/pages/keyin/first/first"));
            }
        });

        // Gives the first card a 10dp top gap and every card a 10dp bottom gap, so n cards have
        // n+1 equal gaps.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int spaceCount) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int spaceCount) {
                return SizeUtils.dp2px(10);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<ChildrenEntity>(mContext, R.layout.item_children_info, new ArrayList<>()) {
            @Override
            public void convert(RecyclerViewHolder holder, ChildrenEntity entity, int position) {
                ((ImageView) holder.getView(R.id.ivItemCode)).setImageBitmap(ZXingUtils.createQRImage(entity.getIdCode(), SizeUtils.dp2px(100), SizeUtils.dp2px(100)));
                holder.setText(R.id.tvItemName, entity.getName());
                // Shows the masked ID card number, or the birth code when the ID card field is
                // blank or only whitespace.
                holder.setText(R.id.tvItemNum, StringUtils.isTrimEmpty(entity.getIdCardNoShow()) ? entity.getBirthIdCodeShow() : entity.getIdCardNoShow());
            }
        });
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            ChildrenEntity entity = listAdapter.getData().get(position);
            // A field of "  " counts as empty under isTrimEmpty, so it gives 1, the same as a
            // missing number.
            int verificationType = StringUtils.isTrimEmpty(entity.getIdCardNoShow()) ? 1 : 0;
            // Text fields are percent-encoded into the query string; type is always 0.
            String params = "?minorId=" + entity.getMinorId()
                    + "&name=" + Uri.encode(String.valueOf(entity.getName()))
                    + "&idCardNoShow=" + Uri.encode(String.valueOf(entity.getIdCardNoShow()))
                    + "&birthIdCodeShow=" + Uri.encode(String.valueOf(entity.getBirthIdCodeShow()))
                    + "&last6No=" + entity.getLast6No()
                    + "&currentProgress=" + entity.getCurrentProgress()
                    + "&idCode=" + Uri.encode(String.valueOf(entity.getIdCode()))
                    + "&activeState=" + entity.getActiveState()
                    + "&avatar=" + Uri.encode(String.valueOf(entity.getAvatar()))
                    + "&verificationType=" + verificationType//验证方式：有身份证号为0，否则为1
                    + "&type=" + 0;
            startActivity(new Intent(mContext, WebViewActivity.class)
                    .putExtra("url", BaseConstants.getAppH5Host() + "/pages/keyin-verification/keyin-verification" + params));
        });

        // A pull-to-refresh reloads without the loading overlay; the header is closed by whichever
        // callback answers.
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mvpPresenter.getList());
        viewBinding.loadingLayout.setOnReloadListener((v, code) -> {
            // A reload from the error or empty view first returns the layout to loading, which
            // onGetListSuccess checks before it shows the list.
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        });

        viewBinding.clPrintSelf.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host() + "/pages/card/self_print"));
            }
        });
        viewBinding.clCustomerCard.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host() + "/pages/card/customized"));
            }
        });
        viewBinding.clSubjectService.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host() + "/pages/watcher/customized"));
            }
        });


        // The first request runs with the loading state shown, so a success switches the layout to
        // the list.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList();
    }

    @Override
    protected TabCodePresenter createPresenter() {
        return new TabCodePresenter(this);
    }

    @Override
    public void onGetListSuccess(List<ChildrenEntity> list) {
        // The success state is set only after a load that showed the overlay; after a pull-refresh
        // the layout is left as it is.
        if (viewBinding.loadingLayout.isLoading()) viewBinding.loadingLayout.showSuccessStatus();
        viewBinding.refreshLayout.finishRefresh(true);
        listAdapter.getData().clear();
        listAdapter.getData().addAll(list);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFailure(int status, String message) {
        // Status -800 is treated as "no children": the refresh ends as a success, the list is
        // emptied and a fixed empty message is shown.
        if (status == -800) {
            viewBinding.refreshLayout.finishRefresh(true);
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
            viewBinding.loadingLayout.showEmptyStatus(-800, "暂无数据");
        } else {
            // Any other failure marks the refresh as failed and shows the server's message, but
            // does not clear the adapter data.
            viewBinding.refreshLayout.finishRefresh(false);
            viewBinding.loadingLayout.showEmptyStatus(status, message);
        }
    }

}
