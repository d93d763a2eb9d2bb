/*
 * Exercises the ruler window itself: drags and clicks dispatched to its main label, and the
 * PopUpRulerR items that change its type, face, scale, stacking and line. Each test starts from
 * Ruler.ready's state: a type 0 ruler at (0, 200), auto-sized to the screen width plus one. Checks
 * read BelbeLia's static fields, the label's icon and its pixels against the placeholder colours
 * of GUI/Default. As the assertions show, the type number adds 1 for Dark, 2 for vertical and 4
 * for the Item08 scale.
 */
package belbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import org.junit.Before;
import org.junit.Test;

/** The ruler itself: the mouse on it and the menu items that change how it looks. */
public class RulerIT {
    @Before
    public void ready() throws Exception {
        Ruler.ready();
    }

    /**
     * A drag on the ruler's label from (x, y), the pointer going from (x1, y1) to (x2, y2) on the
     * screen, with the modifiers held.
     */
    private static void drag(int x, int y, int x1, int y1, int x2, int y2, int mods) throws Exception {
        // The real pointer stands at the start point when the press is dispatched, and at the end
        // point when the drag event is, so the screen and the events agree.
        Ruler.robot.mouseMove(x1, y1);
        Ruler.robot.waitForIdle();
        Ruler.mouse(BelbeLia.mainForm.mainLabel, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK | mods, x, y, 1);
        Ruler.robot.mouseMove(x2, y2);
        Ruler.robot.waitForIdle();
        // The dragged event carries label coordinates shifted by the pointer's move, plus the
        // screen point (x2, y2).
        Ruler.edt(() -> BelbeLia.mainForm.mainLabel.dispatchEvent(new MouseEvent(BelbeLia.mainForm.mainLabel, MouseEvent.MOUSE_DRAGGED,
            System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK | mods, x + x2 - x1, y + y2 - y1, x2, y2, 0, false, 0)));
        Ruler.mouse(BelbeLia.mainForm.mainLabel, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, mods, x + x2 - x1, y + y2 - y1, 1);
    }

    @Test
    public void draggingMovesTheRulerAndCtrlOrShiftLockAnAxis() throws Exception {
        // The new position is the pointer's screen point less the press point: (350 - 300, 300 -
        // 20) gives (50, 280).
        drag(300, 20, 300, 220, 350, 300, 0);
        assertEquals(new Point(50, 280), new Point(BelbeLia.xRuler, BelbeLia.yRuler));
        // Ctrl keeps x: y becomes 270 - 20 = 250, while 360 - 300 = 60 is not taken and x stays
        // 50.
        drag(300, 20, 300, 220, 360, 270, InputEvent.CTRL_DOWN_MASK);
        assertEquals(new Point(50, 250), new Point(BelbeLia.xRuler, BelbeLia.yRuler));
        // Shift keeps y: x becomes 360 - 300 = 60, while 400 - 20 = 380 is not taken and y stays
        // 250.
        drag(300, 20, 300, 220, 360, 400, InputEvent.SHIFT_DOWN_MASK);
        assertEquals(new Point(60, 250), new Point(BelbeLia.xRuler, BelbeLia.yRuler));
    }

    @Test
    public void draggingTheFarEndChangesTheLength() throws Exception {
        Ruler.edt(() -> {
            // loadSetting(7, "600") and a redraw come before the drag, whose press at x 596 is
            // meant for the far end.
            BelbeLia.loadSetting(7, "600");
            BelbeLia.printRuler();
        });
        drag(596, 20, 596, 220, 800, 230, 0);
        // The length follows the pointer to screen x 800, auto size goes off, and the ruler keeps
        // x 0.
        assertEquals(800, BelbeLia.sRuler);
        assertFalse(BelbeLia.autoSize);
        assertEquals(0, BelbeLia.xRuler);
    }

    @Test
    public void altDoubleClickRotatesTheRulerBothWays() throws Exception {
        // An Alt double-click turns the horizontal ruler vertical, sized to the screen height plus
        // one, and marks Item04 in both menus.
        altDoubleClick();
        assertEquals(2, BelbeLia.nTypeRuler);
        assertEquals(Ruler.screenHeight() + 1, BelbeLia.sRuler);
        assertTrue(BelbeLia.PopUpRulerR.Item04.isSelected() && BelbeLia.PopUpRulerE.Item04.isSelected());
        // The second click is sent only after the program has cleared isAltClick from the first.
        Ruler.waitFor(() -> !BelbeLia.isAltClick);
        altDoubleClick();
        assertEquals(0, BelbeLia.nTypeRuler);
        assertEquals(Ruler.screenWidth() + 1, BelbeLia.sRuler);
    }

    private static void altDoubleClick() throws Exception {
        // A single pressed event with a click count of 2 stands for the double-click.
        Ruler.mouse(BelbeLia.mainForm.mainLabel, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1,
            InputEvent.ALT_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK, 20, 20, 2);
    }

    @Test
    public void verticalAndHorizontalSwapEachTypeAndFollowTheScreen() throws Exception {
        // The four horizontal types: Item04 adds 2 to each (5 becomes 7, for example), and Item03
        // takes it back, with the length following the screen height or width.
        for (int type : new int[] {0, 1, 4, 5}) {
            Ruler.edt(() -> {
                BelbeLia.nTypeRuler = type;
                BelbeLia.printRuler();
            });
            Ruler.click(BelbeLia.PopUpRulerR.Item04);
            assertEquals(type + 2, BelbeLia.nTypeRuler);
            assertEquals(Ruler.screenHeight() + 1, BelbeLia.sRuler);
            Ruler.click(BelbeLia.PopUpRulerR.Item03);
            assertEquals(type, BelbeLia.nTypeRuler);
            assertEquals(Ruler.screenWidth() + 1, BelbeLia.sRuler);
        }
    }

    @Test
    public void darkAndBrightSwapTheFace() throws Exception {
        // Dark gives type 1 and the DARK face, marks Item06 in the other menu too, and clears
        // Item05.
        Ruler.click(BelbeLia.PopUpRulerR.Item06);
        assertEquals(1, BelbeLia.nTypeRuler);
        assertEquals(Ruler.DARK, Ruler.pixel(BelbeLia.mainForm.mainLabel, 10, 10));
        assertTrue(BelbeLia.PopUpRulerE.Item06.isSelected() && !BelbeLia.PopUpRulerR.Item05.isSelected());
        Ruler.click(BelbeLia.PopUpRulerR.Item05);
        assertEquals(0, BelbeLia.nTypeRuler);
        assertEquals(Ruler.LIGHT, Ruler.pixel(BelbeLia.mainForm.mainLabel, 10, 10));
    }

    @Test
    public void theScaleItemsSwapTheImageSet() throws Exception {
        // Item08 gives type 4 and puts icoLG0810 itself on the label; Item07 restores icoLG1008.
        Ruler.click(BelbeLia.PopUpRulerR.Item08);
        assertEquals(4, BelbeLia.nTypeRuler);
        assertSame(BelbeLia.icoLG0810, BelbeLia.mainForm.mainLabel.getIcon());
        Ruler.click(BelbeLia.PopUpRulerR.Item07);
        assertEquals(0, BelbeLia.nTypeRuler);
        assertSame(BelbeLia.icoLG1008, BelbeLia.mainForm.mainLabel.getIcon());
    }

    @Test
    public void overWindowsAndNormalWindowSetAlwaysOnTop() throws Exception {
        Ruler.click(BelbeLia.PopUpRulerR.Item09);
        assertTrue(BelbeLia.zRuler && BelbeLia.mainForm.isAlwaysOnTop());
        Ruler.click(BelbeLia.PopUpRulerR.Item10);
        assertFalse(BelbeLia.zRuler || BelbeLia.mainForm.isAlwaysOnTop());
    }

    @Test
    public void theLineOfSectionIsDrawnAcrossTheRulerAt22() throws Exception {
        // The line is row 22 of the horizontal face, with row 21 staying LIGHT; turned vertical,
        // it becomes column 22, and a second Item11 removes it.
        Ruler.click(BelbeLia.PopUpRulerR.Item11);
        assertTrue(BelbeLia.isLine);
        assertEquals(Ruler.LINE, Ruler.pixel(BelbeLia.mainForm.mainLabel, 10, 22));
        assertEquals(Ruler.LIGHT, Ruler.pixel(BelbeLia.mainForm.mainLabel, 10, 21));
        Ruler.click(BelbeLia.PopUpRulerR.Item04);
        assertEquals(Ruler.LINE, Ruler.pixel(BelbeLia.mainForm.mainLabel, 22, 10));
        Ruler.click(BelbeLia.PopUpRulerR.Item11);
        assertEquals(Ruler.LIGHT, Ruler.pixel(BelbeLia.mainForm.mainLabel, 22, 10));
    }

    @Test
    public void aClickWhileBusyChangesNothingAndPutsTheMarksBack() throws Exception {
        // The menu is opened before the busy flag is set, so Ruler.click finds the item showing
        // and only clicks it.
        Ruler.rightClick(20, 40);
        // Set from the test thread while the click lands; finally clears it, because Ruler.ready
        // in later tests waits for 0.
        BelbeLia.isBlockMs = 1;
        try {
            Ruler.click(BelbeLia.PopUpRulerR.Item06);
        } finally {
            BelbeLia.isBlockMs = 0;
        }
        // The type stays 0 and the marks read as before: Item06 off, Item05 on.
        assertEquals(0, BelbeLia.nTypeRuler);
        assertFalse(BelbeLia.PopUpRulerR.Item06.isSelected());
        assertTrue(BelbeLia.PopUpRulerR.Item05.isSelected());
    }
}
