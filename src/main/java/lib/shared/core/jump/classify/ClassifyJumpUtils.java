package lib.shared.core.jump.classify;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app21751.classify.activity.ClassifyPublishActivity;
import com.pelmevex.app21751.classify.activity.SelectUserStatusAtivity;
import com.pelmevex.app21751.classify.entity.GroupInfoEntity;
import com.pelmevex.app21751.classify.entity.PublishLimitEntity;
import com.pelmevex.app21751.classify.entity.RequestResultCallback;

import lib.base.core.callback.JsonCallback;
import lib.base.core.util.CommonUtils;
import lib.base.core.util.StringUtils;
import lib.shared.core.api.ClassifyService;

/**
 * The steps into publishing a classified post.
 */
public class ClassifyJumpUtils {

    /**
     * Asks whether the user may publish in the category now: a closed category or a user over the
     * category's limit is told why; otherwise the identity choice opens. callback (may be null) hears 1 when
     * it opened, 0 when not.
     */
    public static void jumpWithCategory(final Context context, final int categoryId, final String categoryName,
                                        final RequestResultCallback callback) {
        new ClassifyService<PublishLimitEntity>().getPublishLimit(categoryId, new JsonCallback<PublishLimitEntity>() {
            @Override
            public void onSuccess(PublishLimitEntity entity) {
                int result = 0;
                if (entity.getRet() == 0 && entity.getData() != null) {
                    PublishLimitEntity.DataBean data = entity.getData();
                    if (data.getOpen_category_status() != 1) {
                        Toast.makeText(context, data.getOpen_category_text(), Toast.LENGTH_SHORT).show();
                    } else if (data.getOverate_status() == 1) {
                        Toast.makeText(context, data.getOverate_text(), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, SelectUserStatusAtivity.class);
                        intent.putExtra("CATEGORY_ID", categoryId);
                        intent.putExtra("CATEGORY_NAME", categoryName);
                        context.startActivity(intent);
                        result = 1;
                    }
                }
                if (callback != null) {
                    callback.result(result);
                }
            }
        });
    }

    /**
     * publishedCount: the posts the user already published as this identity. With some, the user publishes
     * as it again; with none, the identity's own page (where it is applied for) opens.
     */
    public static void jumpWithGroup(Context context, int publishedCount, GroupInfoEntity group, int categoryId,
                                     String categoryName) {
        if (publishedCount > 0 || StringUtils.isEmpty(group.getDirect())) {
            Intent intent = new Intent(context, ClassifyPublishActivity.class);
            intent.putExtra("CATEGORY_ID", categoryId);
            intent.putExtra("GROUP_ID", group.getGroup_id());
            intent.putExtra("CATEGORY_NAME", categoryName);
            context.startActivity(intent);
        } else {
            CommonUtils.openDirect(context, group.getDirect(), true);
        }
    }
}
