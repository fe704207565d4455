/*
 * Drop-down offering two fixed sort choices. Tapping one reports its list position as the sort
 * type along with its label, then dismisses. onDestroy clears the adapter data and the listener.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupCourseSortTypeChooseBinding;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 筛选课程排序方式
 */
public class CourseSortTypeChoosePopup extends PartShadowPopupView {

    private PopupCourseSortTypeChooseBinding viewBinding;
    private PopupListener popupListener;

    public interface PopupListener {
        /**
         * type is the row index: 0 for "综合排序" and 1 for "人气排序".
         */
        void onSure(int type, String name);
    }

    public CourseSortTypeChoosePopup(Context context, PopupListener listener) {
        super(context);
        this.popupListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_course_sort_type_choose;
    }

    private RecyclerCommonAdapter<String> sortAdapter;

    @Override
    protected void onCreate() {
        super.onCreate();
        viewBinding = DataBindingUtil.bind(attachPopupContainer.getChildAt(0));
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list order defines the type codes passed to onSure, so inserting or reordering items
        // changes them.
        viewBinding.recycler.setAdapter(sortAdapter = new RecyclerCommonAdapter<String>(getContext(),
                R.layout.item_course_home_sort,
                new ArrayList<>(Arrays.asList("综合排序", "人气排序"))) {
            @Override
            protected void convert(RecyclerViewHolder holder, String data, int position) {
                ((TextView) holder.getView(R.id.tvItemName)).setText(data);
            }
        });
        // The listener fires before dismiss; with a null listener the tap only closes the panel.
        sortAdapter.setOnItemClickListener((view, holder, position) -> {
            if (popupListener != null) {
                popupListener.onSure(position, sortAdapter.getData().get(position));
            }
            dismiss();
        });
    }

    @Override
    public void onDestroy() {
        // Releases the binding, adapter data and listener after super's teardown.
        super.onDestroy();
        if (viewBinding != null) {
            viewBinding = null;
        }
        if (sortAdapter != null) {
            sortAdapter.getData().clear();
            sortAdapter = null;
        }
        if (popupListener != null) {
            popupListener = null;
        }
    }
}
