/*
 * Lists one level of usage-guide entries under the parent id passed in the intent. A tapped entry
 * opens either another level of this same screen or, for a leaf, a manual page in WebViewActivity.
 * The presenter fetches the list, reads the parent id and the isHot flag back through getParentId
 * and isHot, and answers through onGetListSuccess or onGetListFailure. Those callbacks decide
 * between the first-load states of loadingLayout and the refresh and load-more states of
 * refreshLayout. Failure code -800 is treated as empty data, and any other code as an error.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityUseGuideChildBinding;
import com.dalveza.blswlm.entity.UseGuideEntity;
import com.dalveza.blswlm.mvp.mine.UseGuideChildCovenant;
import com.dalveza.blswlm.mvp.mine.UseGuideChildPresenter;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UseGuideChildActivity extends BaseMvpActivity<ActivityUseGuideChildBinding, UseGuideChildPresenter> implements UseGuideChildCovenant.MvpView {

    private RecyclerCommonAdapter<UseGuideEntity> listAdapter;
    /**
     * Parent id from the intent, handed to the presenter through getParentId.
     */
    private String id;
    private String name;
    /**
     * Passed unchanged to every nested level, so the whole drill-down uses the same flag.
     */
    private boolean isHot;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Read before the layout is set, because setTitleBar uses name and the first fetch reads
        // id through getParentId.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        isHot = getIntent().getBooleanExtra("isHot", false);
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText(name);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adds an 8dp gap below every item, the last one included.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(8);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new RecyclerCommonAdapter<UseGuideEntity>(mContext, R.layout.item_use_guide, new ArrayList<>()) {
            @Override
            public void convert(RecyclerViewHolder holder, UseGuideEntity useGuideEntity, int position) {
                holder.setText(R.id.tvItemText, useGuideEntity.getName());
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // isMinParent marks a leaf. A non-leaf entry opens this activity again with its
                // own id as the new parent. A leaf opens the manual page with the entry id as a
                // query parameter.
                if (!listAdapter.getData().get(position).isMinParent()) {
                    startActivity(new Intent(mContext, UseGuideChildActivity.class)
                            .putExtra("name", listAdapter.getData().get(position).getName())
                            .putExtra("isHot", isHot())
                            .putExtra("id", listAdapter.getData().get(position).getId()));
                } else {
                    startActivity(new Intent(mContext, WebViewActivity.class)
                            .putExtra("hasTitle", true)
                            .putExtra("url", "https://web.app.example/site/agreement/manual.html?id=" + listAdapter.getData().get(position).getId()));
                }
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getList();
            }
        });
        //loading 重试
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            // A retry puts the loading state back before fetching again, so onGetListSuccess can
            // switch it to success.
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        });
        // Only the first load shows the full-screen loading state. A pull-to-refresh keeps the
        // list visible.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList();
    }

    @Override
    public void onGetListSuccess(List<UseGuideEntity> data) {
        // Only the first load or a retry leaves loadingLayout loading, and switching it to success
        // reveals the list.
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // A load-more appends to the existing rows, while a first load or pull-to-refresh replaces
        // them. Example: with 10 rows and 5 returned, load-more gives 15 rows and refresh gives 5.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(data);
            listAdapter.notifyDataSetChanged();
        } else {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(data);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        // -800 means no data. During a load-more it ends paging with no-more-data and keeps the
        // current rows. Otherwise it clears the rows and shows the empty state with the server
        // message.
        if (code == -800) {
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(msg);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
                viewBinding.refreshLayout.finishRefresh();
            }
        } else {
            // Other failure codes keep the existing rows during a load-more. Otherwise they show
            // the error state with the message, which can be retried through the reload listener.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.loadingLayout.showErrorStatus();
                //设置错误佈局文字
                viewBinding.loadingLayout.setErrorText(msg);
                viewBinding.refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * Read by the presenter when it builds the list request.
     */
    @Override
    public boolean isHot() {
        return isHot;
    }

    @Override
    public String getParentId() {
        return id;
    }

    @Override
    protected UseGuideChildPresenter createPresenter() {
        return new UseGuideChildPresenter(this);
    }

}
