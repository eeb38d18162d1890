/*
 * Shows a country list that can be jumped through by index letter, and lets the user search it;
 * picking a country posts that CountryDetailEntity on the application bus and closes the screen.
 * On start the list comes from the SharedPrefs entry "select_country" when it holds at least one
 * item; otherwise it is fetched through ApiRequest, and a non-empty answer is cached under the
 * same key. Opening search copies the adapter's current entries into allCountries, and each edit
 * of the search box filters that copy into searchResults for the RecyclerView. Failed loads show a
 * failure view whose click restarts the fetch.
 */
package com.pelmevex.app21751.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.adapter.CountrySearchAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.login.AllCountryEntity;
import com.pelmevex.app21751.entity.login.CountryDetailEntity;
import com.pelmevex.app21751.entity.login.SelectCountryEntity;
import com.pelmevex.app21751.wedgit.IndexableListView;

import common.base.core.ui.adapter.CountryAdapter;
import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.StringUtils;
import prefs.SharedPrefs;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家
 */
public class SelectCountryActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in init from the layout's ids; none of these can be used before
     * that call.
     */
    public Toolbar toolbar;
    public RelativeLayout btn_back;//返回
    public IndexableListView ilv_content;//列表视图
    public LinearLayout ll_search_country;//搜索布局
    public RelativeLayout rl_search;//列表父布局
    public EditText edit_country_name;
    public RecyclerView recyclerView;
    public TextView cancel;

    /**
     * A copy of the main adapter's entries, taken when search opens; it mixes index-letter headers
     * and countries.
     */
    public List<AllCountryEntity> allCountries = new ArrayList<>();//所有的国家
    /**
     * One list reused for every query; filterCountries clears and refills it, and it is then
     * handed to searchAdapter.
     */
    public List<CountryDetailEntity> searchResults = new ArrayList<>();//搜索的结果
    public ApiRequest<SelectCountryEntity> countryLoader;//数据加载器
    public SharedPrefs countryCache;//缓存工具

    public CountryAdapter countryAdapter;//适配器
    public CountrySearchAdapter searchAdapter;//搜索的结果

    /**
     * The order matters: the layout must be set before binding, binding before initViews uses the
     * views, and initViews creates countryCache and both adapters before the cache read and
     * bindListeners use them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        setSlidrCanBack();
        ButterKnife.bind(this);
        initViews();
        bindListeners();
        SelectCountryEntity countryEntity = (SelectCountryEntity) countryCache.getAsObject(
                "select_country");
        // Only a cached list with at least one item skips the network; a null entity, null data or
        // an empty list all trigger loadCountries.
        if (countryEntity != null && countryEntity.getData() != null && countryEntity.getData()
                .size() > 0) {
            countryAdapter.setData(countryEntity.getData());
        } else {
            loadCountries();
        }
    }


    public final void initViews() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed just above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去除标题栏
        toolbar.setContentInsetsAbsolute(0, 0);
        countryLoader = new ApiRequest<SelectCountryEntity>();
        countryAdapter = new CountryAdapter(this);
        ilv_content.setFastScrollEnabled(true);
        ilv_content.setAdapter(countryAdapter);
        // Assigned here and read in init straight after initViews returns.
        countryCache = SharedPrefs.getInstance();

        searchAdapter = new CountrySearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);
        // Vertical and not reversed, so search results appear top to bottom in filter order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    public final void bindListeners() {
        // A null entity is ignored and the screen stays open.
        countryAdapter.setOnItemClickListener(new CountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryDetailEntity Entity) {
                if (Entity != null) {
                    MyApplication.getBus().post(Entity);
                    finish();
                }
            }
        });

        countryAdapter.setOnSearchOpenListener(new CountryAdapter.OnSearchOpenListener() {
            @Override
            public void onSearchOpen() {
                try {
                    // The copy is refreshed each time search opens, so it includes data that
                    // arrived from the network after the screen started.
                    allCountries.clear();
                    if (countryAdapter.getData() != null && countryAdapter.getData()
                            .size() >= 0) {
                        allCountries.addAll(countryAdapter.getData());
                    }
                    // The overlay is shown first, then the keyboard toggled and focus moved into
                    // the search box.
                    ll_search_country.setVisibility(View.VISIBLE);
                    showKeyboard();
                    edit_country_name.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        edit_country_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Matching is case-sensitive, because filterCountries uses String.contains.
                    String input = s.toString();
                    // Clearing the box empties and hides the results list.
                    if (StringUtils.isEmpty(input)) {
                        searchAdapter.clearCountries();
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        filterCountries(input);
                        // With no match the empty state is sized to rl_search's height; the
                        // results list is not hidden in this branch.
                        if (searchResults.size() > 0) {
                            searchAdapter.setCountries(searchResults);
                            recyclerView.setVisibility(View.VISIBLE);
                            loadingView.dismissLoadingView();
                        } else {
                            loadingView.showEmpty("\u6ca1\u6709\u641c\u7d22\u7ed3\u679c",
                                    rl_search.getHeight());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        searchAdapter.setListener(new CountrySearchAdapter.OnCountrySelectListener() {
            @Override
            public void onCountrySelect(CountryDetailEntity Entity) {
                if (Entity != null) {
                    MyApplication.getBus().post(Entity);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole screen, even while the search overlay is open.
        finish();
    }

    /**
     * Left empty so that the base class's theme step does nothing on this screen.
     */
    @Override
    public void setAppTheme() {
    }

    /**
     * Reached through the click listeners that the generated view binding attaches to btn_back,
     * ll_search_country and cancel.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Tapping the overlay area hides it and the keyboard but leaves loadingView as it is;
            // cancel also dismisses any empty state.
            case R.id.ll_search_country:
                hideKeyboard();
                ll_search_country.setVisibility(View.GONE);
                break;
            case R.id.cancel:
                loadingView.dismissLoadingView();
                ll_search_country.setVisibility(View.GONE);
                hideKeyboard();
                break;
        }
    }

    // Only entries without an index letter are countries; collect those whose name contains the query
    public final void filterCountries(String query) {
        // Cleared first, so a new query never adds to the results of the previous one.
        searchResults.clear();
        for (AllCountryEntity Entity : allCountries) {
            if (StringUtils.isEmpty(Entity.getLetter())) {
                // Example: the query "an" keeps every country whose name contains "an" in that
                // exact case, in the order of allCountries.
                if (Entity.getCountryEntity()
                        .getCountry()
                        .contains(query)) {
                    searchResults.add(Entity.getCountryEntity());
                }
            }
        }
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when the window's soft input mode is set to hidden.
        if (this.getWindow()
                .getAttributes().softInputMode != WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN) {//隐藏软键盘
            // The window token comes from the focused view, so nothing is hidden when no view has
            // focus.
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public final void loadCountries() {
        // The loading view shown here is dismissed or replaced by a failure view on every result
        // path below.
        loadingView.showLoading(true);
        countryLoader.fetchCountries(new JsonCallback<SelectCountryEntity>() {
            @Override
            public void onSuccess(SelectCountryEntity countryEntity) {
                super.onSuccess(countryEntity);
                try {
                    if (countryEntity != null) {
                        if (countryEntity.getData() != null && countryEntity.getData()
                                .size() > 0) {
                            // Only a non-empty list replaces the adapter data and is cached; an
                            // empty list still dismisses the loading view but shows nothing new.
                            countryAdapter.setData(countryEntity.getData());
                            countryCache.put("select_country", countryEntity);
                        }
                        loadingView.dismissLoadingView();
                    } else {
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                            // A null answer has no ret; 0 is the code for no answer.
                            loadingView.showFailed(0);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry calls loadCountries again, which shows the loading
                                    // view and issues a new request.
                                    loadCountries();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while applying the result turns into the failure view,
                    // with the answer's ret code when there is one.
                    if (loadingView != null) {
                        loadingView.dismissLoadingView();
                        loadingView.showFailed(countryEntity == null ? 0 : countryEntity.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadCountries();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int responseCode) {
                if (loadingView != null) {
                    loadingView.dismissLoadingView();
                    // A transport or HTTP failure passes the response code that the callback
                    // received to the failure view.
                    loadingView.showFailed(responseCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadCountries();
                        }
                    });
                }
            }
        });
    }

    /**
     * 显示软键盘
     */
    public final void showKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state instead of forcing it open, so it opens only
        // if it was closed.
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
