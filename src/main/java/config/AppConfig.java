package config;

import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;
import com.pelmevex.app21751.entity.home.BaseSettingDataEntity;

import lib.app.core.util.SettingManager;

/**
 * The app's configuration, as the site's base settings give it.
 */
public class AppConfig {
    /** This app's site on the server. */
    public static final int SITE_ID = 21751;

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

    // forum
    /** The people picked to be @-mentioned in the thread being written, and their names. */
    public static final java.util.List<ContactsDetailEntity> atContacts = new java.util.ArrayList<>();
    public static final java.util.List<String> atNames = new java.util.ArrayList<>();

    /** 1 when a thread's title is required. */
    public int getForumTitleHintType() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null ? 0 : data.getForum_title_hint_type();
    }

    // moments
    /** Where edited pictures are saved. */
    public static final String IMAGE_DIR = android.os.Environment.getExternalStoragePublicDirectory(
            android.os.Environment.DIRECTORY_PICTURES).getPath() + "/app21751/";

    /** The reply box's hint the site set, empty when none. */
    public String getCommentHint() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null || data.getComment_hint() == null ? "" : data.getComment_hint();
    }

    // settings
    /** Pictures of the site's licences and credentials (base setting credentials_images); may be empty. */
    public java.util.List<String> getCredentialsImages() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null || data.getCredentials_images() == null ? new java.util.ArrayList<String>()
                : data.getCredentials_images();
    }

    // dating
    public int getMeetType() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null ? 0 : data.getMeet_type();
    }

    public int getGreetMode() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null ? 0 : data.getGreet_mode();
    }

    public String getWxAccount() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null || data.getWx_account() == null ? "" : data.getWx_account();
    }

    public String getWxQrCodeUrl() {
        BaseSettingDataEntity data = SettingManager.getInstance().getBaseSettingData();
        return data == null || data.getWx_qrcode_url() == null ? "" : data.getWx_qrcode_url();
    }
}
