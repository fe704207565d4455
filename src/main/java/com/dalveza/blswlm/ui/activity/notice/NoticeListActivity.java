/*
 * Shows a pull-to-refresh, paged list of notices for the one category passed as the "entity"
 * intent extra. The presenter is asked for a page with an empty cursor for the first page or the
 * last item's id for the next one, and reports back through onGetListSuccess or onGetListFailure.
 * Those callbacks tell load-more from refresh by the refresh layout's loading state, then either
 * append or replace the adapter data and push the changes through a DiffUtil callback that matches
 * items by id. Each row picks its layout from the notice's classify string, message type and
 * content map, and tapping a row opens the content's h5Url if there is one.
 */
package com.dalveza.blswlm.ui.activity.notice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityNoticeListBinding;
import com.dalveza.blswlm.entity.NoticeCategory;
import com.dalveza.blswlm.entity.NoticeInfo;
import com.dalveza.blswlm.mvp.notice.NoticeListCovenant;
import com.dalveza.blswlm.mvp.notice.NoticeListPresenter;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseMvpActivity<ActivityNoticeListBinding, NoticeListPresenter> implements NoticeListCovenant.MvpView {

    /**
     * Read from the intent before the view is built; setTitleBar and getMsgCategory use it without
     * a null check, so they rely on beforeSetView having found it.
     */
    private NoticeCategory noticeCategory;

    private RecyclerCommonAdapter<NoticeInfo> listAdapter;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A missing or non-NoticeCategory extra gives null, which is reported with a toast and a
        // false return to the base activity.
        noticeCategory = (NoticeCategory) getIntent().getSerializableExtra("entity");
        if(noticeCategory == null) {
            showToast("参数异常");
            return false;
        }
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText(noticeCategory.getName());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Every item gets 10dp on the left, right and bottom, but only position 0 gets a top gap,
        // so the list has an even 10dp gap between rows: 10dp above row 0, and between rows 0 and
        // 1 only row 0's 10dp bottom.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int count) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceRight(int position, int count) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int position, int count) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int count) {
                return SizeUtils.dp2px(10);
            }
        });
        // Layout id 0 is passed because getItemViewType returns a layout resource id for each row,
        // and onCreateViewHolder inflates that id.
        listAdapter = new RecyclerCommonAdapter<NoticeInfo>(mContext, 0, new ArrayList<>()) {


            // the layout resource id doubles as the view type
            @Override
            public int getItemViewType(int position) {
                // Chooses the row layout. systemType gives the system layout. interactiveType with
                // type 504 to 507 or 515 uses content "type": 0 for text, 1 for photo or 2 for
                // video, the last two only with at least one photo. interactiveType with 501 or
                // 508 to 512 gives the circle-user layout. Anything else, including unmatched
                // content such as type 1 with an empty photos list, falls through to the system
                // layout.
                String messageClassify = mDatas.get(position).getMessageClassify();
                int messageType =  mDatas.get(position).getMessageType();
                if(messageClassify.equals("systemType")) {
                    return R.layout.item_notice_system;
                }
                else if(messageClassify.equals("interactiveType")&&
                        (messageType==504||messageType==505 ||  messageType==506|| messageType==507 || messageType==515 )
                        ) {
                    // The content map gives its number as a Double, so it is cast that way;
                    // comparing it with 0, 1 and 2 unboxes it.
                    Double type = (Double) mDatas.get(position).getContent().get("type");
                    List photos = (List) mDatas.get(position).getContent().get("photos");
                    if(type==0){
                        return R.layout.item_notice_interactive_dynamic_text;
                    }
                    else if(type ==1 && photos.size() > 0){
                        return R.layout.item_notice_interactive_dynamic_photo;
                    }
                    else if(type ==2 && photos.size() > 0){
                        return R.layout.item_notice_interactive_dynamic_video;
                    }
                }
                else if(messageClassify.equals("interactiveType")
                        && (messageType==501||messageType==508||   messageType==509||   messageType==510||   messageType==511   ||messageType==512)
                        ){

                    return R.layout.item_notice_interactive_circle_user;
                }
                return R.layout.item_notice_system;
            }

            @Override
            public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The viewType is a layout id, so the holder is inflated straight from it.
                RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(mContext, parent, viewType);
                onViewHolderCreated(holder, holder.getConvertView());
                setListener(parent, holder, viewType);
                return holder;

            }

            @Override
            public void convert(RecyclerViewHolder holder, NoticeInfo noticeInfo, int position) {
                // Time and read marker are set for every layout, so each of them is expected to
                // have these two views.
                holder.setText(R.id.tvItemTime, noticeInfo.getAddTimeFriendly());
                holder.setVisible(R.id.vwItemRead, noticeInfo.isRead());
                // The branch uses the same layout choice as getItemViewType, so each branch only
                // touches views that exist in that layout.
                int itemViewType = getItemViewType(position);
                if(itemViewType  == R.layout.item_notice_system){
                    holder.setText(R.id.tvItemTitle, noticeInfo.getTitle());
                    holder.setText(R.id.tvItemDescription, noticeInfo.getText());
                }
                else if(itemViewType == R.layout.item_notice_interactive_dynamic_text
                || itemViewType == R.layout.item_notice_interactive_dynamic_photo
                || itemViewType == R.layout.item_notice_interactive_dynamic_video){
                    // 504, 505, 506, 507 and 515 share the text, photo and video layouts, so each
                    // case sets the secondary text's visibility itself; otherwise a recycled row
                    // would keep the state left by another type.
                    int type =  mDatas.get(position).getMessageType();
                    String avatar = (String) noticeInfo.getContent().get("avatar");
                    String userName = (String) noticeInfo.getContent().get("userName");
                    GlideUtil.loadImageViewCircleCrop(mContext,
                            avatar,
                            holder.getView(R.id.ivItemUserAvatar),
                            R.mipmap.ic_temp_user,
                            R.mipmap.ic_temp_user);
                    holder.setText(R.id.tvItemUserName, userName);
                    if(type == 504){
                        String circleName = (String) noticeInfo.getContent().get("circleName");

                        if (circleName==null) { circleName=""; }
                        String dynamicText = (String) noticeInfo.getContent().get("dynamicText");
                        if (dynamicText==null) { dynamicText=""; }
                        // For 504 the title is built from the circle name, and the secondary text
                        // is hidden; missing names and texts show as empty strings.
                        holder.setText(R.id.tvItemTitle,"在"+circleName+"发布了动态");
                        holder.setText(R.id.tvItemContent, dynamicText);
                        holder.setVisible(R.id.tvItemText, false);

                    }else if(type == 505){
                        String dynamicText = (String) noticeInfo.getContent().get("dynamicText");
                        if (dynamicText==null) { dynamicText=""; }
                        holder.setVisible(R.id.tvItemText, true);
                        holder.setText(R.id.tvItemTitle, noticeInfo.getTitle());
                        holder.setText(R.id.tvItemText, noticeInfo.getText());
                        holder.setText(R.id.tvItemContent, dynamicText);

                    }else if(type == 506){
                        String messageCommentText = (String) noticeInfo.getContent().get("messageCommentText");
                        String dynamicText = (String) noticeInfo.getContent().get("dynamicText");
                        if (messageCommentText==null) { messageCommentText=""; }
                        if (dynamicText==null) { dynamicText=""; }
                        holder.setVisible(R.id.tvItemText, true);
                        holder.setText(R.id.tvItemTitle, noticeInfo.getTitle());
                        holder.setText(R.id.tvItemText, messageCommentText);
                        holder.setText(R.id.tvItemContent, dynamicText);

                    }else if(type == 507){
                        String replyText = (String) noticeInfo.getContent().get("replyText");
                        String dynamicText = (String) noticeInfo.getContent().get("dynamicText");
                        if (replyText==null) { replyText=""; }
                        if (dynamicText==null) { dynamicText=""; }
                        holder.setVisible(R.id.tvItemText, true);
                        holder.setText(R.id.tvItemTitle, noticeInfo.getTitle());
                        holder.setText(R.id.tvItemText, replyText);
                        holder.setText(R.id.tvItemContent, dynamicText);

                    }else if(type == 515){
                        String messageCommentText = (String) noticeInfo.getContent().get("messageCommentText");
                        String dynamicText = (String) noticeInfo.getContent().get("dynamicText");
                        if (messageCommentText==null) { messageCommentText=""; }
                        if (dynamicText==null) { dynamicText=""; }
                        holder.setVisible(R.id.tvItemText, true);
                        holder.setText(R.id.tvItemTitle, noticeInfo.getTitle());
                        holder.setText(R.id.tvItemText, messageCommentText);
                        holder.setText(R.id.tvItemContent, dynamicText);

                    }

                    // photos.get(0) cannot be out of range here, because getItemViewType only
                    // picks the photo or video layout when the list has at least one entry.
                    if(itemViewType == R.layout.item_notice_interactive_dynamic_photo
                     || itemViewType == R.layout.item_notice_interactive_dynamic_video){
                        List photos = (List) noticeInfo.getContent().get("photos");
                        // The four flags and radius 4 set which corners of the thumbnail are
                        // rounded; the rounded placeholder shape is shown while loading and on
                        // error.
                        GlideUtil.loadImageViewCustomerRoundCrop(mContext,
                                (String) photos.get(0),
                                holder.getView(R.id.ivItemThumb),
                                R.drawable.shape_round_4_f6f8f9,
                                R.drawable.shape_round_4_f6f8f9,
                                true, false, true, false,
                                4);
                    }
                }
                else if(itemViewType == R.layout.item_notice_interactive_circle_user){
                    // Circle-user rows show title and text, then both the user's avatar and name
                    // and the circle's name, intro and avatar from the content map.
                    holder.setVisible(R.id.tvItemText, true);
                    holder.setText(R.id.tvItemTitle, noticeInfo.getTitle());
                    holder.setText(R.id.tvItemText, noticeInfo.getText());

                    String avatar = (String) noticeInfo.getContent().get("avatar");
                    String userName = (String) noticeInfo.getContent().get("userName");
                    String circleName = (String) noticeInfo.getContent().get("circleName");
                    String circleAvatar = (String) noticeInfo.getContent().get("circleAvatar");
                    String intro = (String) noticeInfo.getContent().get("intro");

                    // Missing avatar, user and circle values become empty strings before binding;
                    // intro is passed as read.
                    if (avatar==null) { avatar=""; }
                    if (userName==null) { userName=""; }
                    if (circleName==null) { circleName=""; }
                    if (circleAvatar==null) { circleAvatar=""; }


                    GlideUtil.loadImageViewCircleCrop(mContext,
                            avatar,
                            holder.getView(R.id.ivItemUserAvatar),
                            R.mipmap.ic_temp_user,
                            R.mipmap.ic_temp_user);

                    holder.setText(R.id.tvItemUserName, userName);
                    holder.setText(R.id.tvItemName, circleName);
                    holder.setText(R.id.tvItemDescription, intro);
                    GlideUtil.loadImageViewCustomerRoundCrop(mContext,
                            circleAvatar,
                            holder.getView(R.id.ivItemThumb),
                            R.drawable.shape_round_4_f6f8f9,
                            R.drawable.shape_round_4_f6f8f9,
                            true, false, true, false,
                            4);
                }
                else if(itemViewType == R.layout.item_notice_interactive_circle_tip){
                    // Same as the circle-user row without the user's avatar and name.
                    holder.setVisible(R.id.tvItemText, true);
                    holder.setText(R.id.tvItemTitle, noticeInfo.getTitle());
                    holder.setText(R.id.tvItemText, noticeInfo.getText());

                    String circleName = (String) noticeInfo.getContent().get("circleName");
                    String circleAvatar = (String) noticeInfo.getContent().get("circleAvatar");
                    String intro = (String) noticeInfo.getContent().get("intro");

                    if (circleName==null) { circleName=""; }
                    if (circleAvatar==null) { circleAvatar=""; }

                    holder.setText(R.id.tvItemName, circleName);
                    holder.setText(R.id.tvItemDescription, intro);
                    GlideUtil.loadImageViewCustomerRoundCrop(mContext,
                            circleAvatar,
                            holder.getView(R.id.ivItemThumb),
                            R.drawable.shape_round_4_f6f8f9,
                            R.drawable.shape_round_4_f6f8f9,
                            true, false, true, false,
                            4);
                }

            }
        };


        // Rows without content or with a blank or whitespace-only h5Url do nothing on tap.
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            NoticeInfo noticeInfo = listAdapter.getData().get(position);
            if(noticeInfo.getContent()!=null){
                String h5Url = (String) noticeInfo.getContent().get("h5Url");
                if(!StringUtils.isTrimEmpty(h5Url)) {
                    // app scheme links are opened by an intent, others in the web view
                    if(h5Url.startsWith("swlm://")){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        try{
                            Uri uri = Uri.parse(h5Url);
                            intent.setData(uri);
                            startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    else{
                        // Any other URL goes to the in-app web view after passing through
                        // GlideUtil.getUrl.
                        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", GlideUtil.getUrl(h5Url)));
                    }
                }
            }
        });


        viewBinding.recycler.setAdapter(listAdapter);


        // Retrying from the error or empty state shows the loading state again and reloads the
        // first page with an empty cursor.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList("");
        });

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The id of the last loaded item is the cursor for the next page. With no item
                // there is none, so load-more is closed as failed.
                if (listAdapter.getItemCount() > 0) {
                    // Example: with 20 rows loaded, the id of the row at index 19 is sent, and
                    // onGetListSuccess then appends the returned page after it.
                    mvpPresenter.getList(listAdapter.getData().get(listAdapter.getItemCount()-1).getId());
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh asks for the first page again; onGetListSuccess then replaces the whole
                // list.
                mvpPresenter.getList("");
            }
        });
        // The loading state is shown before the first request, so onGetListSuccess finds it
        // loading and switches to the success view.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList("");
    }

    @Override
    protected NoticeListPresenter createPresenter() {
        return new NoticeListPresenter(this);
    }

    @Override
    public void onGetListSuccess(List<NoticeInfo> bodyList) {
        // Only leaves the full-screen loading state; after a pull refresh or load-more it is
        // already showing content.
        if(viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // A running load-more means bodyList is the next page: it is appended to a copy of the
        // current rows, so with 20 rows and a page of 10 the diff sees 10 new rows at the end.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            // The copy is made before the adapter's list is cleared, because newList must still
            // hold the old rows after clear().
            List<NoticeInfo> newList = new ArrayList<>();
            newList.addAll(listAdapter.getData());
            newList.addAll(bodyList);
            DiffUtil.calculateDiff(new MyDiffUtilCallBack(newList, listAdapter.getData()))
                    .dispatchUpdatesTo(listAdapter);
            listAdapter.getData().clear();
            listAdapter.getData().addAll(newList);
        } else {
            // Any other success, whether first load, retry or pull refresh, replaces the rows with
            // bodyList; the diff inserts, removes or moves rows by id.
            DiffUtil.calculateDiff(new MyDiffUtilCallBack(bodyList, listAdapter.getData()))
                    .dispatchUpdatesTo(listAdapter);
            listAdapter.getData().clear();
            listAdapter.getData().addAll(bodyList);
            viewBinding.refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onGetListFailure(int type, String message) {
        // -800 is handled as no data. During load-more it closes paging with no more data;
        // otherwise the list is cleared and the empty view shows the message.
        if(type == -800) {
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishRefresh(true);
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(message);
                listAdapter.getData().clear();
                // notifyDataSetChanged is needed here because the list is cleared without a diff.
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // Other failures during load-more only close it as failed and keep the loaded rows. On
            // first load or refresh, the error view with the message replaces the list.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.refreshLayout.finishRefresh(false);
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(message);
            }
        }
    }

    @Override
    public String getMsgCategory() {
        // Gives the category's classify value to the presenter through the view contract.
        return noticeCategory.getMessageClassify();
    }


    /**
     * Diff callback between the adapter's current rows (old) and the rows about to replace them
     * (new).
     */
    private class MyDiffUtilCallBack extends DiffUtil.Callback {

        List<NoticeInfo> newList,oldList;

        public MyDiffUtilCallBack(List<NoticeInfo> newList,List<NoticeInfo> oldList){
            this.newList=newList;
            this.oldList=oldList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as size 0, so the diff reads it as all inserts or all removals.
            return oldList!=null ? oldList.size():0 ;
        }

        @Override
        public int getNewListSize() {
            return newList!=null ? newList.size():0 ;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows count as the same item when their ids are equal; getId must not be null for any
            // row in the new list.
            return newList.get(newItemPosition).getId().equals(oldList.get(oldItemPosition).getId());

        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return newList.get(newItemPosition).getId().equals(oldList.get(oldItemPosition).getId());
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // The default payload is null, so changed rows are fully rebound through convert.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }

}
