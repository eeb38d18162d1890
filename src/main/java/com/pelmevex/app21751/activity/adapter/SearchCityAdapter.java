/*
 * Shows city search results, or a single "not found" row while the result state is 2. Tapping a
 * city runs four steps in order: it saves the city to the local city table, opens the 15-day
 * weather screen for it, stores the name as the selected city, and posts a refresh event on the
 * app bus so other screens reload. setData replaces the results, and clear empties them and resets
 * the state.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.weather.Weather15DayActivity;
import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.base.core.db.CityDbHelper;
import app.base.core.event.RefreshEvent;
import prefs.SharedPrefs;

/**
 * Cities found by a search (resultState 0), or one row saying none was found (2). Choosing one keeps it
 * among the weather's cities and shows its weather.
 */
public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.Holder> {

    private final Context context;
    private final List<CityInfoEntity> data = new ArrayList<>();
    /**
     * 2 switches the list to its single "not found" row; every other value shows the data.
     */
    private int resultState;
    private int searchType;

    public SearchCityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws all rows, because the row count depends on this value.
     */
    public void setResultState(int resultState) {
        this.resultState = resultState;
        notifyDataSetChanged();
    }

    /** 1: the list shows the results of typed text. */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /**
     * Copies the given entries into this list, so later changes to the caller's list do not change
     * what is shown.
     */
    public void setData(List<CityInfoEntity> cities) {
        data.clear();
        data.addAll(cities);
        notifyDataSetChanged();
    }

    /**
     * Resets the state to 0 along with the data, so a "not found" row does not linger.
     */
    public void clear() {
        data.clear();
        resultState = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // In state 2 there is exactly one row, whatever the data holds.
        return resultState == 2 ? 1 : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (resultState == 2) {
            holder.name.setText(R.string.weather_city_not_found);
            // Held rows are reused, so the listener of a city row shown earlier must be removed
            // here.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final CityInfoEntity city = data.get(position);
        holder.name.setText(city.getCity_name());
        holder.itemView.setOnClickListener(v -> {
            // The city is saved before the weather screen opens, so that screen can find it among
            // the stored cities.
            CityDbHelper.addCity(city);
            Intent intent = new Intent(context, Weather15DayActivity.class);
            intent.putExtra("city_name", city.getCity_name());
            intent.putExtra("change_city", true);
            context.startActivity(intent);
            // The selection is stored and announced after the screen starts; the event carries the
            // name under the "refresh_data" key.
            SharedPrefs.getInstance().put("select_name", city.getCity_name());
            MyApplication.getBus().post(new RefreshEvent("refresh_data", city.getCity_name()));
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_city_name);
        }
    }
}
