package common.shared.app.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for an amount of money: digits with at most one dot and two decimals, at most
 * {@code maxLength} characters; a dot typed first becomes "0.".
 */
public class MoneyInputFilter implements InputFilter {
    private final int maxLength;

    public MoneyInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + typed + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (result.equals(".")) {
            return "0.";
        }
        if (result.length() > maxLength || !result.matches("\\d*(\\.\\d{0,2})?")) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
