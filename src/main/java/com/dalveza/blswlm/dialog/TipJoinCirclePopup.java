/*
 * Shows a centred popup in which a radio group switches between a parents tip panel and a workers
 * tip panel. One button opens the apply-to-watch page in WebViewActivity and then closes the
 * popup; the other button only closes it. The binding is made in onCreate and released in
 * onDestroy.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupTipJoinCircleBinding;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.Api;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * describe: 加入成长圈时提示弹窗
 */

public class TipJoinCirclePopup extends CenterPopupView {

    private PopupTipJoinCircleBinding binding;

    public TipJoinCirclePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = DataBindingUtil.bind(getPopupImplView());

        binding.rgCheckType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the two known radio ids shows its own panel and hides the other; any
                // other checked id hides both panels.
                binding.clParentsTypeTipPanel.setVisibility(checkedId == R.id.rrbCheckParents ? VISIBLE : GONE);
                binding.clWorksTypeTipPanel.setVisibility(checkedId == R.id.rrbCheckWorker ? VISIBLE : GONE);
            }
        });
        binding.tvApplyWatch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The page address Api.MY_APPLY_WATCH goes in the "url" extra, and the popup is
                // dismissed right after the activity starts.
                ActivityUtils.startActivity(new Intent(TipJoinCirclePopup.this.getContext(), WebViewActivity.class).putExtra("url", Api.MY_APPLY_WATCH));
                TipJoinCirclePopup.this.dismiss();
            }
        });
        binding.tvSureNow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                TipJoinCirclePopup.this.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unbinds before the base teardown, and the null check makes a second onDestroy call
        // harmless.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }

        super.onDestroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tip_join_circle;
    }

}
