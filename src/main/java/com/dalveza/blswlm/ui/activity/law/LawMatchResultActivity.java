/*
 * Shows a ranked results list for one topic and lets the user look up a single score by ID card
 * number. The topic id comes from the launching intent's "topicId" extra, and the presenter reads
 * it, together with the trimmed ID input, through getTopicId and getSearchIdCard. On start the
 * list is hidden and getPre100 is requested; success fills and shows the list, while failure keeps
 * it hidden. A successful search swaps the search panel for the result panel, and the again-search
 * button swaps them back.
 */
package com.dalveza.blswlm.ui.activity.law;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLawMatchResultBinding;
import com.dalveza.blswlm.entity.LawUserMatchInfo;
import com.dalveza.blswlm.mvp.law.LawMatchResultCovenant;
import com.dalveza.blswlm.mvp.law.LawMatchResultPresenter;
import com.dalveza.blswlm.utils.SecToTime;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LawMatchResultActivity extends BaseMvpActivity<ActivityLawMatchResultBinding, LawMatchResultPresenter> implements LawMatchResultCovenant.MvpView {

    private String topicId;
    private RecyclerCommonAdapter<LawUserMatchInfo> resultListAdapter;

    /**
     * Medal icons for ranks 1 to 3, indexed by adapter positions 0 to 2.
     */
    private int[] resIcons = new int[]{
            R.mipmap.ic_law_match_result_index1,
            R.mipmap.ic_law_match_result_index2,
            R.mipmap.ic_law_match_result_index3
    };

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Read before the view is set so it is ready for the presenter as soon as initView
        // requests data.
        topicId = getIntent().getStringExtra("topicId");
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("成绩查询");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setAdapter(resultListAdapter = new RecyclerCommonAdapter<LawUserMatchInfo>(mContext, R.layout.item_law_match_user_result, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, LawUserMatchInfo item, int position) {
                // Positions 0 to 2 show a medal icon from resIcons; from position 3 on, the text
                // rank position + 1 is shown instead, so position 3 shows "4". Both branches set
                // the visibility of both views because holders are recycled between the two cases.
                if (position > 2) {
                    holder.setVisible(R.id.tvItemIndex, true);
                    holder.setVisible(R.id.ivItemIcon, false);
                    holder.setText(R.id.tvItemIndex, "" + (position + 1));
                } else {
                    holder.setVisible(R.id.tvItemIndex, false);
                    holder.setVisible(R.id.ivItemIcon, true);
                    holder.setImageDrawable(R.id.ivItemIcon, ContextCompat.getDrawable(mContext, resIcons[position]));
                }
                holder.setText(R.id.tvItemUsername, item.getUserName());
                holder.setText(R.id.tvItemUserSchool, item.getSchoolName());
                // The item's duration is multiplied by 1000 before SecToTime formats it.
                holder.setText(R.id.tvTime, SecToTime.toTimeStr(item.getAnswerStartToEndTime() * 1000));

                // Whole-number scores print without decimals and other scores with one decimal,
                // both followed by a prime mark: 85 gives "85′" and 85.5 gives "85.5′". The check
                // compares the score with its int-truncated value as a BigDecimal, and compareTo
                // ignores scale, so 85.0 also counts as whole.
                holder.setText(R.id.tvItemUserScore, BigDecimal.valueOf(item.getTotalGiveScore().intValue()).compareTo(item.getTotalGiveScore()) == 0
                        ? item.getTotalGiveScore().intValue() + "\u2032"
                        : String.format("%.1f\u2032", item.getTotalGiveScore().floatValue()));
            }
        });

        // Starting state: the search panel is shown, and the result panel and list stay hidden
        // until the top list arrives.
        viewBinding.recycler.setVisibility(View.GONE);
        viewBinding.clSearchPanel.setVisibility(View.VISIBLE);
        viewBinding.clResultPanel.setVisibility(View.GONE);

        mvpPresenter.getPre100();
    }

    @Override
    protected void afterSetView(Bundle savedInstanceState) {
        viewBinding.rtvDoSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Blank or whitespace-only input is rejected with a toast before any request is
                // made.
                if (StringUtils.isTrimEmpty(getSearchIdCard())) {
                    showToast("请输入身份证号");
                    return;
                }

                mvpPresenter.getUserMatchResult();
            }
        });

        viewBinding.rtvAgainSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Returns to the search panel with an empty input and opens the keyboard for a new
                // number.
                viewBinding.clSearchPanel.setVisibility(View.VISIBLE);
                viewBinding.clResultPanel.setVisibility(View.GONE);

                viewBinding.retSearchInput.setText("");
                KeyboardUtils.showSoftInput(viewBinding.retSearchInput);
            }
        });
    }

    @Override
    protected LawMatchResultPresenter createPresenter() {
        return new LawMatchResultPresenter(this);
    }

    @Override
    public void onGetPre100Success(BaseModel<List<LawUserMatchInfo>> result) {
        viewBinding.recycler.setVisibility(View.VISIBLE);
        // Replaces the list rather than appending to it, since the full list arrives in one
        // response.
        resultListAdapter.getData().clear();
        resultListAdapter.getData().addAll(result.getData());
        resultListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPre100ListFailure(BaseModel<Object> result) {
        viewBinding.recycler.setVisibility(View.GONE);
    }

    @Override
    public void onGetUserMatchResultSuccess(LawUserMatchInfo result) {
        viewBinding.clSearchPanel.setVisibility(View.GONE);
        viewBinding.clResultPanel.setVisibility(View.VISIBLE);

        // The score is shown with one decimal after a label, built as two spans that each have
        // their own color and font size.
        viewBinding.tvSearchResult.setText(new SpanUtils()
                .append("您的成绩为:").setForegroundColor(ContextCompat.getColor(mContext, R.color.color666666)).setFontSize(14, true)
                .append(String.format("%.1f", result.getTotalGiveScore().doubleValue())).setForegroundColor(ContextCompat.getColor(mContext, R.color.color333333)).setFontSize(16, true)
                .create());
    }

    @Override
    public void onGetUserMatchResultFailure(int code, String msg) {
        // A failure only shows the server message; the search panel stays visible.
        showToast(msg);
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public String getSearchIdCard() {
        // Trimmed so surrounding spaces are neither sent nor counted by the blank check in the
        // search click handler.
        return viewBinding.retSearchInput.getText().toString().trim();
    }
}
