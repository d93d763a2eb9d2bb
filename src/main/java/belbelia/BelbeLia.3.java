package belbelia;
import java.awt.Dimension;
import java.awt.Toolkit;

public class BelbeLia {

    public static SPRF mainForm = new SPRF();
    public static SPRT transForm = new SPRT();

    public static int isClickX = 0;
    public static int isClickY = 0;
    public static int isTransModal = 0;
    public static String isPath = "";
    public static String javaPATH = "";
    public static String osMemory = "32";
    public static ProcessBuilder isClone = null;
    public static boolean noTray = false;
    public static Dimension screenSize = null;
    public static boolean selTempA = false;
    public static boolean selTempB = false;
    public static boolean selTempC = false;
    public static boolean selTempD = false;
    public static int zWndTrans = 0;
    public static int xTS = 0;
    public static int yTS = 0;
    public static int isBlockTS = 0;
    public static int sRuler = 0;
    public static int mRuler = 0;
    public static int aRuler = 0;
    public static boolean zRuler = false; // always on top
    public static int tmpRuler = 0;
    public static int nWndScale = 100;
    public static int nOldScale = 100;
    public static float tRuler = 1.0f;
    public static float OldtRuler = 1.0f;
    public static int nTypeRuler = 0;
    public static int TheQuitProg = 2;
    public static boolean isLine = false;
    public static boolean autoSize = true;
    public static int isBlockMs = 0;
    public static boolean isError = false;

    public static void mnuHide()
    {
        if (isBlockMs == 0) {
            if (!noTray) {
                mainForm.setVisible(false);
                mainForm.dispose();
            }
            TheQuitProg = 2;
        }
    }

    public static void mnuClone()
    {
        if (isBlockMs == 0) {
            isBlockMs = 1;

            try {
                saveSettings();
            } catch (Exception ignored) {
            }

            if (isPath.length() > 0)
            {
                isError = false;

                // try the configured java first, then fall back to "javaw" and finally "java"
                if (javaPATH.length() > 0) {
                    try {
                        isClone = new ProcessBuilder(javaPATH, "-Dsun.java2d.dpiaware=true", "-Dsun.java2d.uiScale.enabled=true", "-Dsun.java2d.uiScale=1.0", "-Dsun.java2d.win.uiScaleX=1.0", "-Dsun.java2d.win.uiScaleY=1.0", "-Xmx"+osMemory+"m", "-Xms"+osMemory+"m", "-Xss"+osMemory+"m", "-jar", isPath);
                        isClone.start();
                    } catch (Exception e) {
                        isError = true;
                    }
                } else {
                    isError = true;
                }

                if (isError) {
                    isError = false;

                    try {
                        isClone = new ProcessBuilder("javaw", "-Dsun.java2d.dpiaware=true", "-Dsun.java2d.uiScale.enabled=true", "-Dsun.java2d.uiScale=1.0", "-Dsun.java2d.win.uiScaleX=1.0", "-Dsun.java2d.win.uiScaleY=1.0", "-Xmx"+osMemory+"m", "-Xms"+osMemory+"m", "-Xss"+osMemory+"m", "-jar", isPath);
                        isClone.start();
                    } catch (Exception e) {
                        isError = true;
                    }

                    if (isError) {
                        try {
                            isClone = new ProcessBuilder("java", "-Dsun.java2d.dpiaware=true", "-Dsun.java2d.uiScale.enabled=true", "-Dsun.java2d.uiScale=1.0", "-Dsun.java2d.win.uiScaleX=1.0", "-Dsun.java2d.win.uiScaleY=1.0", "-Xmx"+osMemory+"m", "-Xms"+osMemory+"m", "-Xss"+osMemory+"m", "-jar", isPath);
                            isClone.start();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            isBlockMs = 0;
        }
    }

    public static void mnuGorizontal()
    {
        if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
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
            mainForm.setVisible(false);
            mainForm.dispose();
            if (autoSize) {
                screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                tmpRuler = screenSize.width + 1;
                if (tmpRuler < aRuler) tmpRuler = aRuler;
                if (tmpRuler > mRuler) tmpRuler = mRuler;
            }

            if (nTypeRuler == 2) {
                nTypeRuler = 0; // horizontal light
                if (autoSize) sRuler = tmpRuler;
                safeModeRuler(false);
                printRuler();
            } else if (nTypeRuler == 3) {
                nTypeRuler = 1; // horizontal dark
                if (autoSize) sRuler = tmpRuler;
                safeModeRuler(false);
                printRuler();
            } else if (nTypeRuler == 6) {
                nTypeRuler = 4; // horizontal light, 0810 mode
                if (autoSize) sRuler = tmpRuler;
                safeModeRuler(false);
                printRuler();
            } else if (nTypeRuler == 7) {
                nTypeRuler = 5; // horizontal dark, 0810 mode
                if (autoSize) sRuler = tmpRuler;
                safeModeRuler(false);
                printRuler();
            }
            PopUpRulerR.Item03.setSelected(true);
            PopUpRulerR.Item04.setSelected(false);
            PopUpRulerE.Item03.setSelected(true);
            PopUpRulerE.Item04.setSelected(false);
            mainForm.setVisible(true);
            isBlockMs = 0;
        } else {
            PopUpRulerR.Item03.setSelected(selTempA);
            PopUpRulerR.Item04.setSelected(selTempB);
            PopUpRulerE.Item03.setSelected(selTempC);
            PopUpRulerE.Item04.setSelected(selTempD);
        }
    }

    public static void mnuVertical()
    {
        if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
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
            mainForm.setVisible(false);
            mainForm.dispose();
            if (autoSize) {
                screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                tmpRuler = screenSize.height + 1;
                if (tmpRuler < aRuler) tmpRuler = aRuler;
                if (tmpRuler > mRuler) tmpRuler = mRuler;
            }

            if (nTypeRuler == 0) {
                nTypeRuler = 2; // vertical light
                if (autoSize) sRuler = tmpRuler;
                safeModeRuler(false);
                printRuler();
            } else if (nTypeRuler == 1) {
                nTypeRuler = 3; // vertical dark
                if (autoSize) sRuler = tmpRuler;
                safeModeRuler(false);
                printRuler();
            } else if (nTypeRuler == 4) {
                nTypeRuler = 6; // vertical light, 0810 mode
                if (autoSize) sRuler = tmpRuler;
                safeModeRuler(false);
                printRuler();
            } else if (nTypeRuler == 5) {
                nTypeRuler = 7; // vertical dark, 0810 mode
                if (autoSize) sRuler = tmpRuler;
                safeModeRuler(false);
                printRuler();
            }
            PopUpRulerR.Item03.setSelected(false);
            PopUpRulerR.Item04.setSelected(true);
            PopUpRulerE.Item03.setSelected(false);
            PopUpRulerE.Item04.setSelected(true);
            mainForm.setVisible(true);
            isBlockMs = 0;
        } else {
            PopUpRulerR.Item03.setSelected(selTempA);
            PopUpRulerR.Item04.setSelected(selTempB);
            PopUpRulerE.Item03.setSelected(selTempC);
            PopUpRulerE.Item04.setSelected(selTempD);
        }
    }

    public static void mnuLight()
    {
        if (nTypeRuler == 0 || nTypeRuler == 2 || nTypeRuler == 4 || nTypeRuler == 6) {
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
            mainForm.setVisible(false);
            mainForm.dispose();
            if (nTypeRuler == 1) {
                nTypeRuler = 0; // horizontal light
                printRuler();
            } else if (nTypeRuler == 3) {
                nTypeRuler = 2; // vertical light
                printRuler();
            } else if (nTypeRuler == 5) {
                nTypeRuler = 4; // horizontal light, 0810 mode
                printRuler();
            } else if (nTypeRuler == 7) {
                nTypeRuler = 6; // vertical light, 0810 mode
                printRuler();
            }
            PopUpRulerR.Item05.setSelected(true);
            PopUpRulerR.Item06.setSelected(false);
            PopUpRulerE.Item05.setSelected(true);
            PopUpRulerE.Item06.setSelected(false);
            mainForm.setVisible(true);
            isBlockMs = 0;
        } else {
            PopUpRulerR.Item05.setSelected(selTempA);
            PopUpRulerR.Item06.setSelected(selTempB);
            PopUpRulerE.Item05.setSelected(selTempC);
            PopUpRulerE.Item06.setSelected(selTempD);
        }
    }

    public static void mnuDark()
    {
        if (nTypeRuler == 0 || nTypeRuler == 2 || nTypeRuler == 4 || nTypeRuler == 6) {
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
            mainForm.setVisible(false);
            mainForm.dispose();
            if (nTypeRuler == 0) {
                nTypeRuler = 1; // horizontal dark
                printRuler();
            } else if (nTypeRuler == 2) {
                nTypeRuler = 3; // vertical dark
                printRuler();
            } else if (nTypeRuler == 4) {
                nTypeRuler = 5; // horizontal dark, 0810 mode
                printRuler();
            } else if (nTypeRuler == 6) {
                nTypeRuler = 7; // vertical dark, 0810 mode
                printRuler();
            }
            PopUpRulerR.Item05.setSelected(false);
            PopUpRulerR.Item06.setSelected(true);
            PopUpRulerE.Item05.setSelected(false);
            PopUpRulerE.Item06.setSelected(true);
            mainForm.setVisible(true);
            isBlockMs = 0;
        } else {
            PopUpRulerR.Item05.setSelected(selTempA);
            PopUpRulerR.Item06.setSelected(selTempB);
            PopUpRulerE.Item05.setSelected(selTempC);
            PopUpRulerE.Item06.setSelected(selTempD);
        }
    }

    public static void mnu1008()
    {
        if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 2 || nTypeRuler == 3) {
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
            mainForm.setVisible(false);
            mainForm.dispose();
            if (nTypeRuler == 4) {
                nTypeRuler = 0; // horizontal light
                printRuler();
            } else if (nTypeRuler == 5) {
                nTypeRuler = 1; // horizontal dark
                printRuler();
            } else if (nTypeRuler == 6) {
                nTypeRuler = 2; // vertical light
                printRuler();
            } else if (nTypeRuler == 7) {
                nTypeRuler = 3; // vertical dark
                printRuler();
            }
            PopUpRulerR.Item07.setSelected(true);
            PopUpRulerR.Item08.setSelected(false);
            PopUpRulerE.Item07.setSelected(true);
            PopUpRulerE.Item08.setSelected(false);
            mainForm.setVisible(true);
            isBlockMs = 0;
        } else {
            PopUpRulerR.Item07.setSelected(selTempA);
            PopUpRulerR.Item08.setSelected(selTempB);
            PopUpRulerE.Item07.setSelected(selTempC);
            PopUpRulerE.Item08.setSelected(selTempD);
        }
    }

    public static void mnu0810()
    {
        if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 2 || nTypeRuler == 3) {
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
            mainForm.setVisible(false);
            mainForm.dispose();
            if (nTypeRuler == 0) {
                nTypeRuler = 4; // horizontal light, 0810 mode
                printRuler();
            } else if (nTypeRuler == 1) {
                nTypeRuler = 5; // horizontal dark, 0810 mode
                printRuler();
            } else if (nTypeRuler == 2) {
                nTypeRuler = 6; // vertical light, 0810 mode
                printRuler();
            } else if (nTypeRuler == 3) {
                nTypeRuler = 7; // vertical dark, 0810 mode
                printRuler();
            }
            PopUpRulerR.Item07.setSelected(false);
            PopUpRulerR.Item08.setSelected(true);
            PopUpRulerE.Item07.setSelected(false);
            PopUpRulerE.Item08.setSelected(true);
            mainForm.setVisible(true);
            isBlockMs = 0;
        } else {
            PopUpRulerR.Item07.setSelected(selTempA);
            PopUpRulerR.Item08.setSelected(selTempB);
            PopUpRulerE.Item07.setSelected(selTempC);
            PopUpRulerE.Item08.setSelected(selTempD);
        }
    }

    public static void mnuOver()
    {
        if (zRuler) {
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
            zRuler = true;
            mainForm.setAlwaysOnTop(zRuler);
            PopUpRulerR.Item09.setSelected(true);
            PopUpRulerR.Item10.setSelected(false);
            PopUpRulerE.Item09.setSelected(true);
            PopUpRulerE.Item10.setSelected(false);
            isBlockMs = 0;
        } else {
            PopUpRulerR.Item09.setSelected(selTempA);
            PopUpRulerR.Item10.setSelected(selTempB);
            PopUpRulerE.Item09.setSelected(selTempC);
            PopUpRulerE.Item10.setSelected(selTempD);
        }
    }

    public static void mnuNormal()
    {
        if (zRuler) {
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
            zRuler = false;
            mainForm.setAlwaysOnTop(zRuler);
            PopUpRulerR.Item09.setSelected(false);
            PopUpRulerR.Item10.setSelected(true);
            PopUpRulerE.Item09.setSelected(false);
            PopUpRulerE.Item10.setSelected(true);
            isBlockMs = 0;
        } else {
            PopUpRulerR.Item09.setSelected(selTempA);
            PopUpRulerR.Item10.setSelected(selTempB);
            PopUpRulerE.Item09.setSelected(selTempC);
            PopUpRulerE.Item10.setSelected(selTempD);
        }
    }

    public static void mnuLine()
    {
        if (isLine) {
            selTempA = true;
            selTempB = true;
        } else {
            selTempA = false;
            selTempB = false;
        }

        if (isBlockMs == 0) {
            isBlockMs = 1;
            mainForm.setVisible(false);
            mainForm.dispose();
            if (isLine) {
                isLine = false;
                PopUpRulerR.Item11.setSelected(false);
                PopUpRulerE.Item11.setSelected(false);
            } else {
                isLine = true;
                PopUpRulerR.Item11.setSelected(true);
                PopUpRulerE.Item11.setSelected(true);
            }
            printRuler();
            mainForm.setVisible(true);
            isBlockMs = 0;
        } else {
            PopUpRulerR.Item11.setSelected(selTempA);
            PopUpRulerE.Item11.setSelected(selTempB);
        }
    }

    public static void mnuTrans()
    {
        if (isBlockMs == 0) {
            isBlockMs = 1;
            mainForm.setEnabled(false);
            mainForm.setAlwaysOnTop(false);
            printTransX();

            xTS = isClickX;
            yTS = isClickY;

            zWndTrans = 0;
            isBlockTS = 0;
            transForm.setLocation(xTS, yTS);
            isTransModal = 1;
            nOldScale = nWndScale;
            OldtRuler = tRuler;
            transForm.setAlwaysOnTop(true);
            transForm.setVisible(true);
            transForm.setAlwaysOnTop(false);
            transForm.requestFocus();
            transForm.transferFocus();
        }
    }

    public static void unsafeTransSets()
    {
        nWndScale = nOldScale;
        tRuler = OldtRuler;
        mainForm.setOpacity(tRuler);
    }
}
