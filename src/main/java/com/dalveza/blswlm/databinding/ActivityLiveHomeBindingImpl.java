/*
 * Finds the sixty-five views of activity_live_home that carry ids plus its top view, casts each to
 * its declared type and hands them to ActivityLiveHomeBinding's constructor. The layout has no
 * variables, so the rest of the class only tracks whether a rebind is pending. invalidateAll sets
 * mDirtyFlags and requests a rebind, hasPendingBindings reports nonzero flags, and executeBindings
 * clears them, all under the instance lock.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public class ActivityLiveHomeBindingImpl extends ActivityLiveHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots run from 1 to 65, and 0 is
        // held for the top view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBgThumb, 1);
        sViewsWithIds.put(R.id.flSurfaceContainer, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.clLoadingPanel, 4);
        sViewsWithIds.put(R.id.tvWaitLiveTip, 5);
        sViewsWithIds.put(R.id.ivWaiting, 6);
        sViewsWithIds.put(R.id.clTopPanel, 7);
        sViewsWithIds.put(R.id.rtvJoinUserCount, 8);
        sViewsWithIds.put(R.id.tvLiveTitle, 9);
        sViewsWithIds.put(R.id.tvLiveNumber, 10);
        sViewsWithIds.put(R.id.ivMini, 11);
        sViewsWithIds.put(R.id.tvClose, 12);
        sViewsWithIds.put(R.id.clRoomInfoPanel, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.tvDetailsNum, 15);
        sViewsWithIds.put(R.id.tvDetailsHostPre, 16);
        sViewsWithIds.put(R.id.tvDetailsHost, 17);
        sViewsWithIds.put(R.id.tvDetailsDescPre, 18);
        sViewsWithIds.put(R.id.tvDetailsDesc, 19);
        sViewsWithIds.put(R.id.clBottomPanel, 20);
        sViewsWithIds.put(R.id.llActionCameraSwitch, 21);
        sViewsWithIds.put(R.id.ivActionCameraSwitch, 22);
        sViewsWithIds.put(R.id.tvActionScreenSwitch, 23);
        sViewsWithIds.put(R.id.llActionVoice, 24);
        sViewsWithIds.put(R.id.ivActionVoiceSwitch, 25);
        sViewsWithIds.put(R.id.tvActionVoiceSwitch, 26);
        sViewsWithIds.put(R.id.llActionCameraOpen, 27);
        sViewsWithIds.put(R.id.ivActionCameraOpen, 28);
        sViewsWithIds.put(R.id.tvActionCameraSwitch, 29);
        sViewsWithIds.put(R.id.llActionInvite, 30);
        sViewsWithIds.put(R.id.ivActionInvite, 31);
        sViewsWithIds.put(R.id.tvActionInvite, 32);
        sViewsWithIds.put(R.id.rtvHasInviteMsg, 33);
        sViewsWithIds.put(R.id.llActionMore, 34);
        sViewsWithIds.put(R.id.ivActionMore, 35);
        sViewsWithIds.put(R.id.tvActionMore, 36);
        sViewsWithIds.put(R.id.llActionHostMessage, 37);
        sViewsWithIds.put(R.id.ivActionHostMessage, 38);
        sViewsWithIds.put(R.id.tvActionHostMessage, 39);
        sViewsWithIds.put(R.id.clExitPanel, 40);
        sViewsWithIds.put(R.id.ivExitPanelBack, 41);
        sViewsWithIds.put(R.id.tvExitPanelTitle, 42);
        sViewsWithIds.put(R.id.tvExitPanelLeaveLive, 43);
        sViewsWithIds.put(R.id.tvExitPanelCloseLive, 44);
        // For example, R.id.clAnchorMemberPanel goes to slot 45, and the private constructor
        // passes bindings[45] as the first base-class argument, so the clAnchorMemberPanel field
        // gets that view.
        sViewsWithIds.put(R.id.clAnchorMemberPanel, 45);
        sViewsWithIds.put(R.id.ivAnchorMemberBack, 46);
        sViewsWithIds.put(R.id.stlAnchorMemberTab, 47);
        sViewsWithIds.put(R.id.vpAnchorMemberPager, 48);
        sViewsWithIds.put(R.id.clBeautyPanel, 49);
        sViewsWithIds.put(R.id.ctlBeautyTypeTab, 50);
        sViewsWithIds.put(R.id.rgBeautyFilterGroup, 51);
        sViewsWithIds.put(R.id.rbBeautyFilterYuanTu, 52);
        sViewsWithIds.put(R.id.rbBeautyFilterWeiMei, 53);
        sViewsWithIds.put(R.id.rbBeautyFilterQingxi, 54);
        sViewsWithIds.put(R.id.rbBeautyFilterLangMan, 55);
        sViewsWithIds.put(R.id.sbBeautyParamProgress, 56);
        sViewsWithIds.put(R.id.tvBeautyParamValue, 57);
        sViewsWithIds.put(R.id.clMessageManagePanel, 58);
        sViewsWithIds.put(R.id.ivMessageManageBack, 59);
        sViewsWithIds.put(R.id.tvMessageManageTitle, 60);
        sViewsWithIds.put(R.id.messageLoading, 61);
        sViewsWithIds.put(R.id.messageRefresh, 62);
        sViewsWithIds.put(R.id.messageRecycler, 63);
        sViewsWithIds.put(R.id.messageRefreshFooter, 64);
        sViewsWithIds.put(R.id.retMessageInput, 65);
    }

    public ActivityLiveHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 is 65 mapped ids plus the top view at index 0, so the array can hold index 65.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityLiveHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed fields. The arguments follow the base constructor's name-sorted
        // order, so the indexes jump around; each cast must match the view's actual class, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.aries.ui.view.tab.CommonTabLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[59]
            , (com.belratro.common.widget.ClickImageView) bindings[11]
            , (com.lxj.xpopup.widget.LoadingView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[24]
            , (com.belratro.common.widget.LoadingLayout) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[62]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[64]
            , (android.widget.RadioButton) bindings[55]
            , (android.widget.RadioButton) bindings[54]
            , (android.widget.RadioButton) bindings[53]
            , (android.widget.RadioButton) bindings[52]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[65]
            , (android.widget.RadioGroup) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[33]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[8]
            , (android.widget.SeekBar) bindings[56]
            , (com.aries.ui.view.tab.SlidingTabLayout) bindings[47]
            , (com.aries.ui.view.title.TitleBarView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[48]
            );
        // this.root is the ConstraintLayout field filled from bindings[0], while the bare root in
        // the next call is the constructor's View parameter. The top view's plain tag is cleared
        // once mapping is done.
        this.root.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so it sees the latest flag value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing the bindings only clears the pending flag,
        // after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
