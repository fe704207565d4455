/*
 * Backs the course management form: it loads an existing course and the cover list, uploads a
 * chosen cover, validates and submits the edited course, and opens two time pickers. Requests go
 * through appStores or UploadFileUtil into addSubscription with callbacks that report to the
 * attached view, and the pickers pass the chosen start time and duration to the view.
 */
package com.dalveza.blswlm.mvp.meeting;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.common.UploadFileUtil;
import com.dalveza.blswlm.dialog.time.TimePickerListener;
import com.dalveza.blswlm.dialog.time.TimePickerPopup;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParentsMeetingManagePresenter extends BasePresenter<ParentsMeetingManageCovenant.MvpView, ParentsMeetingManageCovenant.MvpStores>
		implements ParentsMeetingManageCovenant.Presenter {

	public ParentsMeetingManagePresenter(ParentsMeetingManageCovenant.MvpView view) {
		attachView(view);
	}

	@Override
	public void getDetails() {
		// The course is looked up by the view's course id; a response without data is rerouted to
		// onFailure as -800, so a missing course is handled like any other failure.
		addSubscription(appStores.getDetails(ParamsMap.create()
						.putParam("classRoomId", mvpView.getCourseId())
						.sign()),
				new ApiCallback<BaseModel<CourseEntity>>(mvpView) {

					@Override
					public void onSuccess(BaseModel<CourseEntity> data) {
						if (data.getData() != null) {
							mvpView.onGetDetailsSuccess(data.getData());
						} else {
							onFailure(-800, "课程不存在或者已删除");
						}
					}

					@Override
					public void onFailure(int code, String msg) {
						mvpView.onGetDetailsFailure(code, msg);
					}

				});
	}

	@Override
	public void getThumbList() {
		Map<String, Object> map = new HashMap<>();
		map.put("type", 1);
		// The request carries the single field type = 1 before signing.
		addSubscription(appStores.getThumbList(ParamsMap.of(map).sign()),
				new ApiCallback<BaseModel<List<ThumbEntity>>>(mvpView) {

					@Override
					public void onSuccess(BaseModel<List<ThumbEntity>> data) {
						// A null body, null list or empty list are all reported as failure -800,
						// so onGetThumbListSuccess only receives at least one entry.
						if (data == null || data.getData() == null || data.getData().size() <= 0) {
							mvpView.onGetThumbListFailure(-800, "无封面");
						} else {
							mvpView.onGetThumbListSuccess(data.getData());
						}
					}

					@Override
					public void onFailure(int code, String msg) {
						mvpView.onGetThumbListFailure(code, msg);
					}

				});
	}

	/**
	 * A blank or whitespace-only path stops with a toast and no upload; otherwise loading is shown
	 * and hidden on either result, and a failure message is shown as a toast rather than sent to a
	 * view callback.
	 */
	@Override
	public void uploadImage(String image) {
		//验证数据
		if (StringUtils.isTrimEmpty(image)) {
			mvpView.showToast("请选择图片");
			return;
		}
		mvpView.showLoading("正在上传封面");
		addSubscription(UploadFileUtil.createSingleObservable(image),
				new ApiCallback<BaseModel<String>>(mvpView) {

					@Override
					public void onSuccess(BaseModel<String> data) {
						LogUtils.e(data);
						mvpView.hide();
						mvpView.onUploadImageSuccess(data.getData());
					}

					@Override
					public void onFailure(int code, String msg) {
						mvpView.hide();
						mvpView.showToast(msg);
					}

				});
	}

	@Override
	public void save() {
		//验证数据
		if (StringUtils.isTrimEmpty(mvpView.getTopic())) {
			mvpView.showToast("请输入名称");
			return;
		}

		// A start time of zero or less means none was chosen and skips this check; with now =
		// 1,000,000 a start of 999,000 is rejected.
		long currentMills = TimeUtils.getNowMills();
		if (mvpView.getStartTime() > 0
				&& mvpView.getStartTime() < currentMills) {
			mvpView.showToast("开始时间必须在大于当前时间");
			return;
		}
		// An unset start becomes the current time.
		long startTime = mvpView.getStartTime() > 0 ? mvpView.getStartTime() : TimeUtils.getNowMills();
		// getEndTime is treated as a duration added to the start, defaulting to 1000*60*60 =
		// 3,600,000 ms; with both unset and now = T the request carries startTime T and endTime T
		// + 3,600,000.
		long endTime = (mvpView.getEndTime() > 0 ? mvpView.getEndTime() : 1000 * 60 * 60) + startTime;

		//验证数据
		if (StringUtils.isTrimEmpty(mvpView.getTopic())) {
			mvpView.showToast("请输入名称");
			return;
		} else if (StringUtils.isTrimEmpty(mvpView.getThumb())) {
			mvpView.showToast("请选择封面");
			return;
		}

		mvpView.showLoading("正在提交");
		// The circle id is sent as a one-element list under circleIdList.
		addSubscription(appStores.save(ParamsMap.create()
						.putParam("classRoomId", mvpView.getCourseId())
						.putParam("name", mvpView.getTopic())
						.putParam("startTime", startTime)
						.putParam("endTime", endTime)
						.putParam("circleIdList", Collections.singletonList(mvpView.getCircleId()))
						.putParam("coverUrl", mvpView.getThumb())
						.putParam("desc", mvpView.getRemarks())
						.putParam("isPlayBack", mvpView.isPlayBack())
						.sign()),
				new ApiCallback<BaseModel<CourseEntity>>(mvpView) {

					@Override
					public void onSuccess(BaseModel<CourseEntity> data) {
						mvpView.hide();
						// Success shows a fixed toast saying the change awaits administrator
						// review, then hands the returned course to the view.
						mvpView.showToast("提交成功， 等待管理员审核");
						mvpView.onSaveSuccess(data.getData());
					}

					@Override
					public void onFailure(int code, String msg) {
						mvpView.hide();
						mvpView.showToast(msg);
					}

				});
	}

	/**
	 * Both the default and the earliest selectable time are now plus 10 minutes.
	 */
	public void selectStartTime() {
		// 时间选择器
		//默认时间及起始时间
		Calendar selectedDate = Calendar.getInstance();
		selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 10*60*1000);
		//终止时间
		Calendar endDate = Calendar.getInstance();
		// The int product 7 * 24 * 60 * 60 * 1000 = 604,800,000 stays below the int limit; with
		// now = N the latest time is N + 600,000 + 600,000 + 604,800,000 = N + 606,000,000.
		endDate.setTimeInMillis(selectedDate.getTimeInMillis() + 10*60*1000 + 7 * 24 * 60 * 60 * 1000);

		TimePickerPopup popup = new TimePickerPopup(mvpView.getMContext());
		popup.setDefaultDate(selectedDate);
		popup.setDateRang(selectedDate, endDate);
		popup.setItemsVisibleCount(9)
				.setMode(TimePickerPopup.Mode.YMDHM)
				.setItemTextSize(16)
				.setTimePickerListener(new TimePickerListener() {

					@Override
					public boolean onTimeConfirm(Date date, View clickView) {
						long time = date.getTime();
						// Confirm always returns true and passes the picked Date straight to the
						// view.
						mvpView.onSelectStartTime(date);
						return true;
					}

					@Override
					public void onTimeChanged(Date date) {

					}
				});
		new XPopup.Builder(mvpView.getMContext())
				.hasShadowBg(false) // 去掉半透明背景
				.dismissOnBackPressed(true)
				.dismissOnTouchOutside(true)
				.isDestroyOnDismiss(true)
				.asCustom(popup).show();
	}

	/**
	 * The duration is picked as a time of day in HM mode, from today 00:00 to 23:59 with 01:00 as
	 * default, so the hour and minute read back are the duration itself.
	 */
	public void selectScheduledDuration() {
		//起始时间
		Calendar startDate = Calendar.getInstance();
		startDate.set(Calendar.HOUR_OF_DAY, 0);
		startDate.set(Calendar.MINUTE, 0);
		//默认时间
		Calendar selectedDate = Calendar.getInstance();
		selectedDate.set(Calendar.HOUR_OF_DAY, 1);
		selectedDate.set(Calendar.MINUTE, 0);
		//终止时间
		Calendar endDate = Calendar.getInstance();
		endDate.set(Calendar.HOUR_OF_DAY, 23);
		endDate.set(Calendar.MINUTE, 59);

		TimePickerPopup popup = new TimePickerPopup(mvpView.getMContext());
		popup.setDefaultDate(selectedDate);
		popup.setDateRang(startDate, endDate);
		popup.setItemsVisibleCount(9)
				.setMode(TimePickerPopup.Mode.HM)
				.setItemTextSize(16)
				.setTimePickerListener(new TimePickerListener() {

					@Override
					public boolean onTimeConfirm(Date date, View clickView) {
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(date);
						int hour = calendar.get(Calendar.HOUR_OF_DAY);
						int minute = calendar.get(Calendar.MINUTE);
						// Only 00:00 is refused, by a toast and returning false without notifying
						// the view; 1:30 gives hour 1, minute 30 and the d_hour_d_minute text
						// formatted with 1 and 30.
						if (hour <= 0 && minute <= 0) {
							mvpView.showToast("请选择正确的时长");
							return false;
						}
						String name = mvpView.getMContext().getResources().getString(R.string.d_hour_d_minute, hour, minute);
						mvpView.onSelectDuration(hour, minute, name);
						return true;
					}

					@Override
					public void onTimeChanged(Date date) {

					}
				});
		new XPopup.Builder(mvpView.getMContext())
				.hasShadowBg(false) // 去掉半透明背景
				.dismissOnBackPressed(true)
				.dismissOnTouchOutside(true)
				.isDestroyOnDismiss(true)
				.asCustom(popup).show();
	}
}
