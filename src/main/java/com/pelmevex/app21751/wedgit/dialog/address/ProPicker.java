/*
 * Builds a wheel whose rows are the province names. The names are read once, when the class is
 * first loaded, from the bundled province.json asset into the static provinces list. Each picker
 * copies the names in list order, so a wheel position is also the index of the matching
 * ProvinceItem in provinces.
 */
package com.pelmevex.app21751.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app21751.MyApplication;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The province wheel: the provinces of the app's address data (assets/province.json), whose cities the city picker
 * shows.
 */
public class ProPicker extends WheelPicker<String> {

    /**
     * Shared by every picker and filled by load() during class loading, which reads through
     * MyApplication.mContext, so that context has to be set before this class is first used.
     */
    public static List<ProvinceItem> provinces = load();

    public ProPicker(Context context) {
        this(context, null);
    }

    public ProPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        List<String> names = new ArrayList<>();
        for (ProvinceItem province : provinces) {
            names.add(province.getName());
        }
        setItemMaximumWidthText("000000");
        setDataList(names);
    }

    private static List<ProvinceItem> load() {
        try (InputStream in = MyApplication.mContext.getAssets().open("province.json")) {
            return JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8), ProvinceItem.class);
        } catch (Exception e) {
            // Any failure while opening, reading or parsing gives an empty list rather than null,
            // so the picker is built with no rows.
            return new ArrayList<>();
        }
    }
}
