package lib.base.common.widget.dialog.gift;

import com.pelmevex.app21751.entity.gift.GiftDialogEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gift chosen in the gift panel, across its pages: each gift cell listens (by gift id) and hears every
 * new choice; {@link #release()} forgets the choice and the cells.
 */
public class GiftSelectHelper {
    private static GiftSelectHelper instance;

    private final Map<Integer, GiftSelectListener> listeners = new LinkedHashMap<>();
    private GiftDialogEntity selected;

    public interface GiftSelectListener {
        void onSelected(GiftDialogEntity selectGift);

        void onCleared();
    }

    public static synchronized GiftSelectHelper getInstance() {
        if (instance == null) {
            instance = new GiftSelectHelper();
        }
        return instance;
    }

    public void addSelectListener(int gid, GiftSelectListener listener) {
        listeners.put(gid, listener);
        if (selected != null) {
            listener.onSelected(selected);
        }
    }

    public void select(GiftDialogEntity gift) {
        selected = gift;
        for (GiftSelectListener listener : new ArrayList<>(listeners.values())) {
            listener.onSelected(gift);
        }
    }

    public GiftDialogEntity getSelected() {
        return selected;
    }

    public void release() {
        List<GiftSelectListener> all = new ArrayList<>(listeners.values());
        listeners.clear();
        selected = null;
        for (GiftSelectListener listener : all) {
            listener.onCleared();
        }
    }
}
