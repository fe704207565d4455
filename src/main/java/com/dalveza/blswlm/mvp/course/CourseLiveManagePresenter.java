/*
 * Drives the create-or-edit screen for a live class. It loads the class details, the department
 * list and the cover thumbnails, uploads a chosen cover, then checks and submits the form,
 * reporting each result back to the view. Every request is built from values read off the view,
 * signed through ParamsMap, and registered with addSubscription together with an ApiCallback bound
 * to the view. Requests that show a loading dialog hide it on both success and failure. The two
 * picker methods report the user's choices to the view through callbacks, and save() later reads
 * the start time and duration back through getStartTime and getEndTime.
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
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseLiveManagePresenter extends BasePresenter<CourseLiveManageCovenant.MvpView, CourseLiveManageCovenant.MvpStores> implements CourseLiveManageCovenant.Presenter {

    /**
     * Attaching the view here sets mvpView, which every request method reads its parameters from
     * and reports to, so the presenter must be built before any of them is called.
     */
    public CourseLiveManagePresenter(CourseLiveManageCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getDetails() {
        addSubscription(appStores.getDetails(ParamsMap.create()
                .putParam("classRoomId",mvpView.getCourseId())
                .sign()), new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CourseEntity> model) {
                // A successful response with null data is sent through onFailure with the local
                // code -800, so the view has one failure path whether the server errors or the
                // class is gone.
                if (model.getData() != null){
                    mvpView.onGetDetailsSuccess(model.getData());
                }else {
                    onFailure(-800,"课程不存在或者已取消");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetDetailsFailure(code,msg);
            }
        });
    }

    @Override
    public void cancelCourse() {
        // The dialog opens before the request is registered, and each callback hides it first, so
        // it closes on either outcome.
        mvpView.showLoading("正在取消");
        addSubscription(appStores.cancelCourse(ParamsMap.create()
                .putParam("classRoomId",mvpView.getCourseId())
                .sign()), new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                mvpView.hide();
                // The success toast shows the server's own message rather than fixed text.
                mvpView.showToast(model.getMsg());
                mvpView.onCancelCourseSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });
    }


    @Override
    public void getDeptList(final boolean isInit) {
        Map<String,Object> params = new HashMap<>();
        params.put("areaId", SystemScopeUtil.getAreaId());
        // isInit selects a silent load: no loading dialog, and on failure no hide and no toast. A
        // failed initial load therefore reaches the view by no callback at all.
        if (!isInit) mvpView.showLoading("加载中");
        addSubscription(appStores.getDeptList(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<List<DeptEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<DeptEntity>> model) {
                // A null model, null data or empty list is turned into a -800 failure. For
                // example, an empty list with isInit true ends silently, while the same list with
                // isInit false hides the dialog and toasts the message.
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    if (!isInit) mvpView.hide();
                    mvpView.onGetDeptListSuccess(isInit,model.getData());
                } else {
                    onFailure(-800, "暂无部门数据");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isInit) {
                    mvpView.hide();
                    mvpView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void getThumbList() {
        Map<String,Object> params = new HashMap<>();
        params.put("type", 1);
        addSubscription(appStores.getThumbList(ParamsMap.of(params).sign()), new ApiCallback<BaseModel<List<ThumbEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<ThumbEntity>> model) {
                // A missing or empty thumbnail list is reported through the same failure callback
                // as a network error, using -800.
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    mvpView.onGetThumbListSuccess(model.getData());
                } else {
                    mvpView.onGetThumbListFailure(-800, "无封面");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetThumbListFailure(code,msg);
            }
        });
    }

    @Override
    public void uploadImage(String path) {
        // A blank or whitespace-only path is rejected before the loading dialog opens, so no
        // dialog is left showing.
        if (StringUtils.isTrimEmpty(path)){
            mvpView.showToast("请选择图片");
            return;
        }
        mvpView.showLoading("正在上传封面");
        addSubscription(UploadFileUtil.createSingleObservable(path), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                LogUtils.e(model);
                mvpView.hide();
                // The String data of the upload response is handed to the view unchanged, and the
                // dialog is hidden first.
                mvpView.onUploadImageSuccess(model.getData());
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
        // The topic is checked before any time arithmetic, so a missing name is reported ahead of
        // a bad start time.
        if (StringUtils.isTrimEmpty(mvpView.getTopic())){
            mvpView.showToast("请输入名称");
            return;
        }

        long now = TimeUtils.getNowMills();
        // A start time of 0 or less means none was chosen and passes this check. Only a chosen
        // time earlier than now is rejected.
        if (mvpView.getStartTime() > 0 && mvpView.getStartTime() < now) {
            mvpView.showToast("开始时间必须在大于当前时间");
            return;
        }
        long startTime = mvpView.getStartTime();
        // With no chosen start, the class starts at the current time.
        if (startTime <= 0) {
            startTime = TimeUtils.getNowMills();
        }
        long endTime = mvpView.getEndTime();
        if (endTime <= 0) {
            endTime = 1000 * 60 * 60;
        }
        endTime = startTime + endTime;


        if (StringUtils.isTrimEmpty(mvpView.getTopic())){
            mvpView.showToast("请输入名称");
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getDepartmentId())){
            mvpView.showToast("请选择发起部门");
            return;
        }
        List<ParamsMap> categories = mvpView.getCategory();
        // Only a null list is rejected, so an empty category list is still submitted.
        if (categories == null) {
            mvpView.showToast("请选择云课堂分类");
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getThumb())){
            mvpView.showToast("请选择封面");
            return;
        }

        // The dialog opens only after every check has passed, so the early returns above never
        // leave it showing.
        mvpView.showLoading("正在提交");
        // startTime and endTime are sent as absolute epoch milliseconds. An empty classRoomId from
        // the view goes through the same call.
        addSubscription(appStores.save(ParamsMap.create()
                .putParam("classRoomId", mvpView.getCourseId())
                .putParam("name", mvpView.getTopic())
                .putParam("startTime", startTime)
                .putParam("endTime", endTime)
                .putParam("departmentId", mvpView.getDepartmentId())
                .putParam("departmentName", mvpView.getDepartmentName())
                .putParam("provinceCode", mvpView.getProvinceCode())
                .putParam("provinceName", mvpView.getProvinceName())
                .putParam("cityCode", mvpView.getCityCode())
                .putParam("cityName", mvpView.getCityName())
                .putParam("courseTypeList", categories)
                .putParam("coverUrl", mvpView.getThumb())
                .putParam("desc", mvpView.getRemarks())
                .putParam("isPlayBack", mvpView.isPlayBack())
                .sign()), new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CourseEntity> model) {
                mvpView.hide();
                // On success the server message is ignored and fixed text is shown.
                mvpView.showToast("提交成功， 等待管理员审核");
                mvpView.onSaveSuccess(model.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });
    }

    /**
     * The earliest selectable time and the default are now plus 10 minutes, and the range ends a
     * further 10 minutes plus 7 days later. For example, at 12:00 the default is 12:10 and the
     * latest choice is 12:20 seven days on.
     */
    public void selectStartTime() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(start.getTimeInMillis()+10 * 60 * 1000);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start.getTimeInMillis() + (10 * 60 * 1000));
        end.setTimeInMillis(end.getTimeInMillis() + 1000 * 86400 * 7);
        TimePickerPopup timePopup = new TimePickerPopup(mvpView.getMContext());
        timePopup.setDefaultDate(start);
        timePopup.setDateRang(start, end);
        timePopup.setItemsVisibleCount(9)
                .setMode(TimePickerPopup.Mode.YMDHM)
                .setItemTextSize(16)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public boolean onTimeConfirm(Date date, View v) {
                        long time = date.getTime();
                        mvpView.onSelectStartTime(date);
                        // The chosen Date is passed to the view as is, with no further check
                        // against the current time here.
                        return true;
                    }
                });

        // isDestroyOnDismiss is set, and each call builds a new TimePickerPopup, so no picker
        // state carries over between openings.
        new XPopup.Builder(mvpView.getMContext())
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(timePopup)
                .show();
    }

    /**
     * A clock picker on today's date is reused as a duration picker: its range runs from 00:00 to
     * 23:59 with 01:00 as the default. Only the hour and minute of the result are read, so the
     * longest duration is 23 h 59 min.
     */
    public void selectScheduledDuration() {
        Calendar minHour = Calendar.getInstance();
        minHour.set(Calendar.HOUR_OF_DAY, 0);
        minHour.set(Calendar.MINUTE, 0);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.HOUR_OF_DAY, 1);
        selectedDate.set(Calendar.MINUTE, 0);

        Calendar maxHour = Calendar.getInstance();
        maxHour.set(Calendar.HOUR_OF_DAY, 23);
        maxHour.set(Calendar.MINUTE, 59);
        TimePickerPopup timePopup = new TimePickerPopup(mvpView.getMContext());
        timePopup.setDefaultDate(selectedDate);
        timePopup.setDateRang(minHour, maxHour);
        timePopup.setItemsVisibleCount(9)
                .setMode(TimePickerPopup.Mode.HM)
                .setItemTextSize(16)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public boolean onTimeConfirm(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        final int minute = calendar.get(Calendar.MINUTE);
                        // A 0:00 selection is refused with a toast, and false is returned instead
                        // of reporting to the view. Any other value, such as 1 h 30 min, passes.
                        if (hour <= 0 && minute <= 0) {
                            mvpView.showToast("请选择正确的时长");
                            return false;
                        }
                        // Hour and minute fill the d_hour_d_minute resource in that order, and the
                        // raw numbers are passed alongside the formatted text.
                        String takeDuration = mvpView.getMContext().getResources().getString(R.string.d_hour_d_minute, hour, minute);
                        mvpView.onSelectDuration(hour, minute, takeDuration);
                        return true;
                    }
                });

        new XPopup.Builder(mvpView.getMContext())
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(timePopup)
                .show();
    }

}
