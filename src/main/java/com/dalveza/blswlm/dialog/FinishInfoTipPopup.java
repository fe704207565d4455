/*
 * Center popup prompting the user to finish their profile information. Creating it stores the
 * current time as the last check time. The go button closes the popup and then opens a web page at
 * the app's H5 host plus a fixed path, and the later button only closes it.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.LayoutFinishInfoPopupBinding;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;

public class FinishInfoTipPopup extends CenterPopupView {
	LayoutFinishInfoPopupBinding viewBinding;
	
	public FinishInfoTipPopup(Context context) {
		super(context);
	}
	
	@Override
	protected int getImplLayoutId() {
		return R.layout.layout_finish_info_popup;
	}
	
	@Override
	protected void onCreate() {
		super.onCreate();
		viewBinding = DataBindingUtil.bind(contentView);
		// The time is saved when the content is created, before either button is pressed.
		MmkvLoginScopeUtil.setCheckFinishInfoLastTime(TimeUtils.getNowMills());
		viewBinding.rtvGotoFinish.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// The activity starts from the dismissal callback, so the web page opens only
				// after the popup has closed.
				dismissWith(() ->
						ActivityUtils.startActivity(new Intent(getContext(), WebViewActivity.class)
								.putExtra("url", BaseConstants.getAppH5Host() + "/pages/login/login_user_info")));
			}
		});
		viewBinding.tvFinishLater.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				dismiss();
			}
		});
	}
}
