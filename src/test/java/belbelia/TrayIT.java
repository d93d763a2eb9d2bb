/*
 * Tray tests drive BelbeLia through the Ruler helper: hideToTray, simulated tray clicks and menu
 * item clicks, then waits for the windows, the isTray flag and the tray icon to settle. Every test
 * shares the BelbeLia static state that Ruler.ready sets up. The language test switches back in a
 * finally block, so a failed check does not leave the menus in English.
 */
package belbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.SystemTray;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import javax.swing.UIManager;
import org.junit.Before;
import org.junit.Test;

/** The tray: hiding and restoring, its menu, the language of both menus, safe mode and reset. */
public class TrayIT {
    @Before
    public void ready() throws Exception {
        Ruler.ready();
    }

    /**
     * True while the system tray holds BelbeLia.newTray, which is how the tests tell hidden from
     * restored.
     */
    private static boolean iconShown() {
        return Arrays.asList(SystemTray.getSystemTray().getTrayIcons()).contains(BelbeLia.newTray);
    }

    @Test
    public void middleClickHidesToTheTrayAndTheTrayBringsItBack() throws Exception {
        Ruler.hideToTray();
        assertTrue(iconShown());
        // a right click on the icon opens its menu on the anchor window; Cancel only closes it
        Ruler.trayMouse(MouseEvent.BUTTON3, 1);
        Ruler.waitFor(() -> BelbeLia.menuTrayR.isShowing() && BelbeLia.trayForm.isShowing());
        Ruler.click(BelbeLia.PopUpTrayR.Item08);
        assertFalse(BelbeLia.menuTrayR.isVisible());
        assertTrue(BelbeLia.isTray && !BelbeLia.mainForm.isShowing());
        // A double left click, count 2, brings the ruler back and takes the icon away.
        Ruler.trayMouse(MouseEvent.BUTTON1, 2);
        Ruler.waitFor(() -> BelbeLia.mainForm.isShowing() && !BelbeLia.trayForm.isShowing());
        assertFalse(BelbeLia.isTray || iconShown());
        // the menu's Hide ruler, then the tray menu's Open ruler
        Ruler.click(BelbeLia.PopUpRulerR.Item01);
        Ruler.waitFor(() -> BelbeLia.isTray && iconShown());
        Ruler.click(BelbeLia.PopUpTrayR.Item01);
        Ruler.waitFor(() -> BelbeLia.mainForm.isShowing() && BelbeLia.isVisible == 1);
        assertFalse(BelbeLia.isTray || iconShown());
    }

    @Test
    public void languageChangesTheMenusTheTrayLabelsAndTheDialogButtons() throws Exception {
        // Item18 of the Russian menu switches to English; the finally block uses Item17 of the
        // English menu to switch back.
        Ruler.click(BelbeLia.PopUpRulerR.Item18);
        try {
            assertEquals(1, BelbeLia.isLng);
            assertEquals(BelbeLia.TrayE01, BelbeLia.Tray01.getLabel());
            // Tray09 carries the safe-mode state as a prefix, in the chosen language.
            assertEquals("[ ON ] " + BelbeLia.TrayE09, BelbeLia.Tray09.getLabel());
            assertEquals(" Yes ", UIManager.get("OptionPane.yesButtonText"));
            Ruler.rightClick(20, 40);
            assertTrue(BelbeLia.menuRulerE.isShowing() && !BelbeLia.menuRulerR.isShowing());
        } finally {
            Ruler.click(BelbeLia.PopUpRulerE.Item17);
        }
        assertEquals(0, BelbeLia.isLng);
        assertEquals(BelbeLia.TrayR01, BelbeLia.Tray01.getLabel());
        assertEquals(" Да ", UIManager.get("OptionPane.yesButtonText"));
        // The two menus keep one selection: Russian item 17 on, English item 18 off.
        assertTrue(BelbeLia.PopUpRulerR.Item17.isSelected() && !BelbeLia.PopUpRulerE.Item18.isSelected());
    }

    @Test
    public void visibilityControlTogglesSafeModeFromTheTray() throws Exception {
        Ruler.hideToTray();
        // Item05 toggles safe mode; the Item05 of both menus and the Tray09 prefix follow it,
        // first off, then on.
        Ruler.click(BelbeLia.PopUpTrayR.Item05);
        assertFalse(BelbeLia.isSafeMode);
        assertEquals("[ ВЫКЛ. ] " + BelbeLia.TrayR09, BelbeLia.Tray09.getLabel());
        assertFalse(BelbeLia.PopUpTrayE.Item05.isSelected() || BelbeLia.PopUpTrayR.Item05.isSelected());
        Ruler.click(BelbeLia.PopUpTrayR.Item05);
        assertTrue(BelbeLia.isSafeMode && BelbeLia.PopUpTrayE.Item05.isSelected());
        assertEquals("[ ВКЛ. ] " + BelbeLia.TrayR09, BelbeLia.Tray09.getLabel());
    }

    @Test
    public void safeModeKeepsPartOfTheRulerOnTheScreen() throws Exception {
        int w = Ruler.screenWidth(), h = Ruler.screenHeight();
        // Runs inside Ruler.edt. With length 600 and a 56-pixel margin, x 5000 becomes width minus
        // 56 and y -300 becomes 0; on the other side x -5000 becomes 56 - 600 = -544, leaving 56
        // pixels of ruler on the screen.
        Ruler.edt(() -> {
            BelbeLia.loadSetting(7, "600");
            BelbeLia.xRuler = 5000;
            BelbeLia.yRuler = -300;
            BelbeLia.safeModeRuler(true);
            assertEquals(w - 56, BelbeLia.xRuler);
            assertEquals(0, BelbeLia.yRuler);
            BelbeLia.xRuler = -5000;
            BelbeLia.yRuler = 5000;
            BelbeLia.safeModeRuler(false);
            assertEquals(56 - 600, BelbeLia.xRuler);
            assertEquals(h - 56, BelbeLia.yRuler);
            // With type 2 the 600 length and the 56 margin apply to y instead of x, while x -10 is
            // held at 0.
            BelbeLia.nTypeRuler = 2;
            BelbeLia.xRuler = -10;
            BelbeLia.yRuler = -5000;
            BelbeLia.safeModeRuler(false);
            assertEquals(0, BelbeLia.xRuler);
            assertEquals(56 - 600, BelbeLia.yRuler);
            // With safe mode off the position is left as it is.
            BelbeLia.isSafeMode = false;
            BelbeLia.xRuler = 5000;
            BelbeLia.safeModeRuler(true);
            assertEquals(5000, BelbeLia.xRuler);
        });
    }

    @Test
    public void resetAsksThenPutsEverySettingBackToItsDefault() throws Exception {
        Ruler.hideToTray();
        // With null as the second argument nothing changes; with an empty string the defaults are
        // applied.
        Ruler.click(BelbeLia.PopUpTrayR.Item06, (String) null);
        assertEquals(100, BelbeLia.nWndScale);
        Ruler.click(BelbeLia.PopUpTrayR.Item06, "");
        // Default scale 83 gives tRuler 0.85; the hot keys default to on, with codes 145 and 192.
        assertEquals(83, BelbeLia.nWndScale);
        assertEquals(0.85f, BelbeLia.tRuler, 0.001f);
        assertTrue(BelbeLia.zRuler && BelbeLia.isHotKeys && BelbeLia.isHKa1 && BelbeLia.isHKb2);
        assertEquals(145, BelbeLia.codeHKa1);
        assertEquals(192, BelbeLia.codeHKb2);
        assertEquals(0, BelbeLia.yRuler);
        // Reset also saves: the file holds the 23 default lines.
        List<String> ini = Ruler.lines(new File(Ruler.RUN, "BelbeLia.ini"));
        assertEquals(Arrays.asList("0", "1", "Default", "83", "1", "0", "0", "0", "0", "0", "1",
            "1", "0", "0", "1", "1", "0", "145", "0", "0", "17", "192", "0"), ini);
        // The mouse block is released once the reset is done.
        assertEquals(0, BelbeLia.isBlockMs);
    }
}
