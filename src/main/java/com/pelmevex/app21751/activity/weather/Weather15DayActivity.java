/*
 * Shows a 15-day forecast for the city name passed in the "city_name" extra, fetched from the
 * server once in init(). A missing or empty extra becomes "" and is still requested. The loading
 * view shows progress before the request and is dismissed on any server answer. A non-zero ret or
 * a network error shows the failed state, and its click calls getData() again.
 */
package com.pelmevex.app21751.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.weather.Weather15DayEntity;
import com.pelmevex.app21751.wedgit.WeatherView.Weather15DayView;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.StringUtils;
import com.squareup.okhttp.Request;

public class Weather15DayActivity extends BaseActivity {

    public Weather15DayView weather15DayView;

    private String cityName;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlidrCanBack();
        cityName  = getIntent().getStringExtra("city_name");
        // An absent or empty extra becomes "", so the request always gets a non-null name.
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    public void backClick(View v) {
        onBackPressed();
    }


    private ApiRequest<Weather15DayEntity> weatherLoader;

    private void getData() {
        // Created on first use and reused by every retry.
        if (weatherLoader == null) {
            weatherLoader = new ApiRequest<>();
        }
        weatherLoader.getWeather15Day(cityName, new JsonCallback<Weather15DayEntity>() {
            @Override
            public void onSuccess(Weather15DayEntity weather15DayEntity) {
                super.onSuccess(weather15DayEntity);
                loadingView.dismissLoadingView();
                if (weather15DayEntity.getRet() == 0) {

                    // Shows at most 15 entries. For example, 20 entries give subList(0, 15), while
                    // 10 entries are passed on unchanged.
                    if (weather15DayEntity.getData().size() > 15) {
                        weather15DayView.setData(weather15DayEntity.getData().subList(0, 15));
                    } else {
                        weather15DayView.setData(weather15DayEntity.getData());
                    }
                } else {
                    // The server's non-zero ret is passed on as the failure code.
                    loadingView.showFailed(false, weather15DayEntity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                loadingView.showLoading(false);
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                loadingView.showFailed(false, id);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back only closes this screen.
        finish();
    }
}
