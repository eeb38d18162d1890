package draft;

import com.greendao.NewDraftEntityDao;
import com.wangjing.dbhelper.model.NewDraftEntity;

import lib.base.db.DatabaseHelper;

/**
 * The drafts of threads, kept in the app's database.
 */
public class DraftManager {

    /** Saves a draft under draftId (a new one when draftId is -1); returns its id. */
    public static long insert(Long draftId, int targetId, String uid, String title, String content, int type, String fid,
                              String forumName, int imgType, String imgUrl, String publishJson, int draftType) {
        NewDraftEntity draft = new NewDraftEntity();
        draft.id = draftId == null || draftId < 0 ? null : draftId;
        draft.targetId = targetId;
        draft.uid = uid;
        draft.title = title;
        draft.content = content;
        draft.type = type;
        draft.fid = fid;
        draft.forumName = forumName;
        draft.imgType = imgType;
        draft.imgUrl = imgUrl;
        draft.publishJson = publishJson;
        draft.draftType = draftType;
        draft.dateline = System.currentTimeMillis();
        return DatabaseHelper.getNewDraftDao().insertOrReplace(draft);
    }

    public static void delete(Long draftId) {
        DatabaseHelper.getNewDraftDao().deleteByKey(draftId);
    }
}
