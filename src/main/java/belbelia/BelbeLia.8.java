package belbelia;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;

/**
 * Shared ruler state kept in static fields; mainForm and transForm are built as soon as this class
 * is first loaded.
 */
public class BelbeLia {

    public static SPRF mainForm = new SPRF();
    public static SPRT transForm = new SPRT();
    public static String SkinGUI = "Default";
    public static int nWndTrans = 0xFF00FF;
    public static int imX = 0;
    public static int imY = 0;
    public static int widthSize = 0;
    public static int heightSize = 0;
    public static Dimension screenSize = null;
    public static MenuItem Tray01 = new MenuItem("");
    public static MenuItem Tray00 = new MenuItem("");
    public static MenuItem Tray02 = new MenuItem("");
    public static MenuItem Tray03 = new MenuItem("");
    public static MenuItem Tray09 = new MenuItem("");
    public static MenuItem Tray06 = new MenuItem("");
    public static MenuItem Tray07 = new MenuItem("");
    public static MenuItem Tray08 = new MenuItem("");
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
    public static Image picLG1008 = null;
    public static Image picLG0810 = null;
    public static Image picLV1008 = null;
    public static Image picLV0810 = null;
    public static Image picDG1008 = null;
    public static Image picDG0810 = null;
    public static Image picDV1008 = null;
    public static Image picDV0810 = null;
    public static Image lpicLGimg = null;
    public static Image lpicLVimg = null;
    public static Image lpicDGimg = null;
    public static Image lpicDVimg = null;
    public static BufferedImage imgLG1008 = null;
    public static BufferedImage imgLG0810 = null;
    public static BufferedImage imgLV1008 = null;
    public static BufferedImage imgLV0810 = null;
    public static BufferedImage imgDG1008 = null;
    public static BufferedImage imgDG0810 = null;
    public static BufferedImage imgDV1008 = null;
    public static BufferedImage imgDV0810 = null;
    public static BufferedImage lineLGimg = null;
    public static BufferedImage lineLVimg = null;
    public static BufferedImage lineDGimg = null;
    public static BufferedImage lineDVimg = null;
    public static ImageIcon icoLG1008 = null;
    public static ImageIcon icoLG0810 = null;
    public static ImageIcon icoLV1008 = null;
    public static ImageIcon icoLV0810 = null;
    public static ImageIcon icoDG1008 = null;
    public static ImageIcon icoDG0810 = null;
    public static ImageIcon icoDV1008 = null;
    public static ImageIcon icoDV0810 = null;
    public static ImageIcon lineLGico = null;
    public static ImageIcon lineLVico = null;
    public static ImageIcon lineDGico = null;
    public static ImageIcon lineDVico = null;
    public static BufferedImage imgTRANS = null;
    public static ImageIcon icoTRANS = null;
    public static BufferedImage imgX = null;
    public static BufferedImage bufTRANS = null;
    public static Graphics2D tmpTRANS = null;

    public static int xRuler = 0;
    public static int yRuler = 0;
    public static int sRuler = 0;
    public static int wRuler = 0;
    public static int wLenX = 0;
    public static int wLenY = 0;
    public static int sLenX = 0;
    public static int sLenY = 0;
    public static int mRuler = 0;
    public static int aRuler = 0;
    public static boolean zRuler = false;
    public static float tRuler = 1.0F;
    public static int isLng = 0;
    public static int nTypeRuler = 0;
    public static boolean isLine = false;
    public static boolean autoSize = true;
    public static boolean isDefault = true;
    public static boolean isHotKeys = false;
    public static boolean isSafeMode = true;
    public static boolean isLD = false;

    /**
     * Reloads all twelve default skin images, each kept as an Image, a BufferedImage copy and an
     * icon. isLD starts true and only ever turns false, so after this returns it is true only if
     * every load succeeded.
     */
    public static void attemptDefaultSkin() {
        isLD = true;
        SkinGUI = "Default";
        nWndTrans = 0xFF00FF;
        imX = 0;
        imY = 0;
        picLG1008 = null;
        imgLG1008 = null;
        icoLG1008 = null;
        // Any exception while loading leaves this pic field null and clears isLD.
        try {
            picLG1008 = new ImageIcon(SPRF.class.getResource("00.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        // Once isLD is false, every later slot in this method skips conversion and keeps null img
        // and ico fields, even if its own file loads. A failure on 00.png therefore leaves all
        // twelve BufferedImage fields null.
        if (isLD) {
            imgLG1008 = imageToBufferedImage(picLG1008);
            icoLG1008 = new ImageIcon(imgLG1008);
        }
        picLG0810 = null;
        imgLG0810 = null;
        icoLG0810 = null;
        try {
            picLG0810 = new ImageIcon(SPRF.class.getResource("02.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            imgLG0810 = imageToBufferedImage(picLG0810);
            icoLG0810 = new ImageIcon(imgLG0810);
        }
        picLV1008 = null;
        imgLV1008 = null;
        icoLV1008 = null;
        try {
            picLV1008 = new ImageIcon(SPRF.class.getResource("04.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            imgLV1008 = imageToBufferedImage(picLV1008);
            icoLV1008 = new ImageIcon(imgLV1008);
        }
        picLV0810 = null;
        imgLV0810 = null;
        icoLV0810 = null;
        try {
            picLV0810 = new ImageIcon(SPRF.class.getResource("06.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            imgLV0810 = imageToBufferedImage(picLV0810);
            icoLV0810 = new ImageIcon(imgLV0810);
        }
        picDG1008 = null;
        imgDG1008 = null;
        icoDG1008 = null;
        try {
            picDG1008 = new ImageIcon(SPRF.class.getResource("01.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            imgDG1008 = imageToBufferedImage(picDG1008);
            icoDG1008 = new ImageIcon(imgDG1008);
        }
        picDG0810 = null;
        imgDG0810 = null;
        icoDG0810 = null;
        try {
            picDG0810 = new ImageIcon(SPRF.class.getResource("03.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            imgDG0810 = imageToBufferedImage(picDG0810);
            icoDG0810 = new ImageIcon(imgDG0810);
        }
        picDV1008 = null;
        imgDV1008 = null;
        icoDV1008 = null;
        try {
            picDV1008 = new ImageIcon(SPRF.class.getResource("05.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            imgDV1008 = imageToBufferedImage(picDV1008);
            icoDV1008 = new ImageIcon(imgDV1008);
        }
        picDV0810 = null;
        imgDV0810 = null;
        icoDV0810 = null;
        try {
            picDV0810 = new ImageIcon(SPRF.class.getResource("07.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            imgDV0810 = imageToBufferedImage(picDV0810);
            icoDV0810 = new ImageIcon(imgDV0810);
        }
        lpicLGimg = null;
        lineLGimg = null;
        lineLGico = null;
        try {
            lpicLGimg = new ImageIcon(SPRF.class.getResource("08.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            lineLGimg = imageToBufferedImage(lpicLGimg);
            lineLGico = new ImageIcon(lineLGimg);
        }
        lpicLVimg = null;
        lineLVimg = null;
        lineLVico = null;
        try {
            lpicLVimg = new ImageIcon(SPRF.class.getResource("10.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            lineLVimg = imageToBufferedImage(lpicLVimg);
            lineLVico = new ImageIcon(lineLVimg);
        }
        lpicDGimg = null;
        lineDGimg = null;
        lineDGico = null;
        try {
            lpicDGimg = new ImageIcon(SPRF.class.getResource("09.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            lineDGimg = imageToBufferedImage(lpicDGimg);
            lineDGico = new ImageIcon(lineDGimg);
        }
        lpicDVimg = null;
        lineDVimg = null;
        lineDVico = null;
        try {
            lpicDVimg = new ImageIcon(SPRF.class.getResource("11.png")).getImage();
        } catch (Exception e) {
            isLD = false;
        }
        if (isLD) {
            lineDVimg = imageToBufferedImage(lpicDVimg);
            lineDVico = new ImageIcon(lineDVimg);
        }
    }

    /**
     * Pushes the current settings into both menu sets (R and E), the tray labels and mainForm.
     * isLng 1 selects the TrayE texts; any other value selects the TrayR texts.
     */
    public static void setUserSettings() {
        if (isSafeMode) {
            if (isLng == 1) {
                Tray09.setLabel("[ ON ] " + TrayE09);
            } else {
                Tray09.setLabel("[ ВКЛ. ] " + TrayR09);
            }
            PopUpTrayR.Item05.setSelected(true);
            PopUpTrayE.Item05.setSelected(true);
        } else {
            if (isLng == 1) {
                Tray09.setLabel("[ OFF ] " + TrayE09);
            } else {
                Tray09.setLabel("[ ВЫКЛ. ] " + TrayR09);
            }
            PopUpTrayR.Item05.setSelected(false);
            PopUpTrayE.Item05.setSelected(false);
        }
        if (SkinGUI.equals("Default")) isDefault = true;
        else isDefault = false;
        if (autoSize) {
            screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            widthSize = screenSize.width;
            // Clamped to 1..0x7FFFFFFE so that widthSize + 1 below cannot overflow int.
            if (widthSize < 1) widthSize = 1;
            if (widthSize > 0x7FFFFFFD) widthSize = 0x7FFFFFFE;
            heightSize = screenSize.height;
            if (heightSize < 1) heightSize = 1;
            if (heightSize > 0x7FFFFFFD) heightSize = 0x7FFFFFFE;
            // Types 0, 1, 4 and 5 (bit value 2 clear) size the ruler from the screen width, and
            // all other types from the height. Example: a 1920x1080 screen with type 0 gives
            // sRuler 1921 before clamping.
            if ((nTypeRuler == 0) || (nTypeRuler == 1) || (nTypeRuler == 4) || (nTypeRuler == 5)) {
                sRuler = widthSize + 1;
            } else {
                sRuler = heightSize + 1;
            }
            // The upper limit is applied last, so if aRuler exceeds mRuler the result is mRuler.
            if (sRuler < aRuler) sRuler = aRuler;
            if (sRuler > mRuler) sRuler = mRuler;
        }
        if (isLng == 1) {
            PopUpRulerR.Item17.setSelected(false);
            PopUpRulerR.Item18.setSelected(true);
            PopUpRulerE.Item17.setSelected(false);
            PopUpRulerE.Item18.setSelected(true);
        } else {
            PopUpRulerR.Item17.setSelected(true);
            PopUpRulerR.Item18.setSelected(false);
            PopUpRulerE.Item17.setSelected(true);
            PopUpRulerE.Item18.setSelected(false);
        }
        if (zRuler) {
            PopUpRulerR.Item09.setSelected(true);
            PopUpRulerR.Item10.setSelected(false);
            PopUpRulerE.Item09.setSelected(true);
            PopUpRulerE.Item10.setSelected(false);
        } else {
            PopUpRulerR.Item09.setSelected(false);
            PopUpRulerR.Item10.setSelected(true);
            PopUpRulerE.Item09.setSelected(false);
            PopUpRulerE.Item10.setSelected(true);
        }
        // Each menu pair tracks one bit of nTypeRuler: Item03/04 bit value 2, Item05/06 bit value
        // 1, Item07/08 bit value 4. Type 5 (binary 101) selects Item03, Item06 and Item08. Values
        // outside 0..7 fall into every else branch.
        if ((nTypeRuler == 0) || (nTypeRuler == 1) || (nTypeRuler == 4) || (nTypeRuler == 5)) {
            PopUpRulerR.Item03.setSelected(true);
            PopUpRulerR.Item04.setSelected(false);
            PopUpRulerE.Item03.setSelected(true);
            PopUpRulerE.Item04.setSelected(false);
        } else {
            PopUpRulerR.Item03.setSelected(false);
            PopUpRulerR.Item04.setSelected(true);
            PopUpRulerE.Item03.setSelected(false);
            PopUpRulerE.Item04.setSelected(true);
        }
        if ((nTypeRuler == 0) || (nTypeRuler == 2) || (nTypeRuler == 4) || (nTypeRuler == 6)) {
            PopUpRulerR.Item05.setSelected(true);
            PopUpRulerR.Item06.setSelected(false);
            PopUpRulerE.Item05.setSelected(true);
            PopUpRulerE.Item06.setSelected(false);
        } else {
            PopUpRulerR.Item05.setSelected(false);
            PopUpRulerR.Item06.setSelected(true);
            PopUpRulerE.Item05.setSelected(false);
            PopUpRulerE.Item06.setSelected(true);
        }
        if ((nTypeRuler == 0) || (nTypeRuler == 1) || (nTypeRuler == 2) || (nTypeRuler == 3)) {
            PopUpRulerR.Item07.setSelected(true);
            PopUpRulerR.Item08.setSelected(false);
            PopUpRulerE.Item07.setSelected(true);
            PopUpRulerE.Item08.setSelected(false);
        } else {
            PopUpRulerR.Item07.setSelected(false);
            PopUpRulerR.Item08.setSelected(true);
            PopUpRulerE.Item07.setSelected(false);
            PopUpRulerE.Item08.setSelected(true);
        }
        if (isLine) {
            PopUpRulerR.Item11.setSelected(true);
            PopUpRulerE.Item11.setSelected(true);
        } else {
            PopUpRulerR.Item11.setSelected(false);
            PopUpRulerE.Item11.setSelected(false);
        }
        if (isHotKeys) {
            PopUpRulerR.Item16.setSelected(true);
            PopUpRulerE.Item16.setSelected(true);
        } else {
            PopUpRulerR.Item16.setSelected(false);
            PopUpRulerE.Item16.setSelected(false);
        }
        if (isDefault) {
            PopUpRulerR.Item31.setSelected(true);
            PopUpRulerE.Item31.setSelected(true);
        } else {
            PopUpRulerR.Item31.setSelected(false);
            PopUpRulerE.Item31.setSelected(false);
        }
        if (isLng == 1) {
            Tray01.setLabel(TrayE01);
            Tray00.setLabel(TrayE00);
            Tray02.setLabel(TrayE02);
            Tray03.setLabel(TrayE03);
            Tray06.setLabel(TrayE06);
            Tray07.setLabel(TrayE07);
            Tray08.setLabel(TrayE08);
        } else {
            Tray01.setLabel(TrayR01);
            Tray00.setLabel(TrayR00);
            Tray02.setLabel(TrayR02);
            Tray03.setLabel(TrayR03);
            Tray06.setLabel(TrayR06);
            Tray07.setLabel(TrayR07);
            Tray08.setLabel(TrayR08);
        }
        mainForm.setAlwaysOnTop(zRuler);
        // Window.setOpacity rejects values outside 0.0..1.0, so tRuler must stay in that range.
        mainForm.setOpacity(tRuler);
        // The skin offset imY is subtracted for width-based types and imX for the others.
        // safeModeRuler places the window the same way, so the two must change together.
        if ((nTypeRuler == 0) || (nTypeRuler == 1) || (nTypeRuler == 4) || (nTypeRuler == 5)) {
            mainForm.setLocation(xRuler, yRuler - imY);
        } else {
            mainForm.setLocation(xRuler - imX, yRuler);
        }
    }

    /**
     * Keeps part of the ruler on screen and does nothing when isSafeMode is false. With isMouse
     * false, only xRuler and yRuler are corrected and the window is not moved.
     */
    public static void safeModeRuler(boolean isMouse) {
        if (isSafeMode) {
            if ((nTypeRuler == 0) || (nTypeRuler == 1) || (nTypeRuler == 4) || (nTypeRuler == 5)) {
                if (sRuler < wRuler) wLenX = sRuler; else wLenX = wRuler;
                wLenY = wRuler;
            } else {
                if (sRuler < wRuler) wLenY = sRuler; else wLenY = wRuler;
                wLenX = wRuler;
            }
            screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            widthSize = screenSize.width;
            if (widthSize < 1) widthSize = 1;
            // Unlike setUserSettings, the upper clamp here allows Integer.MAX_VALUE, since no +1
            // is taken from these sizes.
            if (widthSize > (Integer.MAX_VALUE - 1)) widthSize = 0x7FFFFFFF;
            heightSize = screenSize.height;
            if (heightSize < 1) heightSize = 1;
            if (heightSize > (Integer.MAX_VALUE - 1)) heightSize = 0x7FFFFFFF;
            // sLen is the ruler's full extent and wLen is the part kept inside the screen. Along
            // the length, wLen equals wRuler unless the ruler is shorter than that.
            if ((nTypeRuler == 0) || (nTypeRuler == 1) || (nTypeRuler == 4) || (nTypeRuler == 5)) {
                if (sRuler < wRuler) wLenX = sRuler; else wLenX = wRuler;
                wLenY = wRuler;
                sLenX = sRuler;
                sLenY = wRuler;
            } else {
                if (sRuler < wRuler) wLenY = sRuler; else wLenY = wRuler;
                wLenX = wRuler;
                sLenX = wRuler;
                sLenY = sRuler;
            }
            // The lower bound is checked second, so it wins when both apply. Example: type 0 on a
            // 1920-wide screen with sRuler 2000 and wRuler 60 keeps xRuler between -1940 and 1860,
            // so at least 60 pixels stay past the left edge. When sRuler is below wRuler, the
            // lower bound becomes 0.
            if (xRuler > (widthSize - wRuler)) xRuler = widthSize - wRuler;
            if ((xRuler + sLenX) < wLenX) xRuler = wLenX - sLenX;
            // For width-based types, sLenY and wLenY both equal wRuler, so yRuler is kept between
            // 0 and heightSize - wRuler.
            if (yRuler > (heightSize - wRuler)) yRuler = heightSize - wRuler;
            if ((yRuler + sLenY) < wLenY) yRuler = wLenY - sLenY;
            if (isMouse) {
                if ((nTypeRuler == 0) || (nTypeRuler == 1) || (nTypeRuler == 4) || (nTypeRuler == 5)) {
                    mainForm.setLocation(xRuler, yRuler - imY);
                } else {
                    mainForm.setLocation(xRuler - imX, yRuler);
                }
            }
        }
    }

    /**
     * Builds the transForm label image on a fresh 276x58 buffer on each call, with imgTRANS as the
     * background and imgX drawn on top.
     */
    public static void printTransX() {
        // Type 2 is BufferedImage.TYPE_INT_ARGB, so pixels left undrawn stay transparent.
        bufTRANS = new BufferedImage(276, 58, 2);
        g2dTRANS = bufTRANS.getGraphics();
        tmpTRANS = bufTRANS.createGraphics();
        tmpTRANS.drawImage(imgTRANS, 0, 0, imgObsTrans);
        // imgX sits 34 pixels down at x = nWndScale * 2 + 14; for nWndScale 10 that is x 34.
        tmpTRANS.drawImage(imgX, ((nWndScale * 2) + 14), 34, imgObsTrans);
        g2dTRANS.drawImage(bufTRANS, 0, 0, imgObsTrans);
        icoTRANS = new ImageIcon(bufTRANS);
        transForm.transLabel.setIcon(icoTRANS);
    }
}
