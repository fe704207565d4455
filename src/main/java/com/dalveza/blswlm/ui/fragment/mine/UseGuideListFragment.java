/*
 * Shows a list of guide entries fetched by the presenter in a lazily loaded fragment, and opens
 * either a deeper guide screen or a web page when an entry is tapped. The pageType argument set by
 * getInstance is read in beforeSetView and turned into isHot, which is forwarded to child screens
 * and exposed to the presenter through the view interface. The first fetch runs only once the view
 * is built and the fragment is visible; pull-to-refresh and the loading layout's reload button
 * trigger later fetches. Both result callbacks choose between appending and replacing by whether
 * the refresh layout is in its load-more state.
 */
package com.dalveza.blswlm.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentUseGuideListBinding;
import com.dalveza.blswlm.entity.UseGuideEntity;
import com.dalveza.blswlm.mvp.mine.UseGuideListCovenant;
import com.dalveza.blswlm.mvp.mine.UseGuideListPresenter;
import com.dalveza.blswlm.ui.activity.mine.UseGuideChildActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UseGuideListFragment extends BaseMvpLazyLoadFragment<FragmentUseGuideListBinding, UseGuideListPresenter>
        implements UseGuideListCovenant.MvpView {

    /**
     * Packs pageType into a Bundle through an Intent's extras so beforeSetView can read it back
     * under the same "pageType" key.
     */
    public static UseGuideListFragment getInstance(int pageType) {
        UseGuideListFragment fragment = new UseGuideListFragment();
        fragment.setArguments(new Intent().putExtra("pageType", pageType).getExtras());
        return fragment;
    }

    private int pageType;

    private RecyclerCommonAdapter<UseGuideEntity> listAdapter;

    @Override
    protected void beforeSetView(@Nullable Bundle bundle) {
        if (getArguments() != null) {
            // A missing key falls back to 0, which isHot treats as the hot list.
            pageType = getArguments().getInt("pageType", 0);
        }
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        // Adds the same 8dp gap below every item, whatever its position or the item count.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(8);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list; the result callbacks fill and clear it in place through
        // getData().
        listAdapter = new RecyclerCommonAdapter<UseGuideEntity>(mContext, R.layout.item_use_guide, new ArrayList<>()) {
            @Override
            public void convert(RecyclerViewHolder holder, UseGuideEntity item, int position) {
                holder.setText(R.id.tvItemText, item.getName());
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            // Entries not marked isMinParent open another guide level keyed by their id, carrying
            // the name and this page's isHot flag; the other entries open a web page whose query
            // carries the entry id.
            if(!listAdapter.getData().get(position).isMinParent()){
                startActivity(new Intent(mContext, UseGuideChildActivity.class)
                        .putExtra("name", listAdapter.getData().get(position).getName())
                        .putExtra("isHot", isHot())
                        .putExtra("id", listAdapter.getData().get(position).getId()));
            }else{
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("hasTitle", true).putExtra("url",
                        "https://web.example/agreement/manual.html?id=" + listAdapter.getData().get(position).getId()));
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getList();
            }
        });
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        });
        // isPrepared must be set before lazyLoad, which skips the fetch until the view is ready
        // and the fragment is visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // mHasLoadedOnce is set by both result callbacks, so a failed first load is not retried
        // here; the reload listener covers that case.
        if (isVisible && isPrepared && !mHasLoadedOnce) {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        }
    }

    @Override
    protected UseGuideListPresenter createPresenter() {
        return new UseGuideListPresenter(this);
    }

    @Override
    public void onGetListSuccess(List<UseGuideEntity> list) {
        mHasLoadedOnce = true;
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // In the load-more state the new page is appended; otherwise the result replaces the whole
        // list. For example, 10 shown items plus a 5-item load-more result give 15, while a
        // refresh returning 5 items leaves 5.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(list);
            listAdapter.notifyDataSetChanged();
        } else {
            //下拉刷新
            listAdapter.getData().clear();
            listAdapter.getData().addAll(list);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onGetListFailure(int errorCode, String msg) {
        mHasLoadedOnce = true;
        // Code -800 ends load-more without flagging an error, or on a refresh shows the empty
        // state with msg and clears the list.
        if (errorCode == -800) {
            //无更多数据
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                //下拉刷新
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(msg);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
                viewBinding.refreshLayout.finishRefresh(true);
            }
        } else {
            //加载更多
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                //下拉刷新
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(msg);
                viewBinding.refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public boolean isHot() {
        // Only pageType 0 counts as hot; any other value does not.
        return pageType == 0;
    }
}
