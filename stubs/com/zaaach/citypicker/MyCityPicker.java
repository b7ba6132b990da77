package com.zaaach.citypicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CityPicker library (com.zaaach.citypicker, not served by any registry here): a
 * dialog that lists the located city (when given) and the hot cities, and reports the pick or the
 * cancel. The library's full city database is not part of this stand-in.
 */
public class MyCityPicker {
    private final Activity activity;
    private List<HotCity> hotCities = new ArrayList<>();
    private City locatedCity;
    private OnPickListener onPickListener;

    private MyCityPicker(Activity activity) {
        this.activity = activity;
    }

    public static MyCityPicker from(Activity activity) {
        return new MyCityPicker(activity);
    }

    public MyCityPicker setHotCities(List<HotCity> data) {
        this.hotCities = data == null ? new ArrayList<>() : data;
        return this;
    }

    public MyCityPicker setLocatedCity(City location) {
        this.locatedCity = location;
        return this;
    }

    public MyCityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        final List<City> cities = new ArrayList<>();
        if (locatedCity != null) {
            cities.add(locatedCity);
        }
        cities.addAll(hotCities);
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names, (dialog, which) -> {
                    if (onPickListener != null) {
                        onPickListener.onPick(which, cities.get(which));
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (onPickListener != null) {
                        onPickListener.onCancel();
                    }
                })
                .show();
    }
}
