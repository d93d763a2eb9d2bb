/*
 * Drives the dialog-backed items of the PopUpRulerR menu through Ruler.click, whose answers fill
 * each dialog in turn; a null answer presses the dialog's last button. Each test starts from the
 * state Ruler.ready leaves, a horizontal, light, auto-sized ruler at (0, 200), so unchanged values
 * are checked against that state. Message dialogs are answered with an empty string, which presses
 * OK, and their message, a JLabel of HTML text, is read from the returned list. Help, Clone and
 * Cancel are checked through files and processes instead.
 */
package belbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.swing.JLabel;
import org.junit.Before;
import org.junit.Test;

/** The menu items that ask or tell something, and Clone and Cancel. */
public class DialogsIT {
    @Before
    public void ready() throws Exception {
        Ruler.ready();
    }

    /**
     * Ruler position as the program keeps it in xRuler and yRuler.
     */
    private static Point at() {
        return new Point(BelbeLia.xRuler, BelbeLia.yRuler);
    }

    @Test
    public void coordinatesAskXThenYAndMoveTheRuler() throws Exception {
        // Two dialogs open in turn: the first takes X, the second Y.
        Ruler.click(BelbeLia.PopUpRulerR.Item13, "300", "250");
        assertEquals(new Point(300, 250), at());
    }

    @Test
    public void coordinatesKeepWhatIsCancelledOrNotANumberAndZeroWhatFailsToParse() throws Exception {
        // Cancelling X keeps x at 0, and the non-number 12a keeps y at 200.
        Ruler.click(BelbeLia.PopUpRulerR.Item13, null, "12a");
        assertEquals(new Point(0, 200), at());
        // As asserted, --5 leaves x at 0, while +7 gives y 7.
        Ruler.click(BelbeLia.PopUpRulerR.Item13, "--5", "+7");
        assertEquals(new Point(0, 7), at());
    }

    @Test
    public void lengthSetsTheSizeWithinItsBoundsAndZeroMeansAuto() throws Exception {
        List<Object> asked = Ruler.click(BelbeLia.PopUpRulerR.Item14, "500");
        // The first message states the allowed range, 8 to 5121.
        assertTrue(asked.get(0).toString().contains("[ 8 ... 5121 ]"));
        assertFalse(BelbeLia.autoSize);
        assertEquals(500, BelbeLia.sRuler);
        // 3 lies below the range and comes back as 8.
        Ruler.click(BelbeLia.PopUpRulerR.Item14, "3");
        assertEquals(8, BelbeLia.sRuler);
        // 0 turns autoSize on, and the horizontal ruler then spans the screen width plus one.
        Ruler.click(BelbeLia.PopUpRulerR.Item14, "0");
        assertTrue(BelbeLia.autoSize);
        assertEquals(Ruler.screenWidth() + 1, BelbeLia.sRuler);
    }

    @Test
    public void informationShowsTheRulerAndTheScreen() throws Exception {
        // An empty answer fills no field and presses the first button, OK, after the message has
        // been read.
        String text = ((JLabel) Ruler.click(BelbeLia.PopUpRulerR.Item19, "").get(0)).getText();
        assertTrue(text, text.contains("Ruler length:") && text.contains(BelbeLia.sRuler + "&nbsp;&nbsp;[pixels]"));
        assertTrue(text, text.contains("horizontal,&nbsp;&nbsp;normal,&nbsp;&nbsp;ordinary"));
        assertTrue(text, text.contains("X=" + Ruler.screenWidth() + "&nbsp;&nbsp;Y=" + Ruler.screenHeight()));
        // isBlockMs is back to 0 once the dialog closes.
        assertEquals(0, BelbeLia.isBlockMs);
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        String text = ((JLabel) Ruler.click(BelbeLia.PopUpRulerR.Item20, "").get(0)).getText();
        assertTrue(text, text.contains("ver. " + BelbeLia.isVersion) && text.contains("( BelbeLia.jar )"));
    }

    @Test
    public void helpOpensReadMeWithTheDesktopsViewer() throws Exception {
        // Written by the viewer that Ruler.start registers, which copies the file it opens; it is
        // deleted first so that an earlier copy cannot satisfy the wait.
        File opened = new File(Ruler.RUN, "opened.txt");
        opened.delete();
        Ruler.click(BelbeLia.PopUpRulerR.Item21);
        Ruler.waitFor(() -> opened.length() > 0);
        assertEquals(Ruler.lines(new File(Ruler.HOME, "ReadMe.txt")), Ruler.lines(opened));
    }

    @Test
    public void cancelClosesTheMenuAndChangesNothing() throws Exception {
        File ini = new File(Ruler.RUN, "BelbeLia.ini");
        // The settings file is kept as bytes to show that Cancel leaves it untouched.
        byte[] before = Files.readAllBytes(ini.toPath());
        Ruler.click(BelbeLia.PopUpRulerR.Item23);
        assertFalse(BelbeLia.menuRulerR.isVisible());
        assertEquals(new Point(0, 200), at());
        assertEquals(0, BelbeLia.nTypeRuler);
        assertTrue(BelbeLia.mainForm.isShowing());
        assertEquals(new String(before), new String(Files.readAllBytes(ini.toPath())));
    }

    @Test
    public void cloneSavesTheSettingsAndStartsAnotherCopy() throws Exception {
        File ini = new File(Ruler.RUN, "BelbeLia.ini");
        // Deleted so that the 23 lines found afterwards can only come from Clone saving them.
        ini.delete();
        try {
            Ruler.click(BelbeLia.PopUpRulerR.Item02);
            assertEquals(23, Ruler.lines(ini).size());
            // the copy of the jar this program runs from starts as the user starts it, and relaunches itself
            Ruler.waitFor(() -> Ruler.running(Ruler.HOME).stream()
                .anyMatch(p -> p.info().commandLine().orElse("").endsWith("BelbeLia.jar dpi")));
        } finally {
            // Kills every process running the jar in HOME, even when an assertion fails, so the
            // clone does not outlive the test.
            Ruler.end(Ruler.HOME);
        }
    }
}
