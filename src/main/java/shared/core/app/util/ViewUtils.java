/*
 * Applies one visibility to every non-null view in an array; the array itself must not be null.
 */
package shared.core.app.util;

import android.view.View;

public class ViewUtils {

    public static void setVisibility(View[] views, int visibility) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
