/*
 * Position 0 is always the location row, and kept city i sits at position i + 1. The list
 * therefore has one row more than there are kept cities, and every position handed to the listener
 * is the adapter position minus 1. The screen makes all changes: it passes in the kept list, which
 * the adapter holds as given, and it calls removeItem with the same index it got from a delete
 * tap.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather's cities: first the located city (locationState 1: found, -1: not found), then the kept
 * cities, each with a delete button. Taps go to the screen (an {@link OnCityActionListener}) with the kept
 * city's position in the list handed to {@link #setCityList}.
 */
public class AlreadySearchCityAdapter extends RecyclerView.Adapter<AlreadySearchCityAdapter.Holder> {

    public interface OnCityActionListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    private static final int TYPE_LOCATION = 0, TYPE_CITY = 1;

    private final Context context;
    private final OnCityActionListener listener;
    private List<CityInfoEntity> cityList = new ArrayList<>();
    /**
     * Read only when the location row is bound; 1 shows locationCity, and any other value,
     * including the starting 0, shows the not-located text.
     */
    private int locationState;
    private String locationCity;

    public AlreadySearchCityAdapter(Context context) {
        this.context = context;
        // If the context does not implement the interface, listener stays null and taps on city
        // rows do nothing.
        this.listener = context instanceof OnCityActionListener ? (OnCityActionListener) context : null;
    }

    public void setCityList(List<CityInfoEntity> cityList) {
        // The list is kept as passed, not copied, so removeItem also removes the entry from the
        // caller's list.
        this.cityList = cityList;
        notifyDataSetChanged();
    }

    /**
     * Neither this setter nor setLocationCity redraws; the location row changes on its next bind,
     * for example after setCityList or removeItem.
     */
    public void setLocationState(int locationState) {
        this.locationState = locationState;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public void removeItem(int position) {
        cityList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 1 + cityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LOCATION : TYPE_CITY;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_LOCATION ? R.layout.item_weather_location : R.layout.item_weather_city;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        if (position == 0) {
            holder.name.setText(locationState == 1 ? locationCity : context.getString(R.string.weather_not_located));
            return;
        }
        holder.name.setText(cityList.get(position - 1).getCity_name());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Example: with three kept cities, a tap at adapter position 2 gives index 1, the
                // second city. The position is read at tap time, so removals above the row are
                // already taken into account.
                listener.onItemClick(v, holder.getAdapterPosition() - 1);
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteBtnCilck(v, holder.getAdapterPosition() - 1);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final View delete;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_city_name);
            delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
