/*
 * Defines immutable keyboard colour palettes and builds key drawables from them. There are five
 * fixed presets plus a custom palette built from five colours saved through KeyboardSettings. load
 * maps the saved theme id to one of these palettes. The system id, and any id that matches none of
 * them, follow the device's night-mode setting. custom fills any unsaved colour from LIGHT and
 * derives the remaining roles by blending. Static helpers cover alpha, colour blending, theme
 * labels and dp-to-pixel conversion.
 */
package com.brineria.keyboard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Keyboard colour palettes and drawable helpers. */
public final class KeyboardTheme {

    public final String id;
    /**
     * Every colour is a packed ARGB int; all preset colours are fully opaque (top byte 0xFF).
     */
    public final int background, surface, key, actionKey, text, subtext;
    public final int accent, border, candidateBackground, candidateText, candidateMeaning;

    private KeyboardTheme(String id, int background, int surface, int key, int actionKey,
                          int text, int subtext, int accent, int border,
                          int candidateBackground, int candidateText, int candidateMeaning) {
        this.id = id;
        this.background = background;
        this.surface = surface;
        this.key = key;
        this.actionKey = actionKey;
        this.text = text;
        this.subtext = subtext;
        this.accent = accent;
        this.border = border;
        this.candidateBackground = candidateBackground;
        this.candidateText = candidateText;
        this.candidateMeaning = candidateMeaning;
    }

    /**
     * Argument order matches the constructor: background, surface, key, actionKey, text, subtext,
     * accent, border, candidateBackground, candidateText, candidateMeaning.
     */
    public static final KeyboardTheme LIGHT = new KeyboardTheme(
            "light", 0xFFF9F4EB, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFF1E8D9,
            0xFF251D15, 0xFF6D5F4E, 0xFFB4612F, 0xFFD8C6AB,
            0xFFFFFFFF, 0xFF251D15, 0xFF8A7A64);

    public static final KeyboardTheme DARK = new KeyboardTheme(
            "dark", 0xFF13100B, 0xFF1C1710, 0xFF241D14, 0xFF33291E,
            0xFFF7F1E6, 0xFFB8A996, 0xFFE4B75A, 0xFF463A2C,
            0xFF1C1710, 0xFFF7F1E6, 0xFFA89984);

    public static final KeyboardTheme KENTE = new KeyboardTheme(
            "kente", 0xFF1A120B, 0xFF241A10, 0xFF332416, 0xFF4F3419,
            0xFFFFF2D2, 0xFFD8BC8E, 0xFFF0B43C, 0xFF5E4326,
            0xFF241A10, 0xFFFFF2D2, 0xFFD8BC8E);

    public static final KeyboardTheme OCEAN = new KeyboardTheme(
            "ocean", 0xFF0B202C, 0xFF113041, 0xFF173E52, 0xFF1F546C,
            0xFFEAF8FF, 0xFFA7C8D8, 0xFF53D3C6, 0xFF2B5B70,
            0xFF113041, 0xFFEAF8FF, 0xFFA7C8D8);

    public static final KeyboardTheme ROSE = new KeyboardTheme(
            "rose", 0xFF2A1118, 0xFF3A1A23, 0xFF4A222D, 0xFF5E2F3B,
            0xFFFFF1F3, 0xFFE4B9C2, 0xFFFF8FA3, 0xFF6E3A46,
            0xFF3A1A23, 0xFFFFF1F3, 0xFFE4B9C2);

    /** Resolves the active theme. System mode follows the night-mode configuration. */
    public static KeyboardTheme load(Context context) {
        String id = KeyboardSettings.themeId(context);
        if (KeyboardSettings.THEME_CUSTOM.equals(id)) return custom(context);
        if (KeyboardSettings.THEME_LIGHT.equals(id)) return LIGHT;
        if (KeyboardSettings.THEME_DARK.equals(id)) return DARK;
        if (KeyboardSettings.THEME_KENTE.equals(id)) return KENTE;
        if (KeyboardSettings.THEME_OCEAN.equals(id)) return OCEAN;
        if (KeyboardSettings.THEME_ROSE.equals(id)) return ROSE;
        // Masking keeps only the night bits; UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED both
        // yield LIGHT.
        int night = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? DARK : LIGHT;
    }

    /** Creates a complete user palette from five saved colours. */
    public static KeyboardTheme custom(Context context) {
        // Each colour the user never saved falls back to the matching LIGHT field, so a fresh
        // custom theme looks like LIGHT.
        KeyboardTheme fallback = LIGHT;
        int background = KeyboardSettings.customColor(context,
                KeyboardSettings.KEY_CUSTOM_BG, fallback.background);
        int key = KeyboardSettings.customColor(context,
                KeyboardSettings.KEY_CUSTOM_KEY, fallback.key);
        int action = KeyboardSettings.customColor(context,
                KeyboardSettings.KEY_CUSTOM_ACTION, fallback.actionKey);
        int text = KeyboardSettings.customColor(context,
                KeyboardSettings.KEY_CUSTOM_TEXT, fallback.text);
        int accent = KeyboardSettings.customColor(context,
                KeyboardSettings.KEY_CUSTOM_ACCENT, fallback.accent);
        // Surface lies 30% of the way from background to key; with LIGHT's defaults, 0xFFF9F4EB
        // towards 0xFFFFFFFF gives red 249+6*0.3=250.8→251, green 244+11*0.3→247, blue
        // 235+20*0.3=241, i.e. 0xFFFBF7F1.
        int surface = blend(background, key, 0.30f);
        // Subtext moves text 42% towards background, and border moves background 22% towards text,
        // so both stay between the two user colours.
        int subtext = blend(text, background, 0.42f);
        int border = blend(background, text, 0.22f);
        // The candidate colours reuse surface, text and subtext rather than taking separate saved
        // values.
        return new KeyboardTheme("custom", background, surface, key, action, text, subtext,
                accent, border, surface, text, subtext);
    }

    /**
     * Each call returns a new drawable, so changing one key's background leaves other keys
     * unchanged.
     */
    public Drawable keyDrawable(Context context, boolean action) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(action ? actionKey : key);
        drawable.setCornerRadius(dp(context, 10));
        // The stroke is at least one pixel even where dp(1) rounds to 0, i.e. at densities below
        // 0.5.
        drawable.setStroke(Math.max(1, dp(context, 1)), border);
        return drawable;
    }

    /**
     * A selected cell takes the action-key fill and an accent border; an unselected one looks like
     * a normal key with a 9dp corner radius.
     */
    public Drawable variationCellDrawable(Context context, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(selected ? actionKey : key);
        drawable.setCornerRadius(dp(context, 9));
        drawable.setStroke(Math.max(1, dp(context, 1)), selected ? accent : border);
        return drawable;
    }

    public static int withAlpha(int colour, int percent) {
        // Percent is clamped, then scaled to 0..255: 50 gives round(127.5) = 128. The colour's own
        // alpha is discarded.
        int alpha = Math.round(clamp(percent, 0, 100) * 255f / 100f);
        return Color.argb(alpha, Color.red(colour), Color.green(colour), Color.blue(colour));
    }

    /**
     * Interpolates each RGB channel linearly: a weight of 0 returns first, 1 returns second, and
     * anything outside that range is clamped. Input alpha is ignored, so the result is always
     * opaque.
     */
    public static int blend(int first, int second, float secondWeight) {
        float fraction = Math.max(0f, Math.min(1f, secondWeight));
        int red = Math.round(Color.red(first)
                + (Color.red(second) - Color.red(first)) * fraction);
        int green = Math.round(Color.green(first)
                + (Color.green(second) - Color.green(first)) * fraction);
        int blue = Math.round(Color.blue(first)
                + (Color.blue(second) - Color.blue(first)) * fraction);
        return Color.rgb(red, green, blue);
    }

    /**
     * Linear search over THEME_IDS; an unknown or null id returns the first label.
     */
    public static String labelForId(String themeId) {
        for (int i = 0; i < KeyboardSettings.THEME_IDS.length; i++) {
            if (KeyboardSettings.THEME_IDS[i].equals(themeId)) {
                return KeyboardSettings.THEME_LABELS[i];
            }
        }
        return KeyboardSettings.THEME_LABELS[0];
    }

    private static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel, e.g. 10dp at density 2.75 is 27.5 and becomes 28.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
