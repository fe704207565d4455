/*
 * Pages through a list of image URLs, one inflated ImageView per page, added to the container in
 * instantiateItem and removed again in destroyItem. A non-blank URL loads a rounded image, and
 * tapping it opens a full-screen viewer over the whole list starting at that page. A blank or
 * whitespace-only URL gets the gray rounded shape and no tap action.
 */
package com.dalveza.blswlm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.lxj.xpopup.XPopup;
import com.belratro.common.customer.ImageViewerLoader;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;

import java.util.List;

public class DynamicImageBannerAdapter extends PagerAdapter {
    private List<String> dataList;
    private Context mContext;
    private OnItemClickListener listener;

    public DynamicImageBannerAdapter(Context mContext, List<String> list) {
        this.dataList = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so the view is attached only by the addView call below.
        final ImageView itemImageView = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_only_image, null);
        String adInfo = dataList.get(position);
        if (!StringUtils.isTrimEmpty(adInfo)) {
            GlideUtil.loadImageViewRoundFit(mContext, adInfo, 10,itemImageView, R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
            itemImageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The tapped view and its position give the viewer its starting image, and the
                    // popup is torn down when dismissed.
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asImageViewer(itemImageView, position, dataList, null, new ImageViewerLoader())
                            .show();
                }
            });
        }else{
            itemImageView.setImageResource(R.drawable.shape_round_10_gray);
            // Clearing the listener keeps a blank page from opening the viewer.
            itemImageView.setOnClickListener(null);
        }
        container.addView(itemImageView);
        return itemImageView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by the view itself, which is exactly what instantiateItem returns.
        return view == object;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String info, int index);
    }

}
