package belbelia;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

    public class BelbeLia {
        
    public static SPRF mainForm = new SPRF(); 
    
    public static String urlCLR = "color.ini";
    public static String pathSep = System.getProperty("file.separator");
    public static String PathGUI = "GUI";
    public static String SkinGUI = "Default";
    public static String SkinNEW = "";
    public static String SkinTMP = "";
    public static int SkinNUM = 0;
    public static int nWndTrans = 0xFF00FF;
    public static int imX = 0, imY = 0;
    public static boolean selTempA = false, selTempB = false;
    public static BufferedImage tmpBuffImg = null;
    public static Graphics tmpDrawImg = null;
    public static BufferedImage imgLG1008 = null, imgLG0810 = null;
    public static BufferedImage imgLV1008 = null, imgLV0810 = null;
    public static BufferedImage imgDG1008 = null, imgDG0810 = null;
    public static BufferedImage imgDV1008 = null, imgDV0810 = null;
    public static BufferedImage lineLGimg = null, lineLVimg = null, lineDGimg = null, lineDVimg = null;
    public static ImageIcon icoLG1008 = null, icoLG0810 = null;
    public static ImageIcon icoLV1008 = null, icoLV0810 = null;
    public static ImageIcon icoDG1008 = null, icoDG0810 = null;
    public static ImageIcon icoDV1008 = null, icoDV0810 = null;
    public static ImageIcon lineLGico = null, lineLVico = null, lineDGico = null, lineDVico = null;
    
    public static boolean zRuler = false;
    public static int isLng = 0;
    public static int TheQuitProg = 2; 
    public static boolean isDefault = true;
    public static int isBlockKb = 0, isBlockMs = 0;
    public static int isVisible = 0;
    
    public static int nLD = 0;
    public static boolean isLD = false;
    public static File iniFile = null;
    public static FileReader readFile = null;
    public static BufferedReader bufrFile = null;
    public static String readLine = "";
    
    /**
     * Lets the user pick a skin folder under PathGUI, loads its images and colours, and falls back
     * to the current skin when loading fails. isBlockMs acts as a busy flag: set on entry and
     * cleared only on success.
     */
    public static void mnuLoad() {
        // The menu check state is captured first so a blocked call can restore it at lines
        // 242-243.
        if (isDefault)  {
            selTempA = true;
            selTempB = true;
        } else {
            selTempA = false; 
            selTempB = false;
        }
        if (isBlockMs == 0) {
            isBlockMs = 1;
            isLD = true;
            SkinNEW = ""; SkinTMP = ""; SkinNUM = 0;
            File isDir = new File(PathGUI); 
            if (isDir.isDirectory()) {
                File[] fileList = isDir.listFiles();
                for (File f:fileList) {
                    if (f.isDirectory()) {
                        // Folder names are trimmed and joined with "|"; listFiles gives no
                        // guaranteed order.
                        if (SkinTMP.length() > 0) SkinTMP += "|"; SkinTMP += f.getName().trim();
                    }
                }
            }
            if (SkinTMP.length() > 0) {
                String[] opons = SkinTMP.split("\\|");
                if (opons.length > 0) {
                    for (int w = 0; w < opons.length; w++) {
                        // Setting w to opons.length ends the loop; if the current skin is not
                        // listed, SkinNUM stays 0 and the first entry is preselected.
                        if (SkinGUI.equals(opons[w])) {
                            SkinNUM = w; w = opons.length;
                        }
                    }
                    // Always-on-top is dropped while the dialog is open and then restored to
                    // zRuler.
                    mainForm.setAlwaysOnTop(false);
                    // Cancelling the dialog returns null, which String.valueOf turns into the text
                    // "null"; line 90 treats that text as a cancel.
                    if (isLng == 1) SkinNEW = String.valueOf(JOptionPane.showInputDialog (null, "\nChoice cover: ", " Set cover for BelbeLia  ", -1, null, opons, opons[SkinNUM]));
                      else SkinNEW = String.valueOf(JOptionPane.showInputDialog (null, "\nВыбор обложки: ", " Установка обложки BelbeLia  ", -1, null, opons, opons[SkinNUM]));
                    mainForm.setAlwaysOnTop(zRuler);
                    if (!SkinNEW.equals("null")) {
                        SkinNEW = SkinNEW.trim();
                        // The 255-character cap applies before filtering, so the result can be
                        // shorter.
                        if (SkinNEW.length() > 255) SkinNEW = SkinNEW.substring(0, 255).trim();
                        // keep only latin letters, digits and spaces
                        byte[] tm = SkinNEW.getBytes();
                        SkinNEW = ""; for (int cc = 0; cc < tm.length; cc++) { byte fg = tm[cc];
                            if ((fg > 96 && fg < 123) || (fg > 64 && fg < 91) || (fg > 47 && fg < 58) || (fg == 32)) { SkinNEW += (char)fg; } }
                        SkinNEW = SkinNEW.trim();
                        if (SkinNEW.length() > 0) {
                            // Picking the skin already in use only re-shows the form.
                            if (!SkinNEW.equals(SkinGUI)) {
                                // The form is hidden and disposed before loading and shown again
                                // only when isLD is true at line 212. If both skins fail, it stays
                                // hidden.
                                isVisible = 0; mainForm.setVisible(false); mainForm.dispose();
                                // Transparency key and offsets go back to their initial values
                                // before any color.ini line can set them.
                                nWndTrans = 0xFF00FF; imX = 0; imY = 0;
                                imgLG1008 = null; icoLG1008 = null;
                                // Each icon is built only while isLD is still true, so after the
                                // first failed read the remaining images are still read but get no
                                // icons. The files are read in the order 00, 02, 04, 06, 01, 03,
                                // 05, 07, 08, 10, 09, 11.
                                try { imgLG1008 = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"00.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { icoLG1008 = new ImageIcon(imgLG1008); }
                                imgLG0810 = null; icoLG0810 = null;
                                try { imgLG0810 = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"02.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { icoLG0810 = new ImageIcon(imgLG0810); }
                                imgLV1008 = null; icoLV1008 = null;
                                try { imgLV1008 = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"04.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { icoLV1008 = new ImageIcon(imgLV1008); }
                                imgLV0810 = null; icoLV0810 = null;
                                try { imgLV0810 = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"06.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { icoLV0810 = new ImageIcon(imgLV0810); }
                                imgDG1008 = null; icoDG1008 = null;
                                try { imgDG1008 = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"01.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { icoDG1008 = new ImageIcon(imgDG1008); }
                                imgDG0810 = null; icoDG0810 = null;
                                try { imgDG0810 = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"03.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { icoDG0810 = new ImageIcon(imgDG0810); }
                                imgDV1008 = null; icoDV1008 = null;
                                try { imgDV1008 = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"05.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { icoDV1008 = new ImageIcon(imgDV1008); }
                                imgDV0810 = null; icoDV0810 = null;
                                try { imgDV0810 = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"07.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { icoDV0810 = new ImageIcon(imgDV0810); }
                                lineLGimg = null; lineLGico = null;
                                try { lineLGimg = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"08.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { lineLGico = new ImageIcon(lineLGimg); }
                                lineLVimg = null; lineLVico = null;
                                try { lineLVimg = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"10.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { lineLVico = new ImageIcon(lineLVimg); }
                                lineDGimg = null; lineDGico = null;
                                try { lineDGimg = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"09.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                if (isLD) { lineDGico = new ImageIcon(lineDGimg); }
                                lineDVimg = null; lineDVico = null;
                                try { lineDVimg = ImageIO.read(new File(PathGUI+SkinNEW+pathSep+"11.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                // The colour file is read only when all twelve images loaded. A
                                // missing or unreadable color.ini is ignored and never clears
                                // isLD.
                                if (isLD) {
                                    lineDVico = new ImageIcon(lineDVimg);
                                    try {
                                        iniFile = new File(PathGUI + SkinNEW + pathSep + urlCLR); readFile = new FileReader(iniFile); bufrFile = new BufferedReader(readFile);
                                        readLine = bufrFile.readLine(); nLD = 0;
                                        while ((readLine != null) && (nLD < 3)) { readLine = readLine.trim();
                                            if (readLine.length() > 0) { loadColorOffset(nLD, readLine); nLD++; }
                                            readLine = bufrFile.readLine();
                                        }
                                    } catch (FileNotFoundException ew) { } 
                                     catch (IOException ew) { } 
                                     catch (Exception wm) { } 
                                     finally {
                                        // If the reader was never opened, close throws, and the
                                        // catch swallows it.
                                        try { bufrFile.close(); readFile.close(); } catch (Exception wM) { }
                                     }
                                }
                                // the new skin failed to load: reload the current one
                                if (!isLD) {
                                    // isLD is reset so the fallback chain judges only the current
                                    // skin's files.
                                    isLD = true;
                                    imgLG1008 = null; icoLG1008 = null;
                                    try { imgLG1008 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"00.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { icoLG1008 = new ImageIcon(imgLG1008); }
                                    imgLG0810 = null; icoLG0810 = null;
                                    try { imgLG0810 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"02.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { icoLG0810 = new ImageIcon(imgLG0810); }
                                    imgLV1008 = null; icoLV1008 = null;
                                    try { imgLV1008 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"04.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { icoLV1008 = new ImageIcon(imgLV1008); }
                                    imgLV0810 = null; icoLV0810 = null;
                                    try { imgLV0810 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"06.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { icoLV0810 = new ImageIcon(imgLV0810); }
                                    imgDG1008 = null; icoDG1008 = null;
                                    try { imgDG1008 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"01.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { icoDG1008 = new ImageIcon(imgDG1008); }
                                    imgDG0810 = null; icoDG0810 = null;
                                    try { imgDG0810 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"03.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { icoDG0810 = new ImageIcon(imgDG0810); }
                                    imgDV1008 = null; icoDV1008 = null;
                                    try { imgDV1008 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"05.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { icoDV1008 = new ImageIcon(imgDV1008); }
                                    imgDV0810 = null; icoDV0810 = null;
                                    try { imgDV0810 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"07.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { icoDV0810 = new ImageIcon(imgDV0810); }
                                    lineLGimg = null; lineLGico = null;
                                    try { lineLGimg = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"08.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { lineLGico = new ImageIcon(lineLGimg); }
                                    lineLVimg = null; lineLVico = null;
                                    try { lineLVimg = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"10.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { lineLVico = new ImageIcon(lineLVimg); }
                                    lineDGimg = null; lineDGico = null;
                                    try { lineDGimg = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"09.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) { lineDGico = new ImageIcon(lineDGimg); }
                                    lineDVimg = null; lineDVico = null;
                                    try { lineDVimg = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"11.png")); } catch (IOException ew) { isLD = false; } catch (Exception wm) { isLD = false; }
                                    if (isLD) {
                                        lineDVico = new ImageIcon(lineDVimg);
                                        try {
                                            iniFile = new File(PathGUI + SkinGUI + pathSep + urlCLR); readFile = new FileReader(iniFile); bufrFile = new BufferedReader(readFile);
                                            readLine = bufrFile.readLine(); nLD = 0;
                                            while ((readLine != null) && (nLD < 3)) { readLine = readLine.trim();
                                                if (readLine.length() > 0) { loadColorOffset(nLD, readLine); nLD++; }
                                                readLine = bufrFile.readLine();
                                            }
                                        } catch (FileNotFoundException ew) { } 
                                         catch (IOException ew) { } 
                                         catch (Exception wm) { } 
                                         finally {
                                            try { bufrFile.close(); readFile.close(); } catch (Exception wM) { }
                                         }
                                        // SkinGUI is unchanged here, so the current skin is saved
                                        // again.
                                        try { saveSettings(); } catch (Exception wm) { }
                                    }
                                } else {
                                    // The new skin becomes current and is saved only after every
                                    // image loaded.
                                    SkinGUI = SkinNEW;
                                    try { saveSettings(); } catch (Exception wm) { }
                                }
                                if (isLD) {
                                    safeModeRuler(false);
                                    printRuler();
                                    mainForm.setVisible(true); isVisible = 1;
                                }
                            } else {
                                mainForm.setVisible(false); mainForm.dispose(); 
                                mainForm.setVisible(true);
                            }
                        } else {
                            mainForm.setVisible(false); mainForm.dispose(); 
                            mainForm.setVisible(true);
                        }
                    } else {
                        mainForm.setVisible(false); mainForm.dispose(); 
                        mainForm.setVisible(true);
                    }
                }
            }
            // isLD is still true after a cancel or an empty skin list, so this runs only after a
            // failed load.
            if (!isLD) { attemptDefaultSkin(); }
            // The menu tick follows whether the active skin is named "Default", whatever was
            // chosen.
            if (SkinGUI.equals("Default")) {
                isDefault = true; PopUpRulerR.Item31.setSelected(true); PopUpRulerE.Item31.setSelected(true);
            } else {
                isDefault = false; PopUpRulerR.Item31.setSelected(false); PopUpRulerE.Item31.setSelected(false);
            }
            if (isLD) { isBlockMs = 0; }
             else {
                isVisible = 0; isBlockKb = 1; TheQuitProg = 1;
            }
        } else {
            PopUpRulerR.Item31.setSelected(selTempA);
            PopUpRulerE.Item31.setSelected(selTempB);
        }
    }
    
    /**
     * The result is drawn onto TYPE_INT_RGB, so alpha is lost and transparent pixels come out
     * black. The returned object is the shared tmpBuffImg and is replaced on every call.
     */
    public static BufferedImage imageToBufferedImage (Image image) {
        // getWidth(null) and getHeight(null) return -1 for an image whose size is not yet known,
        // and BufferedImage rejects that size with an exception.
        tmpBuffImg = new BufferedImage (image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
        tmpDrawImg = tmpBuffImg.getGraphics();
        tmpDrawImg.drawImage (image, 0, 0, null);
        return tmpBuffImg;
    }
    
    
    }
