/*
 * Feeds a ListView of countries with a search row at position 0, so each list position is one more
 * than its index in data. setData copies the list. Each entry with a non-empty letter becomes a
 * letter row and also a section, and its list position is recorded for the SectionIndexer lookups.
 * Entries without a letter are country rows. Clicks go to two optional listeners: the search row
 * asks for search to open, and a country row hands over its CountryDetailEntity.
 */
package common.base.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.login.AllCountryEntity;
import com.pelmevex.app21751.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries list: a search row first, then index letters each before its countries. The index letters
 * are the list's sections.
 */
public class CountryAdapter extends BaseAdapter implements SectionIndexer {

    public interface OnItemClickListener {
        void onItemClick(CountryDetailEntity entity);
    }

    public interface OnSearchOpenListener {
        void onSearchOpen();
    }

    /**
     * BaseAdapter requires these values to lie in 0 to getViewTypeCount() - 1.
     */
    private static final int TYPE_SEARCH = 0, TYPE_LETTER = 1, TYPE_COUNTRY = 2;

    private final LayoutInflater inflater;
    private final List<AllCountryEntity> data = new ArrayList<>();
    /**
     * sections and sectionPositions are parallel lists: the same index holds a letter and the list
     * position of its row.
     */
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnSearchOpenListener onSearchOpenListener;

    public CountryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<AllCountryEntity> countries) {
        data.clear();
        // The entries are copied, so later changes to the caller's list only show after another
        // setData.
        data.addAll(countries);
        sections.clear();
        sectionPositions.clear();
        for (int i = 0; i < data.size(); i++) {
            String letter = data.get(i).getLetter();
            if (letter != null && !letter.isEmpty()) {
                sections.add(letter);
                // The position is i + 1 because the search row comes first; e.g. a letter at data
                // index 0 sits at list position 1.
                sectionPositions.add(i + 1);
            }
        }
        notifyDataSetChanged();
    }

    public List<AllCountryEntity> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnSearchOpenListener(OnSearchOpenListener listener) {
        onSearchOpenListener = listener;
    }

    @Override
    public int getCount() {
        // One extra position for the search row, so an empty list still has a count of 1.
        return data.size() + 1;
    }

    @Override
    public AllCountryEntity getItem(int position) {
        // The search row has no entity, so position 0 gives null.
        return position == 0 ? null : data.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCH;
        }
        String letter = data.get(position - 1).getLetter();
        // This uses the same non-empty-letter test as setData, so letter rows and sections always
        // agree.
        return letter != null && !letter.isEmpty() ? TYPE_LETTER : TYPE_COUNTRY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_SEARCH) {
            View view = convertView != null ? convertView : inflater.inflate(R.layout.item_country_search, parent, false);
            // A listener is set on every bind because the view may be recycled; it reads the field
            // at click time, so a listener set later still applies.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchOpenListener != null) {
                        onSearchOpenListener.onSearchOpen();
                    }
                }
            });
            return view;
        }
        // position - 1 skips the search row.
        final AllCountryEntity item = data.get(position - 1);
        if (type == TYPE_LETTER) {
            TextView view = (TextView) (convertView != null ? convertView
                    : inflater.inflate(R.layout.item_country_letter, parent, false));
            view.setText(item.getLetter());
            return view;
        }
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_search_country_detail, parent, false);
        ((TextView) view.findViewById(R.id.tv_country_name)).setText(item.getCountryEntity().getCountry());
        ((TextView) view.findViewById(R.id.tv_country_code)).setText(item.getCountryEntity().getMobile_prefix());
        // A new listener is made on each bind to capture this row's item, replacing the one left
        // from the recycled view's earlier row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item.getCountryEntity());
                }
            }
        });
        return view;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // With no sections, every section maps to position 0, the search row.
        if (sectionPositions.isEmpty()) {
            return 0;
        }
        // The index is clamped to the list's range; e.g. with 3 sections, index 5 gives the third
        // section's position and -1 gives the first's.
        return sectionPositions.get(Math.max(0, Math.min(sectionIndex, sectionPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        // Finds the last section starting at or before the position; e.g. section positions 1, 5,
        // 9 and position 7 give section 1, and position 0 gives 0.
        int section = 0;
        for (int i = 0; i < sectionPositions.size(); i++) {
            if (sectionPositions.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }
}
