/*
 * Shows a short toast with a like's reward score, using the application context so no activity is
 * needed.
 */
package helper;

import android.widget.Toast;

import com.pelmevex.app21751.MyApplication;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

/**
 * Tells the user what a like earned.
 */
public class ThumbsUpHelper {

    public static void handleThumbsUp(ThumbsUpEntity entity) {
        // A null entity or a reward of zero or less shows nothing.
        if (entity != null && entity.getReward_score() > 0) {
            Toast.makeText(MyApplication.mContext, "点赞成功，积分+" + entity.getReward_score(), Toast.LENGTH_SHORT).show();
        }
    }
}
