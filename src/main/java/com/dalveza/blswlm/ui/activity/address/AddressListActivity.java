/*
 * Lists the saved delivery addresses and handles adding, editing, deleting and choosing the
 * default one, all through the presenter. Every successful change, and every RESULT_OK from the
 * edit screen, first shows the loading state and then fetches the whole list again with getList.
 * onGetListSuccess then replaces the adapter data wholesale. When started with isChoose true,
 * tapping a row sends that address back to the caller and finishes. A successful delete is also
 * posted on EventBus with the removed id.
 */
package com.dalveza.blswlm.ui.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityAddressListBinding;
import com.dalveza.blswlm.entity.AddressInfo;
import com.dalveza.blswlm.event.AddressDeleteEvent;
import com.dalveza.blswlm.mvp.address.AddressListCovenant;
import com.dalveza.blswlm.mvp.address.AddressListPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseMvpActivity<ActivityAddressListBinding, AddressListPresenter> implements
        AddressListCovenant.MvpView {
    /**
     * Read once from the "isChoose" extra and false when absent; it decides whether row taps
     * return an address.
     */
    private boolean isChoose;
    private RecyclerCommonAdapter<AddressInfo> addressAdapter;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        isChoose = getIntent().getBooleanExtra("isChoose", false);
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("收货地址");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Every row gets 13dp on the left, right and bottom, but only row 0 gets a top gap. The
        // space between rows is therefore the previous row's 13dp bottom, not 26dp, and the list
        // still has 13dp above its first row.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(13);
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(13);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(13) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(13);
            }
        });
        // The adapter starts with an empty list that onGetListSuccess fills in place.
        addressAdapter = new RecyclerCommonAdapter<AddressInfo>(mContext, R.layout.item_address, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, AddressInfo item, int position) {
                holder.setText(R.id.tvItemUserName, item.getLinkName());
                holder.setText(R.id.tvItemUserPhone, item.getLinkMobile());
                // The full address is shown as province, city, district and detail joined with no
                // separators.
                holder.setText(R.id.tvItemAddress, String.format("%s%s%s%s", item.getProvince(), item.getCity(), item.getDistrict(), item.getLinkAddress()));
                RadiusTextView rcbDefault = holder.getView(R.id.rcbItemDefaultCheck);
                // The selected state is set on every bind, because a recycled row may last have
                // shown an address with the opposite default flag.
                rcbDefault.getDelegate().setSelected(item.isDefaultAddress());
                rcbDefault.getDelegate().init();
                //默认地址不可删除
                holder.setVisible(R.id.tvItemDelete, !item.isDefaultAddress());
                holder.getView(R.id.tvItemDelete).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                                .asConfirm("系统提示", "确定要删除吗？", "取消", "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The position is captured when the row is bound.
                                                // Any successful change reloads the list, which
                                                // rebinds the rows with fresh positions.
                                                mvpPresenter.deleteAddress(addressAdapter.getData().get(position).getAddressId());
                                            }
                                        }, null, false)
                                .show();
                    }
                });
                holder.getView(R.id.tvItemEdit).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Passing the existing address, with its id, puts the edit screen in edit
                        // mode. Request code 101 marks an edit and 100 marks an add, and
                        // onActivityResult treats both the same way.
                        ActivityUtils.startActivityForResult(AddressListActivity.this, new Intent(AddressListActivity.this, AddressEditActivity.class)
                                .putExtra("address", addressAdapter.getData().get(position)), 101);
                    }
                });
                rcbDefault.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Tapping the address that is already the default sends no request.
                        if (item.isDefaultAddress()) {
                            return;
                        }
                        mvpPresenter.setDefaultAddress(addressAdapter.getData().get(position));
                    }
                });
            }
        };
        viewBinding.recycler.setAdapter(addressAdapter);
        //选择地址
        if (isChoose) {
            // This listener is only set in choose mode; otherwise tapping a row body does nothing,
            // while its buttons still work.
            addressAdapter.setOnItemClickListener((v, holder, position) -> {
                setResult(RESULT_OK, new Intent().putExtra("address", addressAdapter.getData().get(position)));
                finish();
            });
        }

        viewBinding.rtvAddAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AddressInfo addressInfo = new AddressInfo();
                // The first address becomes default when the list is empty: an item count of 0
                // gives true, and 3 gives false. The edit screen keeps this flag, since it only
                // overwrites name, phone, region and detail.
                addressInfo.setDefaultAddress(addressAdapter.getItemCount() < 1);
                ActivityUtils.startActivityForResult(mContext, new Intent(mContext, AddressEditActivity.class)
                        .putExtra("address", addressInfo), 100);
            }
        });

        // The reload button on the error or empty view just fetches the list again.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> mvpPresenter.getList());
        // The loading state is shown before the first fetch so the empty adapter is never visible
        // as a blank list.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList();
    }

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    public void onGetListSuccess(List<AddressInfo> list) {
        viewBinding.loadingLayout.showSuccessStatus();
        // Clear followed by addAll replaces the rows instead of appending to them, so repeated
        // reloads never duplicate entries.
        addressAdapter.getData().clear();
        addressAdapter.getData().addAll(list);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFailure(int code, String msg) {
        // Code -800 is shown as the empty state; any other code is shown as an error, and both
        // offer reload.
        if (code == -800) {
            viewBinding.loadingLayout.showEmptyStatus(code, msg);
        } else {
            viewBinding.loadingLayout.showErrorStatus(code, msg);
        }
    }

    @Override
    public void onSetDefaultAddressSuccess() {
        // The whole list is reloaded rather than patched row by row, so every row's default mark
        // and delete button match the fetched data.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList();
    }

    @Override
    public void onSetDefaultAddressFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onDeleteAddressSuccess(String id) {
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList();
        // The deleted id is posted on EventBus so that other screens subscribed there can react to
        // the removed address.
        EventBus.getDefault().post(new AddressDeleteEvent(id));
    }

    @Override
    public void onDeleteAddressFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save from the edit screen triggers a refresh, for either request code;
        // cancelling leaves the list as it is.
        if ((requestCode == 100 || requestCode == 101) && resultCode == RESULT_OK) {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        }
    }
}
