/*
 * Shows one question of an answer board and records the user's answer on the question object it
 * was given. The title combines the question number, the type tag drawn as an inline image, the
 * question text and the score. Any attached media is listed as video covers or zoomable images.
 * Types 1 and 2 show a tappable option list, and every other type shows a text field. Each answer
 * change is written into the same question object and that object is posted on the default
 * EventBus, so subscribers always read the current answer from it.
 */
package com.dalveza.blswlm.ui.fragment.law;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentLawMatchAnswerQuestionBinding;
import com.dalveza.blswlm.entity.ApiMediaInfo;
import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.dalveza.blswlm.entity.LawQuestionOptionInfo;
import com.dalveza.blswlm.widget.CenterImageSpan;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseFragment;
import com.belratro.common.customer.CustomerImageViewerPopupView;
import com.belratro.common.customer.GlideCustomRoundTransform;
import com.belratro.common.customer.ImageViewerLoader;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:答题板题目布局
 */
public class LawMatchAnswerQuestionFragment extends BaseFragment<FragmentLawMatchAnswerQuestionBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Shared question object: the selection (checkIds) and the typed answer (answerContent) are
     * written straight into it.
     */
    private LawQuestionInfo lawQuestionInfo;
    /**
     * Zero-based position of the question; the title shows index + 1.
     */
    private int index;
    /**
     * Assigned only for question types 1 and 2; it stays null when the text field is used instead.
     */
    private AbsCommonAdapter<LawQuestionOptionInfo> optionAdapter;

    /**
     * Stores the question and index in the arguments bundle rather than in fields, so the values
     * come back if the fragment is recreated; the question is stored with putSerializable, so it
     * must be Serializable.
     */
    public static LawMatchAnswerQuestionFragment getInstance(LawQuestionInfo questionInfo, int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", questionInfo);
        bundle.putInt("index", index);
        LawMatchAnswerQuestionFragment fragment = new LawMatchAnswerQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        // Reads back the "entity" and "index" keys written by getInstance; the fragment needs
        // those arguments, so it must be created through getInstance.
        Bundle bundle = getArguments();
        lawQuestionInfo = (LawQuestionInfo) bundle.getSerializable("entity");
        index = bundle.getInt("index");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String tag = lawQuestionInfo.getTypeStr();
        // Example: index 0, tag "T", content "Q", score 5 gives "第1题 T Q(5分)"; the score goes
        // through %s, so any score type prints its string form.
        String textString = String.format("第%d题 %s %s(%s分)", (index + 1), tag, lawQuestionInfo.getQuestionContent(), lawQuestionInfo.getScore());
        SpannableString spannableString = new SpannableString(textString);

        // Inflated with no parent and then given wrap-content params, so it can be measured and
        // drawn on its own without being attached to a window.
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.layout_question_type_tag_text, null);
        tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_tag = tagView.findViewById(R.id.tv_tag);
        tv_tag.setText(tag);

        //将题型标签 View 转换为 Bitmap，作为图片插入标题
        Bitmap bitmap = convertViewToBitmap(tagView);
        Drawable drawable = new BitmapDrawable(bitmap);
        // Uses tv_tag's size, which only exists after convertViewToBitmap has measured and laid
        // out tagView, so this call must stay after that one.
        drawable.setBounds(0, 0, tv_tag.getWidth(), tv_tag.getHeight());
        CenterImageSpan image = new CenterImageSpan(drawable);
        // Locates the tag text in the title; in the usual case it sits right after the "第N题 "
        // prefix. For example, with index 0 the prefix "第1题 " is 4 characters, so star is 4 and
        // end is 4 plus the tag length.
        int star = textString.indexOf(tag);
        int end = star + tag.length();
        // The image span is drawn in place of the tag characters, so the plain tag text is
        // replaced by the rendered badge.
        spannableString.setSpan(image, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvQuestionTitle.setText(spannableString);
        viewBinding.tvQuestionTitle.setGravity(Gravity.CENTER_VERTICAL);


        // The media list is shown only when the question has at least one media entry; otherwise
        // it keeps the visibility set in the layout.
        if (lawQuestionInfo.getMultiMediaList() != null && lawQuestionInfo.getMultiMediaList().size() > 0) {
            viewBinding.nslvImageList.setVisibility(View.VISIBLE);
            viewBinding.nslvImageList.setLayoutManager(new LinearLayoutManager(mContext));
            // Adds 10dp above and 10dp below every media item.
            viewBinding.nslvImageList.addItemDecoration(new SpacesItemDecoration() {
                @Override
                public int getSpaceTop(int position, int itemCount) {
                    return SizeUtils.dp2px(10);
                }

                @Override
                public int getSpaceBottom(int position, int itemCount) {
                    return SizeUtils.dp2px(10);
                }
            });

            // The layout id 0 is passed because onCreateViewHolder below picks the layout from the
            // view type.
            viewBinding.nslvImageList.setAdapter(new RecyclerCommonAdapter<ApiMediaInfo>(mContext,
                    0,
                    lawQuestionInfo.getMultiMediaList()) {
                @Override
                public int getItemViewType(int position) {
                    ApiMediaInfo apiMediaInfo = mDatas.get(position);
                    // Media type 2 maps to view type 0, which uses the video layout; every other
                    // media type maps to 1, which uses the image layout.
                    return apiMediaInfo.getType() == 2 ? 0 : 1;
                }

                @Override
                public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return RecyclerViewHolder.createViewHolder(mContext, parent, viewType == 0 ? R.layout.item_only_video : R.layout.item_only_image);
                }

                @Override
                public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                    // Recomputes the view type so that video entries go to convertVideo and all
                    // others go to convert.
                    int itemViewType = getItemViewType(position);
                    if (itemViewType != 0) {
                        convert(holder, mDatas.get(position), position);
                    } else {
                        convertVideo(holder, mDatas.get(position), position);
                    }
                }

                // Shows only the video's cover image, loaded and cropped through GlideUtil.
                public void convertVideo(RecyclerViewHolder holder, ApiMediaInfo data, int position) {
                    GlideUtil.loadImageViewCrop(mContext, data.getCover(), (ImageView) holder.getView(R.id.ivItemVideoCover));
                    holder.getView(R.id.ivItemVideoCover).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {

                        }
                    });
                }

                @Override
                public void convert(RecyclerViewHolder holder, ApiMediaInfo data, int position) {
                    // The same square shape is used as placeholder, error and fallback image; the
                    // bitmap is center-cropped and then given rounded corners of radius 10.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.shape_square)
                            .error(R.drawable.shape_square)
                            .fallback(R.drawable.shape_square)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .transform(new GlideCustomRoundTransform(mContext, 10));

                    // A one-entry list, so the viewer opens on this image alone, at position 0,
                    // and with isInfinite(false) it cannot scroll past it.
                    List imgList = new ArrayList<>();
                    imgList.add(data.getCover());
                    ImageView ivItemOnlyImage = holder.getView(R.id.ivItemOnlyImage);
                    ivItemOnlyImage.setOnClickListener(view -> {
                        CustomerImageViewerPopupView imageViewerPopupView = new CustomerImageViewerPopupView(LawMatchAnswerQuestionFragment.this.getContext());
                        imageViewerPopupView.setSrcView(ivItemOnlyImage, 0)
                                .setImageUrls(imgList)
                                .isInfinite(false)
                                .isShowPlaceholder(true)
                                .setPlaceholderColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                                .setPlaceholderStrokeColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                                .setPlaceholderRadius(-1)
                                .isShowSaveButton(true)
                                .setSrcViewUpdateListener(null)
                                .setXPopupImageLoader(new ImageViewerLoader());
                        new XPopup.Builder(holder.itemView.getContext()).asCustom(imageViewerPopupView).show();
                    });

                    // Loads the image as a Bitmap so the listener receives its pixel width and
                    // height for sizing the view.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(data.getCover())
                            .apply(options)
                            .transition(BitmapTransitionOptions.withCrossFade())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    ViewGroup.LayoutParams layoutParams = ivItemOnlyImage.getLayoutParams();
                                    // When loading fails, the height is fixed at 100dp so the
                                    // error shape still takes up room.
                                    layoutParams.height = SizeUtils.dp2px(100);
                                    ivItemOnlyImage.setLayoutParams(layoutParams);
                                    // Returning false lets Glide go on and show the error drawable
                                    // in the view.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    ViewGroup.LayoutParams layoutParams = ivItemOnlyImage.getLayoutParams();
                                    // Scales the height to keep the image's aspect ratio; float
                                    // division avoids truncation. Example: view width 1000, bitmap
                                    // 500x300 gives 1000 / 500 * 300 = 600.
                                    layoutParams.height = (int) ((float) ivItemOnlyImage.getWidth() / width * height);
                                    ivItemOnlyImage.setLayoutParams(layoutParams);
                                    // Returning false lets Glide set the bitmap on the view
                                    // itself.
                                    return false;
                                }
                            })
                            .into(ivItemOnlyImage);
                }
            });
        }


        // Types 1 and 2 use the option list; any other type uses the free-text field.
        switch (lawQuestionInfo.getType()) {
            case 1:
            case 2:
                viewBinding.nslvOptionList.setVisibility(View.VISIBLE);
                optionAdapter = new AbsCommonAdapter<LawQuestionOptionInfo>(mContext, R.layout.item_law_match_question_options, lawQuestionInfo.getOptionList()) {
                    @Override
                    public void convert(AbsViewHolder holder, LawQuestionOptionInfo data, int position) {
                        // The checked state comes only from checkIds, so each change to that list
                        // needs notifyDataSetChanged to redraw the icons.
                        holder.setImageResource(R.id.ivItemOptionCheck, lawQuestionInfo.getCheckIds().contains(data.getOptionId()) ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_checkbox_normal);
                        // Example: flag "A" with content "Yes" shows "A、Yes"; a blank or
                        // whitespace-only flag shows the content alone.
                        holder.setText(R.id.tvItemOptionContent, !StringUtils.isTrimEmpty(data.getOptionFlag()) ? String.format("%s、%s", data.getOptionFlag(), data.getOptionContent()) : data.getOptionContent());
                    }
                };
                viewBinding.nslvOptionList.setAdapter(optionAdapter);
                viewBinding.nslvOptionList.setOnItemClickListener((parent, view, position, id) -> {
                    String optionId = optionAdapter.getItem(position).getOptionId();
                    // Type 1 keeps at most one id: tapping the option that is already selected
                    // does nothing and posts no event, and tapping another option replaces the
                    // selection.
                    if (lawQuestionInfo.getType() == 1) {
                        if (!lawQuestionInfo.getCheckIds().contains(optionId)) {
                            lawQuestionInfo.getCheckIds().clear();
                            lawQuestionInfo.getCheckIds().add(optionId);
                            optionAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(lawQuestionInfo);
                        }
                    } else {
                        // For type 2 a tap toggles the option in or out of the selection, and an
                        // event is posted on every tap.
                        if (lawQuestionInfo.getCheckIds().contains(optionId)) {
                            lawQuestionInfo.getCheckIds().remove(optionId);
                        } else {
                            lawQuestionInfo.getCheckIds().add(optionId);
                        }
                        optionAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(lawQuestionInfo);
                    }
                });
                break;
            default:
                viewBinding.etUserClassmate.setVisibility(View.VISIBLE);
                // The stored answer is filled in before the watcher is added, so restoring it does
                // not post an event.
                viewBinding.etUserClassmate.setText(lawQuestionInfo.getAnswerContent());
                viewBinding.etUserClassmate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The text is trimmed and stored on every keystroke, and an event is
                        // posted each time, so subscribers see the answer as it is typed.
                        lawQuestionInfo.setAnswerContent(viewBinding.etUserClassmate.getText().toString().trim());
                        EventBus.getDefault().post(lawQuestionInfo);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
        }
    }

    /**
     * View转化为Bitmap
     *
     * @param view 要转化的 View
     */
    private Bitmap convertViewToBitmap(View view) {
        //开启 view 的绘图缓存区
        view.setDrawingCacheEnabled(true);
        //测量 View 的大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //初始化 View 的布局
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The view was never attached to a window, so the UNSPECIFIED measure above lets it take
        // its natural size, and the layout call gives it the bounds that this cache is built at.
        view.buildDrawingCache();
        //获取绘制的缓存图像并注意赋值给 Bitmap   ，这就是将 View 转化为 Bitmap 的关键，
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
