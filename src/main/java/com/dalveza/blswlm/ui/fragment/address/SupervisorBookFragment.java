/*
 * Shows a paged list of supervisor contacts with pull-to-refresh and load-more. initView wires the
 * row adapter, the refresh and load-more listeners and the retry action of the loading layout,
 * then marks the fragment prepared and tries lazyLoad, which requests page 1 once the fragment is
 * visible and not yet loaded. The presenter replies through onGetListSuccess or onGetListFailure.
 * Both use whether a load-more is in progress to decide between appending to the list and
 * replacing it. pageIndex holds the last page received and is the base for the next load-more
 * request.
 */
package com.dalveza.blswlm.ui.fragment.address;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentSupervisorBookBinding;
import com.dalveza.blswlm.entity.SupervisorBookEntity;
import com.dalveza.blswlm.mvp.address.SupervisorBookCovenant;
import com.dalveza.blswlm.mvp.address.SupervisorBookPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 监督电话
 */
public class SupervisorBookFragment extends BaseMvpLazyLoadFragment<FragmentSupervisorBookBinding, SupervisorBookPresenter> implements SupervisorBookCovenant.MvpView {

    /**
     * Last page delivered by onGetListSuccess. Load-more asks for pageIndex + 1, and failures
     * leave it unchanged, so after page 2 a failed request for page 3 is followed by another
     * request for page 3.
     */
    private int pageIndex = 1;

    private RecyclerCommonAdapter<SupervisorBookEntity> listAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 11dp above the first row and 11dp below every row, so rows stay 11dp apart.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int count) {
                if (position == 0) return SizeUtils.dp2px(11);
                return 0;
            }

            @Override
            public int getSpaceBottom(int position, int count) {
                return SizeUtils.dp2px(11);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new RecyclerCommonAdapter<SupervisorBookEntity>(
                mContext, R.layout.item_supervisor_book, new ArrayList<>()) {
            @Override
            public void convert(RecyclerViewHolder holder, SupervisorBookEntity entity, int position) {
                // Each row shows the user's avatar, with the same placeholder drawable passed for
                // both fallback images, plus the name and mobile number.
                GlideUtil.loadImageViewRoundCrop(mContext, entity.getUser().getAvatar(), 5,
                        (ImageView) holder.getView(R.id.ivItemAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemName, entity.getSupervisorSName());
                holder.setText(R.id.tvItemNumber, entity.getMobile());
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);

        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getList(1);
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mvpPresenter.getList(pageIndex + 1);
            }
        });

        // Retry from the empty or error view shows the spinner again and reloads page 1; it calls
        // the presenter directly, so mHasLoadedOnce does not block it.
        viewBinding.loadingLayout.setOnReloadListener((v, type) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList(1);
        });

        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // This path fetches at most once; later reloads come from refresh, load-more or the retry
        // action.
        if (!isVisible || !isPrepared || mHasLoadedOnce) return;

        //显示加载条转圈
        viewBinding.loadingLayout.showLoadingStatus();

        mvpPresenter.getList(1);
    }

    @Override
    protected SupervisorBookPresenter createPresenter() {
        return new SupervisorBookPresenter(this);
    }

    @Override
    public void onGetListSuccess(int pageIndex, List<SupervisorBookEntity> datas) {
        // Takes the page number from the presenter's reply, so the next load-more builds on the
        // page that actually arrived.
        this.pageIndex = pageIndex;
        mHasLoadedOnce = true;
        if (viewBinding.loadingLayout.isLoading()) viewBinding.loadingLayout.showSuccessStatus();
        // A load-more in progress means datas is the next page and gets appended; otherwise it is
        // page 1 from a refresh, retry or first load and replaces the list.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(datas);
            listAdapter.notifyDataSetChanged();
        } else {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(datas);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        mHasLoadedOnce = true;
        // -800 during load-more marks the end of the data and keeps the rows; otherwise it ends
        // the refresh, shows the empty state and clears the rows.
        if (code == -800) {
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishRefresh(true);
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(msg);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // Other failures during load-more keep the rows already loaded; on refresh or first
            // load the error state is shown with the message.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.refreshLayout.finishRefresh(false);
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(msg);
            }
        }
    }

}
