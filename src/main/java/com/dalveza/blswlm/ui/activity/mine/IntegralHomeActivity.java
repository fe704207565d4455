/*
 * Shows a points screen with a header holding the total and today's point counts, above a list of
 * tasks that each carry a point value; both come from IntegralHomePresenter. initView sets up the
 * loading view, pull-to-refresh and the list adapter, then sends both requests. Each reload or
 * refresh sends both requests again. The presenter answers through the four MvpView callbacks.
 * Only the task-list callbacks end the loading and refresh states, so the header request never
 * decides whether the page counts as loaded.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityIntegralHomeV20Binding;
import com.dalveza.blswlm.entity.IntegralInfoEntity;
import com.dalveza.blswlm.entity.IntegralTaskBean;
import com.dalveza.blswlm.mvp.mine.IntegralHomeCovenant;
import com.dalveza.blswlm.mvp.mine.IntegralHomePresenter;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.belratro.common.Api;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralHomeActivity extends BaseMvpActivity<ActivityIntegralHomeV20Binding, IntegralHomePresenter> implements IntegralHomeCovenant.MvpView {
    /**
     * Created once in initView and backed by one list, which the success callback empties and
     * refills in place.
     */
    private RecyclerCommonAdapter<IntegralTaskBean> listAdapter;

    /**
     * The right text of the title bar opens CheckCalendarActivity.
     */
    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        /*获取签到日历*/
        titleBar.setOnRightTextClickListener(view -> startActivity(CheckCalendarActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The page starts in the loading state, which lets onIntegralTaskListSuccess tell a first
        // load from a pull-to-refresh.
        viewBinding.loading.showLoadingStatus();
        // Reload brings the loading state back before it re-requests, so the next task-list
        // success switches the page to success again.
        viewBinding.loading.setOnReloadListener((view, position) -> {
            viewBinding.loading.showLoadingStatus();
            mvpPresenter.getIntegralTaskList();
            mvpPresenter.getIntegralInfo();
        });
        // Only refresh is enabled; the task list arrives whole, with no paging.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getIntegralTaskList();
                mvpPresenter.getIntegralInfo();
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new RecyclerCommonAdapter<IntegralTaskBean>(mContext, R.layout.item_integral_list, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, IntegralTaskBean bean, int i) {
                holder.setText(R.id.tvName, bean.getTitle());
                holder.setText(R.id.tvContent, bean.getDesc());
                // The sign is added only for positive values: 5 shows "+5", -3 shows "-3", and 0
                // shows "0", which the next line hides.
                holder.setText(R.id.tvItemIntegral, "" + (bean.getTotalIntegral() > 0 ? "+" : "") + bean.getTotalIntegral());
                holder.setVisible(R.id.tvItemIntegral, bean.getTotalIntegral() != 0);
                SpanUtils spanUtils = new SpanUtils();
                // Each setForegroundColor colours the segment appended just before it, so a task
                // done 2 of 5 times reads "已完成 2 / 5" with "2" in orange and " / 5" in grey.
                spanUtils.append("已完成 ").append("" + bean.getFinishToDayTime()).setForegroundColor(Color.parseColor("#FE9D23"))
                        .append(" / " + bean.getDailyLimit()).setForegroundColor(Color.parseColor("#939999"));
                ((TextView) holder.getView(R.id.tvCompleted)).setText(spanUtils.create());
                // Status 0 takes one background and any other status value takes the other.
                holder.setBackgroundRes(R.id.tvToFinish, bean.getStatus() == 0 ? R.drawable.bg_buttion_ok_integral_v20 : R.drawable.bg_buttion_isok_integral_v20);
                ImageView iv = holder.getView(R.id.iv);
                // The same grey circle is shown while the icon loads and if loading fails.
                GlideUtil.loadImageViewCircleCrop(mContext, bean.getIcon(), iv, R.drawable.shape_circle_grey, R.drawable.shape_circle_grey);
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        // Opens WebViewActivity with Api.INTEGRAL_FIRST passed under the "url" extra.
        viewBinding.ivPointsfor.setOnClickListener(view -> startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Api.INTEGRAL_FIRST)));
        viewBinding.recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mvpPresenter.getIntegralTaskList();
        mvpPresenter.getIntegralInfo();
    }

    @Override
    protected IntegralHomePresenter createPresenter() {
        return new IntegralHomePresenter(this);
    }

    @Override
    public void onIntegralTaskListSuccess(BaseModel<List<IntegralTaskBean>> result) {
        // The status is changed only while loading, so a refresh of a page already shown does not
        // reset the loading view.
        if (viewBinding.loading.isLoading()) {
            viewBinding.loading.showSuccessStatus();
        }
        // The adapter's own list is cleared and refilled, so a refresh replaces the tasks rather
        // than adding to them.
        listAdapter.getData().clear();
        listAdapter.getData().addAll(result.getData());
        listAdapter.notifyDataSetChanged();
        // The refresh is ended here and in the failure callback, never in the info callbacks.
        viewBinding.refreshLayout.finishRefresh(true);
    }

    @Override
    public void onIntegralTaskListFailure(BaseModel<Object> failure) {
        // Code -800 shows the empty state with the server message. Any other code shows the error
        // state, from which the reload listener retries.
        if (-800 == failure.getCode()) {
            viewBinding.loading.showEmptyStatus(failure.getMsg());
        } else {
            viewBinding.loading.showErrorStatus(failure.getMsg());
        }
        viewBinding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void onIntegalInfoSuccess(BaseModel<IntegralInfoEntity> result) {
        // Prefixing "" turns the counts into strings, so setText gets text rather than a resource
        // id.
        viewBinding.tvTotalPoints.setText("" + result.getData().getIntegralCount());
        viewBinding.tvTodayoints.setText("" + result.getData().getTodayIntegralCount());
    }

    @Override
    public void onIntegalInfoFailure(BaseModel<Object> failure) {
        // On failure the message is shown as a toast and both counters fall back to "0", so
        // earlier values do not stay on screen.
        showToast(failure.getMsg());
        viewBinding.tvTotalPoints.setText("0");
        viewBinding.tvTodayoints.setText("0");
    }

}
