/*
 * Edits an existing live course whose id arrives in the launching intent. On start it fetches the
 * course details through the presenter, fills the form, then asks for the department list and the
 * cover-image library. The cover strip always keeps an "add" tile at index 0, with library or
 * uploaded images after it; currentThumbPosition points at the chosen image. Pickers and popups
 * write their choices into the fields, and the presenter reads them back through the getters when
 * saving. A successful save or cancel posts a CourseUpdateEvent and closes the screen.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityCourseLiveManageBinding;
import com.dalveza.blswlm.dialog.ChooseAreaPopup;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.CourseTypeEntity;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.dalveza.blswlm.event.CourseUpdateEvent;
import com.dalveza.blswlm.mvp.course.CourseLiveManageCovenant;
import com.dalveza.blswlm.mvp.course.CourseLiveManagePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseLiveManageActivity extends BaseMvpActivity<ActivityCourseLiveManageBinding, CourseLiveManagePresenter> implements CourseLiveManageCovenant.MvpView {

    /**
     * Loaded course details; set in onGetDetailsSuccess and read again by the cover-list
     * callbacks, so those callbacks depend on details having arrived first.
     */
    private CourseEntity course;

    private String id;
    private RecyclerCommonAdapter<ThumbEntity> thumbGridAdapter;
    private List<DeptEntity> deptList;
    private List<CourseTypeEntity> chooseTypeList;
    private long oldStartTime;
    /**
     * Start of the course in epoch milliseconds; starts as the loaded value and changes when the
     * user picks a new time.
     */
    private long startTime;
    /**
     * Despite its name, this holds a duration in milliseconds (end minus start), not an absolute
     * end time.
     */
    private long endTime;//存放时长
    private String departmentId, departmentName;
    private String provinceCode, provinceName;
    private String cityCode, cityName;
    /**
     * Index into the adapter's data, where 0 is the add tile; -1 means no cover is selected, and
     * getThumb then returns null.
     */
    private int currentThumbPosition = -1;//当前选中的封面

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A blank or missing id shows a toast and finishes the activity, returning false;
        // otherwise the id is kept for getCourseId and the update events.
        id = getIntent().getStringExtra("id");
        if (StringUtils.isTrimEmpty(id)) {
            showToast("参数异常");
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        // The first item gets 16dp on its left and every item gets 16dp on its right, so the
        // horizontal strip has even 16dp gaps with 16dp at both ends.
        viewBinding.nsgvThumbGrid.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(16) : 0;
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(16);
            }
        });

        // The list starts with only the add tile, so image positions are shifted by one, and every
        // index stored in currentThumbPosition is at least 1 for a real image.
        List<ThumbEntity> tempList = new ArrayList<>();
        tempList.add(new ThumbEntity(true));
        viewBinding.nsgvThumbGrid.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        thumbGridAdapter = new RecyclerCommonAdapter<ThumbEntity>(mContext, R.layout.item_meeting_thumb_grid, tempList) {
            @Override
            protected void convert(RecyclerViewHolder holder, ThumbEntity info, int position) {
                RelativeLayout rvItemRoot = (RelativeLayout) holder.getConvertView();
                ImageView ivItemImage = holder.getView(R.id.ivItemImage);
                ImageView ivItemGou = holder.getView(R.id.ivItemGou);

                // Margins and backgrounds are set in both branches because view holders are
                // recycled, and a holder left with the selected style would otherwise carry it to
                // another item.
                if (info.isAdd()) {
                    rvItemRoot.setBackgroundResource(R.drawable.shape_round_8);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivItemImage.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                    ivItemImage.setLayoutParams(layoutParams);

                    GlideUtil.loadImageView(mContext, R.mipmap.ic_image_add, ivItemImage);
                    ivItemGou.setVisibility(View.GONE);
                } else {
                    int padding = SizeUtils.dp2px(1);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivItemImage.getLayoutParams();

                    ivItemGou.setVisibility(currentThumbPosition == position ? View.VISIBLE : View.GONE);
                    // The selected image is inset by 1dp on every side so the highlighted
                    // background shows around it as a border, and the check mark is shown.
                    if (currentThumbPosition == position) {
                        rvItemRoot.setBackgroundResource(R.drawable.shape_round_8_app);
                        layoutParams.setMargins(padding, padding, padding, padding);
                        layoutParams.setMarginStart(padding);
                        layoutParams.setMarginEnd(padding);
                    } else {
                        rvItemRoot.setBackgroundResource(R.drawable.shape_round_8);
                        layoutParams.setMargins(0, 0, 0, 0);
                        layoutParams.setMarginStart(0);
                        layoutParams.setMarginEnd(0);
                    }
                    ivItemImage.setLayoutParams(layoutParams);
                    GlideUtil.loadImageView(mContext, info.getCoverUrl(), ivItemImage, R.drawable.shape_round_8, R.drawable.shape_round_8);
                }
            }
        };
        viewBinding.nsgvThumbGrid.setAdapter(thumbGridAdapter);

        thumbGridAdapter.setOnItemClickListener((view, holder, position) -> {
            // Tapping the add tile opens the single-image selector with request code 200, handled
            // in onActivityResult; tapping the already-selected image does nothing, and any other
            // image becomes the selection.
            if (thumbGridAdapter.getData().get(position).isAdd()) {
                MediaSelectUtil.selectSingleImage(mContext, 200, true, 133, 67);
            } else {
                if (currentThumbPosition == position) return;
                currentThumbPosition = position;
                thumbGridAdapter.notifyDataSetChanged();
            }
        });

        viewBinding.tvCategory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 100 is matched in onActivityResult, which reads the chosen
                // categories from the "choose" extra.
                startActivityForResult(new Intent(mContext, CourseCategoryActivity.class), 100);
            }
        });

        viewBinding.tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.save();
            }
        });

        viewBinding.tvDepartment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The first tap loads departments with editMode false, so onGetDeptListSuccess
                // opens the chooser; once the list is cached, later taps open it directly.
                if (deptList == null) {
                    mvpPresenter.getDeptList(false);
                } else {
                    showChooseDept();
                }
            }
        });

        viewBinding.tvStartTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.selectStartTime();
            }
        });

        viewBinding.tvDuration.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.selectScheduledDuration();
            }
        });

        viewBinding.tvDisplayArea.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new XPopup.Builder(mContext).isDestroyOnDismiss(true).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(new ChooseAreaPopup(mvpPresenter, CourseLiveManageActivity.this, new ChooseAreaPopup.PopupListener() {
                    @Override
                    public void onSure(long pid, String pname, long cid, String cname) {
                        // Province and city ids arrive as longs and are stored as strings by
                        // concatenation, for example 110000 becomes "110000".
                        provinceCode = pid + "";
                        provinceName = pname;
                        cityCode = cid + "";
                        cityName = cname;
                        viewBinding.tvDisplayArea.setText(provinceName + " " + cityName);
                    }
                })).show();
            }
        });

        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            // Status -800 is the empty state shown by onGetDetailsFailure, so reload does nothing
            // there; any other status retries the details request.
            if (status == -800) return;
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDetails();
        });

        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getDetails();
    }

    @Override
    protected CourseLiveManagePresenter createPresenter() {
        return new CourseLiveManagePresenter(this);
    }

    private void showCourseInfo() {
        // The cancel action in the title bar is added only when the run status is 0, and
        // confirming the dialog calls the presenter's cancelCourse.
        if (course.getRunStatus() == 0) {
            titleBar.setRightText("取消").setOnRightTextClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    new XPopup.Builder(mContext).dismissOnBackPressed(true).dismissOnTouchOutside(true).isDestroyOnDismiss(true).asConfirm("系统提示", "确定要取消直播吗？", "再想想", "确定取消", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mvpPresenter.cancelCourse();
                        }
                    }, null, false).show();
                }
            });
        }

        // The loaded start time is kept apart from startTime so it stays unchanged after the
        // picker edits startTime; both are exposed through getters.
        oldStartTime = course.getStartTime();
        viewBinding.etCurseName.setText(course.getName());
        viewBinding.etDescription.setText(course.getDesc());

        startTime = course.getStartTime();
        viewBinding.tvStartTime.setText(TimeUtils.date2String(new Date(startTime), "yyyy-MM-dd HH:mm"));

        Calendar.getInstance().setTime(new Date());
        // Duration is split into whole hours and leftover minutes; for a 5,400,000 ms course,
        // targetH = 5,400,000 / 3,600,000 = 1 and targetM = (5,400,000 - 3,600,000) / 60,000 = 30.
        int targetH = (int) ((course.getEndTime() - course.getStartTime()) / (1000 * 60 * 60));
        int targetM = (int) ((course.getEndTime() - course.getStartTime() - targetH * 60 * 60 * 1000) / (1000 * 60));
        String text = getString(R.string.d_hour_d_minute, targetH, targetM);
        endTime = course.getEndTime() - course.getStartTime();
        viewBinding.tvDuration.setText(text);

        departmentId = course.getDepartmentId();
        departmentName = course.getDepartmentName();
        viewBinding.tvDepartment.setText(course.getDepartmentName());

        provinceCode = course.getProvinceCode();
        provinceName = course.getProvinceName();
        cityCode = course.getCityCode();
        cityName = course.getCityName();
        viewBinding.tvDisplayArea.setText(provinceName + " " + cityName);

        chooseTypeList = course.getCourseTypeList();
        viewBinding.tvCategory.setText(course.getCourseTypeListText());
        viewBinding.scPlayBack.setChecked(course.isPlayBack());

        // Passing true only caches the department list so a later tap can show it at once; the
        // cover request needs course to be set, which it already is here.
        mvpPresenter.getDeptList(true);
        mvpPresenter.getThumbList();
    }

    @Override
    public void onGetDetailsSuccess(CourseEntity data) {
        course = data;
        viewBinding.loadingLayout.showSuccessStatus();
        showCourseInfo();
    }

    @Override
    public void onGetDetailsFailure(int code, String error) {
        // Code -800 shows the empty state and any other code shows the error state; the reload
        // listener acts on that difference.
        if (code == -800) {
            viewBinding.loadingLayout.showEmptyStatus(code, error);
        } else {
            viewBinding.loadingLayout.showErrorStatus(code, error);
        }
    }

    @Override
    public void onCancelCourseSuccess() {
        // The course id is broadcast on the event bus before finishing, so anything subscribed to
        // CourseUpdateEvent can react to the change.
        EventBus.getDefault().post(new CourseUpdateEvent(getCourseId()));
        finish();
    }

    @Override
    public String getCourseId() {
        return id;
    }

    /**
     * 显示选择组织的弹窗
     */
    private void showChooseDept() {
        // Names are copied in list order, so the position passed to onSelect indexes deptList
        // directly to recover the matching id and name.
        String[] myList = new String[deptList.size()];
        for (int i = 0; i < deptList.size(); i++) {
            myList[i] = deptList.get(i).getName();
        }

        new XPopup.Builder(mContext).hasShadowBg(false).isClickThrough(false).isDestroyOnDismiss(true).offsetX(SizeUtils.dp2px(10)).popupPosition(PopupPosition.Bottom).atView(viewBinding.tvDepartment).asAttachList(myList, null, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                viewBinding.tvDepartment.setText(text);
                departmentId = deptList.get(position).getId();
                departmentName = deptList.get(position).getName();
            }
        }, 0, 0).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null "choose" extra replaces the whole category list, and the label joins the
        // names with "、"; for example, the names A and B become "A、B".
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getSerializableExtra("choose") != null) {
                    chooseTypeList = (List<CourseTypeEntity>) data.getSerializableExtra("choose");
                    StringBuilder temp = new StringBuilder(chooseTypeList.get(0).getName());
                    for (int i = 1; i < chooseTypeList.size(); i++) {
                        temp.append("、").append(chooseTypeList.get(i).getName());
                    }

                    viewBinding.tvCategory.setText(temp.toString());
                }
            }
        } else if (requestCode == 200) {
            // The compressed path of the first selected image is uploaded; onUploadImageSuccess
            // then adds and selects the returned URL.
            List<LocalMedia> filesList = PictureSelector.obtainSelectorList(data);
            if (filesList != null && filesList.size() > 0) {
                mvpPresenter.uploadImage(filesList.get(0).getCompressPath());
            }
        }
    }

    @Override
    public void onSelectStartTime(Date startTime) {
        // Only startTime changes here, while oldStartTime keeps the value loaded with the course.
        this.startTime = startTime.getTime();
        viewBinding.tvStartTime.setText(TimeUtils.date2String(startTime, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onSelectDuration(int hour, int minute, String text) {
        // The duration is built in int arithmetic and then widened to long; for 1 hour 30 minutes
        // it is 3,600,000 + 1,800,000 = 5,400,000 ms.
        this.endTime = hour * 60 * 60 * 1000 + minute * 60 * 1000;
        viewBinding.tvDuration.setText(text);
    }

    @Override
    public void onGetDeptListSuccess(boolean editMode, List<DeptEntity> deptList) {
        this.deptList = deptList;

        // In edit mode the list is only cached; otherwise the request came from a tap on the
        // department field, so the chooser opens right away.
        if (editMode) return;
        showChooseDept();
    }

    @Override
    public void onGetThumbListSuccess(List<ThumbEntity> datas) {
        // The selection is reset before matching, so it stays -1 only when nothing is found and
        // the library is empty with no course cover.
        currentThumbPosition = -1;

        //判断更改的封面是否在图库中不存在
        if (!StringUtils.isTrimEmpty(course.getCoverUrl())) {
            for (int i = 0; i < datas.size(); i++) {
                if (course.getCoverUrl().equals(datas.get(i).getCoverUrl())) {
                    // The match at library index i becomes adapter position i + 1 because the add
                    // tile sits at position 0.
                    currentThumbPosition = i + 1;
                    break;
                }
            }
        }

        if (currentThumbPosition > 0) {
            //默认选择本地封面
            thumbGridAdapter.getData().addAll(datas);
            thumbGridAdapter.notifyDataSetChanged();
        } else if (!StringUtils.isTrimEmpty(course.getCoverUrl())) {
            //默认添加本地封面
            thumbGridAdapter.getData().add(new ThumbEntity(course.getCoverUrl(), true));
            thumbGridAdapter.getData().addAll(datas);

            //设置为默认值
            currentThumbPosition = 1;
            thumbGridAdapter.notifyDataSetChanged();
        } else {
            //未设置本地封面，默认显示第一张
            thumbGridAdapter.getData().addAll(datas);
            // With no course cover, the first library image is selected when one exists; an empty
            // library leaves no selection.
            currentThumbPosition = datas.size() > 0 ? 1 : -1;
            thumbGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetThumbListFailure(int code, String error) {
        //请求本地封面失败，因为本地不存在默认选择
        if (!StringUtils.isTrimEmpty(course.getCoverUrl())) {
            //默认添加本地封面
            thumbGridAdapter.getData().add(new ThumbEntity(course.getCoverUrl(), true));
            //设置为默认值
            currentThumbPosition = 1;
            thumbGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传成功，默认选择上传的图片
     *
     * @param imageUrl
     */
    @Override
    public void onUploadImageSuccess(String imageUrl) {
        ThumbEntity thumbEntity = new ThumbEntity(imageUrl, true);
        // The upload goes to position 1, directly after the add tile, and pushes every other image
        // one place right, so the new image becomes the selection.
        thumbGridAdapter.getData().add(1, thumbEntity);

        currentThumbPosition = 1;
        thumbGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess(CourseEntity data) {
        // This posts the same update event as a cancel, shows a toast and closes the screen.
        EventBus.getDefault().post(new CourseUpdateEvent(getCourseId()));
        showToast("更新成功");
        finish();
    }

    @Override
    public String getTopic() {
        // Returns the trimmed course name; whitespace alone gives an empty string.
        return viewBinding.etCurseName.getText().toString().trim();
    }

    @Override
    public long getOldStartTime() {
        return oldStartTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public String getDepartmentId() {
        return departmentId;
    }

    @Override
    public String getDepartmentName() {
        return departmentName;
    }

    @Override
    public String getProvinceCode() {
        return provinceCode;
    }

    @Override
    public String getProvinceName() {
        return provinceName;
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public List<ParamsMap> getCategory() {
        // Each category becomes a map with "id" and "name" keys, in the order chosen; a null or
        // empty list returns null instead of an empty list.
        if (chooseTypeList != null && chooseTypeList.size() > 0) {
            //格式 [{id: '我是id', name: '我是分组名称'}]
            List<ParamsMap> list = new ArrayList<>();
            for (int i = 0; i < chooseTypeList.size(); i++) {
                ParamsMap paramsMap = new ParamsMap();
                paramsMap.putParam("id", chooseTypeList.get(i).getId()).putParam("name", chooseTypeList.get(i).getName());
                list.add(paramsMap);
            }
            return list;
        }
        return null;
    }

    @Override
    public String getThumb() {
        // Only positions from 1 up hold real images, so position 0 (the add tile) and -1 both give
        // null.
        if (currentThumbPosition > 0) {
            return thumbGridAdapter.getData().get(currentThumbPosition).getCoverUrl();
        }
        return null;
    }

    @Override
    public String getRemarks() {
        // Returns the trimmed description text from the form.
        return viewBinding.etDescription.getText().toString().trim();
    }

    @Override
    public boolean isPlayBack() {
        // Returns true every time; the scPlayBack switch that showCourseInfo sets is not read
        // here.
        return true;
    }
}
