/*
 * Drop-down filter with three status buttons plus reset and confirm. selectStatus holds the
 * pending choice: 1, 0 or -1 for the three buttons and -2 for none. changeButtonStatus marks the
 * matching button selected and leaves at most one selected. Only confirm reports the value, after
 * closing the popup.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupCompetitionTypeBinding;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class CompetitionTypePopup extends PartShadowPopupView implements View.OnClickListener {
    private PopupCompetitionTypeBinding viewBinding;
    /**
     * Starts from the caller's value; -2 matches no button, so all three appear unselected.
     */
    private int selectStatus = -2;
    private OnPopupActionListener onPopupActionListener;

    public interface OnPopupActionListener{
        void onConfirm(int selectStatus);
    }

    public CompetitionTypePopup(Context context, int selectStatus, OnPopupActionListener onPopupActionListener) {
        super(context);
        this.selectStatus = selectStatus;
        this.onPopupActionListener = onPopupActionListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_competition_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        viewBinding = DataBindingUtil.bind(attachPopupContainer.getChildAt(0));
        viewBinding.rtvMeetingStarted.setOnClickListener(this);
        viewBinding.rtvMeetingNotStart.setOnClickListener(this);
        viewBinding.rtvMeetingEnded.setOnClickListener(this);
        viewBinding.rtvResetSelect.setOnClickListener(this);
        viewBinding.rtvConfirmSelect.setOnClickListener(this);
        // Shows the value passed to the constructor before any tap.
        changeButtonStatus();
    }

    private void changeButtonStatus() {
        // Each button is compared against its own code, so any value other than 1, 0 or -1 leaves
        // all three unselected.
        viewBinding.rtvMeetingStarted.setSelected(selectStatus == 1);
        viewBinding.rtvMeetingNotStart.setSelected(selectStatus == 0);
        viewBinding.rtvMeetingEnded.setSelected(selectStatus == -1);
    }

    @Override
    public void onDestroy() {
        // The listener and binding are dropped before the base cleanup runs.
        onPopupActionListener = null;
        viewBinding = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // A tap on a status button or on reset only changes the pending value and redraws. For
        // example, tapping reset after ended changes -1 to -2 and clears every selection.
        switch (v.getId()) {
            case R.id.rtvMeetingStarted:
                selectStatus = 1;
                break;
            case R.id.rtvMeetingNotStart:
                selectStatus = 0;
                break;
            case R.id.rtvMeetingEnded:
                selectStatus = -1;
                break;
            case R.id.rtvResetSelect:
                selectStatus = -2;
                break;
            case R.id.rtvConfirmSelect:
                // Confirm returns before the redraw because the popup is closing, and it reports
                // the value as it stands at that moment.
                dismiss();
                if (onPopupActionListener != null) {
                    onPopupActionListener.onConfirm(selectStatus);
                }
                return;
        }
        changeButtonStatus();
    }
}
