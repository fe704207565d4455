/*
 * Shows a monthly calendar and, below it, the points record of the selected day: a sticky summary
 * row of points earned and redeemed, a list of entries, and a footer whose placeholder text
 * appears when the list is empty. initView stacks these three vlayout sub-adapters in that order
 * inside one DelegateAdapter and requests today's details. Each calendar selection updates the
 * month label and requests that day. The presenter answers through onIntegralDetailSuccess, which
 * refills the summary and the list, or through onIntegralDetailFailure, which empties both. The
 * footer reads contentAdapter's data when it is bound, so the two adapters share that state.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityCheckCalendarV20Binding;
import com.dalveza.blswlm.entity.IntegralDetailBean;
import com.dalveza.blswlm.entity.IntegralDetailEntity;
import com.dalveza.blswlm.mvp.mine.CheckCalendarCovenant;
import com.dalveza.blswlm.mvp.mine.CheckCalendarPresenter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.belratro.common.adapter.VLayoutCommonAdapter;
import com.belratro.common.adapter.VlayoutViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class CheckCalendarActivity extends BaseMvpActivity<ActivityCheckCalendarV20Binding, CheckCalendarPresenter> implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CheckCalendarCovenant.MvpView {
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter listAdapter;
    private VLayoutCommonAdapter<IntegralDetailEntity> topAdapter;
    private VLayoutCommonAdapter<IntegralDetailBean> contentAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.calendarView.setOnYearChangeListener(this);
        viewBinding.calendarView.setOnCalendarSelectListener(this);
        int year = viewBinding.calendarView.getCurYear();
        int month = viewBinding.calendarView.getCurMonth();
        int day = viewBinding.calendarView.getCurDay();
        // The label shows only the year and month, e.g. year Y and month 3 give "Y年3月"; the day is
        // not shown.
        viewBinding.tvDate.setText(year + "年" + month + "月");
        virtualLayoutManager = new VirtualLayoutManager(mContext);
        viewBinding.recyclerView.setLayoutManager(virtualLayoutManager);
        listAdapter = new DelegateAdapter(virtualLayoutManager, false);
        viewBinding.recyclerView.setAdapter(listAdapter);
        // The sticky helper keeps the summary row pinned at the top while the entries scroll, and
        // the white background keeps rows from showing through it.
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        stickyLayoutHelper.setBgColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        // Holds at most one entity, the day's summary, which is replaced on each successful
        // result.
        topAdapter = new VLayoutCommonAdapter<IntegralDetailEntity>(mContext, R.layout.item_calendar_top_v20, new ArrayList<>(), stickyLayoutHelper) {

            @Override
            protected void convert(VlayoutViewHolder holder, int position, IntegralDetailEntity item) {
                // Earned and redeemed points both get the "分" suffix, e.g. 20 shows as "20分".
                holder.setText(R.id.tvSingledayPoints, item.getAddIntegral() + "分");
                holder.setText(R.id.tvExchange, item.getSubIntegral() + "分");
            }
        };
        listAdapter.addAdapter(topAdapter);

        // Rows stack with no spacing between them.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(0);
        contentAdapter = new VLayoutCommonAdapter<IntegralDetailBean>(mContext, R.layout.item_calendar_list_v20, new ArrayList<>(), layoutHelper) {

            @Override
            protected void convert(VlayoutViewHolder holder, int position, IntegralDetailBean item) {
                holder.setText(R.id.tvName, item.getDesc());
                // The creation time is shown relative to now, not as an absolute time.
                holder.setText(R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateDate()));
                // Positive points show in orange with a plus sign, e.g. 5 gives "+5". Zero and
                // negative values show in grey with their own sign, e.g. -3 gives "-3" and 0 gives
                // "0".
                if (item.getGetIntegral() > 0) {
                    holder.setTextColor(R.id.integral, Color.parseColor("#FFA303"));
                    holder.setText(R.id.integral, "+" + item.getGetIntegral());
                } else {
                    holder.setTextColor(R.id.integral, Color.parseColor("#939999"));
                    holder.setText(R.id.integral, item.getGetIntegral() + "");
                }
                // view1 and view2 are set by position: a lone entry hides both, the first row
                // hides view1, the last row hides view2, and middle rows show both. With three
                // entries, position 0 shows only view2, position 1 shows both, and position 2
                // shows only view1.
                if (contentAdapter.getData().size() == 1) {
                    holder.setVisible(R.id.view1, false);
                    holder.setVisible(R.id.view2, false);
                } else if (position == 0) {
                    holder.setVisible(R.id.view1, false);
                    holder.setVisible(R.id.view2, true);
                } else if (contentAdapter.getData().size() - 1 == position) {
                    holder.setVisible(R.id.view1, true);
                    holder.setVisible(R.id.view2, false);
                }else {
                    holder.setVisible(R.id.view1, true);
                    holder.setVisible(R.id.view2, true);
                }
            }
        };
        listAdapter.addAdapter(contentAdapter);
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // The footer always holds one fixed item, so it is always laid out; only its text
        // visibility depends on whether contentAdapter has entries.
        listAdapter.addAdapter(new VLayoutCommonAdapter<String>(mContext, R.layout.item_calendar_null_v20, Arrays.asList("底部占位"), singleLayoutHelper) {

            @Override
            protected void convert(VlayoutViewHolder holder, int position, String item) {
                if (contentAdapter.getData().size()>0){
                    holder.setVisible(R.id.tvzw,false);
                }else {
                    holder.setVisible(R.id.tvzw,true);
                }
            }
        });
        // The date parts are not zero-padded, so day 5 of month 3 in year Y is sent as "Y-3-5".
        mvpPresenter.getIntegralDetail(year + "-" + month + "-" + day);

        // The arrows page the calendar without animation.
        viewBinding.ivLeft.setOnClickListener(view -> viewBinding.calendarView.scrollToPre(false));
        viewBinding.ivRight.setOnClickListener(view -> viewBinding.calendarView.scrollToNext(false));
        // Days are selectable from the lower bound set here up to the current day; later days
        // reach onCalendarOutOfRange instead of onCalendarSelect.
        viewBinding.calendarView.setRange(2000, 1, 1, year, month, day);
    }

    /**
     * 构造一个标记
     *
     * @param year
     * @param month
     * @param day
     * @param color  标记的颜色 Color.WHITE
     * @param text   标记的内容 "想"
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected CheckCalendarPresenter createPresenter() {
        return new CheckCalendarPresenter(this);
    }

    @Override
    public void onYearChange(int year) {
        LogUtils.e(year);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        LogUtils.e(calendar.getYear(), calendar.getDay(), calendar.getMonth(), calendar.getLunar());
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        LogUtils.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() + "  --  " + isClick);
        viewBinding.tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        // Uses the same unpadded date format as the first request, and sends a new request on
        // every selection.
        mvpPresenter.getIntegralDetail(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
    }

    @Override
    public void onIntegralDetailSuccess(BaseModel<IntegralDetailEntity> result) {
        // The summary is replaced rather than appended, so only one header row shows.
        topAdapter.getData().clear();
        topAdapter.getData().add(result.getData());
        topAdapter.notifyDataSetChanged();

        contentAdapter.getData().clear();
        // The list is replaced wholesale by the new day's entries.
        contentAdapter.getData().addAll(result.getData().getList());
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onIntegralDetailFailure(BaseModel<Object> bean) {
        // Both data sets are emptied and the whole delegate adapter is refreshed, which also
        // rebinds the footer so its placeholder text appears.
        topAdapter.getData().clear();
        contentAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
    }
}
