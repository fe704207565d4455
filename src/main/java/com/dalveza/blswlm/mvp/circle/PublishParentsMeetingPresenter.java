/*
 * Drives the publish-parents-meeting screen: it loads cover thumbnails, uploads a chosen cover
 * image, validates the form and posts it, and opens two picker popups. Form values flow one way,
 * from the view's getters through the checks in save() into a signed parameter map. Server results
 * come back through ApiCallback into the view's callbacks. The two pickers only report the chosen
 * values to the view, so save() depends on the view storing them and returning them later from
 * getStartTime() and getEndTime().
 */
package com.dalveza.blswlm.mvp.circle;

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

public class PublishParentsMeetingPresenter extends BasePresenter<PublishParentsMeetingCovenant.MvpView, PublishParentsMeetingCovenant.MvpStores> implements PublishParentsMeetingCovenant.Presenter {

    /**
     * The view is attached here, so every later call reaches it through mvpView.
     */
    public PublishParentsMeetingPresenter(PublishParentsMeetingCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getThumbList() {
        Map<String, Object> params = new HashMap<>();
        // Type 2 is the only filter sent with the cover list request.
        params.put("type", 2);
        addSubscription(appStores.getThumbList(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<List<ThumbEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<ThumbEntity>> model) {
                // An empty or missing list is ignored silently, so the view gets no callback in
                // that case.
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    mvpView.onGetThumbListSuccess(model.getData());
                }
            }
        });
    }

    /**
     * The path is checked before any network work; a blank or whitespace-only value only shows a
     * toast.
     */
    public void uploadImage(String image) {
        if (StringUtils.isTrimEmpty(image)) {
            mvpView.showToast("请选择图片");
            return;
        }
        // The loading indicator is shown before subscribing, and each callback below hides it so
        // the indicator never stays up after a result.
        mvpView.showLoading("正在上传封面");
        addSubscription(UploadFileUtil.createSingleObservable(image), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e(model);
                mvpView.hide();
                // The uploaded file's URL from the response is handed to the view, which
                // presumably returns it later from getThumb().
                mvpView.onUploadImageSuccess(model.getData());
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });

    }


    /**
     * Each check returns early after a toast, so the request is sent only when the name, circle
     * and cover are all present and the start time is valid.
     */
    public void save() {


        if (StringUtils.isTrimEmpty(mvpView.getTopic())) {
            mvpView.showToast("请输入名称");
            return;
        }

        long currentTime = TimeUtils.getNowMills();

        // A start time of 0 or less means none was picked and is allowed. Only a picked time that
        // is already in the past is rejected.
        if (mvpView.getStartTime() > 0 && mvpView.getStartTime() < currentTime) {
            mvpView.showToast("开始时间必须在大于当前时间");
            return;
        }

        // Example: with no start picked and a duration of 5,400,000 ms, endTime is now plus 90
        // minutes. With neither value set, endTime is now plus 3,600,000 ms, which is one hour.
        // Both constants fit in an int without overflow.
        long startTime = mvpView.getStartTime() > 0 ? mvpView.getStartTime() : TimeUtils.getNowMills();
        long endTime = mvpView.getEndTime() > 0 ? startTime + mvpView.getEndTime() : startTime + 60 * 60 * 1000;

        if (StringUtils.isTrimEmpty(mvpView.getTopic())) {
            mvpView.showToast("请输入名称");
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getCircleId())) {
            mvpView.showToast("请选择发布的圈子");
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getThumb())) {
            mvpView.showToast("请选择封面");
            return;
        }

        mvpView.showLoading("正在提交");
        // The single selected circle is sent wrapped in a one-element list under circleIdList.
        addSubscription(appStores.save(ParamsMap.create()
                .putParam("name", mvpView.getTopic())
                .putParam("startTime", startTime)
                .putParam("endTime", endTime)
                .putParam("circleIdList", Collections.singletonList(mvpView.getCircleId()))
                .putParam("coverUrl", mvpView.getThumb())
                .putParam("desc", mvpView.getRemarks())
                .putParam("isPlayBack", mvpView.isPlayBack())
                .sign()), new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CourseEntity> model) {
                mvpView.hide();
                mvpView.showToast("发布成功");
                // The toast and hide run before the view receives the saved entity, so the view
                // can close or navigate in its callback.
                mvpView.onSaveSuccess(model.getData());
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });
    }


    /**
     * The popup offers times from ten minutes after now. Its default is that earliest allowed
     * time.
     */
    public void selectStartTime() {


        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(minDate.getTimeInMillis() + 10 * 60 * 1000);

        Calendar maxDate = Calendar.getInstance();
        // The upper bound is built from minDate, not from now. Since 7 days is 604,800,000 ms, the
        // window ends 7 days and 20 minutes after the current time.
        maxDate.setTimeInMillis(minDate.getTimeInMillis() + 10 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000);

        TimePickerPopup mCustomTimePicker = new TimePickerPopup(mvpView.getMContext());
        mCustomTimePicker.setDefaultDate(minDate);
        mCustomTimePicker.setDateRang(minDate, maxDate);
        mCustomTimePicker
                .setItemsVisibleCount(9)
                .setMode(TimePickerPopup.Mode.YMDHM)
                .setItemTextSize(16)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public boolean onTimeConfirm(Date date, View v) {//选中事件回调
                        date.getTime();
                        // Only the Date is passed on. The view must keep it for getStartTime() to
                        // return.
                        mvpView.onSelectStartTime(date);
                        return true;
                    }

                    @Override
                    public void onTimeChanged(Date date) {
                        //滚动时触发

                    }
                });
        // The popup is destroyed on dismiss, so a new picker is built on each call.
        new XPopup.Builder(mvpView.getMContext())
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(mCustomTimePicker)
                .show();
    }

    /**
     * Uses an hour-minute picker on today's date as a duration chooser. Only the hour and minute
     * fields of the result matter.
     */
    public void selectScheduledDuration() {

        Calendar minDate = Calendar.getInstance();
        // The picker range runs from 00:00 to 23:59 with a default of 01:00, so the longest
        // duration is 23 hours 59 minutes.
        minDate.set(Calendar.HOUR_OF_DAY, 0);
        minDate.set(Calendar.MINUTE, 0);

        Calendar defaultDate = Calendar.getInstance();
        defaultDate.set(Calendar.HOUR_OF_DAY, 1);
        defaultDate.set(Calendar.MINUTE, 0);


        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.HOUR_OF_DAY, 23);
        maxDate.set(Calendar.MINUTE, 59);

        TimePickerPopup mCustomTimePicker = new TimePickerPopup(mvpView.getMContext());
        mCustomTimePicker.setDefaultDate(defaultDate);
        mCustomTimePicker.setDateRang(minDate, maxDate);
        mCustomTimePicker
                .setItemsVisibleCount(9)
                .setMode(TimePickerPopup.Mode.HM)
                .setItemTextSize(16)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public boolean onTimeConfirm(Date date, View v) {//选中事件回调
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        // A 0:00 pick is rejected with a toast and false is returned, so a
                        // zero-length duration is never reported to the view.
                        if (hour <= 0 && minute <= 0) {
                            mvpView.showToast("请选择正确的时长");
                            return false;
                        }

                        // The d_hour_d_minute resource is formatted with the hour and minute, for
                        // example 1 and 30, to build the text shown to the user.
                        String timeStr = mvpView.getMContext().getResources().getString(R.string.d_hour_d_minute, hour, minute);

                        mvpView.onSelectDuration(hour, minute, timeStr);
                        return true;
                    }

                    @Override
                    public void onTimeChanged(Date date) {
                        //滚动时触发

                    }
                });
        new XPopup.Builder(mvpView.getMContext())
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(mCustomTimePicker)
                .show();
    }

}
