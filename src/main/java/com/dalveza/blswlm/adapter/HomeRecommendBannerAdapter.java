/*
 * Shows recommendation banner pages as one rounded image each, taken from the entry's img field.
 * Each page fades in from transparent over 500 ms whenever it is bound, the same way the home
 * banner does.
 */
package com.dalveza.blswlm.adapter;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.RecommendBannerInfo;
import com.belratro.common.utils.GlideUtil;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomeRecommendBannerAdapter extends BaseBannerAdapter<RecommendBannerInfo> {

    @Override
    protected void bindData(BaseViewHolder<RecommendBannerInfo> holder, RecommendBannerInfo data, int position, int pageSize) {

        ImageView ivItemThumb=holder.findViewById(R.id.ivItemThumb);
        GlideUtil.loadImageViewRoundCrop(ivItemThumb.getContext(),data.getImg(), 10,ivItemThumb,R.drawable.shape_round_10,R.drawable.shape_round_10);

        ObjectAnimator animator = ObjectAnimator.ofFloat(ivItemThumb, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    public int getLayoutId(int i) {
        // Every position returns the same layout, so the banner has a single view type.
        return R.layout.item_banner;
    }

}
