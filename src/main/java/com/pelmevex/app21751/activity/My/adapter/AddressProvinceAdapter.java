/*
 * Shows a list of area entries in a RecyclerView, one name per row, and reports a tapped row's
 * entry to a listener. setProvinces replaces the adapter's own list with a copy of the given
 * entries and redraws all rows. onBindViewHolder fills each row from that list and attaches a
 * click handler. The listener may be set or replaced at any time, since it is read only when a row
 * is tapped.
 */
package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.wallet.AddressAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressProvinceAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    /**
     * Owned by the adapter: setProvinces copies into it, so later changes to the caller's list do
     * not show until setProvinces is called again.
     */
    public List<AddressAreaEntity.AddressAreaData> provinces = new ArrayList<>();

    public OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(AddressAreaEntity.AddressAreaData provinces);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }


    public AddressProvinceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(inflater.inflate(R.layout.item_address_province,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only AddressViewHolder rows are filled; onCreateViewHolder creates no other kind.
        if(holder instanceof AddressViewHolder){
            AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            AddressAreaEntity.AddressAreaData province = this.provinces.get(position);
            addressViewHolder.nameText.setText(province.getName());
            // The handler is replaced on every bind, so a recycled row reports the entry it
            // currently shows rather than the one it was first created for.
            addressViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (listener != null){
                        listener.onItemClick(province);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    public void setProvinces(List<AddressAreaEntity.AddressAreaData> provinces) {
        // Clearing first means that passing an empty list leaves the adapter empty.
        // notifyDataSetChanged then redraws every row, since no finer change is reported.
        this.provinces.clear();
        this.provinces.addAll(provinces);
        notifyDataSetChanged();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder{

        public View rootView;
        public TextView nameText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
