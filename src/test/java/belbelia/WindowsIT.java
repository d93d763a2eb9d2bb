/*
 * Window tests open the transparency window and the hot-keys window from the ruler's Russian menu.
 * They act on them with simulated presses, keys and drags at fixed label coordinates, then check
 * the fields and pixels that result. openTransparency and openHotKeys run before a test's presses,
 * and closed or a waitFor follows each close, since the window, its modal counter and isBlockMs
 * settle only after the event. The last two tests drive the ruler's hot keys and getOnlyMyKey
 * without any window.
 */
package belbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import org.junit.Before;
import org.junit.Test;

/** The transparency window (SPRT), the hot-keys window (SPRK) and the hot keys on the ruler. */
public class WindowsIT {
    @Before
    public void ready() throws Exception {
        Ruler.ready();
    }

    private static void openTransparency() throws Exception {
        // Right-clicks at (100, 40) on the ruler, which starts at y 200, so the window's saved
        // point is (100, 240).
        Ruler.rightClick(100, 40);
        Ruler.click(BelbeLia.PopUpRulerR.Item12);
        Ruler.waitFor(() -> BelbeLia.transForm.isShowing());
        // where the ruler was clicked; the window manager may still place a first window elsewhere
        assertEquals(new Point(100, 240), new Point(BelbeLia.xTS, BelbeLia.yTS));
    }

    private static void closed() throws Exception {
        // Waits until the window is gone and both the modal counter and the mouse block are back
        // to 0, then requires the ruler to be enabled again.
        Ruler.waitFor(() -> !BelbeLia.transForm.isShowing() && BelbeLia.isTransModal == 0 && BelbeLia.isBlockMs == 0);
        assertTrue(BelbeLia.mainForm.isEnabled());
    }

    @Test
    public void theSliderAndTheArrowsSetTheOpacityAndEnterKeepsIt() throws Exception {
        openTransparency();
        // Track positions: x 34 gives 10 and x 114 gives 50, so 80 pixels cover 40 steps; scale 50
        // sets the ruler's opacity to 0.56.
        Ruler.press(BelbeLia.transForm.transLabel, 114, 40);
        assertEquals(50, BelbeLia.nWndScale);
        assertEquals(0.56f, BelbeLia.mainForm.getOpacity(), 0.001f);
        assertEquals(Ruler.KNOB, Ruler.pixel(BelbeLia.transForm.transLabel, 115, 40));
        // Each arrow key moves the value by one.
        Ruler.key(BelbeLia.transForm, true, KeyEvent.VK_RIGHT, 0);
        assertEquals(51, BelbeLia.nWndScale);
        // the knob, now at 116..123, is dragged to the end of the track
        Ruler.mouse(BelbeLia.transForm.transLabel, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK, 118, 40, 1);
        Ruler.mouse(BelbeLia.transForm.transLabel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 160, 40, 0);
        assertEquals(73, BelbeLia.nWndScale);
        Ruler.mouse(BelbeLia.transForm.transLabel, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 0, 160, 40, 1);
        Ruler.key(BelbeLia.transForm, true, KeyEvent.VK_ENTER, 0);
        closed();
        assertEquals(73, BelbeLia.nWndScale);
        assertEquals(BelbeLia.tRuler, BelbeLia.mainForm.getOpacity(), 0.001f);
    }

    @Test
    public void theReturnBoxAndEscPutTheOldValueBack() throws Exception {
        openTransparency();
        Ruler.press(BelbeLia.transForm.transLabel, 34, 40);
        assertEquals(10, BelbeLia.nWndScale);
        // (260, 12) is the return box: it closes the window and puts back 100, the value from
        // before it opened, opacity included.
        Ruler.press(BelbeLia.transForm.transLabel, 260, 12);
        closed();
        assertEquals(100, BelbeLia.nWndScale);
        assertEquals(1.0f, BelbeLia.mainForm.getOpacity(), 0.001f);
        openTransparency();
        Ruler.key(BelbeLia.transForm, true, KeyEvent.VK_LEFT, 0);
        assertEquals(99, BelbeLia.nWndScale);
        // Esc undoes the arrow step the same way.
        Ruler.key(BelbeLia.transForm, true, KeyEvent.VK_ESCAPE, 0);
        closed();
        assertEquals(100, BelbeLia.nWndScale);
    }

    private static void openHotKeys(boolean a1, int code) throws Exception {
        // Only set A's first key is set up, on or off with the given code, and the key texts are
        // refreshed before the window opens, so each test starts from a known key set.
        Ruler.edt(() -> {
            BelbeLia.isHKa1 = a1;
            BelbeLia.isHKa2 = BelbeLia.isHKa3 = BelbeLia.isHKb1 = BelbeLia.isHKb2 = BelbeLia.isHKb3 = false;
            BelbeLia.codeHKa1 = code;
            BelbeLia.printTxtMyKeys();
        });
        Ruler.rightClick(150, 40);
        Ruler.click(BelbeLia.PopUpRulerR.Item16);
        Ruler.waitFor(() -> BelbeLia.hkeysForm.isShowing());
        // The same offset as the transparency window: ruler y 200 plus click y 40.
        assertEquals(new Point(150, 240), new Point(BelbeLia.xHK, BelbeLia.yHK));
        // Opening the window turns hot keys on.
        assertTrue(BelbeLia.isHotKeys);
    }

    @Test
    public void theHotKeysWindowTakesAKeyAndOkKeepsIt() throws Exception {
        openHotKeys(false, 0);
        // (14, 60) toggles set A's first key and enables its text field; the box pixel then shows
        // the ON color.
        Ruler.press(BelbeLia.hkeysForm.hkeysLabel, 14, 60);
        assertTrue(BelbeLia.isHKa1 && BelbeLia.txtHKa1.isEnabled());
        assertEquals(Ruler.ON, Ruler.pixel(BelbeLia.hkeysForm.hkeysLabel, 14, 60));
        // F5 is stored as key code 116 and shown padded with spaces.
        Ruler.key(BelbeLia.txtHKa1, true, KeyEvent.VK_F5, 0);
        assertEquals(116, BelbeLia.codeHKa1);
        assertEquals(" F5 ", BelbeLia.txtHKa1.getText());
        // a key without a name is refused and the previous one stays
        Ruler.key(BelbeLia.txtHKa1, true, KeyEvent.VK_F13, 0);
        assertEquals(116, BelbeLia.codeHKa1);
        // (150, 150) is OK: it closes the window, keeps the new key and leaves hot keys on in both
        // menus.
        Ruler.press(BelbeLia.hkeysForm.hkeysLabel, 150, 150);
        Ruler.waitFor(() -> !BelbeLia.hkeysForm.isShowing() && BelbeLia.isHKeysModal == 0 && BelbeLia.isBlockMs == 0);
        assertTrue(BelbeLia.isHotKeys && BelbeLia.PopUpRulerE.Item16.isSelected());
        // set A, the one key F5, hides the ruler
        Ruler.key(BelbeLia.mainForm, true, KeyEvent.VK_F5, 0);
        Ruler.waitFor(() -> BelbeLia.isTray);
        Ruler.key(BelbeLia.mainForm, false, KeyEvent.VK_F5, 0);
    }

    @Test
    public void theCloseBoxAndEscPutTheOldKeysBackAndTurnHotKeysOff() throws Exception {
        openHotKeys(true, 65);
        // Turns set A's first key off, so the later check shows that the close box undid it.
        Ruler.press(BelbeLia.hkeysForm.hkeysLabel, 14, 60);
        assertFalse(BelbeLia.isHKa1);
        // (290, 14) is the close box: the old key and code come back, and hot keys go off,
        // unchecked in the menu as well.
        Ruler.press(BelbeLia.hkeysForm.hkeysLabel, 290, 14);
        Ruler.waitFor(() -> !BelbeLia.hkeysForm.isShowing() && BelbeLia.isHKeysModal == 0);
        assertTrue(BelbeLia.isHKa1);
        assertEquals(65, BelbeLia.codeHKa1);
        assertFalse(BelbeLia.isHotKeys || BelbeLia.PopUpRulerR.Item16.isSelected());
        openHotKeys(true, 65);
        // B typed into the field is dropped by Esc, and code 65 stays.
        Ruler.key(BelbeLia.txtHKa1, true, KeyEvent.VK_B, 0);
        Ruler.key(BelbeLia.hkeysForm, true, KeyEvent.VK_ESCAPE, 0);
        Ruler.waitFor(() -> !BelbeLia.hkeysForm.isShowing() && BelbeLia.isHKeysModal == 0);
        assertEquals(65, BelbeLia.codeHKa1);
        assertFalse(BelbeLia.isHotKeys);
    }

    @Test
    public void hotKeysOnTheRulerMoveItRotateItAndTakeItHome() throws Exception {
        // With hot keys off, Ctrl+Right leaves x at 0.
        Ruler.key(BelbeLia.mainForm, true, KeyEvent.VK_RIGHT, InputEvent.CTRL_DOWN_MASK);
        Ruler.key(BelbeLia.mainForm, false, KeyEvent.VK_RIGHT, 0);
        assertEquals(0, BelbeLia.xRuler);
        BelbeLia.isHotKeys = true;
        BelbeLia.isHKa1 = BelbeLia.isHKa2 = BelbeLia.isHKb1 = true;
        BelbeLia.isHKa3 = BelbeLia.isHKb2 = BelbeLia.isHKb3 = false;
        BelbeLia.codeHKa1 = KeyEvent.VK_A;
        BelbeLia.codeHKa2 = KeyEvent.VK_B;
        BelbeLia.codeHKb1 = KeyEvent.VK_C;
        // Ctrl with an arrow moves the ruler one pixel, from (0, 200) to (1, 201).
        Ruler.key(BelbeLia.mainForm, true, KeyEvent.VK_RIGHT, InputEvent.CTRL_DOWN_MASK);
        Ruler.key(BelbeLia.mainForm, false, KeyEvent.VK_RIGHT, 0);
        Ruler.key(BelbeLia.mainForm, true, KeyEvent.VK_DOWN, InputEvent.CTRL_DOWN_MASK);
        Ruler.key(BelbeLia.mainForm, false, KeyEvent.VK_DOWN, 0);
        assertEquals(new Point(1, 201), new Point(BelbeLia.xRuler, BelbeLia.yRuler));
        // Ctrl+Alt+Shift sends the ruler to (0, 0).
        Ruler.key(BelbeLia.mainForm, true, KeyEvent.VK_SHIFT, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        Ruler.key(BelbeLia.mainForm, false, KeyEvent.VK_SHIFT, 0);
        assertEquals(new Point(0, 0), new Point(BelbeLia.xRuler, BelbeLia.yRuler));
        // set B, one key, turns the ruler; held down it turns it once
        Ruler.key(BelbeLia.mainForm, true, KeyEvent.VK_C, 0);
        Ruler.key(BelbeLia.mainForm, true, KeyEvent.VK_C, 0);
        assertEquals(2, BelbeLia.nTypeRuler);
        Ruler.key(BelbeLia.mainForm, false, KeyEvent.VK_C, 0);
        // set A needs both of its keys down
        Ruler.key(BelbeLia.mainForm, true, KeyEvent.VK_A, 0);
        // Gives set A time to act, so the false result shows that one of its two keys is not
        // enough.
        Thread.sleep(300);
        assertFalse(BelbeLia.isTray);
        Ruler.key(BelbeLia.mainForm, true, KeyEvent.VK_B, 0);
        Ruler.waitFor(() -> BelbeLia.isTray);
        Ruler.key(BelbeLia.mainForm, false, KeyEvent.VK_A, 0);
        Ruler.key(BelbeLia.mainForm, false, KeyEvent.VK_B, 0);
    }

    @Test
    public void getOnlyMyKeyNamesTheKeysItTakesAndRefusesTheRest() {
        assertEquals("A", BelbeLia.getOnlyMyKey(KeyEvent.VK_A));
        assertEquals(KeyEvent.VK_A, BelbeLia.KbdCd);
        // Code 13 is named Enter and 121 F10; an unnamed code such as 200 gives two spaces and
        // clears KbdCd to 0.
        assertEquals("Enter", BelbeLia.getOnlyMyKey(13));
        assertEquals("F10", BelbeLia.getOnlyMyKey(121));
        assertEquals("  ", BelbeLia.getOnlyMyKey(200));
        assertEquals(0, BelbeLia.KbdCd);
    }
}
