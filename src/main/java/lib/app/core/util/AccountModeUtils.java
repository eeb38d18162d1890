package lib.app.core.util;

import com.pelmevex.app21751.entity.home.BaseSettingDataEntity;

/**
 * The site's account mode (base setting account_mode): 0 accounts go by phone, 1 by e-mail.
 */
public class AccountModeUtils {

    public static int getAccountMode() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null ? 0 : data.getAccount_mode();
    }
}
