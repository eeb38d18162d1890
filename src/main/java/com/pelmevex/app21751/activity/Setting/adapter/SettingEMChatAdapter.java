/*
 * setData copies the server's entries into the adapter's own list and redraws everything. Each
 * bound row then carries its entry's key into the switch listener. A switch change sends that key
 * with 1 for on and 0 for off. The adapter never changes the entry itself, so a row's state comes
 * only from the reload that the posted event asks for.
 */
package com.pelmevex.app21751.activity.Setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.my.SettingEMChatEntity;
import com.pelmevex.app21751.wedgit.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;
import lib.framework.core.event.RefreshDataEvent;

/**
 * The chat settings from the server, each a switch. A switch is saved at once; afterwards the list is
 * loaded again (RefreshDataEvent), so it shows what the server keeps.
 */
public class SettingEMChatAdapter extends RecyclerView.Adapter<SettingEMChatAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Filled only through setData, which replaces the whole content; an empty list shows no rows.
     */
    private final List<SettingEMChatEntity.DataEntity> data = new ArrayList<>();

    public SettingEMChatAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SettingEMChatEntity.DataEntity> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_setting_emchat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SettingEMChatEntity.DataEntity item = data.get(position);
        holder.title.setText(item.getTitle());
        // A switch counts as on only when open is exactly 1; any other value shows it off.
        holder.toggle.setToggle(item.getOpen() == 1);
        // A fresh listener is set on every bind, so a recycled row sends the key of the entry it
        // shows now, not the key of the one it showed before.
        holder.toggle.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                new ApiRequest<BaseResultEntity>().updateEMChatSetting(item.getKey(), on ? 1 : 0,
                        new JsonCallback<BaseResultEntity>() {
                            @Override
                            public void onAfter() {
                                // The reload is asked for from onAfter and not from a check of the
                                // reply, so no ret value is read here.
                                MyApplication.getBus().post(new RefreshDataEvent());
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ToggleButton toggle;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            toggle = itemView.findViewById(R.id.toggle);
        }
    }
}
