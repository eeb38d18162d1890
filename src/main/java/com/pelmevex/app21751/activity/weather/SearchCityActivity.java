/*
 * Lets the user pick a weather city. It lists saved cities from the local database, tries to
 * locate the device's current city, and searches cities on the server as the user types. init()
 * wires things in a fixed order: views and adapters first, then loading and locating, which use
 * the adapters and location objects made in initViews, then the input listeners. Location
 * callbacks are passed as messages to handler, which updates the saved-city list. Tapping a saved
 * city opens the 15-day forecast, may store the choice in shared preferences and posts a refresh
 * event; deleting removes the city from the database and the list.
 */
package com.pelmevex.app21751.activity.weather;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.AlreadySearchCityAdapter;
import com.pelmevex.app21751.activity.adapter.SearchCityAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaiduEntity;
import com.pelmevex.app21751.entity.weather.WeatherCityEntity;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.greendao.CityInfoEntityDao;
import com.wangjing.dbhelper.model.CityInfoEntity;

import lib.base.db.DatabaseHelper;
import core.utils.common.Logger;
import prefs.SharedPrefs;
import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import app.base.core.event.RefreshEvent;
import app.base.core.db.CityDbHelper;
import location.LocationHelper;
import app.base.core.util.NetworkUtils;
import lib.base.core.util.StringUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchCityActivity extends BaseActivity implements AlreadySearchCityAdapter.OnCityActionListener {

    public RecyclerView rv_content;

    public EditText et_input_city;

    public RecyclerView rv_city;

    public TextView tv_cancel;


    private SearchCityAdapter searchAdapter;

    private AlreadySearchCityAdapter alreadySearchAdapter;

    /**
     * Compared with -1 in onItemClick to decide whether picking a city also closes this screen.
     */
    private int fromType;

    /**
     * Saved cities as read from the database; onItemClick and onDeleteBtnCilck index it with the
     * positions the adapter reports.
     */
    private List<CityInfoEntity> cityInfos;
    private LocationClient locationClient;
    private LocationHelper locationHelper;

    private ApiRequest<WeatherCityEntity> cityLoader;
    /**
     * Starts empty, so the comparison in onItemClick works before any location result has arrived.
     */
    private String lastCityName = "";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_city);
        ButterKnife.bind(this);
        setSlidrCanBack();
        initViews();
        loadCitiesAndLocate();
        initListeners();

    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Cancel only dismisses the dialog; confirm dismisses it and opens the system settings screen.
     * The caller sets the text through showInfo.
     */
    private Custom2btnDialog createPermissionDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(SearchCityActivity.this, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent("android.settings.SETTINGS");
                startActivity(intent);
            }
        });
        return dialog;
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(et_input_city.getWindowToken(), 0);
    }

    private void loadCitiesAndLocate() {
        cityInfos = CityDbHelper.getAllCities();
        // The saved list is replaced only when the database returns a non-empty list; a null or
        // empty result leaves the adapter as it is.
        if (cityInfos != null && cityInfos.size() > 0) {
            alreadySearchAdapter.setCityList(cityInfos);
        }

        // When location is unavailable no message is sent, so the list keeps the location state -1
        // set in initViews.
        if (NetworkUtils.isLocationAvailable(this)) {
            locationHelper.startLocation(locationClient, new LocationHelper.LocationCallback() {
                @Override
                public void response(BaiduEntity entity) {
                    // Only a GPS or network fix counts as success; any other code posts
                    // BAIDU_LBS_FAIL and offers the settings dialog.
                    if (entity.getErrorCode() == BDLocation.TypeGpsLocation
                            || entity.getErrorCode() == BDLocation.TypeNetWorkLocation) {
                        Logger.debug("定位城市：" + entity.getCity());
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        // The handler reads the city back with this same "LOCATION_CITY" key.
                        data.putString("LOCATION_CITY", entity.getCity());
                        msg.setData(data);
                        msg.what = BAIDU_LBS_SUCCESS;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(BAIDU_LBS_FAIL);

                        createPermissionDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限",
                                "去设置", "取消");
                    }
                }
            });

        }
    }


    /**
     * Must run before loadCitiesAndLocate, which uses the adapters and location objects created
     * here. cityLoader is created only when null, so a repeated call keeps the existing request
     * object.
     */
    private void initViews() {
        locationHelper = new LocationHelper();
        locationClient = new LocationClient(this);
        cityInfos = new ArrayList<>();
        if (cityLoader == null) {
            cityLoader = new ApiRequest<>();
        }
        alreadySearchAdapter = new AlreadySearchCityAdapter(SearchCityActivity.this);
        // -1 is the value handler also sets on failure, so the list starts in its not-located
        // state until a fix sets 1.
        alreadySearchAdapter.setLocationState(-1);
        rv_content.setLayoutManager(new LinearLayoutManager(SearchCityActivity.this));
        rv_content.setAdapter(alreadySearchAdapter);

        searchAdapter = new SearchCityAdapter(this);
        rv_city.setLayoutManager(new LinearLayoutManager(SearchCityActivity.this));
        rv_city.setAdapter(searchAdapter);
        // In requestSearch, state 0 goes with shown results and state 2 with an empty answer.
        searchAdapter.setResultState(0);
    }

    private void initListeners() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Replaces a single inserted space or newline with the empty string. Returning
                // null keeps any other input as typed, so a space inside longer pasted text still
                // gets through.
                if (source.toString().equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                return null;
            }
        };

        et_input_city.setFilters(new InputFilter[]{filter});

        et_input_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves non-blank text starts a new request, so answers can
                // arrive for older text; requestSearch drops those. Blank text only empties the
                // results.
                String searchStr = s.toString().trim();
                if (!StringUtils.isEmpty(searchStr)) {
                    searchAdapter.setSearchType(1);
                    requestSearch(searchStr);
                } else {
                    searchAdapter.clear();
                }
            }
        });

        et_input_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The results list is shown when the field gains focus, and is hidden only by
                // cancel or back.
                if (hasFocus) {
                    rv_city.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel works in two steps. While results show, it hides them, hides the
                // keyboard, clears focus and empties the text, and setText("") also runs
                // afterTextChanged, which clears the adapter. Only a press with the results hidden
                // closes the screen.
                if (rv_city.getVisibility() == View.VISIBLE){
                    rv_city.setVisibility(View.GONE);
                    //收起键盘
                    hideKeyboard();
                    et_input_city.clearFocus();
                    et_input_city.setText("");
                    searchAdapter.clear();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back follows the same two steps as the cancel label.
        if (rv_city.getVisibility() == View.VISIBLE){
            rv_city.setVisibility(View.GONE);
            //收起键盘
            hideKeyboard();
            searchAdapter.clear();
            et_input_city.clearFocus();
            et_input_city.setText("");
        } else {
            finish();
        }
    }

    public static final int BAIDU_LBS_FAIL = 1;
    public static final int BAIDU_LBS_SUCCESS = 2;

    /**
     * Handler() with no Looper binds to the creating thread's looper, so location results are
     * applied there. super.dispatchMessage runs first, so a message callback or handleMessage
     * still runs before the switch.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case BAIDU_LBS_FAIL:
                    alreadySearchAdapter.setLocationState(-1);
                    alreadySearchAdapter.notifyDataSetChanged();
                    break;
                case BAIDU_LBS_SUCCESS:
                    Bundle bundle = msg.getData();
                    String cityName = bundle.getString("LOCATION_CITY");
                    lastCityName = cityName;
                    // After a success the client is stopped and replaced with a new one, so a
                    // later start in onRequestPermissionsResult uses a fresh client.
                    locationClient.stop();
                    locationClient = new LocationClient(SearchCityActivity.this);
                    alreadySearchAdapter.setLocationCity(cityName);
                    alreadySearchAdapter.setLocationState(1);
                    alreadySearchAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    private void requestSearch(final String searchParams) {
        cityLoader.searchCity(searchParams, new JsonCallback<WeatherCityEntity>() {
            @Override
            public void onSuccess(WeatherCityEntity weatherCityEntity) {
                super.onSuccess(weatherCityEntity);
                // Responses for text that is no longer in the input are ignored.
                if (!searchParams.trim().equals(et_input_city.getText().toString().trim())) {
                    return;
                }

                // Only ret 0 changes the list: null or empty data sets state 2, anything else sets
                // the data and state 0. Other ret values leave the list as it was.
                if (weatherCityEntity.getRet() == 0) {
                    if (weatherCityEntity.getData() == null || weatherCityEntity.getData().size() <= 0) {
                        searchAdapter.setResultState(2);
                    } else {
                        searchAdapter.setData(weatherCityEntity.getData());
                        searchAdapter.setResultState(0);

                    }

                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                // The retry click searches again with the field's current text, not the text of
                // the failed request.
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                loadingView.showFailed(true, id);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String searchParams = "" + et_input_city.getText().toString();
                        requestSearch(searchParams);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is ignored, and any exception in the block, such as an index out of range,
        // is caught and printed, so the screen stays as it was.
        if (position != -1) {
            try {
                Intent intent = new Intent(SearchCityActivity.this, Weather15DayActivity.class);
                intent.putExtra("city_name", cityInfos.get(position).getCity_name());
                intent.putExtra("change_city",true);
                startActivity(intent);
                // The preference changes only when the picked city differs from the located one.
                // For example, if "A" was located, picking "A" leaves "select_name" unchanged,
                // while picking "B" stores "B".
                if (!lastCityName.equals(cityInfos.get(position).getCity_name())) {
                    SharedPrefs.getInstance().put("select_name",
                            cityInfos.get(position).getCity_name());
                }
                if (fromType == -1) {
                    finish();
                }

                // The event is posted after startActivity and after any finish(), so listeners get
                // it in either case.
                MyApplication.getBus().post(
                        new RefreshEvent("refresh_data", cityInfos.get(position).getCity_name()));


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        try {
            QueryBuilder<CityInfoEntity> queryBuilder = DatabaseHelper.getInstance().getCityQueryBuilder();
            // Matches the saved row by city id, not by name.
            queryBuilder.where(CityInfoEntityDao.Properties.City_id.eq(cityInfos.get(position).getCity_id()));
            // The delete runs directly in the database without detaching cached entity objects; if
            // it throws, the adapter keeps the row.
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            alreadySearchAdapter.removeItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // location permission request
            case 124:
                // An empty results array, as for a cancelled request, counts as denied and marks
                // location as failed. A grant runs the same success and failure handling as
                // loadCitiesAndLocate.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationHelper.startLocation(locationClient, new LocationHelper.LocationCallback() {
                        @Override
                        public void response(BaiduEntity entity) {
                            if (entity.getErrorCode() == BDLocation.TypeGpsLocation
                                    || entity.getErrorCode() == BDLocation.TypeNetWorkLocation) {
                                Logger.debug("定位城市：" + entity.getCity());
                                Message msg = new Message();
                                Bundle data = new Bundle();
                                data.putString("LOCATION_CITY", entity.getCity());
                                msg.setData(data);
                                msg.what = BAIDU_LBS_SUCCESS;
                                handler.sendMessage(msg);
                            } else {
                                handler.sendEmptyMessage(BAIDU_LBS_FAIL);
                                createPermissionDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限",
                                        "去设置", "取消");
                            }
                        }
                    });
                } else {
                    handler.sendEmptyMessage(BAIDU_LBS_FAIL);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
