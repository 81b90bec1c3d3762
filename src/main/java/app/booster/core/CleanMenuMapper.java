package app.booster.core;

import android.content.res.Resources;

import androidx.collection.ArrayMap;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;

import java.util.HashMap;
import java.util.Map;

public class CleanMenuMapper {
    private static final String CACHE_KEY = StringDecoder.decode("");
    private static final String CACHE_KEY_ALT = StringDecoder.decode("");
    private static final String CHAT_CACHE_KEY = StringDecoder.decode("");
    private static final String WEBPAGE_CACHE_KEY = StringDecoder.decode("");
    private static final String CONFIG_CACHE_KEY = StringDecoder.decode("");
    private static final String GAME_DOWNLOAD_CACHE_KEY = StringDecoder.decode("");
    private static final String ACCESS_SERVER_ADDRESS_CACHE_KEY = StringDecoder.decode("");
    private static final String ONLINE_THEME_CACHE_KEY = StringDecoder.decode("");
    private static final String DATA_CACHE_KEY = StringDecoder.decode("");
    private static final String IMAGE_CACHE_KEY = StringDecoder.decode("");
    private static final String IMAGE_CACHE_KEY_ALT = StringDecoder.decode("");
    private static final String IMAGE_CACHE_KEY_ALT2 = StringDecoder.decode("");
    private static final String STICKER_CACHE_KEY = StringDecoder.decode("");
    private static final String THUMBNAILS_KEY = StringDecoder.decode("");
    private static final String THUMBNAILS_KEY_ALT = StringDecoder.decode("");
    private static final String AD_IMAGE_KEY = StringDecoder.decode("");
    private static final String ICON_CACHE_KEY = StringDecoder.decode("");
    private static final String ICON_CACHE_KEY_ALT = StringDecoder.decode("");
    private static final String USER_PICTURE_KEY = StringDecoder.decode("");
    private static final String LOGIN_LOGS_KEY = StringDecoder.decode("");
    private static final String LOCAL_LOGS_KEY = StringDecoder.decode("");
    private static final String CRASH_LOGS_KEY = StringDecoder.decode("");
    private static final String ACTIVITY_LOGS_KEY = StringDecoder.decode("");
    private static final String LOG_FILES_KEY = StringDecoder.decode("");
    private static final String LOG_FILES_KEY_ALT = StringDecoder.decode("");
    private static final String LOG_FILES_KEY_ALT2 = StringDecoder.decode("");
    private static final String TRACE_FILES_KEY = StringDecoder.decode("");
    private static final String DATABASE_FILES_KEY = StringDecoder.decode("");
    private static final String TEMP_FILES_KEY = StringDecoder.decode("");
    private static final String TEMP_FILES_KEY_ALT = StringDecoder.decode("");

    private static final String TAG = CleanMenuMapper.class.getSimpleName();

    // Title字符串资源ID映射
    private static final Map<String, Integer> titleResIds = new ArrayMap<>();
    static {
        // 三级菜单标题字符串资源ID
        titleResIds.put(CACHE_KEY, R.string.clean_three_menu_title_cache);
        titleResIds.put(CACHE_KEY_ALT, R.string.clean_three_menu_title_cache);
        titleResIds.put(CHAT_CACHE_KEY, R.string.clean_three_menu_title_chat_cache);
        titleResIds.put(WEBPAGE_CACHE_KEY, R.string.clean_three_menu_title_webpage_cache);
        titleResIds.put(CONFIG_CACHE_KEY, R.string.clean_three_menu_title_config_cache);
        titleResIds.put(GAME_DOWNLOAD_CACHE_KEY, R.string.clean_three_menu_title_game_download_cache);
        titleResIds.put(ACCESS_SERVER_ADDRESS_CACHE_KEY, R.string.clean_three_menu_title_access_server_address_cache);
        titleResIds.put(ONLINE_THEME_CACHE_KEY, R.string.clean_three_menu_title_online_theme_cache);
        titleResIds.put(DATA_CACHE_KEY, R.string.clean_three_menu_title_data_cache);
        titleResIds.put(IMAGE_CACHE_KEY, R.string.clean_three_menu_title_image_cache);
        titleResIds.put(IMAGE_CACHE_KEY_ALT, R.string.clean_three_menu_title_image_cache);
        titleResIds.put(IMAGE_CACHE_KEY_ALT2, R.string.clean_three_menu_title_image_cache);
        titleResIds.put(STICKER_CACHE_KEY, R.string.clean_three_menu_title_sticker_cache);
        titleResIds.put(THUMBNAILS_KEY, R.string.clean_three_menu_title_thumbnails);
        titleResIds.put(THUMBNAILS_KEY_ALT, R.string.clean_three_menu_title_thumbnails);
        titleResIds.put(AD_IMAGE_KEY, R.string.clean_three_menu_title_ad_image);
        titleResIds.put(ICON_CACHE_KEY, R.string.clean_three_menu_title_icon_cache);
        titleResIds.put(ICON_CACHE_KEY_ALT, R.string.clean_three_menu_title_icon_cache);
        titleResIds.put(USER_PICTURE_KEY, R.string.clean_three_menu_title_user_picture);
        titleResIds.put(LOGIN_LOGS_KEY, R.string.clean_three_menu_title_login_logs);
        titleResIds.put(LOCAL_LOGS_KEY, R.string.clean_three_menu_title_local_logs);
        titleResIds.put(CRASH_LOGS_KEY, R.string.clean_three_menu_title_crash_logs);
        titleResIds.put(ACTIVITY_LOGS_KEY, R.string.clean_three_menu_title_activity_logs);
        titleResIds.put(LOG_FILES_KEY, R.string.clean_three_menu_title_log_files);
        titleResIds.put(LOG_FILES_KEY_ALT, R.string.clean_three_menu_title_log_files);
        titleResIds.put(LOG_FILES_KEY_ALT2, R.string.clean_three_menu_title_log_files);
        titleResIds.put(TRACE_FILES_KEY, R.string.clean_three_menu_title_trace_files);
        titleResIds.put(DATABASE_FILES_KEY, R.string.clean_three_menu_title_database_files);
        titleResIds.put(TEMP_FILES_KEY, R.string.clean_three_menu_title_temp_files);
        titleResIds.put(TEMP_FILES_KEY_ALT, R.string.clean_three_menu_title_temp_files);
    }

    private static final Map<String, Integer> iconResIds = new ArrayMap<>();
    static {
        // 缓存类 (9个)
        iconResIds.put(CACHE_KEY, R.drawable.icon_trash_three_menu_cache);
        iconResIds.put(CACHE_KEY_ALT, R.drawable.icon_trash_three_menu_cache);
        iconResIds.put(CHAT_CACHE_KEY, R.drawable.icon_trash_three_menu_cache);
        iconResIds.put(WEBPAGE_CACHE_KEY, R.drawable.icon_trash_three_menu_cache);
        iconResIds.put(CONFIG_CACHE_KEY, R.drawable.icon_trash_three_menu_cache);
        iconResIds.put(GAME_DOWNLOAD_CACHE_KEY, R.drawable.icon_trash_three_menu_cache);
        iconResIds.put(ACCESS_SERVER_ADDRESS_CACHE_KEY, R.drawable.icon_trash_three_menu_cache);
        iconResIds.put(ONLINE_THEME_CACHE_KEY, R.drawable.icon_trash_three_menu_cache);
        iconResIds.put(DATA_CACHE_KEY, R.drawable.icon_trash_three_menu_cache);

        // 图片类 (10个)
        iconResIds.put(IMAGE_CACHE_KEY, R.drawable.icon_trash_three_menu_img);
        iconResIds.put(IMAGE_CACHE_KEY_ALT, R.drawable.icon_trash_three_menu_img);
        iconResIds.put(IMAGE_CACHE_KEY_ALT2, R.drawable.icon_trash_three_menu_img);
        iconResIds.put(STICKER_CACHE_KEY, R.drawable.icon_trash_three_menu_img);
        iconResIds.put(THUMBNAILS_KEY, R.drawable.icon_trash_three_menu_img);
        iconResIds.put(THUMBNAILS_KEY_ALT, R.drawable.icon_trash_three_menu_img);
        iconResIds.put(AD_IMAGE_KEY, R.drawable.icon_trash_three_menu_img);
        iconResIds.put(ICON_CACHE_KEY, R.drawable.icon_trash_three_menu_img);
        iconResIds.put(ICON_CACHE_KEY_ALT, R.drawable.icon_trash_three_menu_img);
        iconResIds.put(USER_PICTURE_KEY, R.drawable.icon_trash_three_menu_img);

        // 日志类 (7个)
        iconResIds.put(LOGIN_LOGS_KEY, R.drawable.icon_trash_three_menu_log);
        iconResIds.put(LOCAL_LOGS_KEY, R.drawable.icon_trash_three_menu_log);
        iconResIds.put(CRASH_LOGS_KEY, R.drawable.icon_trash_three_menu_log);
        iconResIds.put(ACTIVITY_LOGS_KEY, R.drawable.icon_trash_three_menu_log);
        iconResIds.put(LOG_FILES_KEY, R.drawable.icon_trash_three_menu_log);
        iconResIds.put(LOG_FILES_KEY_ALT, R.drawable.icon_trash_three_menu_log);
        iconResIds.put(LOG_FILES_KEY_ALT2, R.drawable.icon_trash_three_menu_log);

        // 文件类 (4个)
        iconResIds.put(TRACE_FILES_KEY, R.drawable.icon_trash_three_menu_file);
        iconResIds.put(DATABASE_FILES_KEY, R.drawable.icon_trash_three_menu_file);
        iconResIds.put(TEMP_FILES_KEY, R.drawable.icon_trash_three_menu_file);
        iconResIds.put(TEMP_FILES_KEY_ALT, R.drawable.icon_trash_three_menu_file);
    }

    /**
     * 获取 title 到 key 的映射表（使用当前语言解析）
     * 会在运行时根据当前语言解析title
     */
    public static Map<String, String> getKeysByTitle() {
        Map<String, String> keysByTitle = new HashMap<>();
        Resources resources = BoostApplication.getInstance().getResources();

        for (Map.Entry<String, Integer> entry : titleResIds.entrySet()) {
            keysByTitle.put(resources.getString(entry.getValue()), entry.getKey());
        }

        return keysByTitle;
    }

    /**
     * 根据key获取图标资源ID
     * @param key 原始key
     * @return 图标资源ID，如果不存在则返回默认图标
     */
    public static int getIconRes(String key) {
        Integer iconRes = iconResIds.get(key);
        if (iconRes != null) {
            return iconRes;
        }
        // 默认返回缓存图标
        return R.drawable.icon_trash_three_menu_cache;
    }

    /**
     * 根据key获取title（根据当前语言环境）
     * @param key 原始key
     * @return 对应的title文本，如果不存在则返回key本身
     */

    public static String getTitle(String key) {
        Integer resId = titleResIds.get(key);
        if (resId != null) {
            return BoostApplication.getInstance().getString(resId);
        }
        return key;
    }
}
