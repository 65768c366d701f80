/*
 * Stores and reads the keyboard's appearance choices in one app-private SharedPreferences file,
 * and locates the optional background image in the app's files directory. Each getter returns a
 * default when nothing is saved: the system theme, the theme background mode and full opacity.
 * Opacity is clamped to 0..100 both when written and when read. Writes go through apply(), so the
 * new value is visible to later reads in this process at once, while the save to disk happens in
 * the background.
 */
package com.brineria.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/** Persistent keyboard appearance preferences. */
public final class KeyboardSettings {
    /**
     * Name of the preferences file shared by every getter and setter below.
     */
    public static final String PREFS = "brineria_keyboard_settings";
    public static final String KEY_THEME = "theme";
    public static final String KEY_BG_MODE = "background_mode";
    public static final String KEY_BG_OPACITY = "background_opacity";
    /**
     * KEY_CUSTOM_* keys are passed to customColor and setCustomColor; KeyboardTheme.custom reads
     * all five of them.
     */
    public static final String KEY_CUSTOM_BG = "custom_bg";
    public static final String KEY_CUSTOM_KEY = "custom_key";
    public static final String KEY_CUSTOM_ACTION = "custom_action";
    public static final String KEY_CUSTOM_TEXT = "custom_text";
    public static final String KEY_CUSTOM_ACCENT = "custom_accent";
    /**
     * Stored under Context.getFilesDir(), so the image is private to the app.
     */
    public static final String IMAGE_NAME = "keyboard_background.jpg";

    public static final String THEME_SYSTEM = "system";
    public static final String THEME_LIGHT = "light";
    public static final String THEME_DARK = "dark";
    public static final String THEME_KENTE = "kente";
    public static final String THEME_OCEAN = "ocean";
    public static final String THEME_ROSE = "rose";
    public static final String THEME_CUSTOM = "custom";

    /**
     * "theme" here is a value for KEY_BG_MODE, not a preference key, even though it equals
     * KEY_THEME's string.
     */
    public static final String BG_THEME = "theme";
    public static final String BG_TRANSPARENT = "transparent";
    public static final String BG_IMAGE = "image";

    /**
     * THEME_IDS and THEME_LABELS are parallel arrays matched by index; KeyboardTheme.labelForId
     * depends on that, and on index 0 being the fallback.
     */
    public static final String[] THEME_IDS = {
            THEME_SYSTEM, THEME_LIGHT, THEME_DARK, THEME_KENTE, THEME_OCEAN, THEME_ROSE, THEME_CUSTOM
    };
    public static final String[] THEME_LABELS = {
            "System (automatic)", "Light", "Dark", "Kente", "Ocean", "Rose", "Custom colours"
    };

    private KeyboardSettings() {}

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String themeId(Context context) {
        return prefs(context).getString(KEY_THEME, THEME_SYSTEM);
    }

    public static void setThemeId(Context context, String themeId) {
        prefs(context).edit().putString(KEY_THEME, themeId).apply();
    }

    public static String backgroundMode(Context context) {
        return prefs(context).getString(KEY_BG_MODE, BG_THEME);
    }

    public static void setBackgroundMode(Context context, String mode) {
        prefs(context).edit().putString(KEY_BG_MODE, mode).apply();
    }

    /**
     * Clamping on read as well covers values stored by any other writer, e.g. a saved 150 reads
     * back as 100.
     */
    public static int backgroundOpacity(Context context) {
        return clamp(prefs(context).getInt(KEY_BG_OPACITY, 100), 0, 100);
    }

    public static void setBackgroundOpacity(Context context, int opacity) {
        prefs(context).edit().putInt(KEY_BG_OPACITY, clamp(opacity, 0, 100)).apply();
    }

    /**
     * Returns fallback when the key is absent; key may be any preference name, not only the
     * custom-colour keys.
     */
    public static int customColor(Context context, String key, int fallback) {
        return prefs(context).getInt(key, fallback);
    }

    public static void setCustomColor(Context context, String key, int color) {
        prefs(context).edit().putInt(key, color).apply();
    }

    public static File imageFile(Context context) {
        return new File(context.getFilesDir(), IMAGE_NAME);
    }

    public static boolean hasImage(Context context) {
        File file = imageFile(context);
        // An empty file counts as no image, so a failed or partial save is ignored.
        return file.isFile() && file.length() > 0;
    }

    public static void deleteImage(Context context) {
        File file = imageFile(context);
        // The result of delete() is ignored, so a failed delete goes unreported.
        if (file.exists()) file.delete();
    }

    /**
     * Assumes min <= max; e.g. clamp(-5, 0, 100) gives 0 and clamp(140, 0, 100) gives 100.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
