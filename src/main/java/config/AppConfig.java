package config;

import com.pelmevex.app21751.entity.home.BaseSettingDataEntity;

import lib.app.core.util.SettingManager;

/**
 * The app's configuration, as the site's base settings give it.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public int getAdminUid() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null ? 0 : data.getAdmin_uid();
    }

    public String getAdminNickname() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null ? "" : data.getAdmin_username();
    }

    public String getAdminAvatar() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null ? "" : data.getAdmin_icon();
    }
}
