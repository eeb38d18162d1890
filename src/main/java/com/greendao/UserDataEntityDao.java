/*
 * greenDAO mapping between UserDataEntity and the eleven-column USER_DATA_ENTITY table: _id, the
 * NOT NULL integers UID and COVER, and nullable text for the rest, TOKEN included. Property
 * ordinal n is cursor column offset+n and bind index n+1. The two bindValues overloads repeat the
 * same bindings for greenDAO's DatabaseStatement and the platform SQLiteStatement, so a column
 * change must be made in createTable, Properties, both bindValues and both readEntity methods
 * alike. Strings are bound only when non-null and otherwise stay NULL; uid and cover are bound on
 * every write. After an insert the new row id becomes the entity's id.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.UserDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DATA_ENTITY".
 */
public class UserDataEntityDao extends AbstractDao<UserDataEntity, Long> {

    public static final String TABLENAME = "USER_DATA_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int, so the column is NOT NULL and each write stores a value, 0 when unset.
         */
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property Country = new Property(6, String.class, "country", false, "COUNTRY");
        public final static Property IntelCode = new Property(7, String.class, "intelCode", false, "INTEL_CODE");
        public final static Property Sign = new Property(8, String.class, "sign", false, "SIGN");
        /**
         * Also an int and NOT NULL; in bindValues it sits at index 10, its ordinal 9 plus one.
         */
        public final static Property Cover = new Property(9, int.class, "cover", false, "COVER");
        public final static Property Token = new Property(10, String.class, "token", false, "TOKEN");
    }

    public UserDataEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true adds IF NOT EXISTS, so the call does not fail where the table already
        // exists.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"UID\" INTEGER NOT NULL ," +
                "\"USERNAME\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"PHONE\" TEXT ," +
                "\"EMAIL\" TEXT ," +
                "\"COUNTRY\" TEXT ," +
                "\"INTEL_CODE\" TEXT ," +
                "\"SIGN\" TEXT ," +
                "\"COVER\" INTEGER NOT NULL ," +
                "\"TOKEN\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataEntity entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's string into
        // a slot whose field is now null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // uid is bound unconditionally, being a primitive.
        stmt.bindLong(2, entity.getUid());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(7, country);
        }

        String intelCode = entity.getIntelCode();
        if (intelCode != null) {
            stmt.bindString(8, intelCode);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
        // Cover, ordinal 9, binds at index 10; the token after it binds at 11.
        stmt.bindLong(10, entity.getCover());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataEntity entity) {
        // Mirror of the overload above for the platform statement; the two must list the same
        // indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(7, country);
        }

        String intelCode = entity.getIntelCode();
        if (intelCode != null) {
            stmt.bindString(8, intelCode);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
        stmt.bindLong(10, entity.getCover());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserDataEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order: with offset 0, column 1 is uid and column 9 is
        // cover.
        UserDataEntity entity = new UserDataEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // country
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // intelCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sign
            cursor.getInt(offset + 9), // cover
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // token
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDataEntity entity, int offset) {
        // Fills an existing entity in the same column order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // UID and COVER are NOT NULL, so they are read without an isNull check.
        entity.setUid(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountry(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntelCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCover(cursor.getInt(offset + 9));
        entity.setToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserDataEntity entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets later updates and deletes find
        // it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserDataEntity entity) {
        // A null entity has no key rather than raising an error.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDataEntity entity) {
        // An entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
