/*
 * Collects an entrant's details for a match and registers them before answering starts. Name and
 * phone are prefilled from the logged-in user, and three radio buttons toggle which detail rows
 * are shown. Confirming a district in the city picker resets the school choice and asks the
 * presenter for that district's schools. The school row then opens SchoolSearchActivity for a
 * result. Save sends every field to the presenter, and on success the answer screen opens and this
 * form closes.
 */
package com.dalveza.blswlm.ui.activity.law;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLawMatchEditUserInfoBinding;
import com.dalveza.blswlm.entity.LawMatchInfo;
import com.dalveza.blswlm.entity.LawUserMatchInfo;
import com.dalveza.blswlm.entity.SchoolInfo;
import com.dalveza.blswlm.mvp.law.LawMatchEditUserInfoCovenant;
import com.dalveza.blswlm.mvp.law.LawMatchEditUserInfoPresenter;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;
import com.belratro.xpopupext.listener.CityPickerListener;
import com.belratro.xpopupext.popup.CityPickerPopup;

import java.util.List;

/**
 * 完善答题信息
 */
public class LawMatchEditUserInfoActivity extends BaseMvpActivity<ActivityLawMatchEditUserInfoBinding, LawMatchEditUserInfoPresenter> implements LawMatchEditUserInfoCovenant.MvpView, View.OnClickListener {
    private String topicId;
    private LawMatchInfo lawMatchInfo;
    /**
     * identity is 1 for student, 2 for teacher and 3 for other. chooseCityCode stays 0 until a
     * district is confirmed.
     */
    private int identity = 1, chooseCityCode;
    private String schoolName, chooseSchoolId;
    /**
     * Null until onGetSchoolSuccess answers for the current district, and reset on each district
     * change. It is only checked for emptiness.
     */
    private List<SchoolInfo> schoolList;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        topicId = getIntent().getStringExtra("topicId");
        // Both extras are required because the success path forwards them to the answer screen.
        lawMatchInfo = (LawMatchInfo) getIntent().getSerializableExtra("lawMatch");
        if (StringUtils.isTrimEmpty(topicId) || lawMatchInfo == null) {
            showToast("参数异常");
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Called before the fields are used, so the keyboard works with this fullscreen layout.
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        viewBinding.etUserName.setText(MmkvLoginScopeUtil.getUserInfo().getRealname());
        viewBinding.etUserPhone.setText(MmkvLoginScopeUtil.getUserInfo().getMobile());
        viewBinding.rtvSave.setOnClickListener(this);
        viewBinding.tvAddress.setOnClickListener(this);
        viewBinding.rtvSchoolName.setOnClickListener(this);
        // The ID card field accepts only digits and 'X', and shows a phone-style keypad.
        viewBinding.etUserIdcard.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });

        // Student shows school, tutor, class and position rows, and the position hint asks for the
        // tutor's title.
        viewBinding.rbStudent.setOnClickListener(view -> {
            viewBinding.rlSchoolName.setVisibility(View.VISIBLE);
            viewBinding.rlTeacherName.setVisibility(View.VISIBLE);
            viewBinding.rlUserClassmate.setVisibility(View.VISIBLE);
            viewBinding.rlPosition.setVisibility(View.VISIBLE);

            viewBinding.rlUserCourse.setVisibility(View.GONE);
            viewBinding.rlUnit.setVisibility(View.GONE);
            viewBinding.etPosition.setHint("请输入辅导老师职务");
        });
        // Teacher shows position, school and course rows, and hides class, tutor and unit.
        viewBinding.rbTeacher.setOnClickListener(view -> {
            viewBinding.rlPosition.setVisibility(View.VISIBLE);
            viewBinding.rlSchoolName.setVisibility(View.VISIBLE);
            viewBinding.rlUserClassmate.setVisibility(View.GONE);
            viewBinding.rlUserCourse.setVisibility(View.VISIBLE);

            viewBinding.rlTeacherName.setVisibility(View.GONE);
            viewBinding.rlUnit.setVisibility(View.GONE);
            viewBinding.etPosition.setHint("请输入职务");
        });
        // Other keeps only unit and position rows visible.
        viewBinding.rbOther.setOnClickListener(view -> {
            viewBinding.rlUnit.setVisibility(View.VISIBLE);
            viewBinding.rlPosition.setVisibility(View.VISIBLE);

            viewBinding.rlUserCourse.setVisibility(View.GONE);
            viewBinding.rlSchoolName.setVisibility(View.GONE);
            viewBinding.rlTeacherName.setVisibility(View.GONE);
            viewBinding.rlUserClassmate.setVisibility(View.GONE);
            viewBinding.etPosition.setHint("请输入职务");
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Later checks override earlier ones. If no button is checked, identity keeps its previous
        // value, which starts at 1.
        if (id == R.id.rtvSave) {
            if (viewBinding.rbStudent.isChecked()) {
                identity = 1;
            }
            if (viewBinding.rbTeacher.isChecked()) {
                identity = 2;
            }
            if (viewBinding.rbOther.isChecked()) {
                identity = 3;
            }
            // Values of hidden rows are sent as typed. chooseSchoolId is null until a school is
            // picked, and the address and school texts are sent untrimmed.
            mvpPresenter.saveMatchUserInfo(
                    viewBinding.etUserName.getText().toString().trim(),
                    viewBinding.etUserPhone.getText().toString().trim(),
                    viewBinding.etUserIdcard.getText().toString().trim(),
                    chooseCityCode,
                    viewBinding.tvAddress.getText().toString(),
                    chooseSchoolId,
                    viewBinding.rtvSchoolName.getText().toString(),
                    viewBinding.etUserClassmate.getText().toString().trim(),
                    viewBinding.etUserCourse.getText().toString().trim(),
                    viewBinding.etTeacherName.getText().toString().trim(),
                    identity,
                    viewBinding.etPosition.getText().toString().trim(),
                    viewBinding.etUnit.getText().toString().trim()
            );

        } else if (id == R.id.tvAddress) {
            showCityPicker();

        } else if (id == R.id.rtvSchoolName) {
            // A school can only be chosen after a district is set and its school list has loaded
            // with at least one entry.
            if (StringUtils.isTrimEmpty(viewBinding.tvAddress.getText().toString())) {
                showToast("请选择所在区域");
                return;
            }
            if (schoolList == null || schoolList.size() <= 0) {
                showToast("所在区域暂无学校");
                return;
            }
            // The district code goes to the search screen, and request code 100 tags the result.
            startActivityForResult(new Intent(mContext, SchoolSearchActivity.class).putExtra("cityCode", chooseCityCode), 100);
        }
    }

    private void showCityPicker() {
        CityPickerPopup popup = new CityPickerPopup(mContext);
        popup.setCityPickerListener(new CityPickerListener() {
            @Override
            public void onCityChange(String provinceCode, String provinceName, String cityCode, String cityName, String districtCode, String districtName) {
            }

            @Override
            public void onCityConfirm(String provinceCode, String provinceName, String cityCode, String cityName, String districtCode, String districtName, View view) {
                // Reconfirming the same district keeps the current school and skips the reload.
                // The district code must parse as an int.
                if (chooseCityCode == Integer.parseInt(districtCode)) {
                    return;
                }
                chooseCityCode = Integer.parseInt(districtCode);
                viewBinding.tvAddress.setText(String.format("%s  %s  %s", provinceName, cityName, districtName));

                // Clearing the school stops a school from the old district being submitted with
                // the new one.
                chooseSchoolId = null;
                viewBinding.rtvSchoolName.setText("");
                schoolList = null;

                // Until onGetSchoolSuccess refills the list, tapping the school row shows the
                // empty-area toast.
                mvpPresenter.getSchool(chooseCityCode);
            }
        });
        new XPopup.Builder(mContext).asCustom(popup).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 carries the picked school's name and id back from the search
        // screen.
        if (resultCode == 100) {
            schoolName = data.getStringExtra("schoolName");
            chooseSchoolId = data.getStringExtra("schoolId");
            viewBinding.rtvSchoolName.setText(schoolName);
        }
    }

    @Override
    protected LawMatchEditUserInfoPresenter createPresenter() {
        return new LawMatchEditUserInfoPresenter(this);
    }

    @Override
    public void onGetSchoolSuccess(BaseModel<List<SchoolInfo>> entity) {
        schoolList = entity.getData();
    }

    @Override
    public void onGetSchoolFailure(BaseModel<Object> entity) {
        showToast(entity.getMsg());
    }

    @Override
    public void onSaveMatchUserInfoSuccess(BaseModel<LawUserMatchInfo> entity) {
        // The server's saved entrant info is passed on with type 1, and finish() removes this form
        // from the back stack.
        startActivity(new Intent(mContext, LawMatchAnswerQuestionActivity.class).putExtra("lawMatch", lawMatchInfo).putExtra("entity", entity.getData()).putExtra("topicId", topicId).putExtra("type", 1));
        finish();
    }

    @Override
    public void onSaveMatchUserInfoFailure(BaseModel<Object> entity) {
        showToast(entity.getMsg());
    }

    @Override
    public String getMatchTopicId() {
        return topicId;
    }

}
