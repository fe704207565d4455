/*
 * Bottom sheet with a grid of question numbers, one per entry in questionList, with currentIndex
 * highlighted. Picking a different number updates currentIndex, redraws the grid, closes the sheet
 * and then reports the zero-based index to the OnPopupActionListener. Picking the highlighted
 * number does nothing.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.LawQuestionInfo;
import com.lxj.xpopup.core.BottomPopupView;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.widget.NonSlidingGridView;

import java.util.ArrayList;
import java.util.List;

public class LawMatchAllQuestionIndexPopup extends BottomPopupView {
	private ImageView ivPopupClose;
	private NonSlidingGridView nsgvIndexGrid;
	int currentIndex;
	OnPopupActionListener actionListener;
	private List<LawQuestionInfo> questionList;
	private AbsCommonAdapter<LawQuestionInfo> indexAdapter;
	
	public LawMatchAllQuestionIndexPopup(Context context, int currentIndex, List<LawQuestionInfo> questionList, OnPopupActionListener actionListener) {
		super(context);
		this.actionListener = actionListener;
		this.currentIndex = currentIndex;
		this.questionList = questionList;
	}
	
	@Override
	protected int getImplLayoutId() {
		return R.layout.popup_law_match_all_question_index;
	}
	
	@Override
	public int getMinimumHeight() {
		// Height is kept between half the screen and about 73.9% of it: on a 2000px screen that is
		// 1000px to 1477px after truncation.
		return (int) (ScreenUtils.getScreenHeight() * 0.5f);
	}
	
	@Override
	protected int getMaxHeight() {
		return (int) (ScreenUtils.getScreenHeight() * 0.7389163f);
	}
	
	@Override
	protected void onCreate() {
		super.onCreate();
		ivPopupClose = findViewById(R.id.ivPopupClose);
		nsgvIndexGrid = findViewById(R.id.nsgvIndexGrid);
		ivPopupClose.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				dismiss();
			}
		});
		// Counts from 1 up to questionList.size(), so three questions give 1, 2, 3.
		int num = 0;
		List<Integer> indexList = new ArrayList<>();
		while (num < questionList.size()) {
			num ++ ;
			indexList.add(num);
		}
		nsgvIndexGrid.setAdapter(indexAdapter = new AbsCommonAdapter<LawQuestionInfo>(getContext(), R.layout.item_law_match_all_question_index, questionList) {
			@Override
			public void convert(AbsViewHolder holder, LawQuestionInfo info, int i) {
				RadiusTextView rtvItem = holder.getView(R.id.rtvItemIndex);
				// Positions are zero-based, so the label is i + 1 while the selection compares the
				// raw i with currentIndex.
				rtvItem.setText(String.valueOf(i+1));
				// Selection is set on every bind, true or false, so a reused grid cell never keeps
				// an old highlight.
				rtvItem.getDelegate().setSelected(i == currentIndex);
				rtvItem.getDelegate().init();
			}
		});
		nsgvIndexGrid.setOnItemClickListener((parent, view, i, l) -> {
			// Tapping the highlighted number leaves the sheet open and notifies nobody.
			if (i == currentIndex) {
				return;
			}
			currentIndex = i;
			indexAdapter.notifyDataSetChanged();
			// Example: with currentIndex 1, tapping the cell labelled 5 sets it to 4, and the
			// listener gets 4 after the sheet closes.
			dismissWith(new Runnable() {
				@Override
				public void run() {
					if (actionListener != null) {
						actionListener.onChangeIndex(currentIndex);
					}
				}
			});
		});
	}
	
	public interface OnPopupActionListener {
		void onChangeIndex(int index);
	}
}
