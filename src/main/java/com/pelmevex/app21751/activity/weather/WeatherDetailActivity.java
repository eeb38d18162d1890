package com.pelmevex.app21751.activity.weather;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The weather of a city (city_name); change_city: the user just chose it.
 */
public class WeatherDetailActivity extends BaseActivity {

    public String cityName;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        setSlidrCanBack();
        cityName = getIntent().getStringExtra("city_name");
        ((TextView) findViewById(R.id.tv_title)).setText(cityName == null ? "" : cityName);
    }
}
