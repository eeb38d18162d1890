/*
 * Declares six callbacks an implementer receives: publish, value selection for a field position,
 * address, time, country code and sticky position.
 */
package com.pelmevex.app21751.classify.entity;

import java.util.ArrayList;
import java.util.List;

public interface OnClassifyItemClickListener {

    void onPublish();

    void onSelect(String title, List<String> selectedContents, ArrayList<String> selectedID, String ids, int multiple, int fieldsPosition);

    void onSelectAddress(int fieldsPosition);

    void onTimeSelect(int status, String time);

    void onCountryCode(int position);

    void onSticky(int position);
}
