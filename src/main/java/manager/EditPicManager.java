package manager;

import callback.DataCallback;

/**
 * Hands the picture editor's result (the saved picture's path) to the screen that opened it.
 */
public class EditPicManager {
    private DataCallback<String> callback;

    public static class Holder {
        public static final EditPicManager INSTANCE = new EditPicManager();
    }

    public DataCallback<String> getCallback() {
        return callback;
    }

    public void setCallback(DataCallback<String> callback) {
        this.callback = callback;
    }
}
