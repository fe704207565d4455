/*
 * A search screen that pages between a home fragment (page 0) and a result fragment (page 1) in a
 * view pager, where the title bar's right text reads 搜索 on the home page and 取消 on the result
 * page. A keyword from the keyboard's search action or the right title button is saved to the
 * Realm search history in the background, then stored as the result fragment's "keyword" argument
 * while the pager moves to page 1. A non-blank String delivered to chooseHistoryTag through
 * EventBus takes the same path to the result page, without saving history. Whenever the soft
 * keyboard opens, the pager returns to the home page.
 */
package com.dalveza.blswlm.ui.activity.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dalveza.blswlm.databinding.ActivitySearchBinding;
import com.dalveza.blswlm.entity.SearchHistory;
import com.dalveza.blswlm.event.SearchHistoryEvent;
import com.dalveza.blswlm.ui.fragment.search.SearchHomeFragment;
import com.dalveza.blswlm.ui.fragment.search.SearchResultFragment;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseFragment;
import com.belratro.common.listener.NoDoubleClickListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ConstantConditions")
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements KeyboardUtils.OnSoftInputChangedListener {

    private SearchHomeFragment searchHomeFragment;
    private SearchResultFragment searchResultFragment;

    /**
     * Opened in initView, used by addSearchHistory's transactions, and closed and nulled in
     * onDestroy.
     */
    private Realm mRealm;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setOnLeftTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        }).setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Page 0 means the button reads 搜索, so it searches with the trimmed text, or
                // toasts if the text is blank. Any other page means it reads 取消 and returns to the
                // home page.
                if (viewBinding.ntvpSearchPage.getCurrentItem() == 0) {
                    if (StringUtils.isTrimEmpty(viewBinding.etSearchContent.getText().toString().trim()))
                        showToast("请输入关键字搜索");
                    else {
                        //添加搜索记录
                        addSearchHistory(viewBinding.etSearchContent.getText().toString().trim());
                        transactionResultPage(viewBinding.etSearchContent.getText().toString().trim(), true);
                    }
                } else
                    transactionHomePage();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets onSoftInputChanged send the user back to the home page whenever the keyboard opens;
        // unregistered in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), this);
        mRealm = Realm.getDefaultInstance();

        //软键盘监听开始搜索
        viewBinding.etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            // The search action is consumed even when the keyword is blank, so the IME takes no
            // default action. Other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringUtils.isTrimEmpty(viewBinding.etSearchContent.getText().toString().trim()))
                    showToast("请输入关键字搜索");
                else {
                    //添加搜索记录
                    addSearchHistory(viewBinding.etSearchContent.getText().toString().trim());
                    transactionResultPage(viewBinding.etSearchContent.getText().toString().trim(), true);
                }
                return true;
            }
            return false;
        });

        searchHomeFragment = SearchHomeFragment.getInstance();
        //取出传递进来的参数
        searchResultFragment = SearchResultFragment.getInstance(getIntent().getIntExtra("searchIndex", 0));

        // List order fixes the page indexes that transactionHomePage (0) and transactionResultPage
        // (1) rely on.
        List<Fragment> fragments = new ArrayList<>(Arrays.asList(searchHomeFragment, searchResultFragment));
        FragmentViewPagerAdapter viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);

        // With only two pages, a limit of 3 keeps both fragments alive, so switching pages does
        // not recreate them.
        viewBinding.ntvpSearchPage.setOffscreenPageLimit(3);
        viewBinding.ntvpSearchPage.setAdapter(viewPagerAdapter);
        transactionHomePage();
    }

    /**
     * An existing row with the same title only gets its createTime refreshed, so repeated keywords
     * do not add rows. A new row gets id = current max id + 1 (for example, max 7 gives 8), or 1
     * when the table is empty. The transaction runs asynchronously, and callers switch to the
     * result page without waiting for it. On success a SearchHistoryEvent is posted; on failure a
     * toast is shown.
     */
    private void addSearchHistory(String tag) {
        mRealm.executeTransactionAsync(realm -> {
            SearchHistory current = realm.where(SearchHistory.class).equalTo("title", tag).findFirst();
            //判断数据是否存在
            if (current != null) {
                //更新创建时间
                current.setCreateTime(TimeUtils.getNowDate());
                realm.copyToRealmOrUpdate(current);
            } else {
                SearchHistory searchHistory = new SearchHistory();

                Number number = realm.where(SearchHistory.class).max("id");
                if (number != null) {
                    long num = number.longValue();
                    searchHistory.setId(num + 1);
                } else
                    searchHistory.setId(1);
                searchHistory.setTitle(tag);
                searchHistory.setCreateTime(TimeUtils.getNowDate());

                realm.copyToRealm(searchHistory);
            }
        }, () -> {
            //发送通知刷新
            EventBus.getDefault().post(new SearchHistoryEvent());
        }, error -> showToast("保存记录失败"));
    }


    private void transactionHomePage() {
        titleBar.setRightText("搜索");
        viewBinding.ntvpSearchPage.setCurrentItem(0, false);
    }


    private void transactionResultPage(String keyword, boolean close) {
        viewBinding.ntvpSearchPage.setCurrentItem(1, false);
        titleBar.setRightText("取消");

        if (close) {
            KeyboardUtils.hideSoftInput(mContext);
            viewBinding.etSearchContent.clearFocus();
        }
        // The existing bundle is reused, so any entries already in it are kept and only "keyword"
        // is replaced.
        Bundle bundle = searchResultFragment.getArguments() == null ? new Bundle() : searchResultFragment.getArguments();
        bundle.putString("keyword", keyword);
        searchResultFragment.setArguments(bundle);
    }

    //eventbus接收数据
    @Subscribe
    public void chooseHistoryTag(String tag) {
        // Blank or whitespace-only tags are ignored.
        if (!StringUtils.isTrimEmpty(tag)) {
            viewBinding.etSearchContent.setText(tag);
            transactionResultPage(tag, true);
            KeyboardUtils.hideSoftInput(mContext);
            viewBinding.etSearchContent.clearFocus();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    public void onSoftInputChanged(int height) {
        // A positive height means the keyboard has opened. Its closing (height 0) changes nothing.
        if (height > 0) {
            transactionHomePage();
        }
    }

}
