/*
 * Feeds a list of members that can be picked and tells a fast-scroll index where each letter
 * section starts. setData copies and sorts the members by section, then records each section's
 * letter and first row in two parallel lists that getView, getSections and the position lookups
 * read. A tap on a row goes to toggle, which changes selectedIds, redraws and hands the list to
 * the listener. setData also drops any pick whose uid is no longer in the data.
 */
package lib.base.common.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import image.ImageLoader;

/**
 * A list of group members to pick from, at most {@link #MAX_SELECTED}, in sections by the first letter of
 * their names ("#" for any other first character); each pick or unpick tells the listener.
 */
public class MemberSelectAdapter extends BaseAdapter implements SectionIndexer {

    public static final int MAX_SELECTED = 10;

    public interface OnUserAddListener {
        void onUserAdd(List<Integer> selectedIds);
    }

    private final Context context;
    private final List<ContactsDetailEntity> members = new ArrayList<>();
    private final List<Integer> selectedIds = new ArrayList<>();
    /**
     * sections.get(i) is a letter and sectionStarts.get(i) is the row where it begins, in
     * ascending order; only setData fills them, so they match members only after it runs.
     */
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionStarts = new ArrayList<>();
    private OnUserAddListener onUserAddListener;

    public MemberSelectAdapter(Context context) {
        this.context = context;
    }

    public void setOnUserAddListener(OnUserAddListener listener) {
        this.onUserAddListener = listener;
    }

    public void setData(List<ContactsDetailEntity> data) {
        members.clear();
        members.addAll(data);
        // Collections.sort is stable, so members keep their incoming order within a letter; "#"
        // sorts before "A" because '#' comes first in character order.
        Collections.sort(members, (a, b) -> section(a).compareTo(section(b)));
        sections.clear();
        sectionStarts.clear();
        for (int i = 0; i < members.size(); i++) {
            String section = section(members.get(i));
            // The list is sorted, so each section's rows are contiguous and the first sighting of
            // a letter is its start; for example, sections #, A, A, C give sections [#, A, C] and
            // starts [0, 1, 3].
            if (!sections.contains(section)) {
                sections.add(section);
                sectionStarts.add(i);
            }
        }
        // Keeps only picks whose uid is in the new data, so the count checked against MAX_SELECTED
        // never includes members no longer listed.
        selectedIds.retainAll(ids(members));
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedIds() {
        // Returns the adapter's own list, so later taps change what a caller already holds.
        return selectedIds;
    }

    /** The picked members, in the list's order. */
    public List<ContactsDetailEntity> getSelectedMembers() {
        List<ContactsDetailEntity> selected = new ArrayList<>();
        for (ContactsDetailEntity member : members) {
            if (selectedIds.contains(member.getUid())) {
                selected.add(member);
            }
        }
        return selected;
    }

    private static String section(ContactsDetailEntity member) {
        String name = member.getNickname() == null ? "" : member.getNickname().trim();
        // A null or blank nickname falls under '#'; toUpperCase puts "bob" under "B", and any
        // first character outside A-Z falls under "#".
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static List<Integer> ids(List<ContactsDetailEntity> list) {
        List<Integer> ids = new ArrayList<>();
        for (ContactsDetailEntity member : list) {
            ids.add(member.getUid());
        }
        return ids;
    }

    private void toggle(ContactsDetailEntity member) {
        // Boxed on purpose: remove(Integer) removes that value, whereas remove(int) would remove
        // by index.
        Integer uid = member.getUid();
        if (selectedIds.contains(uid)) {
            selectedIds.remove(uid);
        } else if (selectedIds.size() >= MAX_SELECTED) {
            Toast.makeText(context, String.format(Locale.ROOT, "最多只能选择%d位群成员", MAX_SELECTED), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedIds.add(uid);
        }
        notifyDataSetChanged();
        if (onUserAddListener != null) {
            onUserAddListener.onUserAdd(selectedIds);
        }
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public ContactsDetailEntity getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return members.get(position).getUid();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_select, parent, false);
        }
        ContactsDetailEntity member = members.get(position);
        int section = getSectionForPosition(position);
        TextView letter = convertView.findViewById(R.id.tv_letter);
        // The letter header shows only on the first row of its section; with starts [0, 1, 3], it
        // shows on rows 0, 1 and 3.
        letter.setVisibility(getPositionForSection(section) == position ? View.VISIBLE : View.GONE);
        letter.setText(sections.get(section));
        ((CheckBox) convertView.findViewById(R.id.cb_select)).setChecked(selectedIds.contains(member.getUid()));
        ImageLoader.loadImage((ImageView) convertView.findViewById(R.id.iv_avatar), member.getAvatar());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(member.getNickname());
        // Set on every bind because a recycled row may now show another member.
        convertView.setOnClickListener(v -> toggle(member));
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Clamps the index: with 3 sections, index 9 gives the last section's start and -1 gives
        // the first; with no sections the answer is row 0.
        return sectionStarts.isEmpty() ? 0 : sectionStarts.get(Math.max(0, Math.min(sectionIndex, sectionStarts.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        // Ends on the last section that starts at or before the row; with starts [0, 1, 3], row 2
        // gives section 1. With no sections it stays 0.
        int section = 0;
        for (int i = 0; i < sectionStarts.size(); i++) {
            if (sectionStarts.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }
}
