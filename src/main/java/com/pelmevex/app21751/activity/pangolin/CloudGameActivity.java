package com.pelmevex.app21751.activity.pangolin;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/**
 * Web games and pages of a third party.
 */
public class CloudGameActivity extends BaseActivity {

    /** Tells the user the content comes from a third party. */
    public static void showDisclaimer(Context context) {
        final Custom2btnDialog dialog = new Custom2btnDialog(context);
        dialog.showInfo(context.getString(R.string.disclaimer_web), context.getString(R.string.disclaimer_ok));
        dialog.getConfirmButton().setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cloud_game);
        setSlidrCanBack();
    }
}
