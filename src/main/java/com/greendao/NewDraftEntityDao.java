/*
 * greenDAO mapping between NewDraftEntity's public fields and the thirteen-column NEW_DRAFT_ENTITY
 * table. Property ordinal n is cursor column offset+n in readEntity and bind index n+1 in
 * bindValues, so createTable, Properties, bindValues and readEntity must change together and in
 * the same order. The int and long fields map to NOT NULL columns and are bound on every write.
 * Strings are bound only when non-null and otherwise stay NULL. The SQLiteStatement overload and
 * readEntity(cursor, offset) both delegate, so each mapping is written once.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.NewDraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_DRAFT_ENTITY".
 */
public class NewDraftEntityDao extends AbstractDao<NewDraftEntity, Long> {

    public static final String TABLENAME = "NEW_DRAFT_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TargetId = new Property(1, int.class, "targetId", false, "TARGET_ID");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Fid = new Property(6, String.class, "fid", false, "FID");
        public final static Property ForumName = new Property(7, String.class, "forumName", false, "FORUM_NAME");
        public final static Property ImgType = new Property(8, int.class, "imgType", false, "IMG_TYPE");
        public final static Property ImgUrl = new Property(9, String.class, "imgUrl", false, "IMG_URL");
        public final static Property PublishJson = new Property(10, String.class, "publishJson", false, "PUBLISH_JSON");
        public final static Property DraftType = new Property(11, int.class, "draftType", false, "DRAFT_TYPE");
        /**
         * Dateline is a long, the only 64-bit value field besides the key, and is read back with
         * getLong.
         */
        public final static Property Dateline = new Property(12, long.class, "dateline", false, "DATELINE");
    }

    public NewDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true inserts IF NOT EXISTS, so creating over an existing table is not an
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_DRAFT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"TARGET_ID\" INTEGER NOT NULL ," +
                "\"UID\" TEXT ," +
                "\"TITLE\" TEXT ," +
                "\"CONTENT\" TEXT ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"FID\" TEXT ," +
                "\"FORUM_NAME\" TEXT ," +
                "\"IMG_TYPE\" INTEGER NOT NULL ," +
                "\"IMG_URL\" TEXT ," +
                "\"PUBLISH_JSON\" TEXT ," +
                "\"DRAFT_TYPE\" INTEGER NOT NULL ," +
                "\"DATELINE\" INTEGER NOT NULL );");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewDraftEntity entity) {
        // Clearing first matters because null strings skip their bind and must not keep the
        // previous entity's value.
        stmt.clearBindings();
        // A null id leaves slot 1 unbound, so SQLite assigns a new row id on insert.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        // Primitive fields have no null state, so they are bound every time; an unset one is
        // written as 0.
        stmt.bindLong(2, entity.targetId);
        bindString(stmt, 3, entity.uid);
        bindString(stmt, 4, entity.title);
        bindString(stmt, 5, entity.content);
        stmt.bindLong(6, entity.type);
        bindString(stmt, 7, entity.fid);
        bindString(stmt, 8, entity.forumName);
        stmt.bindLong(9, entity.imgType);
        bindString(stmt, 10, entity.imgUrl);
        bindString(stmt, 11, entity.publishJson);
        stmt.bindLong(12, entity.draftType);
        stmt.bindLong(13, entity.dateline);
    }

    /**
     * Leaves the slot unbound for null, which after clearBindings stores NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewDraftEntity entity) {
        // StandardDatabaseStatement adapts the platform statement to greenDAO's interface, so one
        // binding method serves both overloads.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NewDraftEntity readEntity(Cursor cursor, int offset) {
        // Builds with the no-argument constructor and fills it through the overload below, so the
        // column order is kept in one place.
        NewDraftEntity entity = new NewDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewDraftEntity entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        // NOT NULL columns are read without an isNull check.
        entity.targetId = cursor.getInt(offset + 1);
        entity.uid = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.content = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.type = cursor.getInt(offset + 5);
        entity.fid = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.forumName = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.imgType = cursor.getInt(offset + 8);
        entity.imgUrl = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.publishJson = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.draftType = cursor.getInt(offset + 11);
        // Read with getLong, matching the long field, so values past the int range come back
        // whole.
        entity.dateline = cursor.getLong(offset + 12);
    }

    @Override
    protected final Long updateKeyAfterInsert(NewDraftEntity entity, long rowId) {
        // Writing the SQLite row id back gives the new draft its key for later updates and
        // deletes.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(NewDraftEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(NewDraftEntity entity) {
        // A draft without an id counts as not yet stored.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
