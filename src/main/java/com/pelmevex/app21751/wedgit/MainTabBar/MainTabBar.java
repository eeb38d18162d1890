/*
 * Builds a home tab's top bar in code and redraws it from a Module. The constructor creates four
 * children of this FrameLayout: the back text and the avatar at the start, a centre frame holding
 * the title, and a row of icons at the end. It then calls setModule(null), so the bar starts in
 * its default state. setModule sets the title and its colour, rebuilds the icons and calls
 * refresh, which picks the back button or the avatar; refresh can also be called on its own after
 * the sign-in state changes. Touches on the centre go through a gesture detector, which reports
 * double taps to the listener.
 */
package com.pelmevex.app21751.wedgit.MainTabBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;

import image.ImageLoader;
import image.ImageOptions;
import lib.app.base.widget.tabbar.OnCenterDoubleClickListener;
import lib.common.account.session.UserSession;

/**
 * The top bar of a home tab, drawn from its {@link Module}: on the left a back button (option 100) or
 * the signed-in user's avatar, in the centre the title (the layout's android:text when the module has
 * none) or a view of the tab's own, on the right the entrance icons. A double tap on the centre is reported.
 */
public class MainTabBar extends FrameLayout {

    /**
     * The left option value that shows the back text instead of the avatar.
     */
    private static final int LEFT_BACK = 100;

    private final TextView backView;
    private final ImageView avatarView;
    private final FrameLayout centerLayout;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private final String defaultTitle;
    private Module module;
    private OnCenterDoubleClickListener centerDoubleClickListener;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:text from the XML tag; the value is null when the attribute is absent or
        // the view is built in code.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        defaultTitle = a.getString(0);
        a.recycle();
        int padding = DensityUtil.dp2px(getContext(), 12);
        backView = new TextView(context);
        backView.setText(R.string.back);
        backView.setTextColor(ContextCompat.getColor(context, R.color.color_222222));
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(padding, 0, padding, 0);
        addView(backView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        avatarView = new ImageView(context);
        LayoutParams avatarParams = new LayoutParams(DensityUtil.dp2px(getContext(), 30), DensityUtil.dp2px(getContext(), 30), Gravity.START | Gravity.CENTER_VERTICAL);
        avatarParams.leftMargin = padding;
        addView(avatarView, avatarParams);

        centerLayout = new FrameLayout(context);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        centerLayout.addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(centerLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the rest of the gesture coming to the detector;
                // without it, onDoubleTap is never reached.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (centerDoubleClickListener != null) {
                    centerDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
        centerLayout.setOnTouchListener((v, event) -> detector.onTouchEvent(event));

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(0, 0, padding, 0);
        addView(rightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // Runs only after every child exists, since setModule and refresh touch them all.
        setModule(null);
    }

    public void setModule(Module module) {
        this.module = module;
        // The title falls back to defaultTitle unless the module has a centre title. The colour
        // falls back to color_222222 when it is missing or can't be parsed.
        String title = defaultTitle;
        int titleColor = ContextCompat.getColor(getContext(), R.color.color_222222);
        if (module != null && module.getCenter() != null) {
            if (module.getCenter().getTitle() != null) {
                title = module.getCenter().getTitle();
            }
            titleColor = parseColor(module.getCenter().getTitle_color(), titleColor);
        }
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // Cleared first, so a repeated call replaces the icons rather than adding to them.
        rightLayout.removeAllViews();
        if (module != null && module.getRight() != null && module.getRight().getFlat_entrances() != null) {
            for (Entrance entrance : module.getRight().getFlat_entrances()) {
                addEntrance(entrance);
            }
        }
        refresh();
    }

    /** Redraws the left part for the current sign-in state. */
    public void refresh() {
        boolean back = module != null && module.getLeft() != null && module.getLeft().getLeft_option() == LEFT_BACK;
        backView.setVisibility(back ? VISIBLE : GONE);
        // The avatar shows only when the back text doesn't, the module has a left part and a user
        // is signed in; a null module shows neither.
        boolean avatar = !back && module != null && module.getLeft() != null && UserSession.getInstance().isLogin();
        avatarView.setVisibility(avatar ? VISIBLE : GONE);
        if (avatar) {
            ImageLoader.loadImage(avatarView, UserSession.getInstance().getAvatar(), ImageOptions.builder()
                    .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).circleCrop(true).build());
        }
    }

    public View getBackView() {
        return backView;
    }

    /** Shows the view in the centre instead of the title. */
    public void setCenterView(View view, FrameLayout.LayoutParams params) {
        centerLayout.removeAllViews();
        centerLayout.addView(view, params);
        // The centre frame takes the width and height given for the view and stays centred. The
        // title view is removed along with anything else in the frame.
        centerLayout.setLayoutParams(new LayoutParams(params.width, params.height, Gravity.CENTER));
    }

    public void setOnCenterDoubleClickListener(OnCenterDoubleClickListener listener) {
        centerDoubleClickListener = listener;
    }

    private void addEntrance(Entrance entrance) {
        Context context = getContext();
        String icon = entrance.getIcon();
        // The icon name is looked up first as a mipmap, then as a drawable. If neither exists, or
        // there is no name, the entrance gets no view.
        int resId = icon == null ? 0 : context.getResources().getIdentifier(icon, "mipmap", context.getPackageName());
        if (resId == 0 && icon != null) {
            resId = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        }
        if (resId == 0) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (entrance.getTintColor() != null) {
            // A tint that can't be parsed gives black.
            drawable = DrawableTintUtil.tint(drawable, parseColor(entrance.getTintColor(), Color.BLACK));
        }
        ImageView view = new ImageView(context);
        view.setImageDrawable(drawable);
        // A tap opens the entrance's direct through CommonUtils.openDirect.
        view.setOnClickListener(v -> lib.base.core.util.CommonUtils.openDirect(context, entrance.getDirect(), false));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 24), DensityUtil.dp2px(getContext(), 24));
        // Icons are 24 dp with 12 dp between them, and the row's 12 dp end padding keeps the last
        // one off the edge.
        params.leftMargin = DensityUtil.dp2px(getContext(), 12);
        rightLayout.addView(view, params);
    }

    private static int parseColor(String color, int fallback) {
        try {
            // Color.parseColor throws IllegalArgumentException for a malformed string and
            // NullPointerException for null; both are caught here and give the fallback.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
