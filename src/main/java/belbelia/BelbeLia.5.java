package belbelia;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.MenuItem;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Program-wide state lives in static fields. Menu actions share the isBlockMs flag, so only one of
 * them runs at a time.
 */
public class BelbeLia {

    public static SPRF mainForm = new SPRF();

    public static String isName = "";
    public static String isVersion = "3.5.0.2022.1";

    public static boolean isTray = false;
    public static boolean noTray = false;
    public static TrayIcon clrTray = null;
    public static TrayIcon newTray = null;
    public static SystemTray sysTray = null;

    public static String SkinGUI = "Default";
    public static String TempGUI = "";
    /**
     * Colour value shown on the info screen in decimal and as six hex digits.
     */
    public static int nWndTrans = 16711935;

    public static int imX = 0;
    public static int imY = 0;

    public static int widthSize = 0;
    public static int heightSize = 0;
    public static Dimension screenSize = null;

    public static boolean selTempA = false;
    public static boolean selTempB = false;
    public static boolean selTempC = false;
    public static boolean selTempD = false;

    public static MenuItem Tray01 = new MenuItem("");
    public static MenuItem Tray00 = new MenuItem("");
    public static MenuItem Tray02 = new MenuItem("");
    public static MenuItem Tray03 = new MenuItem("");
    public static MenuItem Tray09 = new MenuItem("");
    public static MenuItem Tray06 = new MenuItem("");
    public static MenuItem Tray07 = new MenuItem("");
    public static MenuItem Tray08 = new MenuItem("");

    /**
     * The TrayR* strings are the Russian tray labels and the TrayE* strings the English ones. Each
     * mnuRus/mnuEng call copies one set into the shared Tray* items.
     */
    public static String TrayR01 = " Открыть линейку ";
    public static String TrayR00 = " Информация... ";
    public static String TrayR02 = " О программе... ";
    public static String TrayR03 = " Файл помощи... ";
    public static String TrayR09 = " Контроль видимости...   ";
    public static String TrayR06 = " •  Сбросить настройки...   ";
    public static String TrayR07 = " Закрыть... ";
    public static String TrayR08 = " Отмена ";

    public static String TrayE01 = " Open ruler ";
    public static String TrayE00 = " Information... ";
    public static String TrayE02 = " About... ";
    public static String TrayE03 = " Help file... ";
    public static String TrayE09 = " Visibility control... ";
    public static String TrayE06 = " •  Reset settings...   ";
    public static String TrayE07 = " Close... ";
    public static String TrayE08 = " Cancel ";

    public static int nWndScale = 100;
    public static float tRuler = 1.00f;
    public static int isLng = 0;
    public static int nTypeRuler = 0;
    public static int TheQuitProg = 2;
    public static boolean autoSize = true;

    public static boolean isHotKeys = false;
    public static boolean isSafeMode = true;
    public static JLabel lblDlgBox = null;

    public static int isBlockKb = 0;
    public static int isBlockMs = 0;

    public static int nLD = 0;
    public static int nLn = 0;
    public static int zLn = 0;
    public static float mLn = 1.0f;
    public static float xLn = 1.0f;
    public static float yLn = 1.0f;
    public static float dLn = 1.0f;
    public static String lLn = "";
    public static String sLn = "";
    public static String sLm = "";
    public static String tLn = "";

    /**
     * Switches the UI to Russian (isLng = 0). If another action holds isBlockMs, the language
     * stays the same and the check marks are put back.
     */
    public static void mnuRus() {

        // The saved check states follow the language in effect before this call. The busy branch
        // uses them to undo the toggle the click already made.
        if (isLng == 0) {
            selTempA = true;
            selTempB = false;
            selTempC = true;
            selTempD = false;
        } else {
            selTempA = false;
            selTempB = true;
            selTempC = false;
            selTempD = true;
        }

        // isBlockMs is a busy flag. It is set for the whole update and cleared at the end, so a
        // second menu click during the update only resyncs the check marks.
        if (isBlockMs == 0) {
            isBlockMs = 1;
            isLng = 0;

            // This affects only JOptionPane dialogs built after this point. Open dialogs keep
            // their old button text.
            UIManager.put("OptionPane.yesButtonText", " Да ");
            UIManager.put("OptionPane.noButtonText", " Нет ");
            UIManager.put("OptionPane.okButtonText", " OK ");
            UIManager.put("OptionPane.cancelButtonText", " Отмена ");

            // The visibility item's label also shows the safe-mode state, so it has to be rebuilt
            // whenever the language changes.
            if (isSafeMode) {
                Tray09.setLabel("[ ВКЛ. ] " + TrayR09);
            } else {
                Tray09.setLabel("[ ВЫКЛ. ] " + TrayR09);
            }

            Tray01.setLabel(TrayR01);
            Tray00.setLabel(TrayR00);
            Tray02.setLabel(TrayR02);
            Tray03.setLabel(TrayR03);
            Tray06.setLabel(TrayR06);
            Tray07.setLabel(TrayR07);
            Tray08.setLabel(TrayR08);

            // Item17 marks Russian and Item18 marks English. Both popup menus are set so they
            // always agree.
            PopUpRulerR.Item17.setSelected(true);
            PopUpRulerR.Item18.setSelected(false);
            PopUpRulerE.Item17.setSelected(true);
            PopUpRulerE.Item18.setSelected(false);

            isBlockMs = 0;
        } else {
            PopUpRulerR.Item17.setSelected(selTempA);
            PopUpRulerR.Item18.setSelected(selTempB);
            PopUpRulerE.Item17.setSelected(selTempC);
            PopUpRulerE.Item18.setSelected(selTempD);
        }
    }

    /**
     * Mirror of mnuRus for English (isLng = 1). It uses the same busy-flag rule and check-mark
     * restore.
     */
    public static void mnuEng() {

        if (isLng == 0) {
            selTempA = true;
            selTempB = false;
            selTempC = true;
            selTempD = false;
        } else {
            selTempA = false;
            selTempB = true;
            selTempC = false;
            selTempD = true;
        }

        if (isBlockMs == 0) {
            isBlockMs = 1;
            isLng = 1;

            UIManager.put("OptionPane.yesButtonText", " Yes ");
            UIManager.put("OptionPane.noButtonText", " No ");
            UIManager.put("OptionPane.okButtonText", " OK ");
            UIManager.put("OptionPane.cancelButtonText", " Cancel ");

            if (isSafeMode) {
                Tray09.setLabel("[ ON ] " + TrayE09);
            } else {
                Tray09.setLabel("[ OFF ] " + TrayE09);
            }

            PopUpRulerR.Item17.setSelected(false);
            PopUpRulerR.Item18.setSelected(true);
            PopUpRulerE.Item17.setSelected(false);
            PopUpRulerE.Item18.setSelected(true);

            Tray01.setLabel(TrayE01);
            Tray00.setLabel(TrayE00);
            Tray02.setLabel(TrayE02);
            Tray03.setLabel(TrayE03);
            Tray06.setLabel(TrayE06);
            Tray07.setLabel(TrayE07);
            Tray08.setLabel(TrayE08);

            isBlockMs = 0;
        } else {
            PopUpRulerR.Item17.setSelected(selTempA);
            PopUpRulerR.Item18.setSelected(selTempB);
            PopUpRulerE.Item17.setSelected(selTempC);
            PopUpRulerE.Item18.setSelected(selTempD);
        }
    }

    public static int xRuler = 0;
    public static int yRuler = 0;

    public static int sRuler = 0;
    public static int wRuler = 0;

    public static boolean zRuler = false;

    /**
     * Builds and shows the HTML "Sizes" report. While the modal dialog is open, the tray icon is
     * swapped for clrTray.
     */
    public static void mnuInfo() {

        if (isBlockMs == 0) {
            isBlockMs = 1;

            // Tray changes happen only when a tray icon exists and is not turned off. If re-adding
            // fails, isBlockKb and TheQuitProg are set instead of throwing.
            if ((isTray) && (!noTray)) {
                sysTray.remove(newTray);

                try {
                    sysTray.add(clrTray);
                } catch (AWTException ex) {
                    isBlockKb = 1;
                    TheQuitProg = 1;
                }
            }

            nLD = Toolkit.getDefaultToolkit().getScreenResolution();

            // The lower clamp keeps the twips division below from dividing by zero.
            if (nLD < 1) {
                nLD = 1;
            }

            if (nLD > (Integer.MAX_VALUE - 1)) {
                nLD = Integer.MAX_VALUE;
            }

            // 1440 twips per inch
            nLn = 1440 / nLD;

            // This is integer division: 96 dpi gives 15, 120 dpi gives 12 and 144 dpi gives 10.
            // Above 1440 dpi the quotient is 0, so it is raised to 1 to keep twip values nonzero.
            if (nLn < 1) {
                nLn = 1;
            }

            // sLn collects the label column and sLm the value column. Every label line needs a
            // matching value line, or the two cells drift out of step.
            sLn = "<br>";
            sLn = sLn + "<table>";
            sLn = sLn + "<tr>";
            sLn = sLn + "<td>";

            sLn = sLn + "Ruler length:<br>";
            sLm = "<td>" + String.valueOf(sRuler) + "&nbsp;&nbsp;[pixels],&nbsp;&nbsp;" + String.valueOf((sRuler * nLn)) + "&nbsp;&nbsp;[twips]<br>";

            sLn = sLn + "Ruler width:<br>";
            sLm = sLm + String.valueOf(wRuler) + "&nbsp;&nbsp;[pixels],&nbsp;&nbsp;" + String.valueOf((wRuler * nLn)) + "&nbsp;&nbsp;[twips]<br>";

            if (autoSize) {
                sLn = sLn + "Ruler size:<br>";
                sLm = sLm + "auto<br>";
            } else {
                sLn = sLn + "Ruler size:<br>";
                sLm = sLm + "manual<br>";
            }

            if (isSafeMode) {
                sLn = sLn + "Ruler mode:<br>";
                sLm = sLm + "safe<br>";
            } else {
                sLn = sLn + "Ruler mode:<br>";
                sLm = sLm + "normal<br>";
            }

            // Ruler types 0, 1, 4 and 5 count as horizontal. Every other value is reported as
            // vertical.
            if ((nTypeRuler == 0) || (nTypeRuler == 1) || (nTypeRuler == 4) || (nTypeRuler == 5)) {
                tLn = "horizontal";
            } else {
                tLn = "vertical";
            }

            if ((nWndScale == 0) || (nWndScale == 100)) {
                tLn = tLn + ",&nbsp;&nbsp;normal";
            } else {
                tLn = tLn + ",&nbsp;&nbsp;transparent";
            }

            if (zRuler) {
                tLn = tLn + ",&nbsp;&nbsp;surface";
            } else {
                tLn = tLn + ",&nbsp;&nbsp;ordinary";
            }

            sLn = sLn + "Ruler type:<br>";
            sLm = sLm + tLn + "<br>";

            // Converts opacity to a 0..255 scale via a whole percent. For example, 0.50 becomes 50
            // %, then 127.5, which rounds to 128. The cast truncates, so a product just under a
            // whole number drops a percent.
            mLn = tRuler * 100;
            zLn = (int) mLn;
            mLn = (float) ((double) zLn * 2.55d);
            mLn = (float) Math.round(mLn);

            sLn = sLn + "Transparent:<br>";
            sLm = sLm + String.valueOf((int) mLn) + " / 255&nbsp;&nbsp;[bits]&nbsp;&nbsp;( " + String.valueOf(zLn) + " % )<br>";

            sLn = sLn + "Trans. color:<br>";
            // ORing in 0x1000000 and dropping the first digit keeps leading zeros: 255 gives
            // "0000FF". This holds only for values below 0x1000000.
            sLm = sLm + String.valueOf(nWndTrans) + "&nbsp;&nbsp;( #" + Integer.toHexString(0x1000000 | nWndTrans).substring(1).toUpperCase() + " )<br>";

            sLn = sLn + "Offset image:&nbsp;&nbsp;&nbsp;&nbsp;<br>";
            sLm = sLm + "X=" + String.valueOf(imX) + "&nbsp;&nbsp;Y=" + String.valueOf(imY) + "&nbsp;&nbsp;[pixels]<br>";

            sLn = sLn + "Coordinate:<br>";
            sLm = sLm + "X=" + String.valueOf(xRuler) + "&nbsp;&nbsp;Y=" + String.valueOf(yRuler) + "&nbsp;&nbsp;[pixels]<br>";
            // Two blank label lines line up with the two value lines for pixels and twips.
            sLn = sLn + "<br>";
            sLn = sLn + "<br>";
            sLm = sLm + "X=" + String.valueOf((xRuler * nLn)) + "&nbsp;&nbsp;Y=" + String.valueOf((yRuler * nLn)) + "&nbsp;&nbsp;[twips]<br>";

            sLm = sLm + "<br>";

            screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            widthSize = screenSize.width;

            // Both dimensions stay at least 1, so the ratios below never divide by zero and mLn is
            // always positive.
            if (widthSize < 1) {
                widthSize = 1;
            }

            if (widthSize > (Integer.MAX_VALUE - 1)) {
                widthSize = Integer.MAX_VALUE;
            }

            heightSize = screenSize.height;

            if (heightSize < 1) {
                heightSize = 1;
            }

            if (heightSize > (Integer.MAX_VALUE - 1)) {
                heightSize = Integer.MAX_VALUE;
            }

            // A multi-depth display mode reports a negative depth, so it is clamped to 1.
            zLn = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode().getBitDepth();

            if (zLn < 2) {
                zLn = 1;
            }

            if (zLn > 255) {
                zLn = 256;
            }

            sLn = sLn + "Screen size:<br>";
            sLm = sLm + "X=" + String.valueOf(widthSize) + "&nbsp;&nbsp;Y=" + String.valueOf(heightSize) + "&nbsp;&nbsp;[pixels]," + "&nbsp;&nbsp;Z=" + String.valueOf(zLn) + "&nbsp;&nbsp;[bits]" + "&nbsp;&nbsp;&nbsp;&nbsp;<br>";

            sLn = sLn + "Desktop size:<br>";
            sLm = sLm + "X=" + String.valueOf((widthSize * nLn)) + "&nbsp;&nbsp;Y=" + String.valueOf((heightSize * nLn)) + "&nbsp;&nbsp;[twips]<br>";

            // For 1920x1080, xLn is 1.7778 and yLn is 0.5625. mLn takes the ratio that is at least
            // 1, so the screen class below does not depend on orientation.
            xLn = (float) widthSize / (float) heightSize;
            yLn = (float) heightSize / (float) widthSize;

            if (widthSize >= heightSize) {

                sLn = sLn + "Correlation:<br>";
                sLm = sLm + String.valueOf(((float) Math.round(xLn * 10000)) / 10000) + "&nbsp;&nbsp;( x/y=" + String.valueOf(((float) Math.round(xLn * 10000)) / 10000).replace(",", ".") + ",&nbsp;&nbsp;y/x=" + String.valueOf(((float) Math.round(yLn * 10000)) / 10000) + " )<br>";

                if (widthSize == heightSize) {
                    // The extra break pairs with the "<br><br>" that closes the monitor-type
                    // value.
                    sLn = sLn + "Monitor type:<br><br>";
                    sLm = sLm + testDisplayFormat() + ",&nbsp;&nbsp;square, ";
                    mLn = 1.00f;
                } else {

                    sLn = sLn + "Monitor type:<br><br>";
                    sLm = sLm + testDisplayFormat() + ",&nbsp;&nbsp;horizontal, ";
                    mLn = xLn;

                }
            } else {

                sLn = sLn + "Correlation:<br>";
                sLm = sLm + String.valueOf(((float) Math.round(yLn * 10000)) / 10000) + "&nbsp;&nbsp;( x/y=" + String.valueOf(((float) Math.round(xLn * 10000)) / 10000).replace(",", ".") + ",&nbsp;&nbsp;y/x=" + String.valueOf(((float) Math.round(yLn * 10000)) / 10000) + " )<br>";

                sLn = sLn + "Monitor type:<br><br>";
                sLm = sLm + testDisplayFormat() + ",&nbsp;&nbsp;vertical, ";
                mLn = yLn;

            }

            // A ratio above 1.4 counts as wide (1920x1080 gives 1.7778). A ratio up to 1.4 counts
            // as normal (1280x1024 gives 1.25).
            if (mLn == 1.00f) {
                sLm = sLm + "equal" + "<br><br>";
            } else if (mLn > 1.4) {
                sLm = sLm + "wide" + "<br><br>";
            } else if ((mLn > 0.00f) && (mLn <= 1.4)) {
                sLm = sLm + "normal" + "<br><br>";
            }

            // Scale is relative to 96 dpi, so 120 dpi gives 1.25. nLD / 0.96 gives the same as a
            // percentage, 125.
            dLn = (float) nLD / (float) 96;
            dLn = ((float) Math.round(dLn * 10000)) / 10000;
            lLn = String.valueOf(dLn).replace(",", ".");

            sLn = sLn + "Twips on pixel:<br>";
            sLm = sLm + "X=" + String.valueOf(nLn) + "&nbsp;&nbsp;Y=" + String.valueOf(nLn) + "&nbsp;&nbsp;[tpp]<br>";

            sLn = sLn + "Dots on inch:<br>";
            sLm = sLm + String.valueOf(nLD) + "&nbsp;&nbsp;[dpi]&nbsp;&nbsp;( " + String.valueOf(Math.round((float) (nLD / 0.96))) + " %,&nbsp;&nbsp;" + lLn + " )<br>";

            sLn = sLn + "Dots on sm.:<br><br></td>";
            // Dots per centimetre: 96 / 2.54 = 37.8, which rounds to 38.
            sLm = sLm + String.valueOf(Math.round((float) (nLD / 2.54))) + "&nbsp;&nbsp;[dps]&nbsp;&nbsp;( " + String.valueOf(Math.round((float) (nLD / 0.96))) + " %,&nbsp;&nbsp;" + lLn + " )<br><br></td>";
            sLm = sLm + "</tr>";
            sLm = sLm + "</table>";

            zLn = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices().length;
            if (zLn < 2) {
                zLn = 1;
            }

            if (zLn > (Integer.MAX_VALUE - 1)) {
                zLn = Integer.MAX_VALUE;
            }

            // The label cell and the value cell are joined into one table row. The closing tags
            // were added to sLm above.
            sLn = sLn + sLm;
            sLn = sLn + "<table>";
            sLn = sLn + "<tr>";
            sLn = sLn + "<td>";

            sLn = sLn + "Monitor(s):&nbsp;&nbsp;" + String.valueOf(zLn) + "<br>";
            sLn = sLn + "Ruler(s):&nbsp;&nbsp;1<br><br>";

            TempGUI = SkinGUI;
            sLn = sLn + "GUI:&nbsp;&nbsp;" + isReSpaces(TempGUI) + "<br><br>";

            sLn = sLn + "Keys:<br>";

            if (isHotKeys) {
                sLn = sLn + "CTRL + CURSOR = Moving on 1 pixel<br>";
                sLn = sLn + "CTRL + ALT + SHIFT = Reset coordinates<br>";
            }

            sLn = sLn + "CTRL + MOUSE = Lock horizontal moving<br>";
            sLn = sLn + "SHIFT + MOUSE = Lock vertical moving<br>";
            sLn = sLn + "ALT + Double Click Left Button Mouse = Rotate<br>";
            sLn = sLn + "Click Middle Button Mouse = Hide to system tray&nbsp;&nbsp;&nbsp;&nbsp;";

            sLn = sLn + "</td>";
            sLn = sLn + "</tr>";
            sLn = sLn + "</table><br>";

            lblDlgBox = new JLabel("<html><body><div>" + sLn + "</div></body></html>");
            initLblDlgBox();

            // The ruler is taken off always-on-top so the dialog cannot open behind it. Afterwards
            // the zRuler setting is restored.
            mainForm.setAlwaysOnTop(false);
            JOptionPane.showConfirmDialog(null, lblDlgBox, " BelbeLia  Sizes: ", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
            mainForm.setAlwaysOnTop(zRuler);

            // Puts newTray back after the dialog closes, reversing the swap at the start.
            if ((isTray) && (!noTray)) {
                sysTray.remove(clrTray);

                try {
                    sysTray.add(newTray);
                } catch (AWTException ex) {
                    isBlockKb = 1;
                    TheQuitProg = 1;
                }
            }

            isBlockMs = 0;
        }
    }

    /**
     * Shows the About dialog. It uses the same busy flag, tray swap and always-on-top handling as
     * mnuInfo.
     */
    public static void mnuAbout() {

        if (isBlockMs == 0) {
            isBlockMs = 1;

            if ((isTray) && (!noTray)) {
                sysTray.remove(newTray);

                try {
                    sysTray.add(clrTray);
                } catch (AWTException ex) {
                    isBlockKb = 1;
                    TheQuitProg = 1;
                }
            }

            sLn = "<br>";
            sLn = sLn + "<table>";
            sLn = sLn + "<tr>";
            sLn = sLn + "<td>***&nbsp;&nbsp;Sample BelbeLia ver. " + isVersion + "&nbsp;&nbsp;***</td>";
            sLn = sLn + "</tr>";
            sLn = sLn + "</table>";

            sLn = sLn + "<table>";
            sLn = sLn + "<tr>";
            sLn = sLn + "<td>[ Small Pixels Ruler ]&nbsp;&nbsp;&nbsp;( " + isName + " )" + "</td>";
            sLn = sLn + "</tr>";
            sLn = sLn + "</table>";

            sLn = sLn + "<table>";
            sLn = sLn + "<tr>";
            sLn = sLn + "<td>© Sample Soft<br>";
            sLn = sLn + "® John Doe (aka DemoUser)&nbsp;&nbsp;&nbsp;&nbsp;</td>";
            sLn = sLn + "</tr>";
            sLn = sLn + "</table>";

            sLn = sLn + "<table>";
            sLn = sLn + "<tr>";
            sLn = sLn + "<td>WEB:&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<br>&nbsp;<br>E-Mail:<br>&nbsp;<br>XMPP:<br>ICQ:<br>Skype:</td>";
            sLn = sLn + "<td>https://sample.example/<br>https://forum.sample.example/<br>contact@sample.example<br>admin@sample.example<br>user@sample.example<br>000000000<br>DemoUser</td>";
            sLn = sLn + "</tr>";
            sLn = sLn + "</table>";

            sLn = sLn + "<table>";
            sLn = sLn + "<tr>";
            sLn = sLn + "<td>All Rights Reserved!</td>";
            sLn = sLn + "</tr>";
            sLn = sLn + "</table>";

            sLn = sLn + "<table>";
            sLn = sLn + "<tr>";
            sLn = sLn + "<td>TYPE:&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<br>OS:<br>VER.</td>";
            sLn = sLn + "<td>Freeware&nbsp;&nbsp;( License.txt )<br>Windows / Linux / MacOS<br>x32/x64&nbsp;&nbsp;( JVM / Java 7+ )</td>";
            sLn = sLn + "</tr>";
            sLn = sLn + "</table>";
            sLn = sLn + "<br>";

            lblDlgBox = new JLabel("<html><body><div>" + sLn + "</div></body></html>");
            initLblDlgBox();

            mainForm.setAlwaysOnTop(false);
            JOptionPane.showConfirmDialog(null, lblDlgBox, " BelbeLia  About / Info... ", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE);
            mainForm.setAlwaysOnTop(zRuler);

            if ((isTray) && (!noTray)) {
                sysTray.remove(clrTray);

                try {
                    sysTray.add(newTray);
                } catch (AWTException ex) {
                    isBlockKb = 1;
                    TheQuitProg = 1;
                }
            }

            isBlockMs = 0;
        }
    }

}
