/*
 * Loads a province-city-district tree from a JSON asset when the sheet is created and shows it on
 * three cascading NumberPickers. Moving a wheel refills each wheel below it and resets those
 * wheels to their first entry. The current choice is read back by walking the tree from the
 * province wheel's value: pick clamps the value, and empty levels give null, which code and name
 * turn into empty strings. The listener gets onCityChange after each wheel move and onCityConfirm
 * just before the sheet closes.
 */
package com.belratro.xpopupext.popup;

import android.content.Context;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.belratro.common.R;
import com.belratro.xpopupext.listener.CityPickerListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with three wheels: province, city, district. The areas come from the app's
 * assets file AREA_FILE (a tree of {code, name, children}).
 */
public class CityPickerPopup extends BottomPopupView {
    private static final String AREA_FILE = "city_picker_area.json";

    /**
     * The shape Gson fills from the asset; children is null or empty for a node with no lower
     * level.
     */
    private static class Area {
        String code;
        String name;
        List<Area> children;
    }

    /**
     * Stays an empty list if the asset cannot be read, and every wheel then shows one blank entry.
     */
    private List<Area> mProvinces = new ArrayList<>();
    private NumberPicker npProvince, npCity, npArea;
    private CityPickerListener mListener;

    public CityPickerPopup(@NonNull Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopupext_city_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        try (InputStream in = getContext().getAssets().open(AREA_FILE)) {
            mProvinces = GsonUtils.fromJson(ConvertUtils.inputStream2String(in, "UTF-8"),
                    new TypeToken<List<Area>>() {
                    }.getType());
        } catch (Exception e) {
            // A read or parse failure is only logged, and the sheet still opens.
            e.printStackTrace();
        }
        npProvince = findViewById(R.id.npProvince);
        npCity = findViewById(R.id.npCity);
        npArea = findViewById(R.id.npArea);
        // Order matters: each wheel is filled after the one above it, because city() and area()
        // read the upper wheels' current values.
        fill(npProvince, mProvinces);
        fill(npCity, children(province()));
        fill(npArea, children(city()));
        npProvince.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // A province change invalidates both lower levels, so the city wheel is refilled first
            // and the area wheel then reads the new city.
            fill(npCity, children(province()));
            fill(npArea, children(city()));
            notifyChange();
        });
        npCity.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(npArea, children(city()));
            notifyChange();
        });
        npArea.setOnValueChangedListener((picker, oldVal, newVal) -> notifyChange());
        findViewById(R.id.tvCityCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvCityConfirm).setOnClickListener(v -> {
            if (mListener != null) {
                Area p = province(), c = city(), a = area();
                // Empty strings stand in for levels with no entry.
                mListener.onCityConfirm(code(p), name(p), code(c), name(c), code(a), name(a), v);
            }
            dismiss();
        });
    }

    private void notifyChange() {
        if (mListener != null) {
            Area p = province(), c = city(), a = area();
            mListener.onCityChange(code(p), name(p), code(c), name(c), code(a), name(a));
        }
    }

    private Area province() {
        return pick(mProvinces, npProvince);
    }

    private Area city() {
        return pick(children(province()), npCity);
    }

    private Area area() {
        return pick(children(city()), npArea);
    }

    private static Area pick(List<Area> list, NumberPicker picker) {
        // Clamps the wheel value to the list: a value of 3 on a two-entry list returns index 1. An
        // empty list gives null.
        return list.isEmpty() ? null : list.get(Math.min(picker.getValue(), list.size() - 1));
    }

    private static List<Area> children(Area area) {
        // Returns a fresh empty list for a missing node or missing children, so callers need no
        // null checks.
        return area == null || area.children == null ? new ArrayList<>() : area.children;
    }

    private static String code(Area area) {
        return area == null ? "" : area.code;
    }

    private static String name(Area area) {
        return area == null ? "" : area.name;
    }

    /**
     * Shows the names of list on the wheel, from the first one.
     */
    private static void fill(NumberPicker picker, List<Area> list) {
        // Keeps at least one slot, so an empty list shows one blank entry; names[0] is overwritten
        // whenever the list has entries.
        String[] names = new String[Math.max(list.size(), 1)];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).name;
        }
        // Displayed values are cleared before the range changes, so the old names array is never
        // paired with a different range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Each refill puts the wheel back on its first entry.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
