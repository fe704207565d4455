/*
 * Shows an organization directory as an expandable tree and places a video call when a node is
 * tapped. initView sets up the list, the adapter and its tap listener, marks the fragment prepared
 * and then tries lazyLoad. lazyLoad asks the presenter for the list only once the fragment is
 * visible, prepared and not yet loaded. The presenter answers through onGetListSuccess, which
 * turns the entity hierarchy into TreeNodes with createNode and hands them to the adapter, or
 * through onGetListFailure, which shows an empty or error state. Both callbacks set
 * mHasLoadedOnce, so lazyLoad will not fetch again after either outcome.
 */
package com.dalveza.blswlm.ui.fragment.address;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ainemo.sdk.otf.MakeCallResponse;
import com.ainemo.sdk.otf.NemoSDK;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.customer.OrganizationBook;
import com.dalveza.blswlm.customer.OrganizationNodeBinder;
import com.dalveza.blswlm.databinding.FragmentOrganizationBookBinding;
import com.dalveza.blswlm.mvp.address.OrganizationBookCovenant;
import com.dalveza.blswlm.mvp.address.OrganizationBookPresenter;
import com.dalveza.blswlm.widget.treeview.TreeNode;
import com.dalveza.blswlm.widget.treeview.TreeViewAdapter;
import com.dalveza.wujiangenergy.meeting.XyCallActivity;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.SystemScopeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrganizationBookFragment extends BaseMvpLazyLoadFragment<FragmentOrganizationBookBinding, OrganizationBookPresenter> implements OrganizationBookCovenant.MvpView {
    /**
     * Created in initView and refilled by onGetListSuccess; it must exist before the presenter
     * replies, which holds because lazyLoad only runs its request after isPrepared is set.
     */
    private TreeViewAdapter adapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Spacing is 20dp above the first row only, 10dp below every row and 16dp on both sides,
        // so rows sit 10dp apart and the list starts 20dp from the top.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int count) {
                if (position == 0) return SizeUtils.dp2px(20);
                else return 0;
            }

            @Override
            public int getSpaceBottom(int position, int count) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceLeft(int position, int count) {
                return SizeUtils.dp2px(16);
            }

            @Override
            public int getSpaceRight(int position, int count) {
                return SizeUtils.dp2px(16);
            }
        });
        adapter = new TreeViewAdapter(
                new ArrayList<>(), Arrays.asList(new OrganizationNodeBinder())
        );
        // A tap on any node, whatever entity it holds, starts the same call through testCall; the
        // toggle callback does nothing.
        adapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder holder) {
                testCall();
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {

            }
        });
        adapter.setPadding(SizeUtils.dp2px(40));
        viewBinding.recycler.setAdapter(adapter);

        // Set only after the adapter is attached, because the presenter reply that lazyLoad
        // triggers ends in adapter.refresh.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Dials a fixed number with an empty secret through NemoSDK. On success it opens
     * XyCallActivity with that number and the global camera and microphone settings; on failure it
     * shows a toast.
     */
    private void testCall() {
        String number = "894920";
        String secret = "";
        NemoSDK.getInstance().makeCall(number, secret, new MakeCallResponse() {
            @Override
            public void onCallSuccess() {
                // The SDK callback thread is not assumed to be the main thread, so
                // Observable.just(0).observeOn(mainThread) moves the UI work there before starting
                // the activity.
                Observable.just(0).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            Intent intent = new Intent(mContext, XyCallActivity.class);
                            intent.putExtra("number", number);
                            intent.putExtra("muteVideo", SystemScopeUtil.isGlobeCloseCamera());
                            intent.putExtra("muteAudio", SystemScopeUtil.isGlobeMuteVoice());
                            startActivity(intent);
                        });
            }

            @Override
            public void onCallFail(String errorCode, String msg) {
                Observable.just(0).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            // That one error code gets its own message (wrong password); every
                            // other code gets a general dial-failure message.
                            if (errorCode.equals("XYSDK:919004"))
                                showToast("密码错误");
                            else
                                showToast("拨号失败");
                        });
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Skips while hidden, before initView has finished, or after any earlier reply, whether it
        // succeeded or failed.
        if (!isVisible || !isPrepared || mHasLoadedOnce) return;

        //显示加载条转圈
        viewBinding.loadingLayout.showLoadingStatus();

        mvpPresenter.getList();
    }

    @Override
    protected OrganizationBookPresenter createPresenter() {
        return new OrganizationBookPresenter(this);
    }

    @Override
    public void onGetListSuccess(List<OrganizationBook> entities) {
        mHasLoadedOnce = true;
        // Switches away from the loading view only if it is currently showing.
        if (viewBinding.loadingLayout.isLoading()) viewBinding.loadingLayout.showSuccessStatus();
        List<TreeNode> nodes = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            createNode(nodes,entities.get(i));
        }

        adapter.refresh(nodes);
    }

    /**
     * Builds a node for entity depth-first and then appends it to nodes. Children are built into
     * their own list first and attached in order, so for A with children B (which has child D) and
     * C, nodes gets A holding B (holding D) and C. Visible entities start expanded and the others
     * are locked; a null or empty children list gives a leaf.
     */
    private void createNode(List<TreeNode> nodes,OrganizationBook entity) {
        TreeNode node = new TreeNode<>(entity);
        if (entity.isCanSee()) node.expand();
        else node.lock();

        if (null != entity.getChildren() && entity.getChildren().size() > 0) {
            List<TreeNode> nodes_temp = new ArrayList<>();
            for (int i = 0; i < entity.getChildren().size(); i++) {
                OrganizationBook entity_temp = (OrganizationBook) entity.getChildren().get(i);
                createNode(nodes_temp,entity_temp);
            }
            for (int i = 0; i < nodes_temp.size(); i++) {
                node.addChild(nodes_temp.get(i));
            }
        }
        nodes.add(node);
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        mHasLoadedOnce = true;
        // Code -800 shows the empty state with the message; any other code shows the error state
        // instead.
        if (code == -800) {
            viewBinding.loadingLayout.showEmptyStatus();
            viewBinding.loadingLayout.setEmptyText(msg);
        } else {
            viewBinding.loadingLayout.showErrorStatus();
            viewBinding.loadingLayout.setErrorText(msg);
        }
    }

}
