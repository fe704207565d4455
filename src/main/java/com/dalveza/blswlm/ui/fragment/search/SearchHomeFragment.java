/*
 * Shows the stored search history from the default Realm, newest first, and lets the user delete
 * one entry, clear them all, or tap an entry to search it again through the hosting
 * SearchActivity. changeHistoryTip reloads the adapter from Realm and toggles the clear button and
 * the empty tip; it runs at start, after each successful async delete, and on each
 * SearchHistoryEvent from EventBus. The Realm opened in initView is held for the fragment's life
 * and closed in onDestroy.
 */
package com.dalveza.blswlm.ui.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentSearchHomeBinding;
import com.dalveza.blswlm.entity.SearchHistory;
import com.dalveza.blswlm.event.SearchHistoryEvent;
import com.dalveza.blswlm.ui.activity.search.SearchActivity;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.base.BaseFragment;
import com.belratro.common.listener.NoDoubleClickListener;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SearchHomeFragment extends BaseFragment<FragmentSearchHomeBinding> {

    public static SearchHomeFragment getInstance() {
        return new SearchHomeFragment();
    }

    private Realm mRealm;

    private AbsCommonAdapter<SearchHistory> historyAdapter;

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true has the base class register this fragment with EventBus, which is what
        // delivers onSearchHistoryEvent.
        return true;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        mRealm = Realm.getDefaultInstance();
        // Both views start hidden; changeHistoryTip below decides which one to show.
        viewBinding.tvHistoryClear.setVisibility(View.GONE);
        viewBinding.tvHistoryTip.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyAdapter = new AbsCommonAdapter<SearchHistory>(mContext, R.layout.item_search_history, new ArrayList<>()) {
            @Override
            public void convert(AbsViewHolder holder, SearchHistory item, int position) {
                holder.setText(R.id.tvItemTitle, item.getTitle());
                holder.getView(R.id.ivItemClear).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Realm objects are thread-confined, so the id is copied out first and the
                        // row is looked up again inside the background transaction.
                        long id = item.getId();
                        mRealm.executeTransactionAsync(realm -> {
                            SearchHistory searchHistory = realm.where(SearchHistory.class).equalTo("id", id).findFirst();
                            searchHistory.deleteFromRealm();
                        }, SearchHomeFragment.this::changeHistoryTip, throwable -> {
                            throwable.printStackTrace();
                            showToast("删除失败");
                        });
                    }
                });
            }
        };
        viewBinding.nslvSearchHistory.setAdapter(historyAdapter);
        viewBinding.nslvSearchHistory.setOnItemClickListener((parent, view, position, id) ->
                ((SearchActivity)getMyActivity()).chooseHistoryTag(historyAdapter.getData().get(position).getTitle()));
        changeHistoryTip();
        viewBinding.tvHistoryClear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Deletes every SearchHistory row in one background transaction, then rebuilds the
                // list on success.
                mRealm.executeTransactionAsync(realm -> realm.where(SearchHistory.class)
                                .findAll().deleteAllFromRealm(),
                        SearchHomeFragment.this::changeHistoryTip,
                        throwable -> showToast("清除失败"));
            }
        });
    }

    private void changeHistoryTip() {
        historyAdapter.getData().clear();
        // Copies the sorted results into a plain ArrayList, highest id first, so rows with ids 3,
        // 1, 2 show as 3, 2, 1.
        historyAdapter.getData().addAll(new ArrayList<>(mRealm.where(SearchHistory.class).findAll().sort("id", Sort.DESCENDING)));
        historyAdapter.notifyDataSetChanged();
        // The clear button appears only when there is history; otherwise the empty tip takes its
        // place.
        if(historyAdapter.getData().size() > 0) {
            viewBinding.tvHistoryClear.setVisibility(View.VISIBLE);
            viewBinding.tvHistoryTip.setVisibility(View.GONE);
        } else {
            viewBinding.tvHistoryClear.setVisibility(View.GONE);
            viewBinding.tvHistoryTip.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onSearchHistoryEvent(SearchHistoryEvent event) {
        changeHistoryTip();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView opened the Realm.
        if(mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }
}
