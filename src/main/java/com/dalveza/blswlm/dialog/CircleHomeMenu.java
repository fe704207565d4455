/*
 * Attached popup menu with two entries, each of which closes the menu and then opens a screen: one
 * for sending a dynamic post and one for publishing a parents meeting. The binding is created in
 * onCreate and released in onDestroy.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupCircleHomeMenuBinding;
import com.dalveza.blswlm.ui.activity.circle.DynamicSendActivity;
import com.dalveza.blswlm.ui.activity.circle.PublishParentsMeetingActivity;
import com.lxj.xpopup.core.AttachPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

public class CircleHomeMenu extends AttachPopupView {
    private PopupCircleHomeMenuBinding viewBinding;

    public CircleHomeMenu(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_circle_home_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        viewBinding = DataBindingUtil.bind(attachPopupContainer.getChildAt(0));

        // The container's background is set to transparent so that only the layout's own drawing
        // shows.
        attachPopupContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTransparent));

        viewBinding.tvSendDynamic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // dismissWith runs the start call after the dismiss finishes, so the new activity
                // opens once the menu is gone.
                dismissWith(() -> ActivityUtils.startActivity(new Intent(getContext(), DynamicSendActivity.class)));
            }
        });

        viewBinding.tvSendMeeting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissWith(() -> ActivityUtils.startActivity(new Intent(getContext(), PublishParentsMeetingActivity.class)));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the binding once the popup is destroyed.
        super.onDestroy();
        if (viewBinding != null) {
            viewBinding = null;
        }
    }
}
