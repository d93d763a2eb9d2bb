package belbelia;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * All state is held in static fields shared by every part of the program. mainForm is created when
 * this class is first loaded.
 */
public class BelbeLia 
{
	
	public static SPRF mainForm = new SPRF();
    
    public static Desktop desktopApp = null;
    
    public static String dgFont = "Verdana";
    
    public static boolean isTray = false, noTray = false;
    
    public static TrayIcon newTray = null;
    public static SystemTray sysTray = null;
    
    /**
     * The separator comes from the running system, so skin paths use "\" or "/" as that system
     * expects.
     */
    public static String pathSep = System.getProperty("file.separator"),
                         PathGUI = "GUI", SkinGUI = "Default";
        
    public static int nWndTrans = 0xff00ff, imX = 0, imY = 0;
    
    public static boolean selTempA = false, selTempB = false;
    
    public static BufferedImage imgLG1008 = null, imgLG0810 = null, imgLV1008 = null, imgLV0810 = null, imgDG1008 = null, imgDG0810 = null,
                                 imgDV1008 = null, imgDV0810 = null, lineLGimg = null, lineLVimg = null, lineDGimg = null, lineDVimg = null;
    
    public static ImageIcon icoLG1008 = null, icoLG0810 = null, icoLV1008 = null, icoLV0810 = null, icoDG1008 = null, icoDG0810 = null,
                             icoDV1008 = null, icoDV0810 = null, lineLGico = null, lineLVico = null, lineDGico = null, lineDVico = null;

    public static int xRuler = 0, yRuler = 0, sRuler = 0;
    
    public static boolean zRuler = false;
    
    public static int nWndScale = 100;
    
    public static float tRuler = 1.0f;
    
    /**
     * TheQuitProg starts at 2 and is set to 1 by every path here that ends the program.
     */
    public static int isLng = 0, nTypeRuler = 0, TheQuitProg = 2;
    
    public static boolean isLine = false, autoSize = true, isDefault = true, isHotKeys = false, isSafeMode = true,
                          isHKa1 = false, isHKa2 = false, isHKa3 = false, isHKb1 = false, isHKb2 = false, isHKb3 = false; 
    
    public static int codeHKa1 = 0, codeHKa2 = 0, codeHKa3 = 0, codeHKb1 = 0, codeHKb2 = 0, codeHKb3 = 0; 
    
    public static JLabel lblDlgBox = null;
    
    /**
     * 0 means open and 1 means blocked for the two input gates; isVisible uses 0 for hidden and 1
     * for shown.
     */
    public static int isBlockKb = 0, isBlockMs = 0, isVisible = 0;
    
    public static String sLn = "";

    public static boolean isLD = false;

    /**
     * lblDlgBox must be assigned before this is called. The label is given zero size at (0, 0), so
     * the caller has to set its bounds afterwards.
     */
    public static void initLblDlgBox() 
    {
        lblDlgBox.setName("");
        lblDlgBox.setToolTipText("");
        lblDlgBox.setEnabled(true);
        lblDlgBox.setVisible(true);
        lblDlgBox.setFocusable(false);
        lblDlgBox.setFocusCycleRoot(false);
        lblDlgBox.setRequestFocusEnabled(false);
        lblDlgBox.setVerifyInputWhenFocusTarget(false);
        lblDlgBox.setInheritsPopupMenu(false);
        lblDlgBox.setDoubleBuffered(false);
        lblDlgBox.setOpaque(true);
        lblDlgBox.setIgnoreRepaint(false);
        lblDlgBox.setAutoscrolls(false);
        lblDlgBox.setAlignmentX(0.0f);
        lblDlgBox.setAlignmentY(0.0f);
        lblDlgBox.setBounds(0, 0, 0, 0);
        lblDlgBox.setDebugGraphicsOptions(0);
        lblDlgBox.setLocation(0, 0);
        lblDlgBox.setVerticalAlignment(1);
        lblDlgBox.setHorizontalAlignment(2);
        // The values 1 and 2 above are SwingConstants TOP and LEFT, and 0 here is CENTER.
        lblDlgBox.setHorizontalTextPosition(0);
        lblDlgBox.setVerticalTextPosition(0);
        lblDlgBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        lblDlgBox.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        lblDlgBox.setBackground(new Color(238, 238, 238, 255));
        lblDlgBox.setForeground(new Color(0, 0, 0, 255));
        // The font is taken from dgFont at call time, so a change to dgFont only affects labels
        // set up after it.
        lblDlgBox.setFont(new Font(dgFont, Font.PLAIN, 11));
    }

    public static void mnuHelp() 
    {
        // isBlockMs works as a busy flag (0 free, 1 busy). While it is 1, this and the other menu
        // actions do nothing.
        if (isBlockMs == 0) 
        {
            isBlockMs = 1;
            if (Desktop.isDesktopSupported()) 
            {
                desktopApp = Desktop.getDesktop();
                try 
                {
                    // The path is relative, so it is resolved against the working directory, not
                    // the location of the program.
                    desktopApp.open(new File("ReadMe.txt"));
                } 
                catch (FileNotFoundException ex) 
                {
                } 
                catch (IOException ex) 
                {
                } 
                catch (Exception ex) 
                {
                }
            }
            // Every Exception from open is swallowed above, so the gate is released whether or not
            // the file opened.
            isBlockMs = 0;
        } 
    }

    public static void mnuReset() 
    {
        sLn = "";
        if (isLng == 1) 
        {
            // Option type 0 is YES_NO_OPTION and message type 3 is QUESTION_MESSAGE. isLng 1
            // selects the English prompt; any other value selects the other prompt.
            sLn = String.valueOf(JOptionPane.showConfirmDialog(null, "To restore all initial settings ?   ",
                    " BelbeLia ", 0, 3));
        } 
        else 
        {
            sLn = String.valueOf(JOptionPane.showConfirmDialog(null,
                    "\u0412\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0432\u0441\u0435 \u043d\u0430\u0447\u0430\u043b\u044c\u043d\u044b\u0435 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 ?   ",
                    " BelbeLia ", 0, 3));
        }
        // showConfirmDialog returns an int, so sLn is never the text "null". Closing the dialog
        // gives -1 and No gives 1, and both leave every setting unchanged.
        if (!sLn.equals("null")) 
        {
            sLn = sLn.trim();
            //"0" is the YES answer of the dialog
            if (sLn.equals("0")) 
            {
                // Both input gates are closed before the form is disposed, so mouse and keyboard
                // handlers that check them ignore events while the settings are rebuilt.
                isBlockKb = 1;
                isBlockMs = 1;
                mainForm.setVisible(false);
                mainForm.dispose();
                isLng = 0;
                isSafeMode = true;
                SkinGUI = "Default";
                nWndTrans = 0xff00ff;
                imX = 0;
                imY = 0;
                // These reset values differ from the field initializers (100 and 1.0f), so a reset
                // does not give the same state as a fresh start.
                nWndScale = 83;
                tRuler = 0.85f;
                zRuler = true;
                nTypeRuler = 0;
                isLine = false;
                autoSize = true;
                sRuler = 0;
                xRuler = 0;
                yRuler = 0;
                isHotKeys = true;
                isHKa1 = true;
                isHKa2 = false;
                isHKa3 = false;
                isHKb1 = true;
                isHKb2 = true;
                isHKb3 = false;
                codeHKa1 = 145;
                codeHKa2 = 0;
                codeHKa3 = 0;
                codeHKb1 = 17;
                codeHKb2 = 192;
                codeHKb3 = 0;
                // printTxtMyKeys runs only after all six hot-key flags and codes have their reset
                // values.
                printTxtMyKeys();
                isLD = true;
                // Each image and icon pair is cleared before its read, so a failed read never
                // leaves an image from the previous skin behind.
                imgLG1008 = null;
                icoLG1008 = null;
                try 
                {
                    // The path joins PathGUI and SkinGUI with no separator between them. With the
                    // defaults on a system whose separator is "/", this reads "GUIDefault/00.png".
                    imgLG1008 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "00.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                // Once isLD turns false it stays false for the rest of the sequence. Later files
                // are still read, but their icons are not built, so an icon field can be null
                // while its image field is set.
                if (isLD) 
                {
                    icoLG1008 = new ImageIcon(imgLG1008);
                }
                imgLG0810 = null;
                icoLG0810 = null;
                try 
                {
                    imgLG0810 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "02.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoLG0810 = new ImageIcon(imgLG0810);
                }
                imgLV1008 = null;
                icoLV1008 = null;
                try 
                {
                    imgLV1008 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "04.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoLV1008 = new ImageIcon(imgLV1008);
                }
                imgLV0810 = null;
                icoLV0810 = null;
                try 
                {
                    imgLV0810 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "06.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoLV0810 = new ImageIcon(imgLV0810);
                }
                imgDG1008 = null;
                icoDG1008 = null;
                try 
                {
                    imgDG1008 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "01.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoDG1008 = new ImageIcon(imgDG1008);
                }
                imgDG0810 = null;
                icoDG0810 = null;
                try 
                {
                    imgDG0810 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "03.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoDG0810 = new ImageIcon(imgDG0810);
                }
                imgDV1008 = null;
                icoDV1008 = null;
                try 
                {
                    imgDV1008 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "05.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoDV1008 = new ImageIcon(imgDV1008);
                }
                imgDV0810 = null;
                icoDV0810 = null;
                try 
                {
                    imgDV0810 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "07.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoDV0810 = new ImageIcon(imgDV0810);
                }
                lineLGimg = null;
                lineLGico = null;
                try 
                {
                    lineLGimg = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "08.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    lineLGico = new ImageIcon(lineLGimg);
                }
                lineLVimg = null;
                lineLVico = null;
                try 
                {
                    lineLVimg = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "10.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    lineLVico = new ImageIcon(lineLVimg);
                }
                lineDGimg = null;
                lineDGico = null;
                try 
                {
                    lineDGimg = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "09.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    lineDGico = new ImageIcon(lineDGimg);
                }
                lineDVimg = null;
                lineDVico = null;
                try 
                {
                    lineDVimg = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "11.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                // By this point isLD is false if any of the twelve skin files failed to read. The
                // test after attemptDefaultSkin reads the flag again once that call has run.
                if (!isLD) 
                {
                    attemptDefaultSkin();
                }
                // On failure both input gates stay at 1 and TheQuitProg becomes 1, so the program
                // is left in the same state as after mnuQuit.
                if (isLD) 
                {
                    lineDVico = new ImageIcon(lineDVimg);
                    setUserSettings();
                    try 
                    {
                        // A failed save is ignored, so the ruler is still redrawn and the input
                        // gates are reopened.
                        saveSettings();
                    } 
                    catch (Exception ex) 
                    {
                    }
                    printRuler();
                    isBlockKb = 0;
                    isBlockMs = 0;
                } 
                else 
                {
                    // If the program runs without a tray (noTray), sysTray is not used, so it is
                    // only touched when a tray icon was installed.
                    if (!noTray) 
                    {
                        sysTray.remove(newTray);
                    }
                    isTray = false;
                    TheQuitProg = 1;
                }
            }
        }
    }

    public static void mnuDefault() 
    {
        // The current default state is copied before the gate check. If a click arrives while
        // isBlockMs is 1, the two menu items get their previous check state back instead of the
        // one Swing just toggled.
        if (isDefault) 
        {
            selTempA = true;
            selTempB = true;
        } 
        else 
        {
            selTempA = false;
            selTempB = false;
        }
        if (isBlockMs == 0) 
        {
            isBlockMs = 1;
            isLD = true;
            // Only a switch away from a custom skin reloads files. If the Default skin is already
            // active, the form is just disposed and shown again.
            if (!isDefault) 
            {
                mainForm.setVisible(false);
                mainForm.dispose();
                isDefault = true;
                // isVisible is kept in step with the form: 0 while it is hidden, 1 once it is
                // shown again.
                isVisible = 0;
                SkinGUI = "Default";
                nWndTrans = 0xff00ff;
                imX = 0;
                imY = 0;
                imgLG1008 = null;
                icoLG1008 = null;
                try 
                {
                    imgLG1008 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "00.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoLG1008 = new ImageIcon(imgLG1008);
                }
                imgLG0810 = null;
                icoLG0810 = null;
                try 
                {
                    imgLG0810 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "02.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoLG0810 = new ImageIcon(imgLG0810);
                }
                imgLV1008 = null;
                icoLV1008 = null;
                try 
                {
                    imgLV1008 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "04.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoLV1008 = new ImageIcon(imgLV1008);
                }
                imgLV0810 = null;
                icoLV0810 = null;
                try 
                {
                    imgLV0810 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "06.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoLV0810 = new ImageIcon(imgLV0810);
                }
                imgDG1008 = null;
                icoDG1008 = null;
                try 
                {
                    imgDG1008 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "01.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoDG1008 = new ImageIcon(imgDG1008);
                }
                imgDG0810 = null;
                icoDG0810 = null;
                try 
                {
                    imgDG0810 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "03.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoDG0810 = new ImageIcon(imgDG0810);
                }
                imgDV1008 = null;
                icoDV1008 = null;
                try 
                {
                    imgDV1008 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "05.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoDV1008 = new ImageIcon(imgDV1008);
                }
                imgDV0810 = null;
                icoDV0810 = null;
                try 
                {
                    imgDV0810 = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "07.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    icoDV0810 = new ImageIcon(imgDV0810);
                }
                lineLGimg = null;
                lineLGico = null;
                try 
                {
                    lineLGimg = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "08.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    lineLGico = new ImageIcon(lineLGimg);
                }
                lineLVimg = null;
                lineLVico = null;
                try 
                {
                    lineLVimg = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "10.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    lineLVico = new ImageIcon(lineLVimg);
                }
                lineDGimg = null;
                lineDGico = null;
                try 
                {
                    lineDGimg = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "09.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    lineDGico = new ImageIcon(lineDGimg);
                }
                lineDVimg = null;
                lineDVico = null;
                try 
                {
                    lineDVimg = ImageIO.read(new File(PathGUI + SkinGUI + pathSep + "11.png"));
                } 
                catch (IOException ex) 
                {
                    isLD = false;
                } 
                catch (Exception ex) 
                {
                    isLD = false;
                }
                if (isLD) 
                {
                    lineDVico = new ImageIcon(lineDVimg);  
                }
                // This test and the one after both read isLD after attemptDefaultSkin has run.
                if (!isLD) 
                {
                    attemptDefaultSkin();
                }
                if (!isLD) 
                {
                    isBlockMs = 1;
                    isBlockKb = 1;
                    TheQuitProg = 1;
                } 
                else 
                {
                    try 
                    {
                        saveSettings();
                    } 
                    catch (Exception ex) 
                    {
                    }
                    // safeModeRuler(false) runs before printRuler and before the form is shown
                    // again.
                    safeModeRuler(false);
                    printRuler();
                    mainForm.setVisible(true);
                    isVisible = 1;   
                }
            } 
            else 
            {
                mainForm.setVisible(false);
                mainForm.dispose();
                mainForm.setVisible(true);
            }
            // On success only the mouse gate is reopened here; isBlockKb is not changed on this
            // path.
            if (isLD) 
            {
                isBlockMs = 0;
            } 
            else 
            {
                isVisible = 0;
                isBlockKb = 1;
                TheQuitProg = 1;
            }
            // Both menu copies are checked after every accepted call, including when the load
            // failed.
            PopUpRulerR.Item31.setSelected(true);
            PopUpRulerE.Item31.setSelected(true);
        } 
        else 
        {
            PopUpRulerR.Item31.setSelected(selTempA);
            PopUpRulerE.Item31.setSelected(selTempB);
        } 
    }

    public static void mnuCancel() 
    {
    }

    /**
     * TheQuitProg = 1 is the same quit signal that mnuReset and mnuDefault set after a failed skin
     * load. Both gates stay closed so no further input is handled.
     */
    public static void mnuQuit() 
    {
        mainForm.setVisible(false);
        mainForm.dispose();
        isVisible = 0;
        isBlockMs = 1;
        isBlockKb = 1;
        TheQuitProg = 1;
    }
    
}
