/*
 * Opens the anonymous-person home screen with only a username and an avatar URL passed as intent
 * extras. It then checks that the header shows that name, that the privacy notice and its icon are
 * visible, and that the share button and the content pager are gone.
 */
package com.pelmevex.app21751.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.AnonymousPersonHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnonymousHomeTest {

    @Test
    public void privateProfileShowsTheNameItWasGivenAndThePrivacyNotice() {
        // setup() takes the activity through create, start and resume, so every view the checks
        // read already exists.
        AnonymousPersonHomeActivity activity = Robolectric.buildActivity(AnonymousPersonHomeActivity.class,
                new Intent().putExtra("username", "匿名的小明").putExtra("avatar", "https://example.com/a.png")).setup().get();
        RecyclerView header = activity.findViewById(R.id.rv_header);
        // A RecyclerView binds no rows until it is measured and laid out, so the list is sized
        // 1080 wide and at most 3000 tall first. Without this, findViewHolderForAdapterPosition(0)
        // returns null.
        header.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        header.layout(0, 0, 1080, 3000);
        View head = header.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("匿名的小明", ((TextView) head.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_blacklist).getVisibility());
        assertEquals("对方设置了隐私保护，\n您无法查看他的信息", ((TextView) activity.findViewById(R.id.tv_black_msg)).getText().toString());
        // Compares the resource id that Robolectric's drawable shadow recorded when the image
        // view's drawable was created.
        assertEquals(R.mipmap.icon_privacy_protect,
                shadowOf(((android.widget.ImageView) activity.findViewById(R.id.iv_black_msg)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_share).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
    }
}
