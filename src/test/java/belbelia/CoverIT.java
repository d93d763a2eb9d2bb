/*
 * Checks skin changes through the PopUpRulerR menu: Item32 loads a folder of GUI/ picked in a
 * dialog, and Item31 goes back to GUI/Default. Before each test, a Blue skin of twelve solid
 * images plus a color.ini, and a Broken skin holding a single image, are made under the run
 * folder's GUI/. The tests then read BelbeLia's static fields, a pixel of the main label and the
 * third line of BelbeLia.ini. After each test, a renamed Default folder is put back, and Default
 * is loaded again if another skin is current.
 */
package belbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Cover change: Load lists the folders of GUI/ and loads one; Default goes back to GUI/Default. */
public class CoverIT {
    /**
     * Fill colour of every Blue image, matched against the main label's pixel at (10, 10) once
     * Blue is loaded.
     */
    private static final int BLUE = 0x3050D0;
    private static final File GUI = new File(Ruler.RUN, "GUI");

    @Before
    public void ready() throws Exception {
        Ruler.ready();
        File blue = new File(GUI, "Blue");
        // mkdirs returns false when Blue already exists, so the images and the Broken folder are
        // written only by the first test in a run folder.
        if (blue.mkdirs()) {
            for (int n = 0; n < 12; n++) {
                // Traced per n: 0 to 3 give 5121 by 56, 4 to 7 give 56 by 5121, 8 and 9 give 5121
                // by 1, and 10 and 11 give 1 by 5121.
                boolean across = n < 4 || n == 8 || n == 9;
                int w = n < 4 ? 5121 : n < 8 ? 56 : across ? 5121 : 1;
                int h = n < 4 ? 56 : n < 8 ? 5121 : across ? 1 : 5121;
                BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics g = img.getGraphics();
                g.setColor(new Color(BLUE));
                g.fillRect(0, 0, w, h);
                ImageIO.write(img, "png", new File(blue, String.format("%02d.png", n)));
            }
            // The three lines come back as nWndTrans 255, imY 3 and imX 4 once Blue is loaded.
            Ruler.write(new File(blue, "color.ini"), "255\n3\n4\n");
            new File(GUI, "Broken").mkdirs();
            // Broken holds a copy of 00.png alone, with no color.ini and none of the other eleven
            // images.
            Ruler.copy(new File(blue, "00.png"), new File(GUI, "Broken/00.png"));
        }
    }

    @After
    public void backToDefault() throws Exception {
        // Undoes the rename made in the second test; when Default.off does not exist, renameTo
        // just returns false.
        new File(GUI, "Default.off").renameTo(new File(GUI, "Default"));
        if (!BelbeLia.isDefault) {
            Ruler.click(BelbeLia.PopUpRulerR.Item31);
        }
    }

    @Test
    public void loadTakesAFolderOfGuiAndDefaultGoesBack() throws Exception {
        // The answer Blue is chosen in the dialog Item32 opens, and its first button is pressed.
        Ruler.click(BelbeLia.PopUpRulerR.Item32, "Blue");
        assertEquals("Blue", BelbeLia.SkinGUI);
        assertFalse(BelbeLia.isDefault || BelbeLia.PopUpRulerR.Item31.isSelected());
        assertEquals(BLUE, Ruler.pixel(BelbeLia.mainForm.mainLabel, 10, 10));
        assertEquals(255, BelbeLia.nWndTrans);
        assertEquals(3, BelbeLia.imY);
        assertEquals(4, BelbeLia.imX);
        // Index 2 of BelbeLia.ini is the skin name, which START sets to Default.
        assertEquals("Blue", Ruler.lines(new File(Ruler.RUN, "BelbeLia.ini")).get(2));
        Ruler.click(BelbeLia.PopUpRulerR.Item31);
        assertEquals("Default", BelbeLia.SkinGUI);
        assertTrue(BelbeLia.PopUpRulerE.Item31.isSelected());
        assertEquals(Ruler.LIGHT, Ruler.pixel(BelbeLia.mainForm.mainLabel, 10, 10));
        assertEquals(16711935, BelbeLia.nWndTrans);
        assertEquals(0, BelbeLia.imY);
        assertEquals("Default", Ruler.lines(new File(Ruler.RUN, "BelbeLia.ini")).get(2));
    }

    @Test
    public void aBrokenSkinKeepsTheCurrentOneAndAMissingDefaultFallsBackToTheBuiltInImages() throws Exception {
        Ruler.click(BelbeLia.PopUpRulerR.Item32, "Broken");
        assertEquals("Default", BelbeLia.SkinGUI);
        // A null answer presses the dialog's last button, so the load is cancelled and Default
        // stays.
        Ruler.click(BelbeLia.PopUpRulerR.Item32, (String) null);
        assertEquals("Default", BelbeLia.SkinGUI);
        Ruler.waitFor(() -> BelbeLia.mainForm.isShowing());
        assertEquals(Ruler.LIGHT, Ruler.pixel(BelbeLia.mainForm.mainLabel, 10, 10));
        Ruler.click(BelbeLia.PopUpRulerR.Item32, "Blue");
        // With GUI/Default gone, going back to Default must neither quit the program (TheQuitProg
        // stays 0) nor hide the ruler, and its face shows LIGHT again.
        assertTrue(new File(GUI, "Default").renameTo(new File(GUI, "Default.off")));
        Ruler.click(BelbeLia.PopUpRulerR.Item31);
        assertEquals("Default", BelbeLia.SkinGUI);
        assertEquals(0, BelbeLia.TheQuitProg);
        assertTrue(BelbeLia.mainForm.isShowing());
        assertEquals(Ruler.LIGHT, Ruler.pixel(BelbeLia.mainForm.mainLabel, 10, 10));
    }
}
