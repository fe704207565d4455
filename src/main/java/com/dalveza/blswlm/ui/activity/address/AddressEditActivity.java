/*
 * Provides a form for adding a new address or editing an existing one. beforeSetView takes the
 * AddressInfo passed under "address", or makes an empty one. A non-blank address id puts the form
 * in edit mode, which picks the title and prefills the fields. The city picker writes province,
 * city and district straight into that same object, and submit copies the trimmed text fields into
 * it before handing it to presenter.save. On success the screen returns RESULT_OK to its caller
 * and closes; on failure it shows the message and stays open.
 */
package com.dalveza.blswlm.ui.activity.address;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityAddressEditBinding;
import com.belratro.xpopupext.popup.CityPickerPopup;
import com.belratro.xpopupext.listener.CityPickerListener;
import com.dalveza.blswlm.entity.AddressInfo;
import com.dalveza.blswlm.mvp.address.AddressEditCovenant;
import com.dalveza.blswlm.mvp.address.AddressEditPresenter;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.NoDoubleClickUtils;

public class AddressEditActivity extends BaseMvpActivity<ActivityAddressEditBinding, AddressEditPresenter> implements
        AddressEditCovenant.MvpView, View.OnClickListener {
    /**
     * This one object is filled from the intent, updated by the picker and by submit, and then
     * saved whole. Fields the form never touches, such as the id and the default flag, therefore
     * keep whatever value the caller sent.
     */
    private AddressInfo addressInfo;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // When the extra is missing, a fresh object replaces null, so the getters in setTitleBar
        // and initView never run on null.
        addressInfo = (AddressInfo) getIntent().getSerializableExtra("address");
        if (addressInfo == null) {
            addressInfo = new AddressInfo();
        }
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        // An id that is null, empty or only whitespace counts as new; any other id means edit.
        titleBar.setTitleMainText(!StringUtils.isTrimEmpty(addressInfo.getAddressId()) ? "编辑地址" : "添加新地址");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!StringUtils.isTrimEmpty(addressInfo.getAddressId())) {
            viewBinding.etUserName.setText(addressInfo.getLinkName());
            viewBinding.etUserPhone.setText(addressInfo.getLinkMobile());
            // Prefill joins the three region parts with no separator, while a new pick shows them
            // separated by spaces.
            viewBinding.tvProvinceCity.setText(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getDistrict());
            viewBinding.etAddressDetails.setText(addressInfo.getLinkAddress());
        }
        // The activity is the only click listener for both views, and onClick dispatches by view
        // id.
        viewBinding.rtvSubmit.setOnClickListener(this);
        viewBinding.tvProvinceCity.setOnClickListener(this);
    }

    @Override
    protected AddressEditPresenter createPresenter() {
        return new AddressEditPresenter(this);
    }

    /**
     * 选择省市区
     */
    private void showChooseCity() {
        CityPickerPopup cityPickerPopup = new CityPickerPopup(mContext);
        cityPickerPopup.setCityPickerListener(new CityPickerListener() {
            @Override
            public void onCityConfirm(String province_code, String province_name,
                                      String city_code, String city_name,
                                      String area_code, String area_name, View view) {
                // Only the names are stored on the address; the province, city and area codes are
                // dropped.
                addressInfo.setProvince(province_name);
                addressInfo.setCity(city_name);
                addressInfo.setDistrict(area_name);
                viewBinding.tvProvinceCity.setText(String.format("%s %s %s", province_name, city_name, area_name));
            }

            // Intermediate scroll changes in the picker are ignored; only a confirm updates the
            // address and the label.
            @Override
            public void onCityChange(String province_code, String province_name,
                                     String city_code, String city_name,
                                     String area_code, String area_name) {

            }
        });
        new XPopup.Builder(mContext).asCustom(cityPickerPopup).show();
    }

    @Override
    public void onSaveSuccess() {
        // RESULT_OK is what makes the list screen reload in its onActivityResult; leaving with
        // back sends no result, and the list does not refresh.
        setResult(RESULT_OK);
        showToast("保存成功");
        finish();
    }

    @Override
    public void onSaveFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, so a double tap cannot send two saves or open two
        // pickers.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rtvSubmit) {
            // The text is read only at submit time and trimmed. No checks happen in this class, so
            // empty strings go to the presenter as they are.
            addressInfo.setLinkName(viewBinding.etUserName.getText().toString().trim());
            addressInfo.setLinkMobile(viewBinding.etUserPhone.getText().toString().trim());
            addressInfo.setLinkAddress(viewBinding.etAddressDetails.getText().toString().trim());
            mvpPresenter.save(addressInfo);
        } else if (id == R.id.tvProvinceCity) {
            showChooseCity();
        }
    }
}
