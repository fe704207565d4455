/*
 * Binds each home banner entry to a single image in the shared item_banner layout. It loads the
 * entry's image URL with rounded corners and fades the image in from transparent to opaque over
 * 500 ms.
 */
package com.dalveza.blswlm.adapter;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.BannerInfo;
import com.belratro.common.utils.GlideUtil;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomeBannerAdapter extends BaseBannerAdapter<BannerInfo> {

    @Override
    protected void bindData(BaseViewHolder<BannerInfo> holder, BannerInfo data, int position, int pageSize) {

        ImageView ivItemThumb=holder.findViewById(R.id.ivItemThumb);
        GlideUtil.loadImageViewRoundCrop(ivItemThumb.getContext(),data.getImgUrl(), 10,ivItemThumb,R.drawable.shape_round_10,R.drawable.shape_round_10);

        // A new animator starts from alpha 0 on every bind, so a reused page replays the fade
        // instead of keeping its old alpha.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivItemThumb, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_banner;
    }

}
