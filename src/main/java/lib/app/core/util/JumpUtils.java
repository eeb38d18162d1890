package lib.app.core.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app21751.activity.WebviewActivity;

/**
 * Opens the app's screens from anywhere.
 */
public class JumpUtils {

    /** A web page, with extras that the page's screen receives. */
    public static void openWebPage(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, WebviewActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
