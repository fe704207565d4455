/*
 * Maps the live-observer screen's inflated view tree into typed view references and runs an empty
 * binding pass, because this class declares no variables or expressions. The static id table gives
 * each view with an id a slot in an 83-entry array, which mapBindings fills while walking the
 * tree. The private constructor casts every slot and hands the views to the parent constructor in
 * that constructor's parameter order, then links the root and schedules a first pass. The only
 * mutable state is mDirtyFlags, guarded by this object's lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

/**
 * Concrete binding for the live-observer layout; beyond wiring views it only tracks a single dirty
 * bit.
 */
@SuppressWarnings("unchecked")
public class ActivityLiveObserverBindingImpl extends ActivityLiveObserverBinding  {

    /**
     * Null because this layout has no included sub-layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; numbering starts at 1 because slot 0 is
     * taken by the root. A view whose id is not listed here gets no slot through this table and so
     * no typed field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
        sViewsWithIds.put(R.id.clObserverActionPanel, 21);
        sViewsWithIds.put(R.id.llActionMemberList, 22);
        sViewsWithIds.put(R.id.ivActionCameraSwitch1, 23);
        sViewsWithIds.put(R.id.tvActionMemberList, 24);
        sViewsWithIds.put(R.id.llActionApplyLive, 25);
        sViewsWithIds.put(R.id.ivActionApplyLive, 26);
        sViewsWithIds.put(R.id.tvActionApplyLive, 27);
        sViewsWithIds.put(R.id.llActionObserverMessage, 28);
        sViewsWithIds.put(R.id.ivActionObserverMessage, 29);
        sViewsWithIds.put(R.id.tvActionObserverMessage, 30);
        sViewsWithIds.put(R.id.clHostActionPanel, 31);
        sViewsWithIds.put(R.id.llActionCameraSwitch, 32);
        sViewsWithIds.put(R.id.ivActionCameraSwitch, 33);
        sViewsWithIds.put(R.id.tvActionScreenSwitch, 34);
        sViewsWithIds.put(R.id.llActionVoice, 35);
        sViewsWithIds.put(R.id.ivActionVoiceSwitch, 36);
        sViewsWithIds.put(R.id.tvActionVoiceSwitch, 37);
        sViewsWithIds.put(R.id.llActionCameraOpen, 38);
        sViewsWithIds.put(R.id.ivActionCameraOpen, 39);
        sViewsWithIds.put(R.id.tvActionCameraSwitch, 40);
        sViewsWithIds.put(R.id.llActionInvite, 41);
        sViewsWithIds.put(R.id.ivActionInvite, 42);
        sViewsWithIds.put(R.id.tvActionInvite, 43);
        sViewsWithIds.put(R.id.llActionEndMic, 44);
        sViewsWithIds.put(R.id.ivActionEndMic, 45);
        sViewsWithIds.put(R.id.tvActionEndMic, 46);
        sViewsWithIds.put(R.id.llActionMore, 47);
        sViewsWithIds.put(R.id.ivActionMore, 48);
        sViewsWithIds.put(R.id.tvActionMore, 49);
        sViewsWithIds.put(R.id.llActionHostMessage, 50);
        sViewsWithIds.put(R.id.ivActionHostMessage, 51);
        sViewsWithIds.put(R.id.tvActionHostMessage, 52);
        sViewsWithIds.put(R.id.clExitPanel, 53);
        sViewsWithIds.put(R.id.ivExitPanelBack, 54);
        sViewsWithIds.put(R.id.tvExitPanelTitle, 55);
        sViewsWithIds.put(R.id.tvExitPanelLeaveLive, 56);
        sViewsWithIds.put(R.id.clAnchorMemberPanel, 57);
        sViewsWithIds.put(R.id.ivAnchorMemberBack, 58);
        sViewsWithIds.put(R.id.tvAnchorMemberTitle, 59);
        sViewsWithIds.put(R.id.vpAnchorMemberPager, 60);
        sViewsWithIds.put(R.id.clHostInvitePopup, 61);
        sViewsWithIds.put(R.id.ivHostInvitePopupHead, 62);
        sViewsWithIds.put(R.id.tvHostInvitePopupTip, 63);
        sViewsWithIds.put(R.id.tvHostInviteRefuse, 64);
        sViewsWithIds.put(R.id.tvHostInviteAgree, 65);
        sViewsWithIds.put(R.id.clBeautyPanel, 66);
        sViewsWithIds.put(R.id.ctlBeautyTypeTab, 67);
        sViewsWithIds.put(R.id.rgBeautyFilterGroup, 68);
        sViewsWithIds.put(R.id.rbBeautyFilterYuanTu, 69);
        sViewsWithIds.put(R.id.rbBeautyFilterWeiMei, 70);
        sViewsWithIds.put(R.id.rbBeautyFilterQingxi, 71);
        sViewsWithIds.put(R.id.rbBeautyFilterLangMan, 72);
        sViewsWithIds.put(R.id.sbBeautyParamProgress, 73);
        sViewsWithIds.put(R.id.tvBeautyParamValue, 74);
        sViewsWithIds.put(R.id.clMessageManagePanel, 75);
        sViewsWithIds.put(R.id.ivMessageManageBack, 76);
        sViewsWithIds.put(R.id.tvMessageManageTitle, 77);
        sViewsWithIds.put(R.id.messageLoading, 78);
        sViewsWithIds.put(R.id.messageRefresh, 79);
        sViewsWithIds.put(R.id.messageRecycler, 80);
        sViewsWithIds.put(R.id.messageRefreshFooter, 81);
        // Slot 82 is the highest in use, so the array handed to mapBindings must hold 83 entries,
        // the count passed in the public constructor.
        sViewsWithIds.put(R.id.retMessageInput, 82);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll; after that only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root and returns an Object[83] holding the root at index 0
     * and each listed view at its slot from sViewsWithIds; the private constructor then unpacks
     * that array.
     */
    public ActivityLiveObserverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }
    private ActivityLiveObserverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // R.id.clAnchorMemberPanel maps to slot 57, and bindings[57] is the first view argument.
        // Renumbering an id in sViewsWithIds without moving its cast here would hand a field the
        // wrong view, or throw ClassCastException when the types differ. The leading 0 is the
        // number of observable local fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.aries.ui.view.tab.CommonTabLayout) bindings[67]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[76]
            , (com.belratro.common.widget.ClickImageView) bindings[11]
            , (com.lxj.xpopup.widget.LoadingView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (com.belratro.common.widget.LoadingLayout) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[79]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[81]
            , (android.widget.RadioButton) bindings[72]
            , (android.widget.RadioButton) bindings[71]
            , (android.widget.RadioButton) bindings[70]
            , (android.widget.RadioButton) bindings[69]
            , (com.aries.ui.view.radius.RadiusEditText) bindings[82]
            , (android.widget.RadioGroup) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[8]
            , (android.widget.SeekBar) bindings[73]
            , (com.aries.ui.view.title.TitleBarView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[60]
            );
        this.root.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first binding pass; with no variables, that pass only clears mDirtyFlags.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock before calling requestRebind, so the pass that
     * requestRebind schedules sees the binding as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from construction or invalidateAll until
     * executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id without storing anything, since this binding declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is pushed into views; the pass only resets mDirtyFlags, so hasPendingBindings stays
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
