/*
 * Shows one quiz question and records the user's answer into the LawQuestionInfo passed in through
 * the arguments. getInstance packs the question and its index, beforeSetView unpacks them, and
 * initView builds everything from that object: a title with an inline type badge, any images or
 * videos, and either an option list (type 1 single, type 2 multiple) or a free-text box. Every
 * answer change is written into the same LawQuestionInfo and the whole object is posted on
 * EventBus. A ShowAnswerEvent sets the object's show flag, which reveals the correct answer
 * against the user's answer and blocks further option clicks.
 */
package com.dalveza.blswlm.ui.fragment.law;

import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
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
import com.dalveza.blswlm.customer.SpacesSingleDecoration;
import com.dalveza.blswlm.databinding.FragmentLawChallengeQuestionBinding;
import com.dalveza.blswlm.entity.ApiMediaInfo;
import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.dalveza.blswlm.entity.LawQuestionOptionInfo;
import com.dalveza.blswlm.event.ShowAnswerEvent;
import com.dalveza.blswlm.ui.activity.video.VideoPlayerActivity;
import com.dalveza.blswlm.utils.StringListUtils;
import com.dalveza.blswlm.widget.CenterImageSpan;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseFragment;
import com.belratro.common.customer.GlideCustomRoundTransform;
import com.belratro.common.customer.ImageViewerLoader;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 竞答-答题
 */
public class LawChallengeQuestionFragment extends BaseFragment<FragmentLawChallengeQuestionBinding> implements CompoundButton.OnCheckedChangeListener {
    /**
     * The question being answered; its checkIds, myanswer, answerContent and show fields are
     * changed in place by the handlers below, and the object itself is the EventBus payload.
     */
    private LawQuestionInfo lawQuestionInfo;
    private AbsCommonAdapter<LawQuestionOptionInfo> optionAdapter;
    /**
     * Zero-based position of the question, shown one-based in the title.
     */
    private int index;
    private int type;

    /**
     * Questions must be created here rather than with the constructor, because beforeSetView reads
     * the "entity" and "index" keys from the arguments and would fail without them.
     */
    public static LawChallengeQuestionFragment getInstance(LawQuestionInfo lawQuestionInfo,int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",lawQuestionInfo);
        bundle.putInt("index",index);
        LawChallengeQuestionFragment fragment = new LawChallengeQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // 初始化前
    protected void beforeSetView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        // Precondition: arguments are present with a LawQuestionInfo under "entity"; otherwise the
        // cast yields null and initView fails on first use.
        lawQuestionInfo = (LawQuestionInfo) arguments.getSerializable("entity");
        index = arguments.getInt("index");
        type = arguments.getInt("type");
    }

    @Override // 初始化视图
    protected void initView(Bundle savedInstanceState) {
        // This local shadows the int field; here the type is the display text used both in the
        // title and in the badge.
        String type = lawQuestionInfo.getTypeStr();
        // Example: index 0, type text "单选", content "X", score 5 gives "第1题 单选 X(5分)"; the score
        // goes through %s, so any value type prints.
        String format = String.format("第%d题 %s %s(%s分)", (index + 1), type,lawQuestionInfo.getQuestionContent(), lawQuestionInfo.getScore());
        SpannableString spannableString = new SpannableString(format);
        // The tag layout is rendered to a bitmap and laid over the type text as an image span, so
        // the type appears as a styled badge inside the title.
        View customImgView = LayoutInflater.from(mContext).inflate(R.layout.layout_question_type_tag_text, null);
        customImgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = customImgView.findViewById(R.id.tv_tag);
        textView.setText(type);
        Bitmap loadBitmapFromView = convertViewToBitmap(customImgView);
        // drawable转换
        Drawable drawable = new BitmapDrawable(loadBitmapFromView);
        // textView has a real size here only because convertViewToBitmap already measured and laid
        // out its parent; before that pass its width and height would be 0.
        drawable.setBounds(0, 0, textView.getWidth(), textView.getHeight());
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        // indexOf takes the first match, which lands on the type after "第N题 " unless the type text
        // also occurs inside that prefix.
        int start = format.indexOf(type);
        spannableString.setSpan(imageSpan, start, start + type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvQuestionTitle.setText(spannableString);
        viewBinding.tvQuestionTitle.setGravity(Gravity.CENTER_VERTICAL);

        // The media list is shown only for a non-null, non-empty list; otherwise it keeps its
        // layout visibility.
        if (lawQuestionInfo.getMultiMediaList() != null && lawQuestionInfo.getMultiMediaList().size() > 0){
            viewBinding.nslvImageList.setVisibility(View.VISIBLE);
            viewBinding.nslvImageList.setLayoutManager(new LinearLayoutManager(mContext));
            viewBinding.nslvImageList.addItemDecoration(new SpacesSingleDecoration(0,0,SizeUtils.dp2px(10),SizeUtils.dp2px(10)));
            viewBinding.nslvImageList.setAdapter(new RecyclerCommonAdapter<ApiMediaInfo>(mContext, 0,lawQuestionInfo.getMultiMediaList()) {
                @Override
                public int getItemViewType(int position) {
                    // Media type 2 maps to view type 0 (video layout); every other media type uses
                    // the image layout.
                    return mDatas.get(position).getType() == 2 ? 0 : 1;
                }

                @Override
                public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return RecyclerViewHolder.createViewHolder(mContext, parent, viewType == 0 ? R.layout.item_only_video : R.layout.item_only_image);
                }

                @Override
                public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                    if (getItemViewType(position) == 0) {// video
                        convertVideo(holder, mDatas.get(position), position);
                    } else {
                        convert(holder, mDatas.get(position), position);
                    }
                }

                public void convertVideo(RecyclerViewHolder holder, final ApiMediaInfo item, final int position) {
                    // A video shows only its cover; tapping passes an empty title and the item's
                    // content to VideoPlayerActivity.start, with NoDoubleClickListener filtering
                    // repeated taps.
                    GlideUtil.loadImageViewCrop(mContext, item.getCover(), holder.getView(R.id.ivItemVideoCover));

                    holder.getView(R.id.ivItemVideoCover).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            VideoPlayerActivity.start(mContext,"",item.getContent());

                        }
                    });
                }

                @Override
                public void convert(RecyclerViewHolder holder, final ApiMediaInfo item, final int position) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.shape_square)
                            .error(R.drawable.shape_square)
                            .fallback(R.drawable.shape_square)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop();
                    options.transform(new GlideCustomRoundTransform(mContext, 10));
                    // A one-item list, so the image viewer opened at position 0 shows just this
                    // cover.
                    List<Object> strings = new ArrayList<>();
                    strings.add(item.getCover());
                    ImageView imageView = holder.getView(R.id.ivItemOnlyImage);

                    imageView.setOnClickListener(view -> {
                        new XPopup.Builder(mContext)
                                .isDestroyOnDismiss(true)
                                .asImageViewer(imageView, 0, strings,null, new ImageViewerLoader())
                                .show();
                    });


                    // The bitmap listener resizes the ImageView to the loaded picture; both
                    // callbacks return false so Glide still sets the result or the error drawable.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(item.getCover())
                            .apply(options)
                            .transition(BitmapTransitionOptions.withCrossFade())//渐变动画
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                                    // On a failed load the height is fixed at 100dp so the error
                                    // placeholder keeps a visible box.
                                    lp.height = SizeUtils.dp2px(100);
                                    imageView.setLayoutParams(lp);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    int bitmapHeight = resource.getHeight();
                                    int bitmapWidth = resource.getWidth();
                                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                                    // Height follows the bitmap's aspect ratio at the view's
                                    // current width: a 1000px-wide view and a 500x300 bitmap give
                                    // 1000/500*300 = 600px.
                                    lp.height = (int) ((float) imageView.getWidth() / bitmapWidth * bitmapHeight);
                                    imageView.setLayoutParams(lp);
                                    return false;
                                }
                            })
                            .into(imageView);
                }
            });
        }
        // 1单选、2多选，其余题型用输入框作答
        if (lawQuestionInfo.getType() == 1 || lawQuestionInfo.getType() == 2) {
            viewBinding.nslvOptionList.setVisibility(View.VISIBLE);
            // The check icon is chosen by membership in checkIds rather than the option's checked
            // flag; content reads "A、text" when the option flag is not blank, else just the text.
            viewBinding.nslvOptionList.setAdapter(optionAdapter = new AbsCommonAdapter<LawQuestionOptionInfo>(mContext, R.layout.item_law_match_question_options, lawQuestionInfo.getOptionList()) {
                @Override
                public void convert(AbsViewHolder helper, LawQuestionOptionInfo item, int position) {
                    // 设置答案
                    helper.setImageResource(R.id.ivItemOptionCheck, lawQuestionInfo.getCheckIds().contains(item.getOptionId()) ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_checkbox_normal);
                    // 设置内容
                    helper.setText(R.id.tvItemOptionContent, !StringUtils.isTrimEmpty(item.getOptionFlag()) ? String.format("%s、%s", item.getOptionFlag(), item.getOptionContent()) : item.getOptionContent());
                }
            });
            // Once answers are shown the options are locked and a tap only shows a toast.
            viewBinding.nslvOptionList.setOnItemClickListener((parent, view, position, id) -> {
                if (lawQuestionInfo.isShow()){
                    showToast("你已答题");
                }else {
                    String optionId = optionAdapter.getItem(position).getOptionId();// 当前点击的选项
                    String optionFlag = optionAdapter.getItem(position).getOptionFlag();// 当前点击的选项
                    if (lawQuestionInfo.getType() == 1) {// 单选
                        // Single choice: tapping the selected option does nothing, so there is no
                        // deselect; otherwise both lists are cleared and refilled so each holds
                        // exactly one entry.
                        if (lawQuestionInfo.getCheckIds().contains(optionId)) return;
                        lawQuestionInfo.getCheckIds().clear();// 储存选中的ID
                        lawQuestionInfo.getMyanswer().clear();// 储存选中的选项
                        lawQuestionInfo.getCheckIds().add(optionId);
                        lawQuestionInfo.getMyanswer().add(optionFlag);
                        optionAdapter.notifyDataSetChanged();
                        // The whole question object is posted after each change so subscribers see
                        // the current checkIds and myanswer.
                        EventBus.getDefault().post(lawQuestionInfo);
                    } else {// 多选
                        // Multiple choice, deselect: the option's checked flag and its entries in
                        // both lists are removed together so the flags stay in step with the
                        // lists.
                        if (lawQuestionInfo.getCheckIds().contains(optionId)) {
                            lawQuestionInfo.getOptionList().get(position).setChecked(false);
                            lawQuestionInfo.getCheckIds().remove(optionId);
                            lawQuestionInfo.getMyanswer().remove(optionFlag);
                        } else {
                            lawQuestionInfo.getOptionList().get(position).setChecked(true);
                            // Multiple choice, select: both lists are rebuilt from the checked
                            // flags in option order, e.g. B checked then tapping A gives [A, B],
                            // not [B, A].
                            lawQuestionInfo.getCheckIds().clear();
                            lawQuestionInfo.getMyanswer().clear();

                            for (int i = 0; i < lawQuestionInfo.getOptionList().size(); i++) {
                                if (lawQuestionInfo.getOptionList().get(i).isChecked()) {
                                    lawQuestionInfo.getCheckIds().add(lawQuestionInfo.getOptionList().get(i).getOptionId());
                                    lawQuestionInfo.getMyanswer().add(lawQuestionInfo.getOptionList().get(i).getOptionFlag());
                                }
                            }
                        }

                        optionAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(lawQuestionInfo);
                    }
                }
            });
        } else {
            // Any type other than 1 or 2 is answered as text; the box is filled with the saved
            // answer before the watcher is added, so the initial fill posts no event.
            viewBinding.etUserClassmate.setVisibility(View.VISIBLE);
            viewBinding.etUserClassmate.setText(lawQuestionInfo.getAnswerContent());
            viewBinding.etUserClassmate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The trimmed field text is stored and posted on every keystroke, so
                    // subscribers get each intermediate state.
                    lawQuestionInfo.setAnswerContent(viewBinding.etUserClassmate.getText().toString().trim());
                    EventBus.getDefault().post(lawQuestionInfo);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Same reveal logic as getIsShow, for a question already marked shown when the view is
        // built; both copies must change together.
        if (lawQuestionInfo.isShow()){
            viewBinding.view.setVisibility(View.VISIBLE);
            viewBinding.llAnswer.setVisibility(View.VISIBLE);
            viewBinding.tvParsing.setVisibility(View.VISIBLE);
            // Both answer lists are joined by StringListUtils.getStringList; the user's part is
            // coloured teal when compareList reports a match and red otherwise.
            viewBinding.tvCorrectAnswer.setText("正确答案："+StringListUtils.getStringList(lawQuestionInfo.getAnswer()));
            viewBinding.tvYourAnswer.setText(new SpanUtils().append("你的答案：").setForegroundColor(Color.parseColor("#313333"))
                    .append(StringListUtils.getStringList(lawQuestionInfo.getMyanswer())).setForegroundColor(Color.parseColor(StringListUtils.compareList(lawQuestionInfo.getMyanswer(), lawQuestionInfo.getAnswer()) ? "#1DC4D7" : "#FD6161")).create());
        }else {
            viewBinding.view.setVisibility(View.GONE);
            viewBinding.llAnswer.setVisibility(View.GONE);
            viewBinding.tvParsing.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a view that is not attached to any window: measuring with UNSPECIFIED gives its
     * natural size, layout places it at the origin, and the drawing cache then holds a bitmap of
     * that size.
     */
    private Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 最后在 measure 之后调用 layout 布局：
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned bitmap is the view's own drawing cache, not a separate copy made here.
        return view.getDrawingCache();
    }

    /**
     * Required by the implemented listener; no checkbox in this fragment triggers any action here.
     */
    @Override // 多选框变化回调
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override // 注册事件总线
    protected boolean isRegisterEventBus() {
        // Returning true has the base fragment register this instance, which is what lets
        // getIsShow receive events.
        return true;
    }
    /**
     * Sets the show flag on the shared question object, so besides toggling the answer views it
     * also locks the option click handler.
     */
    @Subscribe
    public void getIsShow(ShowAnswerEvent event){
        lawQuestionInfo.setShow(event.isShow());
        if (lawQuestionInfo.isShow()){
            viewBinding.view.setVisibility(View.VISIBLE);
            viewBinding.llAnswer.setVisibility(View.VISIBLE);
            viewBinding.tvParsing.setVisibility(View.VISIBLE);
            viewBinding.tvCorrectAnswer.setText("正确答案："+StringListUtils.getStringList(lawQuestionInfo.getAnswer()));
            viewBinding.tvYourAnswer.setText(new SpanUtils().append("你的答案：").setForegroundColor(Color.parseColor("#313333"))
                    .append(StringListUtils.getStringList(lawQuestionInfo.getMyanswer())).setForegroundColor(Color.parseColor(StringListUtils.compareList(lawQuestionInfo.getMyanswer(), lawQuestionInfo.getAnswer()) ? "#1DC4D7" : "#FD6161")).create());
        }else {
            viewBinding.view.setVisibility(View.GONE);
            viewBinding.llAnswer.setVisibility(View.GONE);
            viewBinding.tvParsing.setVisibility(View.GONE);
        }
    }
}
