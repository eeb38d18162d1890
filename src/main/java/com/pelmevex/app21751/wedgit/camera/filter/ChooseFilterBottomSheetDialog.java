package com.pelmevex.app21751.wedgit.camera.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.publish.camera.adapter.SingleFilterDisplayAdapter;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/**
 * The filter strip in a bottom sheet: a tap picks a filter and tells the listener.
 */
public class ChooseFilterBottomSheetDialog extends BottomSheetDialog {
    private final PLBuiltinFilter[] filters;
    private final SingleFilterDisplayAdapter adapter;
    public final RecyclerView recyclerView;
    private FilterSelectListener filterSelectListener;

    public interface FilterSelectListener {
        void onFilterSelected(int filterPosition, String filterName);
    }

    public ChooseFilterBottomSheetDialog(Context context, PLBuiltinFilter[] filters, String selectedName) {
        super(context);
        this.filters = filters;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_filter, null, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SingleFilterDisplayAdapter(context, filters);
        adapter.setOnFilterSelectedListener(position -> {
            if (filterSelectListener != null) {
                filterSelectListener.onFilterSelected(position, filters[position].getName());
            }
        });
        recyclerView.setAdapter(adapter);
        setContentView(view);
        selectFilter(selectedName);
    }

    public void setFilterSelectListener(FilterSelectListener listener) {
        this.filterSelectListener = listener;
    }

    /** Scrolls the strip to this filter. */
    public void selectFilter(String name) {
        for (int i = 0; i < filters.length; i++) {
            if (filters[i].getName().equals(name)) {
                recyclerView.scrollToPosition(adapter.middlePosition(i));
            }
        }
    }
}
