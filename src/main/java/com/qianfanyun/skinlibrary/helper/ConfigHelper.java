package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

/** The app's look: its main colour and the pictures of its empty states. */
public class ConfigHelper {

    public static int getColorMainInt(Context context) {
        return ContextCompat.getColor(context, R.color.qf_skin_color_main);
    }

    /** The main colour as "#RRGGBB". */
    public static String getColorMain(Context context) {
        return String.format("#%06X", getColorMainInt(context) & 0xFFFFFF);
    }

    /** Shown on an empty list. */
    public static Drawable getEmptyDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_empty);
    }

    /** Shown where content needs the user to sign in first. */
    public static Drawable getGoLoginDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_unlogin_avatar);
    }

    /** The title of the "today's hot" page. */
    public static String getTodayHotName(Context context) {
        return context.getString(R.string.today_hot_name);
    }

    /** The name shown for an anonymous author. */
    public static String getAnonymous(Context context) {
        return context.getString(R.string.anonymous_name);
    }

    /** 1: the moments page shows its feed tabs as a bar under its head modules. */
    public static int getPaiTabMode(Context context) {
        return context.getResources().getInteger(R.integer.pai_tab_mode);
    }

    /** The name the app gives its moments. */
    public static String getPaiName(Context context) {
        return context.getString(R.string.pai_name);
    }
}
