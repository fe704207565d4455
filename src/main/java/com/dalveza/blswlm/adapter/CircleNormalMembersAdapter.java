/*
 * Binds circle member rows and tracks per-mode picks for the manage modes listed at mManageType.
 * Row clicks toggle an id in mSetRoleList (mode 1) or mDeleteMemberList (mode 2). In mode 3 they
 * report the tapped id through the listener, and setTransUserId then marks the single ticked row.
 * setManageType resets role picks, the transfer target and the listener, so
 * setOnChangeMakerListener has to be called after it for mode 3 clicks to reach anyone.
 */
package com.dalveza.blswlm.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.CircleMembers;
import com.dalveza.blswlm.mvp.circle.CircleMembersPresenter;
import com.dalveza.blswlm.ui.activity.circle.CircleMembersActivity;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleNormalMembersAdapter extends RecyclerCommonAdapter<CircleMembers> {

    private CircleMembersPresenter mPresenter;
    //管理类型 0普通模式 1设置管理员 2删除成员 3转移管理员
    private int mManageType=0;
    /**
     * Ids picked in mode 2, filled by row clicks or by checkAll and read by the caller through
     * getDeleteMemberList.
     */
    private List<String> mDeleteMemberList=new ArrayList<>();

    /**
     * Ids picked in mode 1 and sent by setManagers; emptied on every mode change.
     */
    private List<String> mSetRoleList=new ArrayList<>();

    private boolean isCheckAll=false;
    /**
     * True until the first row click after a mode change; while true, convert unticks each bound
     * checkbox so ticks left from the previous mode don't show.
     */
    private boolean isClearStatus=true;
    private CircleMembersActivity.OnChangeMakerListener onChangeMakerListener;
    /**
     * Member ticked in mode 3; null ticks no row, since equals(null) is false for every id.
     */
    private String transUserId;

    public CircleNormalMembersAdapter(List<CircleMembers> data,CircleMembersPresenter presenter) {
        super(presenter.getContext(), R.layout.item_circle_members_v30, data);
        mPresenter=presenter;
    }

    /**
     * Raises the clear flag so the full rebind unticks all rows, and drops mode-1 picks, the
     * transfer target and the listener.
     */
    public void setManageType(int type){
        isClearStatus=true;
        mManageType=type;
        mSetRoleList.clear();
        onChangeMakerListener=null;
        transUserId=null;
        notifyDataSetChanged();
    }

    public List<String> getDeleteMemberList(){
        return mDeleteMemberList;
    }

    /**
     * The presenter is only called when at least one id has been picked. It gets a copy, since
     * leaving the mode clears the picks before the request is built.
     */
    public void setManagers(){
        if(!mSetRoleList.isEmpty()){
            mPresenter.setMembersRole(2,new ArrayList<>(mSetRoleList));
        }
    }

    /**
     * Rebuilds the delete list from scratch: true adds every member whose role is not 1, so four
     * members with one of role 1 give three ids; false leaves it empty.
     */
    public void checkAll(boolean isCheck){
        isCheckAll=isCheck;
        mDeleteMemberList.clear();
        if(isCheckAll){
            for(CircleMembers item:mDatas){
                if(item.getRole()!=1){
                    mDeleteMemberList.add(item.getUser().getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only moves the mode-3 tick; each rebound row compares its own id with this value.
     */
    public void setTransUserId(String newId){
        transUserId=newId;
        notifyDataSetChanged();
    }

    public void setOnChangeMakerListener( CircleMembersActivity.OnChangeMakerListener listener) {
        onChangeMakerListener=listener;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, CircleMembers itemPojo, int position) {
        GlideUtil.loadImageViewCircleCrop(mContext,itemPojo.getUser().getAvatar(), (ImageView) helper.getView(R.id.ivHead), R.mipmap.ic_temp_user,R.mipmap.ic_temp_user);
        // The name comes from the user's info when present, else from the real name.
        if(itemPojo.getUser().getInfo()!=null){
            helper.setText(R.id.tvName,itemPojo.getUser().getInfo().getName());
        }else{
            helper.setText(R.id.tvName,itemPojo.getUser().getRealname());
        }

        CheckBox cb=helper.getView(R.id.cb);
        helper.setVisible(R.id.tvRole,false);

        if(isClearStatus){//切换类型时清空选择
            cb.setChecked(false);
        }
        // In mode 3 the tick always follows transUserId, overriding the clear step above.
        if(mManageType==3){
            cb.setChecked(itemPojo.getUser().getId().equals(transUserId));
        }

        // The first click lowers the clear flag so later rebinds keep the ticks; modes 1 and 2
        // flip the checkbox and keep the matching id list in step with it.
        helper.itemView.setOnClickListener(view -> {
            isClearStatus=false;
            if(mManageType==1){
                if(cb.isChecked()){
                    cb.setChecked(false);
                    mSetRoleList.remove(itemPojo.getUser().getId());
                }else{
                    cb.setChecked(true);
                    mSetRoleList.add(itemPojo.getUser().getId());
                }
            }else if(mManageType==2){
                if(cb.isChecked()){
                    cb.setChecked(false);
                    mDeleteMemberList.remove(itemPojo.getUser().getId());
                }else{
                    cb.setChecked(true);
                    mDeleteMemberList.add(itemPojo.getUser().getId());
                }
            }else if(mManageType==3){
                // Tapping the member already chosen, or any row while no listener is set, does
                // nothing; otherwise the id goes to the listener, and the tick moves only once
                // setTransUserId is called.
                if(!itemPojo.getUser().getId().equals(transUserId)&&onChangeMakerListener!=null){
                    onChangeMakerListener.onChecked(itemPojo.getUser().getId());
                }
            }
        });

        switch (mManageType){
            case 0:
                // Mode 0 is plain browsing: the checkbox is hidden and a click only lowers the
                // clear flag.
                helper.setVisible(R.id.cb,false);
                break;
            case 1:
            case 2:
                // Under select-all, mode 2 shows the actual selection. Otherwise unticking relies on the clear flag.
                if(isCheckAll){
                    helper.setChecked(R.id.cb,mManageType!=2||mDeleteMemberList.contains(itemPojo.getUser().getId()));
                }
                helper.setVisible(R.id.cb,true);
                break;
            case 3:
                helper.setVisible(R.id.cb,true);
                break;
        }
    }
}
