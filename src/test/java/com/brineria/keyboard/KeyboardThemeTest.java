/*
 * Robolectric tests for KeyboardTheme. They cover how load picks a preset from the saved theme id
 * and the night-mode qualifier, and how the custom theme mixes saved colours with derived ones.
 * They also check the rounding and clamping of the withAlpha and blend colour helpers, the fills,
 * strokes and sizes of the key and variation-cell drawables at different densities, and how labels
 * are looked up by id. Screen qualifiers and display density are changed through
 * RuntimeEnvironment.
 */
package com.brineria.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGradientDrawable;

@RunWith(RobolectricTestRunner.class)
public class KeyboardThemeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadReturnsTheSavedPresetOrFollowsNightMode() {
        // With no saved id and day mode, load is expected to give LIGHT.
        assertSame(KeyboardTheme.LIGHT, KeyboardTheme.load(context));
        String[] ids = {"light", "dark", "kente", "ocean", "rose"};
        KeyboardTheme[] themes = {KeyboardTheme.LIGHT, KeyboardTheme.DARK, KeyboardTheme.KENTE,
                KeyboardTheme.OCEAN, KeyboardTheme.ROSE};
        // assertSame requires each id to map to the shared preset constant, not to an equal copy.
        for (int i = 0; i < ids.length; i++) {
            KeyboardSettings.setThemeId(context, ids[i]);
            assertSame(ids[i], themes[i], KeyboardTheme.load(context));
        }
        KeyboardSettings.setThemeId(context, "neon");
        assertSame(KeyboardTheme.LIGHT, KeyboardTheme.load(context));

        // The unknown "neon" id is still saved here, so switching to night shows that unknown ids
        // follow night mode and resolve to DARK.
        RuntimeEnvironment.setQualifiers("night");
        assertSame(KeyboardTheme.DARK, KeyboardTheme.load(context));
        KeyboardSettings.setThemeId(context, KeyboardSettings.THEME_SYSTEM);
        assertSame(KeyboardTheme.DARK, KeyboardTheme.load(context));
    }

    @Test
    public void customThemeUsesSavedColoursAndDerivesTheRest() {
        // A black background, a grey key of 100 and white text keep the derived channels easy to
        // trace.
        int background = 0xFF000000, key = 0xFF646464, text = 0xFFFFFFFF;
        KeyboardSettings.setCustomColor(context, KeyboardSettings.KEY_CUSTOM_BG, background);
        KeyboardSettings.setCustomColor(context, KeyboardSettings.KEY_CUSTOM_KEY, key);
        KeyboardSettings.setCustomColor(context, KeyboardSettings.KEY_CUSTOM_TEXT, text);
        KeyboardSettings.setCustomColor(context, KeyboardSettings.KEY_CUSTOM_ACCENT, 0xFF00FF00);
        KeyboardSettings.setThemeId(context, KeyboardSettings.THEME_CUSTOM);

        KeyboardTheme theme = KeyboardTheme.load(context);
        assertEquals("custom", theme.id);
        assertEquals(background, theme.background);
        assertEquals(key, theme.key);
        assertEquals(text, theme.text);
        assertEquals(0xFF00FF00, theme.accent);
        // The action colour was never saved.
        assertEquals(KeyboardTheme.LIGHT.actionKey, theme.actionKey);
        assertEquals(0xFF1E1E1E, theme.surface);      // 30% of 100 = 30
        // 147.9 is expected as 148 (0x94), not 147 (0x93), so the derivation rounds rather than
        // truncates.
        assertEquals(0xFF949494, theme.subtext);      // 255 - 42% of 255 = 147.9
        assertEquals(0xFF383838, theme.border);       // 22% of 255 = 56.1
        // The candidate strip reuses the derived surface, the text colour and the derived subtext;
        // it has no saved colours of its own.
        assertEquals(theme.surface, theme.candidateBackground);
        assertEquals(theme.text, theme.candidateText);
        assertEquals(theme.subtext, theme.candidateMeaning);
    }

    @Test
    public void withAlphaMapsPercentToAlphaAndKeepsRgb() {
        // 50% of 255 is 127.5, and the expected 0x80 (128) shows the result is rounded; the RGB
        // part is left as it was.
        assertEquals(0x80123456, KeyboardTheme.withAlpha(0xFF123456, 50));
        // 120 is clamped to 100, giving full alpha even though the input alpha was zero.
        assertEquals(0xFF123456, KeyboardTheme.withAlpha(0x00123456, 120));
        assertEquals(0x00123456, KeyboardTheme.withAlpha(0xFF123456, -1));
    }

    @Test
    public void blendMixesChannelsClampsWeightAndIsOpaque() {
        // 0.30 of the way from 0 to 255 is 76.5 per channel, which rounds to 77.
        assertEquals(Color.rgb(77, 77, 77), KeyboardTheme.blend(0xFF000000, 0xFFFFFFFF, 0.30f));
        // Weights above 1 act as 1 and weights below 0 act as 0.
        assertEquals(0xFFFFFFFF, KeyboardTheme.blend(0xFF000000, 0xFFFFFFFF, 2f));
        assertEquals(0xFF000000, KeyboardTheme.blend(0xFF000000, 0xFFFFFFFF, -1f));
        // Weight 0 returns the first colour's RGB with alpha forced to 0xFF, even though both
        // inputs are fully transparent.
        assertEquals(0xFF102030, KeyboardTheme.blend(0x00102030, 0x00405060, 0f));
    }

    @Test
    public void keyDrawablesUseThePaletteAndScaleWithDensity() {
        // xhdpi has density 2, so the expected 20 px radius and 2 px stroke correspond to 10 and 1
        // density-independent units.
        RuntimeEnvironment.setQualifiers("xhdpi");
        KeyboardTheme theme = KeyboardTheme.DARK;

        GradientDrawable key = (GradientDrawable) theme.keyDrawable(context, false);
        assertEquals(theme.key, key.getColor().getDefaultColor());
        assertEquals(20f, key.getCornerRadius(), 0f);
        assertEquals(2, shadowOf(key).getStrokeWidth());
        assertEquals(theme.border, shadowOf(key).getStrokeColor());
        // Passing true swaps only the fill, from key to actionKey.
        GradientDrawable action = (GradientDrawable) theme.keyDrawable(context, true);
        assertEquals(theme.actionKey, action.getColor().getDefaultColor());

        GradientDrawable cell = (GradientDrawable) theme.variationCellDrawable(context, false);
        assertEquals(theme.key, cell.getColor().getDefaultColor());
        assertEquals(theme.border, shadowOf(cell).getStrokeColor());
        // A selected cell is expected to fill with actionKey and outline with accent; an
        // unselected cell uses key and border.
        GradientDrawable selected = (GradientDrawable) theme.variationCellDrawable(context, true);
        assertEquals(theme.actionKey, selected.getColor().getDefaultColor());
        assertEquals(theme.accent, shadowOf(selected).getStrokeColor());
    }

    @Test
    public void strokeStaysOnePixelAtLowDensity() {
        // Density is set directly on the shared DisplayMetrics; at 0.4 a one-unit stroke would
        // scale below a pixel, and the test expects it to stay at 1.
        context.getResources().getDisplayMetrics().density = 0.4f;
        ShadowGradientDrawable key = shadowOf(
                (GradientDrawable) KeyboardTheme.LIGHT.keyDrawable(context, false));
        assertEquals(1, key.getStrokeWidth());
        ShadowGradientDrawable cell = shadowOf(
                (GradientDrawable) KeyboardTheme.LIGHT.variationCellDrawable(context, true));
        assertEquals(1, cell.getStrokeWidth());
    }

    @Test
    public void labelForIdFallsBackToTheFirstLabel() {
        // Ids resolve to their own labels, including the custom theme.
        assertEquals("Ocean", KeyboardTheme.labelForId(KeyboardSettings.THEME_OCEAN));
        assertEquals("Custom colours", KeyboardTheme.labelForId(KeyboardSettings.THEME_CUSTOM));
        // An unknown id and null both fall back to the first entry of THEME_LABELS.
        assertEquals(KeyboardSettings.THEME_LABELS[0], KeyboardTheme.labelForId("neon"));
        assertEquals(KeyboardSettings.THEME_LABELS[0], KeyboardTheme.labelForId(null));
    }
}
