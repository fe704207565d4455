package com.belratro.xpopupext.listener;

import android.view.View;

/**
 * Callbacks of CityPickerPopup: every change of the wheels, and the confirmed choice.
 */
public interface CityPickerListener {
    void onCityConfirm(String provinceCode, String provinceName, String cityCode, String cityName,
                       String areaCode, String areaName, View v);

    void onCityChange(String provinceCode, String provinceName, String cityCode, String cityName,
                      String areaCode, String areaName);
}
