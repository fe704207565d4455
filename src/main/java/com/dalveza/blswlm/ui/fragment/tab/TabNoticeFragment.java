package com.dalveza.blswlm.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentTabNoticeBinding;
import com.dalveza.blswlm.entity.NoticeCategory;
import com.dalveza.blswlm.entity.WatchMessageEvent;
import com.dalveza.blswlm.event.MsgReadEvent;
import com.dalveza.blswlm.event.RefreshMsg;
import com.dalveza.blswlm.mvp.tab.TabNoticeCovenant;
import com.dalveza.blswlm.mvp.tab.TabNoticePresenter;
import com.dalveza.blswlm.ui.activity.notice.NoticeListActivity;
import com.dalveza.blswlm.ui.activity.watch.WatchChatActivity;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabNoticeFragment extends BaseMvpFragment<FragmentTabNoticeBinding, TabNoticePresenter> implements TabNoticeCovenant.MvpView {
    private RecyclerCommonAdapter<NoticeCategory> listAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setHasFixedSize(true);
        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<NoticeCategory>(mContext, R.layout.item_notice_home, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, NoticeCategory item, int position) {
                holder.setText(R.id.tvItemName, item.getName());
                holder.setText(R.id.tvItemDesc, item.getLastMessageTitle());
                holder.setVisible(R.id.tvItemDesc, !StringUtils.isTrimEmpty(item.getLastMessageTitle()));
                holder.setText(R.id.tvItemTime, item.getLastMessageDateFriendly());
                holder.setVisible(R.id.tvItemTime, !StringUtils.isTrimEmpty(item.getLastMessageTitle()));

                int unReadCount = item.getUnReadCount();
                holder.setText(R.id.rtvItemCount, String.valueOf(unReadCount));
                holder.setVisible(R.id.rtvItemCount, unReadCount > 0);
                GlideUtil.loadImageViewCrop(mContext, item.getIcon(), (ImageView) holder.getView(R.id.ivItemIcon), R.drawable.shape_square, R.drawable.shape_square);
            }
        });
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            if (listAdapter.getData().get(position).getMessageClassify().equals("smallTalkType")) {
                MmkvLoginScopeUtil.setWeiChatMsgCount(0);
                startActivity(new Intent(mContext, WatchChatActivity.class));
                EventBus.getDefault().post(new WatchMessageEvent());
            } else {
                startActivity(new Intent(mContext, NoticeListActivity.class).putExtra("entity", (Serializable) listAdapter.getData().get(position)));
                listAdapter.getData().get(position).setUnReadCount(0);
                listAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MsgReadEvent());
            }
        });

        viewBinding.loadingLayout.setOnReloadListener((view, position) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        });
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mvpPresenter.getList();
    }

    @Subscribe
    public void onRefreshMsgEvent(RefreshMsg fresh_action){
        if(viewBinding!=null&&mvpPresenter!=null)
        mvpPresenter.getList();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected TabNoticePresenter createPresenter() {
        return new TabNoticePresenter(this);
    }

    @Override
    public void onGetListSuccess(List<NoticeCategory> list) {
        viewBinding.loadingLayout.showSuccessStatus();

        listAdapter.getData().clear();
        listAdapter.getData().addAll(list);
        for (NoticeCategory noticeCategory : listAdapter.getData()) {
            if (noticeCategory.getMessageClassify().equals("smallTalkType")) {
                noticeCategory.setUnReadCount(MmkvLoginScopeUtil.getWeiChatMsgCount());
            }
        }
        listAdapter.notifyDataSetChanged();

        viewBinding.recycler.smoothScrollToPosition(listAdapter.getItemCount());
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        if (code == -800) {
            viewBinding.loadingLayout.showEmptyStatus(code, msg);
        } else {
            viewBinding.loadingLayout.showErrorStatus(code, msg);
        }
    }

    @Subscribe
    public void onWatchMessageEvent(WatchMessageEvent event) {
        if (listAdapter != null) {
            for (NoticeCategory noticeCategory : listAdapter.getData()) {
                if (noticeCategory.getMessageClassify().equals("smallTalkType")) {
                    noticeCategory.setUnReadCount(MmkvLoginScopeUtil.getWeiChatMsgCount());
                }
            }
            listAdapter.notifyDataSetChanged();
        }
    }
}
