package app.base.core.db;

import com.greendao.CityInfoEntityDao;
import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.List;

import lib.base.db.DatabaseHelper;

/**
 * The cities the user keeps for the weather.
 */
public class CityDbHelper {

    public static List<CityInfoEntity> getAllCities() {
        return DatabaseHelper.getCityDao().loadAll();
    }

    /** Keeps the city unless a city with its id is kept already. */
    public static void addCity(CityInfoEntity city) {
        if (DatabaseHelper.getCityDao().queryBuilder()
                .where(CityInfoEntityDao.Properties.City_id.eq(city.getCity_id())).count() == 0) {
            DatabaseHelper.getCityDao().insert(new CityInfoEntity(null, city.getCity_id(), city.getCity_name()));
        }
    }
}
