/*
 * Robolectric tests that check what KeyboardSettings stores through the application context: the
 * background mode default, opacity clamping to 0..100 on both write and read, and when the
 * background image file counts as present.
 */
package com.brineria.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingsTest {
    /**
     * The Robolectric application context that every read and write below goes through.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void backgroundModeDefaultsToThemeUntilSaved() {
        // Expects BG_THEME while nothing has been saved, so the test needs empty preferences at
        // the start.
        assertEquals(KeyboardSettings.BG_THEME, KeyboardSettings.backgroundMode(context));
        KeyboardSettings.setBackgroundMode(context, KeyboardSettings.BG_IMAGE);
        assertEquals(KeyboardSettings.BG_IMAGE, KeyboardSettings.backgroundMode(context));
    }

    @Test
    public void backgroundOpacityDefaultsToOpaqueAndIsClamped() {
        assertEquals(100, KeyboardSettings.backgroundOpacity(context));
        KeyboardSettings.setBackgroundOpacity(context, 40);
        assertEquals(40, KeyboardSettings.backgroundOpacity(context));
        // Expects 150 to come back as 100 and -5 as 0, so the setter keeps the saved value within
        // 0..100.
        KeyboardSettings.setBackgroundOpacity(context, 150);
        assertEquals(100, KeyboardSettings.backgroundOpacity(context));
        KeyboardSettings.setBackgroundOpacity(context, -5);
        assertEquals(0, KeyboardSettings.backgroundOpacity(context));
        // A raw value written past the setter is clamped when read.
        KeyboardSettings.prefs(context).edit()
                .putInt(KeyboardSettings.KEY_BG_OPACITY, 250).commit();
        assertEquals(100, KeyboardSettings.backgroundOpacity(context));
    }

    @Test
    public void backgroundImageCountsOnlyWhenItHoldsBytes() throws IOException {
        File file = KeyboardSettings.imageFile(context);
        // The image path is expected to be IMAGE_NAME directly under the app's files directory.
        assertEquals(new File(context.getFilesDir(), KeyboardSettings.IMAGE_NAME), file);
        assertFalse(KeyboardSettings.hasImage(context));
        assertTrue(file.createNewFile());
        // An empty file exists on disk, yet hasImage still reports false, so presence needs a
        // length above zero.
        assertFalse(KeyboardSettings.hasImage(context));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        assertTrue(KeyboardSettings.hasImage(context));
        // deleteImage is expected to remove the file itself, not just empty it.
        KeyboardSettings.deleteImage(context);
        assertFalse(file.exists());
        assertFalse(KeyboardSettings.hasImage(context));
    }
}
