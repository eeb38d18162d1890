/*
 * Lists country names with their mobile prefixes and reports a tapped country to an
 * OnCountrySelectListener. The adapter owns its list. setCountries replaces the contents with a
 * copy of the given entries, and clearCountries empties it. Both trigger a full refresh. A
 * listener must be set with setListener before any row is tapped.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {

    public LayoutInflater inflater;
    public List<CountryDetailEntity> countries;
    public OnCountrySelectListener listener;

    public CountrySearchAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Starts empty, so the adapter shows no rows until setCountries is called.
        countries = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(CountryItemViewHolder holder, int position) {
        // Any exception raised while binding is caught and printed, leaving that row's views as
        // they were.
        try {
            final CountryDetailEntity country = countries.get(position);
            holder.nameView.setText(country.getCountry());
            holder.codeView.setText(country.getMobile_prefix());
            // Each bind replaces the click listener, so a recycled row reports the country it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the listener field at tap time, so a listener set after binding is
                    // still used.
                    listener.onCountrySelect(country);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CountryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        return new CountryItemViewHolder(view);
    }

    public void setCountries(List<CountryDetailEntity> countries) {
        // Clearing first and then copying means later changes to the caller's list do not reach
        // the adapter.
        this.countries.clear();
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    public void clearCountries() {
        countries.clear();
        notifyDataSetChanged();
    }

    public void setListener(OnCountrySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCountrySelectListener {
        void onCountrySelect(CountryDetailEntity country);
    }

    public class CountryItemViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView codeView;
        public TextView nameView;

        public CountryItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            codeView = itemView.findViewById(R.id.tv_country_code);
            nameView = itemView.findViewById(R.id.tv_country_name);
        }

    }
}
