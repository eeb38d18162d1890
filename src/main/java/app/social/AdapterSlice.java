/*
 * Groups a start value, a count and a DelegateAdapter.Adapter, all fixed at construction; nothing
 * checks that start or count are non-negative.
 */
package app.social;

import com.alibaba.android.vlayout.DelegateAdapter;

public class AdapterSlice {
    public int start;
    public int count;
    public DelegateAdapter.Adapter adapter;

    public AdapterSlice(int start, int count, DelegateAdapter.Adapter adapter) {
        this.start = start;
        this.count = count;
        this.adapter = adapter;
    }

    public DelegateAdapter.Adapter getAdapter() {
        return adapter;
    }

    public int getCount() {
        return count;
    }

    public int getStart() {
        return start;
    }
}
