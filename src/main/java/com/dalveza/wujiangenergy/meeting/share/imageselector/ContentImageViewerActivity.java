/*
 * Shows images from the launching Intent in a swipeable pager and sends the checked ones to
 * XyCallActivity. initView reads the list, start page and image type from the Intent, gives the
 * list to ContentImageViewerAdapter and opens the start page. The share button reads the shared
 * list and currentPosition, which each page change updates, to build the outgoing list and start
 * index. Tapping an image toggles the action bar and button bar through a posted runnable.
 */
package com.dalveza.wujiangenergy.meeting.share.imageselector;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityContentImageViewerBinding;
import com.dalveza.wujiangenergy.meeting.XyCallActivity;
import com.lxj.xpopup.photoview.OnViewTapListener;
import com.belratro.common.base.BaseActivity;

import java.util.ArrayList;

public class ContentImageViewerActivity extends BaseActivity<ActivityContentImageViewerBinding> {

    /**
     * Keys of the incoming extras: the image list, the starting page and the image source type.
     */
    public static final String DATA = "ImageViewerActivity.DATA";
    public static final String INDEX = "ImageViewerActivity.INDEX";
    public static final String TYPE = "ImageViewerActivity.TYPE";


    private ContentImageViewerAdapter imageViewerAdapter;
    private ArrayList<ContentImageParams> shares = new ArrayList<>();
    private BadgeView badgeView;

    /**
     * Keys of the extras sent to XyCallActivity: the checked images and which of them to start at.
     */
    public static final String KEY_SEND_CONTENT_IMAGES = "ContentSendImages.DATA";
    public static final String KEY_SEND_CONTENT_IMAGES_INDEX = "ContentSendImages.INDEX";

    /**
     * Image Type, Local
     */
    public static final int TYPE_LOCAL = 0;

    /**
     * Image Type, HTTP
     */
    public static final int TYPE_HTTP = 1;
    private int currentPosition;
    private Handler handler = new Handler();
    /**
     * The visible flag lives in the runnable and starts true, so the first run hides both bars and
     * each later run flips them.
     */
    private Runnable hideTask = new Runnable() {
        private boolean visible = true;
        @Override
        public void run() {
            if (visible) {
                visible = false;
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
                viewBinding.buttonBar.setVisibility(View.GONE);
            } else {
                visible = true;
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                viewBinding.buttonBar.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * 点击隐藏界面
     */
    OnViewTapListener hideClickListener = new OnViewTapListener() {
        @Override
        public void onViewTap(View view, float x, float y) {
            hideTask();
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before shares is replaced below, but it runs only on click, so it sees the list
        // taken from the Intent.
        viewBinding.share.setOnClickListener(view -> {
            // Nothing is sent while no image is checked.
            if(countSelected() == 0) {
                return;
            }
            ArrayList<ImageParams> list = new ArrayList<>();
            int sendIndex = 0;
            int position = 0;
            for(ContentImageParams contentImageParams : shares) {
                if(contentImageParams.isChecked()) {
                    // Example: checked flags true, false, true, true with currentPosition 2 put
                    // entries 0, 2 and 3 in list and leave sendIndex at 1. If no checked image
                    // lies at or before the current page, sendIndex stays 0.
                    if(position <= currentPosition) {
                        sendIndex = list.size();
                    }
                    list.add(contentImageParams.getImageParams());
                }
                position++;
            }
            Intent intent = new Intent(this, XyCallActivity.class);
            intent.putParcelableArrayListExtra(KEY_SEND_CONTENT_IMAGES, list);
            // sendIndex points at the last checked image at or before the current page, within the list above.
            intent.putExtra(KEY_SEND_CONTENT_IMAGES_INDEX, sendIndex);
            // If XyCallActivity is already in the task, the activities above it are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        final Intent intent = getIntent();
        final int type = intent.getIntExtra(TYPE, TYPE_LOCAL);

        viewBinding.imageViewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Kept so the share button knows which page is showing.
                currentPosition = i;
                for(int index = 0; index < shares.size(); index++) {
                    if(currentPosition == index) {
                        shares.get(index).isChecked();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter throws IllegalArgumentException for any type other than TYPE_LOCAL or
        // TYPE_HTTP.
        imageViewerAdapter = new ContentImageViewerAdapter(this, type, hideClickListener);
        viewBinding.imageViewer.setAdapter(imageViewerAdapter);

        shares = intent.getParcelableArrayListExtra(DATA);
        int currentIndex = intent.getIntExtra(INDEX, 0);
        // The adapter fills its pages only for TYPE_LOCAL, and this must happen before
        // setCurrentItem so the start page exists.
        imageViewerAdapter.setData(shares);
        imageViewerAdapter.notifyDataSetChanged();
        viewBinding.imageViewer.setCurrentItem(currentIndex);

        badgeView = new BadgeView(this, viewBinding.share, true);
        badgeView.setBadgePosition(8);
        // The badge starts with the total number of images, not the number checked.
        badgeView.setText(String.valueOf(shares.size()));
        badgeView.show(true);
    }

    /**
     * 切换显示和隐藏顶部栏
     */
    private void hideTask() {
        // Posting runs the toggle on the handler's thread on its next message pass.
        handler.post(hideTask);
    }


    /**
     * Counts entries whose checked flag is set; the share button uses it to skip sending when
     * nothing is chosen.
     */
    private int countSelected() {
        int count = 0;
        for(ContentImageParams params : shares) {
            if(params.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * With any selection it colors the share button orange and shows the count; otherwise it grays
     * the button and hides the badge.
     */
    private void updateSelectedBadgeView() {
        int count = countSelected();
        if(count > 0) {
            viewBinding.share.setTextColor(getResources().getColor(R.color.chooser_orange));
            badgeView.setText(String.valueOf(count));
            badgeView.show(true);
        } else {
            viewBinding.share.setTextColor(getResources().getColor(R.color.nemo_gray_actionbar_pressed));
            badgeView.hide(true);
        }
    }
}
