/*
 * Maps UserLoginEntity objects to rows of the USER_LOGIN_ENTITY SQLite table through greenDAO's
 * AbstractDao, keyed by a Long in the "_id" column. The Properties ordinals 0 to 4 set each
 * column's bind slot (ordinal plus one) and its cursor column (offset plus ordinal). So
 * createTable, both bindValues overloads and both readEntity forms must keep the same column
 * order. After an insert, the row id SQLite assigns is written back into the entity as its id.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_LOGIN_ENTITY".
 */
public class UserLoginEntityDao extends AbstractDao<UserLoginEntity, Long> {

    public static final String TABLENAME = "USER_LOGIN_ENTITY";

    /**
     * Each Property gives an ordinal, a Java type, the entity field name, a primary-key flag and a
     * column name; the ordinal must match the column's place in the CREATE TABLE statement.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Token = new Property(4, String.class, "token", false, "TOKEN");
    }

    public UserLoginEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no bound id gets a
        // fresh id; UID is NOT NULL because it holds a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOGIN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"UID\" INTEGER NOT NULL ," +
                "\"USER_NAME\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"TOKEN\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLoginEntity entity) {
        // The statement is reused across entities and null fields skip their bind, so without
        // clearing, a slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // uid is a primitive int and is always bound; id and the three strings are bound only when
        // non-null, leaving their slots NULL.
        stmt.bindLong(2, entity.getUid());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLoginEntity entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; a
        // change to one must be mirrored in the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in a wider cursor; with offset 3 the id
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserLoginEntity readEntity(Cursor cursor, int offset) {
        // Reads in Properties order; nullable columns become null rather than 0 or an empty
        // string, while uid is read directly since its column is NOT NULL.
        UserLoginEntity entity = new UserLoginEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // token
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserLoginEntity entity, int offset) {
        // Fills an existing entity in place, with the same null handling as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserLoginEntity entity, long rowId) {
        // rowId is what SQLite returned for the insert, and because "_id" aliases the rowid it is
        // the entity's key; an entity inserted with a null id thus leaves with its new id set.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserLoginEntity entity) {
        // A null entity yields a null key rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLoginEntity entity) {
        // A null id means the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows UPDATE statements for these entities.
        return true;
    }

}
