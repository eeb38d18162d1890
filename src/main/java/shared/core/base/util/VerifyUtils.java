package shared.core.base.util;

import com.pelmevex.app21751.entity.home.BaseSettingDataEntity;

import lib.app.core.util.SettingManager;

/**
 * How the site verifies its users, from the base settings: 0 by phone, 1 by e-mail.
 */
public class VerifyUtils {

    public static int getVerifyType() {
        BaseSettingDataEntity setting = SettingManager.getInstance().getBaseSettingData();
        return setting == null ? 0 : setting.getVerify_type();
    }
}
