/*
 * Integration tests for the settings path: each test starts from Ruler.ready, then feeds values
 * through BelbeLia.loadSetting or loadColorOffset and checks the clamped fields, the state at
 * start, or the BelbeLia.ini lines that saveSettings writes. The After method loads the START
 * values back and saves them, so each test leaves the file as the next one expects it.
 */
package belbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** BelbeLia.ini and color.ini: what main reads at start, saveSettings writes and loadSetting parses. */
public class SettingsIT {
    /**
     * The start values with blank entries dropped; restore indexes the first 23, so Ruler.START
     * must hold at least 23 non-empty entries in loadSetting order.
     */
    private static final List<String> START = Arrays.stream(Ruler.START).filter(s -> !s.isEmpty()).collect(Collectors.toList());

    @Before
    public void ready() throws Exception {
        Ruler.ready();
    }

    @After
    public void restore() throws Exception {
        // All 23 slots are reloaded and then saved, so what a test set reaches neither the next
        // test nor the file.
        for (int i = 0; i < 23; i++) {
            BelbeLia.loadSetting(i, START.get(i));
        }
        BelbeLia.saveSettings();
    }

    @Test
    public void startReadsTheSettingsAndShowsTheRuler() {
        // y stands on the line after a blank one; the length follows the screen; the light face
        assertEquals(200, Ruler.startY);
        // The same width plus one that a length of 0 gives in
        // loadSettingClampsAndFiltersEachValue.
        assertEquals(Ruler.screenWidth() + 1, Ruler.startLength);
        assertEquals(Ruler.LIGHT, Ruler.startFace);
        assertTrue(BelbeLia.transForm.transLabel.getIcon() != null && BelbeLia.hkeysForm.hkeysLabel.getIcon() != null);
        assertFalse(BelbeLia.noTray);
    }

    @Test
    public void saveSettingsWritesTheTwentyThreeLinesThatLoadSettingReads() throws Exception {
        // Index 3 is the opacity scale and index 7 the length: 50 gives tRuler 0.56, and the
        // non-zero 700 turns autoSize off.
        List<String> values = Arrays.asList("1", "0", "Blue", "50", "1", "6", "1", "700", "-30", "40", "1",
            "1", "0", "1", "0", "1", "0", "145", "0", "0", "17", "192", "0");
        for (int i = 0; i < 23; i++) {
            BelbeLia.loadSetting(i, values.get(i));
        }
        assertFalse(BelbeLia.autoSize);
        assertEquals(0.56f, BelbeLia.tRuler, 0.001f);
        BelbeLia.saveSettings();
        // The file must hold exactly these 23 lines in this order, so save and load agree slot for
        // slot.
        assertEquals(values, Ruler.lines(new File(Ruler.RUN, "BelbeLia.ini")));
    }

    @Test
    public void loadSettingClampsAndFiltersEachValue() {
        // Worked values: scale 0 gives 0.13 and 250 is cut to 100 and 1.0; type 9 becomes 7;
        // length 3 rises to 8, 9999 falls to 5121, and 0 means auto size.
        BelbeLia.loadSetting(3, "0");
        assertEquals(0.13f, BelbeLia.tRuler, 0.001f);
        BelbeLia.loadSetting(3, "250");
        assertEquals(100, BelbeLia.nWndScale);
        assertEquals(1.0f, BelbeLia.tRuler, 0.001f);
        BelbeLia.loadSetting(5, "9");
        assertEquals(7, BelbeLia.nTypeRuler);
        BelbeLia.loadSetting(5, "0");
        BelbeLia.loadSetting(7, "3");
        assertEquals(8, BelbeLia.sRuler);
        BelbeLia.loadSetting(7, "9999");
        assertEquals(5121, BelbeLia.sRuler);
        BelbeLia.loadSetting(7, "0");
        assertTrue(BelbeLia.autoSize);
        assertEquals(Ruler.screenWidth() + 1, BelbeLia.sRuler);
        BelbeLia.loadSetting(2, "My Skin 2");
        assertEquals("My Skin 2", BelbeLia.SkinGUI);
        // A skin name with a path in it falls back to Default, while spaces and digits are kept.
        BelbeLia.loadSetting(2, "../x");
        assertEquals("Default", BelbeLia.SkinGUI);
        // A safe-mode value of 5 counts as on.
        BelbeLia.loadSetting(1, "5");
        assertTrue(BelbeLia.isSafeMode);
        BelbeLia.loadSetting(1, "0");
        assertFalse(BelbeLia.isSafeMode);
        // A language of 2 is out of range and gives 0; x may go negative, and a hot-key code of
        // 300 is cut to 255.
        BelbeLia.loadSetting(0, "2");
        assertEquals(0, BelbeLia.isLng);
        BelbeLia.loadSetting(8, "-20");
        assertEquals(-20, BelbeLia.xRuler);
        BelbeLia.loadSetting(17, "300");
        assertEquals(255, BelbeLia.codeHKa1);
    }

    @Test
    public void colorIniKeepsOnlyDigitsAndClampsTheOffsets() {
        try {
            // Signs and other non-digits are dropped, so "#-255" reads as 255 and "-12px" as 12;
            // 99999999 is cut to 16777215, the largest 24-bit value.
            BelbeLia.loadColorOffset(0, "#-255");
            assertEquals(255, BelbeLia.nWndTrans);
            BelbeLia.loadColorOffset(0, "99999999");
            assertEquals(16777215, BelbeLia.nWndTrans);
            BelbeLia.loadColorOffset(1, "70");
            assertEquals(BelbeLia.wRuler - 1, BelbeLia.imY);
            BelbeLia.loadColorOffset(1, "-12px");
            assertEquals(12, BelbeLia.imY);
            BelbeLia.loadColorOffset(2, "3");
            assertEquals(3, BelbeLia.imX);
        } finally {
            // Runs even when an assertion fails, so later tests see these offsets again.
            BelbeLia.loadColorOffset(0, "16711935");
            BelbeLia.loadColorOffset(1, "0");
            BelbeLia.loadColorOffset(2, "0");
        }
    }
}
