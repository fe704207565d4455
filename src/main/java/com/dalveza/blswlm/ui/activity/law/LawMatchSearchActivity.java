/*
 * Keyword search screen for law contest entries (LawMatchInfo). A search key on the keyboard, the
 * confirm button and the loading layout's reload all read the trimmed text of etSearch, show the
 * loading state and ask the presenter for matching entries. The presenter answers through
 * onGetMatchListSuccess, which replaces the whole adapter list, or onGetMatchListFailure, which
 * picks an empty or an error state from the result code. initView calls initRefreshListView first,
 * so the adapter and the reload listener exist before any search can start. Each row uses one of
 * two layouts, chosen by whether the entry has media.
 */
package com.dalveza.blswlm.ui.activity.law;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLawMatchSearchBinding;
import com.dalveza.blswlm.entity.LawMatchInfo;
import com.dalveza.blswlm.mvp.law.LawMatchSearchCovenant;
import com.dalveza.blswlm.mvp.law.LawMatchSearchPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;

/**
 * @Description 普法大赛搜索
 */
public class LawMatchSearchActivity extends BaseMvpActivity<ActivityLawMatchSearchBinding, LawMatchSearchPresenter>
        implements LawMatchSearchCovenant.MvpView {

    /**
     * Last page object from a successful search, replaced on every success.
     */
    private BasePage<LawMatchInfo> page;
    /**
     * Starts empty. A success refills it completely, and a -800 failure clears it.
     */
    private RecyclerCommonAdapter<LawMatchInfo> lawMatchAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRefreshListView();

        //搜索
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs for a search action, or for IME_NULL when it comes with a KeyEvent.
                // IME_NULL without an event skips the search and returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                    // Whitespace-only text counts as empty, so "   " sends no request and only
                    // changes the empty-state text.
                    if (!StringUtils.isTrimEmpty(viewBinding.etSearch.getText().toString())) {
                        viewBinding.loadingLayout.showLoadingStatus();
                        // The keyword is trimmed before sending, so " tax " is sent as "tax".
                        mvpPresenter.getLawMatchList(viewBinding.etSearch.getText().toString().trim());
                        KeyboardUtils.hideSoftInput(viewBinding.etSearch);
                        // Returning true consumes the action, so the editor does not also run its
                        // default handling.
                        return true;
                    } else {
                        // Only the empty-state text is changed; no show method is called, so the
                        // visible status stays as it was.
                        viewBinding.loadingLayout.setEmptyText("请输入关键字搜索");
                    }
                }
            }
            return false;
        });

        //搜索
        viewBinding.rtvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!StringUtils.isTrimEmpty(viewBinding.etSearch.getText().toString())) {
                    viewBinding.loadingLayout.showLoadingStatus();
                    mvpPresenter.getLawMatchList(viewBinding.etSearch.getText().toString().trim());
                    KeyboardUtils.hideSoftInput(viewBinding.etSearch);
                } else {
                    viewBinding.loadingLayout.setEmptyText("请输入关键字搜索");
                }
            }
        });

        //初始化提示
        viewBinding.loadingLayout.showErrorStatus("请输入关键字搜索");
    }

    /**
     * 初始化列表
     */
    private void initRefreshListView() {
        //界面重载加载方法
        viewBinding.loadingLayout.setOnReloadListener((view, status) -> {
            // Reload repeats the search with whatever text is in the box now, not with the text of
            // the failed request.
            if (!StringUtils.isTrimEmpty(viewBinding.etSearch.getText().toString())) {
                viewBinding.loadingLayout.showLoadingStatus();
                mvpPresenter.getLawMatchList(viewBinding.etSearch.getText().toString().trim());
            } else {
                viewBinding.loadingLayout.setEmptyText("请输入关键字搜索");
            }
        });
        //设置布局管理器
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));//竖向
        // Rows get 11dp on the left and right and 14dp below. Only the first row also gets 14dp on
        // top, so the gap between rows is 14dp rather than 28dp.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(14) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(14);
            }
        });
        // 布局由 onCreateViewHolder 按类型决定
        lawMatchAdapter = new RecyclerCommonAdapter<LawMatchInfo>(
                mContext,
                0,
                new ArrayList<LawMatchInfo>()) {

            @Override
            public int getItemViewType(int position) {
                // Type 1 means the entry has at least one multimedia item. Entries with an empty
                // list get type 0.
                return mDatas.get(position).getMultiMediaList().size() > 0 ? 1 : 0;
            }

            @NonNull
            @Override
            public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(
                        mContext,
                        parent,
                        viewType == 1 ? R.layout.item_law_match_has_img : R.layout.item_law_match_no_img);
                // The new holder is passed through onViewHolderCreated and setListener before it
                // is returned.
                onViewHolderCreated(holder, holder.getConvertView());
                setListener(parent, holder, viewType);
                return holder;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, LawMatchInfo item, int position) {
                holder.setText(R.id.tvItemTitle, item.getTopic());
                holder.setText(R.id.tvItemTime, item.getStartEndYearMonthTime());
                holder.setText(R.id.rtvItemState, item.getOpenStatusStr());
                // Only type 1 rows use the layout with ivItemImage, so the image is loaded only
                // for them.
                if (getItemViewType(position) == 1) {
                    // The first media item's content is loaded into the image with a corner radius
                    // of 10, and the gray shape is used for both the placeholder and the error
                    // image.
                    GlideUtil.loadImageViewRoundCrop(mContext, item.getMultiMediaList().get(0).getContent(), 10, holder.<ImageView>getView(R.id.ivItemImage), R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
                }
            }
        };
        // The adapter is attached while its list is still empty. Rows appear only after a
        // successful search.
        viewBinding.recycler.setAdapter(lawMatchAdapter);

        //条目点击事件
        lawMatchAdapter.setOnItemClickListener((v, holder, position) -> startActivity(new Intent(mContext, LawMatchDetailsActivity.class)
                .putExtra("topicId", lawMatchAdapter.getData().get(position).getTopicId())));

        //空数据提示
        viewBinding.loadingLayout.setEmptyText("请输入关键字搜索");
    }

    @Override
    protected LawMatchSearchPresenter createPresenter() {
        return new LawMatchSearchPresenter(this);
    }


    /**************************************************接口相关**********************************************/

    @Override
    public void onGetMatchListSuccess(BaseModel<BasePage<LawMatchInfo>> baseModel) {
        page = baseModel.getData();

        // The status changes only if the layout is still showing loading. Otherwise the current
        // status is kept.
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }

        // The list is replaced rather than appended, so each search shows only its own results.
        lawMatchAdapter.getData().clear();
        lawMatchAdapter.getData().addAll(baseModel.getData().getList());
        lawMatchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMatchListFailure(BaseModel<Object> baseModel) {
        // Code -800 is handled as "no results": the old rows are cleared and the empty state shows
        // the server message. Any other code keeps the previous rows behind an error state.
        if (baseModel.getCode() == -800) {
            lawMatchAdapter.getData().clear();
            lawMatchAdapter.notifyDataSetChanged();
            viewBinding.loadingLayout.showEmptyStatus(baseModel.getCode(), baseModel.getMsg());
        } else {
            viewBinding.loadingLayout.showErrorStatus(baseModel.getCode(), baseModel.getMsg());
        }
    }
    /**************************************************接口相关**********************************************/
}
