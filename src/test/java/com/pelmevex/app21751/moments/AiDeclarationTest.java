/*
 * Tests the AI-declaration picker. Opened with id 1, it loads three choices from the test server
 * and checks row 0. Picking row 1 and confirming finishes the screen with RESULT_OK and id 2. Back
 * finishes it with RESULT_CANCELED.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.AiDeclarationActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AiDeclarationTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Test
    public void aChosenDeclarationGoesBackToThePost() {
        Intent intent = new Intent().putExtra("ai_declaration_id", 1);
        org.robolectric.android.controller.ActivityController<AiDeclarationActivity> controller =
                Robolectric.buildActivity(AiDeclarationActivity.class, intent).setup();
        AiDeclarationActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.atd_type_rv);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Lays the list out so its rows have view holders to look up.
        Views.layout(list, 1920);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("内容部分由AI辅助", ((TextView) second.findViewById(R.id.tv_ai_declaration)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_ai_declaration_check).getVisibility());

        // A click on the row only selects it; the result is set by the confirm button.
        second.performClick();
        activity.findViewById(R.id.atd_confirm_tv).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // The result intent carries the chosen row's id, 2 for row 1.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(2, shadow.getResultIntent().getIntExtra("ai_declaration_id", 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void backSetsNoResult() {
        org.robolectric.android.controller.ActivityController<AiDeclarationActivity> controller =
                Robolectric.buildActivity(AiDeclarationActivity.class).setup();
        AiDeclarationActivity activity = controller.get();
        activity.findViewById(R.id.atd_back_iv).performClick();
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is an activity's result code when nothing sets one, so back must not set
        // a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        controller.pause().stop().destroy();
    }
}
