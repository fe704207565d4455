/*
 * Drives the form for publishing a live course. It fetches cover thumbnails, uploads a chosen
 * cover image and opens pickers for start time and duration, then validates the form and posts it.
 * The pickers push the user's choice back through onSelectStartTime and onSelectDuration. save
 * reads the start time and duration back from the view through getStartTime and getEndTime.
 * Uploading and saving show a loading indicator, and both their success and failure paths hide it.
 */
package com.dalveza.blswlm.mvp.course;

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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishLiveCoursePresenter extends BasePresenter<PublishLiveCourseCovenant.MvpView, PublishLiveCourseCovenant.MvpStores>
        implements PublishLiveCourseCovenant.Presenter {


    public PublishLiveCoursePresenter(PublishLiveCourseCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getThumbList() {
        Map<String, Object> param = new HashMap<>();
        // Requests the cover list with type fixed at 1.
        param.put("type", 1);
        addSubscription(appStores.getThumbList(ParamsMap.of(param).sign()),
                new ApiCallback<BaseModel<List<ThumbEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<ThumbEntity>> model) {


                        // A null or empty response does nothing, so the view is not told that
                        // there are no thumbnails.
                        if (model == null || model.getData() == null || model.getData().size() <= 0) {

                        } else {

                            mvpView.onGetThumbListSuccess(model.getData());
                        }

                    }
                });
    }

    @Override
    public void uploadImage(String realPath) {
        // A blank path is rejected before any loading indicator is shown, so there is nothing to
        // hide on this path.
        if (StringUtils.isTrimEmpty(realPath)) {
            mvpView.showToast("请选择图片");
            return;
        }
        mvpView.showLoading("正在上传封面");
        addSubscription(UploadFileUtil.createSingleObservable(realPath),
                new ApiCallback<BaseModel<String>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        LogUtils.e(model);
                        mvpView.hide();
                        // The view receives the response data string after the loading indicator
                        // has been hidden.
                        mvpView.onUploadImageSuccess(model.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mvpView.hide();
                        mvpView.showToast(message);
                    }
                });
    }

    @Override
    public void save() {

        // The topic is checked first, before any time arithmetic, so a missing name is reported
        // ahead of a past start time.
        if (StringUtils.isTrimEmpty(mvpView.getTopic())) {
            mvpView.showToast("请输入名称");
            return;
        }

        //选择的时间必须比当前时间还大
        long minStartTimeMills = TimeUtils.getNowMills();
        // A start time is compared with the current time only when one was chosen (greater than
        // 0); for example, a picked time one minute in the past is rejected here.
        if (mvpView.getStartTime() > 0 && mvpView.getStartTime() < minStartTimeMills) {
            mvpView.showToast("开始时间必须在大于当前时间");
            return;
        }


        //结束时间为开始时间 + 时长
        long startTimeSub = mvpView.getStartTime();
        // With no start time, the course starts now, read again from the clock rather than reusing
        // minStartTimeMills.
        if (startTimeSub <= 0) {
            startTimeSub = TimeUtils.getNowMills();
        }


        long endTimeMillSub = mvpView.getEndTime();
        if (endTimeMillSub <= 0) {
            // 60 * 60 * 1000 is 3,600,000 ms. For example, start 1,000,000 with no duration gives
            // endTime 4,600,000.
            endTimeMillSub = 60 * 60 * 1000;//1小时
        }

        long endTime = startTimeSub + endTimeMillSub;


        if (StringUtils.isTrimEmpty(mvpView.getTopic())) {
            mvpView.showToast("请输入名称");
            return;
        }

        // The remaining checks run in form order and stop at the first failure, so each call shows
        // at most one toast.
        if (StringUtils.isTrimEmpty(mvpView.getDepartmentId())) {
            mvpView.showToast("请选择发起部门");
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getUnitName())) {
            mvpView.showToast("请输入单位名称");
            return;
        }

        List<ParamsMap> category = mvpView.getCategory();
        // Only null is rejected; an empty category list continues to the request.
        if (category == null) {
            mvpView.showToast("请选择云课堂分类");
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getThumb())) {
            mvpView.showToast("请选择封面");
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getRemarks())) {
            mvpView.showToast("请输入课程详情");
            return;
        }
        // From here the loading indicator is visible until one of the two callbacks below hides
        // it.
        mvpView.showLoading("正在提交");
        addSubscription(appStores.save(ParamsMap.create()
                        .putParam("name", mvpView.getTopic())
                        .putParam("startTime", startTimeSub)
                        .putParam("endTime", endTime)
                        .putParam("departmentId", mvpView.getDepartmentId())
                        .putParam("departmentName", mvpView.getDepartmentName())
                        .putParam("departmentAreaName", mvpView.getDepartmentCityName())
                        .putParam("departmentCityCode", mvpView.getDepartmentCityCode())
                        .putParam("companyName", mvpView.getUnitName())
                        .putParam("courseTypeList", category)
                        .putParam("coverUrl", mvpView.getThumb())
                        .putParam("desc", mvpView.getRemarks())
                        .putParam("isPlayBack", mvpView.isPlayBack())
                        .sign()),
                new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<CourseEntity> model) {
                        mvpView.hide();
                        mvpView.showToast("提交成功");
                        // The saved course from the response is passed on after the success toast.
                        mvpView.onSaveSuccess(model.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mvpView.hide();
                        mvpView.showToast(message);
                    }
                });
    }


    public void selectStartTime() {


        //10分钟后到1周内
        Calendar startTime = Calendar.getInstance();
        // The earliest selectable time is now plus 600,000 ms, which is ten minutes.
        startTime.setTimeInMillis(startTime.getTimeInMillis() + 10 * 60 * 1000);
        Calendar endDate = Calendar.getInstance();
        // The upper bound adds another ten minutes plus 604,800,000 ms (seven days) to startTime,
        // which puts it at now + 20 minutes + 7 days. Every factor stays within int range before
        // the result is added to the long.
        endDate.setTimeInMillis(startTime.getTimeInMillis() + 10 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000);


        TimePickerPopup timePickerPopup = new TimePickerPopup(mvpView.getMContext());
        // The picker opens on the earliest allowed time, so confirming without scrolling yields
        // now + 10 minutes.
        timePickerPopup.setDefaultDate(startTime);
        timePickerPopup.setDateRang(startTime, endDate);
        timePickerPopup.setItemsVisibleCount(9)
                .setMode(TimePickerPopup.Mode.YMDHM)
                .setItemTextSize(16).setTimePickerListener(new TimePickerListener() {
            @Override
            public void onTimeChanged(Date date) {
            }

            @Override
            public boolean onTimeConfirm(Date date, View v) {
                date.getTime();
                // The confirmed Date goes to the view unchanged; save later reads the start time
                // back through getStartTime.
                mvpView.onSelectStartTime(date);
                return true;
            }
        });


        // A new popup is built on each call, and isDestroyOnDismiss(true) means it is not kept
        // after closing.
        new XPopup.Builder(mvpView.getMContext())
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(timePickerPopup)
                .show();

    }

    /**
     * 定时时长选择器
     */
    public void selectScheduledDuration() {
        //时间选择器
        Calendar startTime = Calendar.getInstance();
        // Only the hour and minute fields are set, so the range runs from today 00:00 to 23:59
        // with 01:00 as the default. The date part is irrelevant because only the time of day is
        // read back.
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        Calendar defaultTime = Calendar.getInstance();
        defaultTime.set(Calendar.HOUR_OF_DAY, 1);
        defaultTime.set(Calendar.MINUTE, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);


        TimePickerPopup timePickerPopup = new TimePickerPopup(mvpView.getMContext());
        timePickerPopup.setDefaultDate(defaultTime);
        timePickerPopup.setDateRang(startTime, endDate);
        timePickerPopup.setItemsVisibleCount(9)
                .setMode(TimePickerPopup.Mode.HM)
                .setItemTextSize(16).setTimePickerListener(new TimePickerListener() {
            @Override
            public void onTimeChanged(Date date) {
            }

            @Override
            public boolean onTimeConfirm(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The picked time of day is read as a length: choosing 02:30 gives hours 2 and
                // minutes 30.
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                int minutes = calendar.get(Calendar.MINUTE);
                // 00:00 is the only value rejected here, and it returns false instead of true
                // after the toast.
                if (hours <= 0 && minutes <= 0) {
                    mvpView.showToast("请选择正确的时长");
                    return false;
                }

                // The hours and minutes fill the d_hour_d_minute string resource, and the
                // resulting text is passed to the view with the raw numbers.
                String duration = mvpView.getMContext().getResources().getString(R.string.d_hour_d_minute, hours, minutes);

                mvpView.onSelectDuration(hours, minutes, duration);
                return true;
            }
        });


        new XPopup.Builder(mvpView.getMContext())
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(timePickerPopup)
                .show();


    }

}
