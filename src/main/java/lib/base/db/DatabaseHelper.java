package lib.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.NewDraftEntityDao;
import com.greendao.UserDataEntityDao;
import com.greendao.UserLoginEntityDao;
import com.greendao.ViewHistoryItemEntityDao;
import com.pelmevex.app21751.MyApplication;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The app's SQLite database and its greenDAO DAOs; each DAO's table is made when it is first asked for.
 */
public class DatabaseHelper {
    private static DatabaseHelper instance;

    private final Context context;
    private final SQLiteOpenHelper helper;
    private final Database db;
    private UserDataEntityDao userDao;
    private ViewHistoryItemEntityDao viewHistoryDao;

    private DatabaseHelper(Context context) {
        this.context = context;
        helper = new SQLiteOpenHelper(context, "app.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        db = new StandardDatabase(helper.getWritableDatabase());
    }

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null || instance.context != MyApplication.mContext) {
            if (instance != null) {
                instance.helper.close();
            }
            instance = new DatabaseHelper(MyApplication.mContext);
        }
        return instance;
    }

    /** A DAO on this database with a session identity scope, as greenDAO's DaoSession makes them. */
    private DaoConfig daoConfig(Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        config.initIdentityScope(IdentityScopeType.Session);
        return config;
    }

    public static UserDataEntityDao getUserDao() {
        DatabaseHelper helper = getInstance();
        if (helper.userDao == null) {
            UserDataEntityDao.createTable(helper.db, true);
            helper.userDao = new UserDataEntityDao(helper.daoConfig(UserDataEntityDao.class));
        }
        return helper.userDao;
    }

    // settings
    private UserLoginEntityDao userLoginDao;

    /** The accounts signed in on this device. */
    public static UserLoginEntityDao getUserLoginDao() {
        DatabaseHelper helper = getInstance();
        if (helper.userLoginDao == null) {
            UserLoginEntityDao.createTable(helper.db, true);
            helper.userLoginDao = new UserLoginEntityDao(helper.daoConfig(UserLoginEntityDao.class));
        }
        return helper.userLoginDao;
    }

    public QueryBuilder<UserLoginEntity> getUserLoginQueryBuilder() {
        return getUserLoginDao().queryBuilder();
    }

    public static ViewHistoryItemEntityDao getViewHistoryDao() {
        DatabaseHelper helper = getInstance();
        if (helper.viewHistoryDao == null) {
            ViewHistoryItemEntityDao.createTable(helper.db, true);
            helper.viewHistoryDao = new ViewHistoryItemEntityDao(helper.daoConfig(ViewHistoryItemEntityDao.class));
        }
        return helper.viewHistoryDao;
    }

    // forum
    private NewDraftEntityDao newDraftDao;

    public static NewDraftEntityDao getNewDraftDao() {
        DatabaseHelper helper = getInstance();
        if (helper.newDraftDao == null) {
            NewDraftEntityDao.createTable(helper.db, true);
            helper.newDraftDao = new NewDraftEntityDao(helper.daoConfig(NewDraftEntityDao.class));
        }
        return helper.newDraftDao;
    }
}
