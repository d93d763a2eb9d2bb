package belbelia;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Timer;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/** Program for showing horizontal and vertical active ruler utilities on the screen. */
public class BelbeLia {

    public  static SPRF  mainForm  = new SPRF(); // основное окно
    public  static SPRT  transForm = new SPRT(); // окно настройки прозрачности
    public  static SPRK  hkeysForm = new SPRK(); // окно настройки горячих клавиш
    public  static SPRM  trayForm  = new SPRM(); // окно в трее

    /**
     * Set to 1 when the ruler is restored from the tray by a double-click.
     */
    public  static int   isTrayClose = 0;
    public  static PopUpTrayR menuTrayR = new PopUpTrayR(); // русское меню в трее
    public  static PopUpTrayE menuTrayE = new PopUpTrayE(); // английское меню в трее
    
    public  static File          jarPath = null;
    public  static String        jarName = "BelbeLia.jar";
    
    public  static String    isName = "";
    public  static String    isPath = "";
    public  static String    urlINI = "BelbeLia.ini";
    public  static String   javaINI = "Java.ini";
    public  static String  javaPATH = "";
    public  static String    urlCLR = "color.ini";
    public  static String isVersion = "3.5.0.2022.1";
    
    /**
     * Megabytes, added to the heap and stack options of the relaunch.
     */
    public  static String  osMemory = "32";
    public  static String    osName = "?";
    public  static String     osVer = "?";
    public  static String    osArch = "?";

    public  static ProcessBuilder isClone = null;
    
    public  static String    isFont = "Georgia";
    public  static String    dgFont = "Verdana";
    public  static Font   infoFont = null;
    public  static Font   btnsFont = null;
    public  static Font   ttipFont = null;
    
    public  static boolean  isTray = false;
    public  static boolean   noTray = false;
    public  static String   urlTray = "belbelia.png";
    public  static Image    imgTray = null;
    public  static TrayIcon  icoTray = null;
    public  static TrayIcon  clrTray = null;
    public  static TrayIcon  newTray = null;
    public  static SystemTray sysTray = null;
    public  static PopupMenu  mnuTray = null;
    public  static MouseListener  mouseTray = null;
    public  static ActionListener DblCickTray = null;
    public  static MouseListener  mouseTrayNew = null;
    public  static ActionListener DblCickTrayNew = null;
    public  static ActionListener OpenTray = null;
    public  static ActionListener InfoTray = null;
    public  static ActionListener AboutTray = null;
    public  static ActionListener HelpTray = null;
    public  static ActionListener SafeModeTray = null;
    public  static ActionListener ResetTray = null;
    public  static ActionListener CloseTray = null;
    public  static ActionListener CancelTray = null;
    
    public  static String[] isArgs = null;
    public  static String   isArg = "";
    public  static boolean  isReS = false;
    public  static String   pathSep = System.getProperty("file.separator");
    public  static String   PathGUI = "GUI";
    public  static String   SkinGUI = "Default"; // папка файлов соответствующей темы (тема тоже так называется)
    public  static int      imX = 0;
    public  static int      imY = 0;
    
    public  static MenuItem Tray01 = new MenuItem("");
    public  static MenuItem Tray00 = new MenuItem("");
    public  static MenuItem Tray02 = new MenuItem("");
    public  static MenuItem Tray03 = new MenuItem("");
    public  static MenuItem Tray09 = new MenuItem("");
    public  static MenuItem Tray06 = new MenuItem("");
    public  static MenuItem Tray07 = new MenuItem("");
    public  static MenuItem Tray08 = new MenuItem("");
    /**
     * The safe-mode tray label is built as a state prefix followed by this text.
     */
    public  static String   TrayR09 = " Контроль видимости...   ";
    public  static String   TrayE09 = " Visibility control... ";
    
    public  static BufferedImage imgLG1008 = null;
    public  static BufferedImage imgLG0810 = null;
    public  static BufferedImage imgLV1008 = null;
    public  static BufferedImage imgLV0810 = null;
    public  static BufferedImage imgDG1008 = null;
    public  static BufferedImage imgDG0810 = null;
    public  static BufferedImage imgDV1008 = null;
    public  static BufferedImage imgDV0810 = null;
    public  static BufferedImage lineLGimg = null;
    public  static BufferedImage lineLVimg = null;
    public  static BufferedImage lineDGimg = null;
    public  static BufferedImage lineDVimg = null;
    
    public  static ImageIcon icoLG1008 = null;
    public  static ImageIcon icoLG0810 = null;
    public  static ImageIcon icoLV1008 = null;
    public  static ImageIcon icoLV0810 = null;
    public  static ImageIcon icoDG1008 = null;
    public  static ImageIcon icoDG0810 = null;
    public  static ImageIcon icoDV1008 = null;
    public  static ImageIcon icoDV0810 = null;
    public  static ImageIcon lineLGico = null;
    public  static ImageIcon lineLVico = null;
    public  static ImageIcon lineDGico = null;
    public  static ImageIcon lineDVico = null;
    
    public  static Image          picTRANS = null;
    public  static BufferedImage imgTRANS = null;
    public  static ImageIcon      icoTRANS = null;
    public  static Image          picX = null;
    public  static BufferedImage  imgX = null;
    public  static Image          picHKEYS = null;
    public  static BufferedImage  imgHKEYS = null;
    public  static ImageIcon      icoHKEYS = null;
    public  static Image          picON = null;
    public  static BufferedImage  imgON = null;
    public  static Image          picOFF = null;
    public  static BufferedImage  imgOFF = null;
    public  static Image          picHKrO = null;
    public  static BufferedImage  imgHKrO = null;
    public  static Image          picHKeO = null;
    public  static BufferedImage  imgHKeO = null;
    public  static Image          picHKrT = null;
    public  static BufferedImage  imgHKrT = null;
    public  static Image          picHKeT = null;
    public  static BufferedImage  imgHKeT = null;
    
    /**
     * Reset to 0 after every keyboard move of the ruler.
     */
    public  static int   zWndCoord = 0;
    
    public static void main(String[] isArgs) throws Exception {
        
        // Exit silently when infoJavaVersion reports less than 7.
        if(infoJavaVersion() < 7) {
            // JAVA
            System.exit(0);
        }
        
        // Blank os properties are shown as "?" rather than as empty text.
        osName = System.getProperty("os.name").trim(); //("Windows XP")
        if (osName.length() < 1) {
            osName = "?";
        }
        
        osVer = System.getProperty("os.version").trim(); //("5.1")
        if (osVer.length() < 1) {
            osVer = "?";
        }
        
        osArch = System.getProperty("os.arch").trim(); //("x86")
        if (osArch.length() < 1) {
            osArch = "?";
        }
        
        // Take the name of the jar or folder this class was loaded from.
        isName = new File(BelbeLia.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getName();
        // Run only from a file named exactly BelbeLia.jar. Any other name, or running from a class
        // folder, ends the program silently.
        if (isName.equals(jarName)) {
            isName = jarName;
        } else {
            System.exit(0);
        }
        
        // PathGUI ends with the separator from here on. Theme paths are built as PathGUI + SkinGUI
        // + separator + file name.
        PathGUI = PathGUI + pathSep;
        try {
            // isName is only a file name, so this path is resolved against the current working
            // directory.
            jarPath = new File((new File(isName)).getAbsolutePath());
            isPath = String.valueOf(jarPath.getCanonicalPath());
        } catch (Exception e) { isPath = ""; }
        if (isPath == "null") {
            isPath = "";
        }
        isPath = isPath.trim();
        // A canonical path shorter than 11 characters is treated as unknown. isPath is cleared,
        // which skips the relaunch below.
        if (isPath.length() < 11) {
            isPath = "";
        }
        
        BelbeLia.isArgs = isArgs;
        if (BelbeLia.isArgs.length > 0) {
            isArg = isArgs[0].trim().toLowerCase();
        } else {
            isArg = "";
        }
        if (isArg.equals("o") || isArg.equals("open")) {
            isArg = "o";
        } else {
            // The first argument is mapped to two results: isArg ends as "o" or "", and isReS is
            // true only for "dpi" and "dpio". For example, "dpio" gives isArg "o" with isReS true,
            // "dpi" gives "" with isReS true, "Open" gives "o" with isReS false, and any other
            // word gives "" with isReS false.
            if (isArg.equals("dpi") || isArg.equals("dpio")) {
                isReS = true;
            }
            if (isArg.equals("dpio")) {
                isArg = "o";
            } else {
                isArg = "";
            }
        }
        
        //==============================================================================================
        
        //читаем Java.ini: путь к исполняемому файлу Java
        
        isLF = true;
        try {
            javaFile = new File (javaINI);
            if (javaFile.exists()) {
                readFile  = new FileReader (javaFile);
                bufrFile  = new BufferedReader (readFile);
                if (javaFile.length() > 0) {
                    readLine = new String ("");
                    readLine = bufrFile.readLine();
                    nLD = 0;
                    // Only the first non-empty line of Java.ini is used. Any later lines are read
                    // and ignored.
                    while (readLine != null && nLD < 1) {
                        readLine = readLine.trim();
                        if (readLine.length() > 0) {
//--------------------------------
                            if (readLine.length() > 65535) {
                                // Cap the line at 65535 characters before filtering it.
                                readLine = readLine.substring(0, 65535).trim();
                            }
                            // оставляем только печатные символы
                            byte[] bArr = readLine.getBytes();
                            String  str = "";
                            for (int z = 0; z < bArr.length; z++) {
                                byte b = bArr[z];
                                // Java bytes are signed, so only bytes 32 to 127 pass this test.
                                // Control characters are dropped, and so is every byte of a
                                // multi-byte non-ASCII character, because those bytes are
                                // negative. For example, a path containing Cyrillic letters loses
                                // those letters completely.
                                if (b > 31) {
                                    str = str + ((char)b);
                                }
                            }
                            str = str.trim();
                            if (str.length() < 1) {
                                str = "";
                            }
                            if (str.length() > 0) {
                                javaPATH = str;
                            }
//--------------------------------
                            try {
                                // The same first line is also parsed as an integer. isLng becomes
                                // 1 only when the whole line is exactly the number 1. Any path or
                                // other text fails to parse and gives 0.
                                nLn = Integer.valueOf(readLine).intValue();
                            } catch(NumberFormatException e) {
                                nLn = 0;
                            } catch(Exception e) {
                                nLn = 0;
                            }
                            if (nLn == 1) {
                                isLng = 1;
                            } else {
                                isLng = 0;
                            }
//----------------------------
                            nLD++;
                        }
                        readLine = "";
                        readLine = bufrFile.readLine();
                    }
                }
            } else {
                isLF = false;
            }
        } catch (FileNotFoundException e) {  isLF = false;
        } catch (IOException e) {  // ошибка в процессе работы
        } catch (Exception e) {
        } finally {
            // When the file is absent the readers are never created. The close then throws and is
            // swallowed here on purpose.
            try {
                bufrFile.close();
                readFile.close();
            } catch (Exception e) {    }
        }
        
        //==============================================================================================
        
        if (isReS != true) {
            // These scaling properties are set before the relaunch and again below. That way the
            // non-relaunched path and the child process end up with the same values.
            System.setProperty("sun.java2d.dpiaware", "true");
            System.setProperty("sun.java2d.uiScale.enabled", "true");
            System.setProperty("sun.java2d.uiScale", "1.0");
            System.setProperty("sun.java2d.win.uiScaleX", "1.0");
            System.setProperty("sun.java2d.win.uiScaleY", "1.0");
            
            // перезапуск копии программы с параметрами масштабирования
            if (isPath.length() > 0) {
                isError = false;
                if (javaPATH.length() > 0) {
                    try {
                       // Relaunch this jar in a new JVM with the scaling flags on its command
                       // line. The child gets "dpi" plus isArg, which is "dpi" or "dpio". Either
                       // value sets isReS in the child, so the child skips this block and never
                       // relaunches again. Dropping that suffix would make every launch spawn
                       // another copy without end.
                       isClone = new ProcessBuilder(javaPATH,
                            "-Dsun.java2d.dpiaware=true",
                            "-Dsun.java2d.uiScale.enabled=true",
                            "-Dsun.java2d.uiScale=1.0",
                            "-Dsun.java2d.win.uiScaleX=1.0",
                            "-Dsun.java2d.win.uiScaleY=1.0",
                            "-Xmx"+osMemory+"m",
                            "-Xms"+osMemory+"m",
                            "-Xss"+osMemory+"m",
                            "-jar", isPath, "dpi"+isArg);
                       isClone.start();
                    } catch (Exception e) {
                        isError = true;
                    }
                } else {
                    isError = true;
                }
                // Try the launchers in order: the path from Java.ini, then javaw, then java. This
                // process exits as soon as one of them starts.
                if (isError) {
                    isError = false;
                    try {
                        isClone = new ProcessBuilder("javaw",
                        "-Dsun.java2d.dpiaware=true",
                        "-Dsun.java2d.uiScale.enabled=true",
                        "-Dsun.java2d.uiScale=1.0",
                        "-Dsun.java2d.win.uiScaleX=1.0",
                        "-Dsun.java2d.win.uiScaleY=1.0",
                        "-Xmx"+osMemory+"m",
                        "-Xms"+osMemory+"m",
                        "-Xss"+osMemory+"m",
                        "-jar", isPath, "dpi"+isArg);
                        isClone.start();
                    } catch (Exception e) {
                        isError = true;
                    }
                    if (isError) {
                        isError = false;
                        try {
                            isClone = new ProcessBuilder("java", 
                            "-Dsun.java2d.dpiaware=true",
                            "-Dsun.java2d.uiScale.enabled=true",
                            "-Dsun.java2d.uiScale=1.0",
                            "-Dsun.java2d.win.uiScaleX=1.0",
                            "-Dsun.java2d.win.uiScaleY=1.0",
                            "-Xmx"+osMemory+"m",
                            "-Xms"+osMemory+"m",
                            "-Xss"+osMemory+"m",
                            "-jar", isPath, "dpi"+isArg); //"java -jar BelbeLia.jar"
                            isClone.start();
                        } catch (Exception e) {
                            isError = true;
                        }
                        // If every launcher failed, this process keeps running itself without the
                        // relaunch.
                        if (!isError) {
                            System.exit(0);
                        }
                    } else {
                        System.exit(0);
                    }
                } else {
                    System.exit(0);
                }
            }
            
        }
        // Set again here because this point is reached by the child process, by launches where the
        // relaunch was skipped, and by failed relaunches.
        System.setProperty("sun.java2d.dpiaware", "true");
        System.setProperty("sun.java2d.uiScale.enabled", "true");
        System.setProperty("sun.java2d.uiScale", "1.0");
        System.setProperty("sun.java2d.win.uiScaleX", "1.0");
        System.setProperty("sun.java2d.win.uiScaleY", "1.0");
        
        mRuler  = 5121;
        wRuler  = 56;
        aRuler  = 8;
        
        // Dialogs and tooltips share the same 11-point font, dgFont.
        infoFont  = new Font(dgFont, Font.PLAIN, 11);
        UIManager.put("OptionPane.messageFont",       infoFont);
        btnsFont  = new Font(dgFont, Font.PLAIN, 11);
        UIManager.put("OptionPane.buttonFont",        btnsFont);
        ttipFont  = new Font(dgFont, Font.PLAIN, 11);
        UIManager.put("ToolTip.font",                 ttipFont);
        
        UIManager.put("ToolTip.foreground",          new Color(0,0,0,255));
        UIManager.put("ToolTip.background",          new Color(236,233,216,255));
        UIManager.put("ToolTip.border",              new LineBorder(new Color(100,100,100,255), 1));
        UIManager.put("OptionPane.background",    new Color(238,238,238,255));
        UIManager.put("OptionPane.foreground",     new Color(0,0,0,255));
        UIManager.put("Button.foreground",             new Color(0,0,0,255));
        UIManager.put("Button.foreground",              new Color(0,0,0,255));
        
        //==============================================================================================
        
        readFile = null;
        bufrFile = null;
        isLF = true;
        //----------------------------------------------------------
        try {
            iniFile = new File (urlINI);
            if (iniFile.exists()) {
                readFile  = new FileReader (iniFile);
                bufrFile  = new BufferedReader (readFile);
                if (iniFile.length() > 0) {
                    readLine = new String ("");
                    readLine = bufrFile.readLine();
                    nLD = 0;
                    // Pass at most 23 non-empty lines to loadSetting, each with its position as
                    // the index. Blank lines are skipped without using up an index, so an empty
                    // line does not shift the settings after it.
                    while (readLine != null && nLD < 23) {
                        readLine = readLine.trim();
                        if (readLine.length() > 0) {
                            loadSetting(nLD, readLine);
                            nLD++;
                        }
                        readLine = "";
                        readLine = bufrFile.readLine();
                    }
                }
            } else {
                isLF = false;
            }
        } catch (FileNotFoundException e) {  isLF = false;
        } catch (IOException e) {  // ошибка в процессе работы
        } catch (Exception e) {
        } finally {
            try {
                bufrFile.close();
                readFile.close();
            } catch (Exception e) {    }
        }
                
        // A missing BelbeLia.ini is created empty so later code has a file to use. A read error
        // leaves isLF true, so an existing file is never recreated or truncated.
        if (isLF == false) {
            //если нет файла BelbeLia.ini
            try {
                iniFile = new File(urlINI);
                iniFile.createNewFile();
            } catch (Exception e) {    }
        }
        
        //============================================================================================
        safeModeRuler(false);
        //============================================================================================
        try {
            // color.ini is read from the theme folder named by SkinGUI, using its value after the
            // settings were loaded. Up to three non-empty lines go to loadColorOffset. A missing
            // file leaves the colour offsets untouched.
            iniFile = new File(PathGUI+SkinGUI+pathSep+urlCLR);
            if (iniFile.exists()) {
                readFile  = new FileReader (iniFile);
                bufrFile  = new BufferedReader (readFile);
                if (iniFile.length() > 0) {
                    readLine = bufrFile.readLine();
                    nLD = 0;
                    while (readLine != null && nLD < 3) {
                        readLine = readLine.trim();
                        if (readLine.length() > 0) {
                            loadColorOffset(nLD, readLine);
                            nLD++;
                        }
                        readLine = bufrFile.readLine();
                    }
                }
            }
        } catch (FileNotFoundException e) {  
        } catch (IOException e) {  // ошибка в процессе работы
        } catch (Exception e) {
        } finally {
            try {
                bufrFile.close();
                readFile.close();
            } catch (Exception e) {    }
        }
        
        //============================================================================================
        
        //Настройка основного окна.
        mainForm.setBackground(new Color(0,0,0,0));
        mainForm.setLocation(0, 0);
        // The ruler window starts at the origin with size mRuler by wRuler, which is 5121 by 56.
        mainForm.setSize(mRuler, wRuler);
        // Opacity 1.0 here, while the fully transparent background colour set above keeps the
        // unpainted areas see-through.
        mainForm.setOpacity(1.0f); //непрозрачное окно
        mainForm.setAlwaysOnTop(false);
        mainForm.setFocusableWindowState(pRuler);
        mainForm.setType(Window.Type.UTILITY);
        
        mainForm.addFocusListener(new java.awt.event.FocusListener() {
            //блокируем Alt и F10, пока окно в фокусе
            private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                @Override
                public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                    // Key codes 18 and 121 are VK_ALT and VK_F10. Returning true consumes them
                    // before any component sees them, and every other key passes through.
                    if (keyEvent.getKeyCode() == 18 || keyEvent.getKeyCode() == 121) {
                        return true;
                    }
                    return false;
                }
            };
            
            // Each window has its own dispatcher instance, added when focus is gained and removed
            // when it is lost. Without the removal, Alt and F10 would stay blocked in every window
            // after this one loses focus.
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                
                // Disable Alt and F10 keys.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                // Enable previously disabled Alt and F10 keys.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
            }
        });
        
        //Настройка окна в трее.
        trayForm.setBackground(new Color(0,0,0,0));
        trayForm.setLocation(0, 0);
        // trayForm is a 16×16, fully transparent, disabled and non-focusable window. It only
        // serves as the anchor for the tray popup menus.
        trayForm.setSize(16, 16);
        trayForm.setOpacity(0.0f);
        trayForm.setAlwaysOnTop(false);
        trayForm.setFocusableWindowState(false);
        trayForm.setType(Window.Type.UTILITY);
        trayForm.setEnabled(false);
        
        trayForm.addFocusListener(new java.awt.event.FocusListener() {
            //блокируем Alt и F10, пока окно в фокусе
            private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                @Override
                public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                    if (keyEvent.getKeyCode() == 18 || keyEvent.getKeyCode() == 121) {
                        return true;
                    }
                    return false;
                }
            };
            
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                
                // Disable Alt and F10 keys.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                // Enable previously disabled Alt and F10 keys.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
            }
        });
        
        //Настройка окна tranS.
        transForm.setBackground(new Color(0,0,0,0));
        transForm.setLocation(0, 0);
        transForm.setSize(276, 58);
        transForm.setOpacity(1.0f); //непрозрачное окно
        transForm.setAlwaysOnTop(false);
        transForm.setFocusableWindowState(pRuler);
        transForm.setType(Window.Type.UTILITY);
        
        transForm.addFocusListener(new java.awt.event.FocusListener() {
            //блокируем Alt и F10, пока окно в фокусе
            private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                @Override
                public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                    if (keyEvent.getKeyCode() == 18 || keyEvent.getKeyCode() == 121) {
                        return true;
                    }
                    return false;
                }
            };
            
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                
                // Disable Alt and F10 keys.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                // Enable previously disabled Alt and F10 keys.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
            }
        });
        
        //Настройка окна HotKeys.
        hkeysForm.setBackground(new Color(0,0,0,0));
        hkeysForm.setLocation(0, 0);
        hkeysForm.setSize(304, 172);
        hkeysForm.setOpacity(1.0f); //непрозрачное окно
        hkeysForm.setAlwaysOnTop(false);
        hkeysForm.setFocusableWindowState(pRuler);
        hkeysForm.setType(Window.Type.UTILITY);
        
        hkeysForm.addFocusListener(new java.awt.event.FocusListener() {
            //блокируем Alt и F10, пока окно в фокусе
            private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                @Override
                public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                    if (keyEvent.getKeyCode() == 18 || keyEvent.getKeyCode() == 121) {
                        return true;
                    }
                    return false;
                }
            };
            
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                
                // Disable Alt and F10 keys.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                // Enable previously disabled Alt and F10 keys.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
            }
        });
        
        //============================================================================================
        
            isLD = true;
            try {
                // Classpath images are required. A missing resource makes getResource return null
                // and the ImageIcon constructor throw, and either leads to exit.
                picTRANS = new ImageIcon(SPRF.class.getResource("sprtcp.png")).getImage();
            } catch (Exception e) {
                isLD = false;
            }
            if (isLD == true) {
                imgTRANS = imageToBufferedImage(picTRANS);
                icoTRANS = new ImageIcon(imgTRANS);
            } else {
                System.exit(0);
            }
            try {
                picX = new ImageIcon(SPRF.class.getResource("sprtcx.png")).getImage();
            } catch (Exception e) {
                isLD = false;
            }
            if (isLD == true) {
                imgX = imageToBufferedImage(picX);
            } else {
                System.exit(0);
            }
            
            // Reset the flag so the hotkey images are judged on their own loads.
            isLD = true;
            try {
                picHKEYS = new ImageIcon(SPRF.class.getResource("sprhkp.png")).getImage();
            } catch (Exception e) {
                isLD = false;
            }
            if (isLD == true) {
                imgHKEYS = imageToBufferedImage(picHKEYS);
                icoHKEYS = new ImageIcon(imgHKEYS);
            } else {
                System.exit(0);
            }
            
            try {
                picON = new ImageIcon(SPRF.class.getResource("on.png")).getImage();
            } catch (Exception e) {  isLD = false;
            }
            if (isLD == true) {
                imgON  = imageToBufferedImage(picON);
            } else {
                System.exit(0);
            }
            try {
                picOFF = new ImageIcon(SPRF.class.getResource("off.png")).getImage();
            } catch (Exception e) {  isLD = false;
            }
            if (isLD == true) {
                imgOFF  = imageToBufferedImage(picOFF);
            } else {
                System.exit(0);
            }
            
            try {
                 picHKrO = new ImageIcon(SPRF.class.getResource("0832r.png")).getImage();
            } catch (Exception e) {  isLD = false;
            }
            if (isLD == true) {
                imgHKrO = imageToBufferedImage(picHKrO);
            } else {
                System.exit(0);
            }
            
            try {
                picHKeO = new ImageIcon(SPRF.class.getResource("0832e.png")).getImage();
            } catch (Exception e) {  isLD = false;
            }
            if (isLD == true) {
                imgHKeO = imageToBufferedImage(picHKeO);
            } else {
                System.exit(0);
            }
            
            try {
                 picHKrT = new ImageIcon(SPRF.class.getResource("0888r.png")).getImage();
            } catch (Exception e) {  isLD = false;
            }
            if (isLD == true) {
                imgHKrT = imageToBufferedImage(picHKrT);
            } else {
                System.exit(0);
            }
            
            try {
                picHKeT = new ImageIcon(SPRF.class.getResource("0888e.png")).getImage();
            } catch (Exception e) {  isLD = false;
            }
            if (isLD == true) {
                imgHKeT = imageToBufferedImage(picHKeT);
            } else {
                System.exit(0);
            }
        
        txtHKa1 = new javax.swing.JTextField();
        txtHKa2 = new javax.swing.JTextField();
        txtHKa3 = new javax.swing.JTextField();
        txtHKb1 = new javax.swing.JTextField();
        txtHKb2 = new javax.swing.JTextField();
        txtHKb3 = new javax.swing.JTextField();
        
        hkeysForm.add(txtHKa1);
        hkeysForm.add(txtHKa2);
        hkeysForm.add(txtHKa3);
        hkeysForm.add(txtHKb1);
        hkeysForm.add(txtHKb2);
        hkeysForm.add(txtHKb3);
        
        txtHKa1.setName(""); // NOI18N
        txtHKa1.setActionCommand("");
        txtHKa1.setToolTipText("");
        txtHKa1.setText("");
        txtHKa1.setEnabled(true);
        txtHKa1.setVisible(true);
        txtHKa1.setFocusable(true);
        txtHKa1.setFocusCycleRoot(false);
        txtHKa1.setRequestFocusEnabled(true);
        txtHKa1.setVerifyInputWhenFocusTarget(true);
        txtHKa1.setInheritsPopupMenu(false);
        txtHKa1.setDoubleBuffered(false);
        txtHKa1.setDragEnabled(false);
        txtHKa1.setOpaque(true);
        txtHKa1.setIgnoreRepaint(false);
        txtHKa1.setAutoscrolls(false);
        txtHKa1.setSelectionStart(0);
        txtHKa1.setSelectionEnd(0);
        txtHKa1.setEditable(true);
        txtHKa1.setAlignmentX(0f);
        txtHKa1.setAlignmentY(0f);
        txtHKa1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtHKa1.setScrollOffset(0);
        txtHKa1.setColumns(0);
        // The zero bounds are replaced by the setSize and setLocation calls at the end of this
        // block.
        txtHKa1.setBounds(0,0,0,0);
        txtHKa1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        txtHKa1.setDebugGraphicsOptions(0);
        txtHKa1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        txtHKa1.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        txtHKa1.setCaretPosition(0);
        txtHKa1.setCaretColor(new java.awt.Color(0, 0, 0, 255));
        txtHKa1.setSelectionColor(new java.awt.Color(255, 255, 255, 255));
        txtHKa1.setDisabledTextColor(new java.awt.Color(255, 255, 255, 255));
        txtHKa1.setBackground(new java.awt.Color(255, 255, 255, 255));
        txtHKa1.setForeground(new java.awt.Color(128, 0, 0, 255)); // цвет текста
        txtHKa1.setPreferredSize(new java.awt.Dimension(60, 14));
        txtHKa1.setMaximumSize(new java.awt.Dimension(60, 14));
        txtHKa1.setMinimumSize(new java.awt.Dimension(60, 14));
        txtHKa1.setFont(new Font(dgFont, Font.BOLD, 11));
        txtHKa1.setSize(60, 14);
        // The six hotkey fields are each 60×14, in three columns at x 28, 128 and 228. Set a is on
        // the row at y 54 and set b on the row at y 109.
        txtHKa1.setLocation(28, 54);
        
        txtHKa2.setName(""); // NOI18N
        txtHKa2.setActionCommand("");
        txtHKa2.setToolTipText("");
        txtHKa2.setText("");
        txtHKa2.setEnabled(true);
        txtHKa2.setVisible(true);
        txtHKa2.setFocusable(true);
        txtHKa2.setFocusCycleRoot(false);
        txtHKa2.setRequestFocusEnabled(true);
        txtHKa2.setVerifyInputWhenFocusTarget(true);
        txtHKa2.setInheritsPopupMenu(false);
        txtHKa2.setDoubleBuffered(false);
        txtHKa2.setDragEnabled(false);
        txtHKa2.setOpaque(true);
        txtHKa2.setIgnoreRepaint(false);
        txtHKa2.setAutoscrolls(false);
        txtHKa2.setSelectionStart(0);
        txtHKa2.setSelectionEnd(0);
        txtHKa2.setEditable(true);
        txtHKa2.setAlignmentX(0f);
        txtHKa2.setAlignmentY(0f);
        txtHKa2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtHKa2.setScrollOffset(0);
        txtHKa2.setColumns(0);
        txtHKa2.setBounds(0,0,0,0);
        txtHKa2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        txtHKa2.setDebugGraphicsOptions(0);
        txtHKa2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        txtHKa2.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        txtHKa2.setCaretPosition(0);
        txtHKa2.setCaretColor(new java.awt.Color(0, 0, 0, 255));
        txtHKa2.setSelectionColor(new java.awt.Color(255, 255, 255, 255));
        txtHKa2.setDisabledTextColor(new java.awt.Color(255, 255, 255, 255));
        txtHKa2.setBackground(new java.awt.Color(255, 255, 255, 255));
        txtHKa2.setForeground(new java.awt.Color(128, 0, 0, 255)); // цвет текста
        txtHKa2.setPreferredSize(new java.awt.Dimension(60, 14));
        txtHKa2.setMaximumSize(new java.awt.Dimension(60, 14));
        txtHKa2.setMinimumSize(new java.awt.Dimension(60, 14));
        txtHKa2.setFont(new Font(dgFont, Font.BOLD, 11));
        txtHKa2.setSize(60, 14);
        txtHKa2.setLocation(128, 54);
        
        txtHKa3.setName(""); // NOI18N
        txtHKa3.setActionCommand("");
        txtHKa3.setToolTipText("");
        txtHKa3.setText("");
        txtHKa3.setEnabled(true);
        txtHKa3.setVisible(true);
        txtHKa3.setFocusable(true);
        txtHKa3.setFocusCycleRoot(false);
        txtHKa3.setRequestFocusEnabled(true);
        txtHKa3.setVerifyInputWhenFocusTarget(true);
        txtHKa3.setInheritsPopupMenu(false);
        txtHKa3.setDoubleBuffered(false);
        txtHKa3.setDragEnabled(false);
        txtHKa3.setOpaque(true);
        txtHKa3.setIgnoreRepaint(false);
        txtHKa3.setAutoscrolls(false);
        txtHKa3.setSelectionStart(0);
        txtHKa3.setSelectionEnd(0);
        txtHKa3.setEditable(true);
        txtHKa3.setAlignmentX(0f);
        txtHKa3.setAlignmentY(0f);
        txtHKa3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtHKa3.setScrollOffset(0);
        txtHKa3.setColumns(0);
        txtHKa3.setBounds(0,0,0,0);
        txtHKa3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        txtHKa3.setDebugGraphicsOptions(0);
        txtHKa3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        txtHKa3.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        txtHKa3.setCaretPosition(0);
        txtHKa3.setCaretColor(new java.awt.Color(0, 0, 0, 255));
        txtHKa3.setSelectionColor(new java.awt.Color(255, 255, 255, 255));
        txtHKa3.setDisabledTextColor(new java.awt.Color(255, 255, 255, 255));
        txtHKa3.setBackground(new java.awt.Color(255, 255, 255, 255));
        txtHKa3.setForeground(new java.awt.Color(128, 0, 0, 255));// цвет текста
        txtHKa3.setPreferredSize(new java.awt.Dimension(60, 14));
        txtHKa3.setMaximumSize(new java.awt.Dimension(60, 14));
        txtHKa3.setMinimumSize(new java.awt.Dimension(60, 14));
        txtHKa3.setFont(new Font(dgFont, Font.BOLD, 11));
        txtHKa3.setSize(60, 14);
        txtHKa3.setLocation(228, 54);
        
        txtHKb1.setName(""); // NOI18N
        txtHKb1.setActionCommand("");
        txtHKb1.setToolTipText("");
        txtHKb1.setText("");
        txtHKb1.setEnabled(true);
        txtHKb1.setVisible(true);
        txtHKb1.setFocusable(true);
        txtHKb1.setFocusCycleRoot(false);
        txtHKb1.setRequestFocusEnabled(true);
        txtHKb1.setVerifyInputWhenFocusTarget(true);
        txtHKb1.setInheritsPopupMenu(false);
        txtHKb1.setDoubleBuffered(false);
        txtHKb1.setDragEnabled(false);
        txtHKb1.setOpaque(true);
        txtHKb1.setIgnoreRepaint(false);
        txtHKb1.setAutoscrolls(false);
        txtHKb1.setSelectionStart(0);
        txtHKb1.setSelectionEnd(0);
        txtHKb1.setEditable(true);
        txtHKb1.setAlignmentX(0f);
        txtHKb1.setAlignmentY(0f);
        txtHKb1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtHKb1.setScrollOffset(0);
        txtHKb1.setColumns(0);
        txtHKb1.setBounds(0,0,0,0);
        txtHKb1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        txtHKb1.setDebugGraphicsOptions(0);
        txtHKb1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        txtHKb1.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        txtHKb1.setCaretPosition(0);
        txtHKb1.setCaretColor(new java.awt.Color(0, 0, 0, 255));
        txtHKb1.setSelectionColor(new java.awt.Color(255, 255, 255, 255));
        txtHKb1.setDisabledTextColor(new java.awt.Color(255, 255, 255, 255));
        txtHKb1.setBackground(new java.awt.Color(255, 255, 255, 255));
        txtHKb1.setForeground(new java.awt.Color(128, 0, 0, 255));// цвет текста
        txtHKb1.setPreferredSize(new java.awt.Dimension(60, 14));
        txtHKb1.setMaximumSize(new java.awt.Dimension(60, 14));
        txtHKb1.setMinimumSize(new java.awt.Dimension(60, 14));
        txtHKb1.setFont(new Font(dgFont, Font.BOLD, 11));
        txtHKb1.setSize(60, 14);
        txtHKb1.setLocation(28, 109);
        
        txtHKb2.setName(""); // NOI18N
        txtHKb2.setActionCommand("");
        txtHKb2.setToolTipText("");
        txtHKb2.setText("");
        txtHKb2.setEnabled(true);
        txtHKb2.setVisible(true);
        txtHKb2.setFocusable(true);
        txtHKb2.setFocusCycleRoot(false);
        txtHKb2.setRequestFocusEnabled(true);
        txtHKb2.setVerifyInputWhenFocusTarget(true);
        txtHKb2.setInheritsPopupMenu(false);
        txtHKb2.setDoubleBuffered(false);
        txtHKb2.setDragEnabled(false);
        txtHKb2.setOpaque(true);
        txtHKb2.setIgnoreRepaint(false);
        txtHKb2.setAutoscrolls(false);
        txtHKb2.setSelectionStart(0);
        txtHKb2.setSelectionEnd(0);
        txtHKb2.setEditable(true);
        txtHKb2.setAlignmentX(0f);
        txtHKb2.setAlignmentY(0f);
        txtHKb2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtHKb2.setScrollOffset(0);
        txtHKb2.setColumns(0);
        txtHKb2.setBounds(0,0,0,0);
        txtHKb2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        txtHKb2.setDebugGraphicsOptions(0);
        txtHKb2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        txtHKb2.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        txtHKb2.setCaretPosition(0);
        txtHKb2.setCaretColor(new java.awt.Color(0, 0, 0, 255));
        txtHKb2.setSelectionColor(new java.awt.Color(255, 255, 255, 255));
        txtHKb2.setDisabledTextColor(new java.awt.Color(255, 255, 255, 255));
        txtHKb2.setBackground(new java.awt.Color(255, 255, 255, 255));
        txtHKb2.setForeground(new java.awt.Color(128, 0, 0, 255)); // цвет текста
        txtHKb2.setPreferredSize(new java.awt.Dimension(60, 14));
        txtHKb2.setMaximumSize(new java.awt.Dimension(60, 14));
        txtHKb2.setMinimumSize(new java.awt.Dimension(60, 14));
        txtHKb2.setFont(new Font(dgFont, Font.BOLD, 11));
        txtHKb2.setSize(60, 14);
        txtHKb2.setLocation(128, 109);
        
        txtHKb3.setName(""); // NOI18N
        txtHKb3.setActionCommand("");
        txtHKb3.setToolTipText("");
        txtHKb3.setText("");
        txtHKb3.setEnabled(true);
        txtHKb3.setVisible(true);
        txtHKb3.setFocusable(true);
        txtHKb3.setFocusCycleRoot(false);
        txtHKb3.setRequestFocusEnabled(true);
        txtHKb3.setVerifyInputWhenFocusTarget(true);
        txtHKb3.setInheritsPopupMenu(false);
        txtHKb3.setDoubleBuffered(false);
        txtHKb3.setDragEnabled(false);
        txtHKb3.setOpaque(true);
        txtHKb3.setIgnoreRepaint(false);
        txtHKb3.setAutoscrolls(false);
        txtHKb3.setSelectionStart(0);
        txtHKb3.setSelectionEnd(0);
        txtHKb3.setEditable(true);
        txtHKb3.setAlignmentX(0f);
        txtHKb3.setAlignmentY(0f);
        txtHKb3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtHKb3.setScrollOffset(0);
        txtHKb3.setColumns(0);
        txtHKb3.setBounds(0,0,0,0);
        txtHKb3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        txtHKb3.setDebugGraphicsOptions(0);
        txtHKb3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        txtHKb3.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        txtHKb3.setCaretPosition(0);
        txtHKb3.setCaretColor(new java.awt.Color(0, 0, 0, 255));
        txtHKb3.setSelectionColor(new java.awt.Color(255, 255, 255, 255));
        txtHKb3.setDisabledTextColor(new java.awt.Color(255, 255, 255, 255));
        txtHKb3.setBackground(new java.awt.Color(255, 255, 255, 255));
        txtHKb3.setForeground(new java.awt.Color(128, 0, 0, 255));// цвет текста
        txtHKb3.setPreferredSize(new java.awt.Dimension(60, 14));
        txtHKb3.setMaximumSize(new java.awt.Dimension(60, 14));
        txtHKb3.setMinimumSize(new java.awt.Dimension(60, 14));
        txtHKb3.setFont(new Font(dgFont, Font.BOLD, 11));
        txtHKb3.setSize(60, 14);
        txtHKb3.setLocation(228, 109);
        
            // Fill the fields with the stored keys before the listeners are attached, so the first
            // keystroke starts from the saved value.
            printTxtMyKeys();
        
            txtHKa1.addKeyListener(new KeyListener() {
            //добавим событие на нажатие клавиатуры
                @Override
                public void keyPressed(KeyEvent evt) {
                    
                    // Save the current code first, so a rejected key can fall back to it.
                    TMPcodeHKa1 = codeHKa1;
                    codeHKa1    = evt.getKeyCode();
                    textHKa1    =  getOnlyMyKey(codeHKa1);
                    codeHKa1    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    
                    // getOnlyMyKey reports the accepted code through KbdCd, so KbdCd must be read
                    // right after each call. A result of 0 means the key was rejected. In that
                    // case the previous code saved in TMPcodeHKa1 is restored and run through
                    // getOnlyMyKey again, which also refreshes its text.
                    if (codeHKa1 == 0) { // клавиша не принята, возвращаем прежнюю
                        codeHKa1   = TMPcodeHKa1;
                        textHKa1 = getOnlyMyKey(codeHKa1);
                        codeHKa1   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    }
                    
                    txtHKa1.setText(" " + textHKa1 + " ");
                }
                //на отпускание клавиши
                @Override
                public void keyReleased(KeyEvent evt) {
                    // The field is editable, so a keystroke may insert a character. Rewriting the
                    // text on release replaces that character with the stored key name.
                    txtHKa1.setText(" " + textHKa1 + " ");
                }
                //не используется здесь, но надо переопределить
                @Override
                public void keyTyped(KeyEvent evt) 
                {
                }
            });
            
            txtHKa2.addKeyListener(new KeyListener() {
            //добавим событие на нажатие клавиатуры
                @Override
                public void keyPressed(KeyEvent evt) {
                    
                    TMPcodeHKa2 = codeHKa2;
                    codeHKa2    = evt.getKeyCode();
                    textHKa2    =  getOnlyMyKey(codeHKa2);
                    codeHKa2    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    
                    if (codeHKa2 == 0) { // клавиша не принята, возвращаем прежнюю
                        codeHKa2   = TMPcodeHKa2;
                        textHKa2 = getOnlyMyKey(codeHKa2);
                        codeHKa2   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    }
                    
                    txtHKa2.setText(" " + textHKa2 + " ");
                }
                //на отпускание клавиши
                @Override
                public void keyReleased(KeyEvent evt) {
                    txtHKa2.setText(" " + textHKa2 + " ");
                }
                //не используется здесь, но надо переопределить
                @Override
                public void keyTyped(KeyEvent evt) 
                {
                }
            });
            
            txtHKa3.addKeyListener(new KeyListener() {
            //добавим событие на нажатие клавиатуры
                @Override
                public void keyPressed(KeyEvent evt) {
                    
                    TMPcodeHKa3 = codeHKa3;
                    codeHKa3    = evt.getKeyCode();
                    textHKa3    =  getOnlyMyKey(codeHKa3);
                    codeHKa3    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    
                    if (codeHKa3 == 0) { // клавиша не принята, возвращаем прежнюю
                        codeHKa3   = TMPcodeHKa3;
                        textHKa3 = getOnlyMyKey(codeHKa3);
                        codeHKa3   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    }
                    
                    txtHKa3.setText(" " + textHKa3 + " ");
                }
                //на отпускание клавиши
                @Override
                public void keyReleased(KeyEvent evt) {
                    txtHKa3.setText(" " + textHKa3 + " ");
                }
                //не используется здесь, но надо переопределить
                @Override
                public void keyTyped(KeyEvent evt) 
                {
                }
            });
            
            txtHKb1.addKeyListener(new KeyListener() {
            //добавим событие на нажатие клавиатуры
                @Override
                public void keyPressed(KeyEvent evt) {
                    
                    TMPcodeHKb1 = codeHKb1;
                    codeHKb1    = evt.getKeyCode();
                    textHKb1    =  getOnlyMyKey(codeHKb1);
                    codeHKb1    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    
                    if (codeHKb1 == 0) { // клавиша не принята, возвращаем прежнюю
                        codeHKb1   = TMPcodeHKb1;
                        textHKb1 = getOnlyMyKey(codeHKb1);
                        codeHKb1   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    }
                    
                    txtHKb1.setText(" " + textHKb1 + " ");
                }
                //на отпускание клавиши
                @Override
                public void keyReleased(KeyEvent evt) {
                    txtHKb1.setText(" " + textHKb1 + " ");
                }
                //не используется здесь, но надо переопределить
                @Override
                public void keyTyped(KeyEvent evt) 
                {
                }
            });
            
            txtHKb2.addKeyListener(new KeyListener() {
            //добавим событие на нажатие клавиатуры
                @Override
                public void keyPressed(KeyEvent evt) {
                    
                    TMPcodeHKb2 = codeHKb2;
                    codeHKb2    = evt.getKeyCode();
                    textHKb2    =  getOnlyMyKey(codeHKb2);
                    codeHKb2    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    
                    if (codeHKb2 == 0) { // клавиша не принята, возвращаем прежнюю
                        codeHKb2   = TMPcodeHKb2;
                        textHKb2 = getOnlyMyKey(codeHKb2);
                        codeHKb2   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    }
                    
                    txtHKb2.setText(" " + textHKb2 + " ");
                }
                //на отпускание клавиши
                @Override
                public void keyReleased(KeyEvent evt) {
                    txtHKb2.setText(" " + textHKb2 + " ");
                }
                //не используется здесь, но надо переопределить
                @Override
                public void keyTyped(KeyEvent evt) 
                {
                }
            });
            
            txtHKb3.addKeyListener(new KeyListener() {
            //добавим событие на нажатие клавиатуры
                @Override
                public void keyPressed(KeyEvent evt) {
                    
                    TMPcodeHKb3 = codeHKb3;
                    codeHKb3    = evt.getKeyCode();
                    textHKb3    =  getOnlyMyKey(codeHKb3);
                    codeHKb3    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    
                    if (codeHKb3 == 0) { // клавиша не принята, возвращаем прежнюю
                        codeHKb3   = TMPcodeHKb3;
                        textHKb3 = getOnlyMyKey(codeHKb3);
                        codeHKb3   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    }
                    
                    txtHKb3.setText(" " + textHKb3 + " ");
                }
                //на отпускание клавиши
                @Override
                public void keyReleased(KeyEvent evt) {
                    txtHKb3.setText(" " + textHKb3 + " ");
                }
                //не используется здесь, но надо переопределить
                @Override
                public void keyTyped(KeyEvent evt) 
                {
                }
            });
            
            txtHKa1.addFocusListener(new java.awt.event.FocusListener() {
                private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                    @Override
                    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                        // This dispatcher is the reverse of the window-level ones. Keys other than
                        // Alt and F10 just redraw the stored key and return false, so they still
                        // reach this field's keyPressed. Alt and F10 never get to keyPressed here,
                        // so they are captured in this dispatcher and consumed.
                        if (keyEvent.getKeyCode() != 18 && keyEvent.getKeyCode() != 121) { //alt & F10
                            textHKa1 = getOnlyMyKey(codeHKa1);
                            codeHKa1   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                            txtHKa1.setText(" " + textHKa1 + " ");
                            return false;
                        }
                        // Capture Alt or F10 the same way keyPressed captures other keys,
                        // including the rollback when getOnlyMyKey rejects it.
                        TMPcodeHKa1 = codeHKa1;
                        codeHKa1    = keyEvent.getKeyCode();
                        textHKa1    =  getOnlyMyKey(codeHKa1);
                        codeHKa1    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)

                        if (codeHKa1 == 0) { // клавиша не принята, возвращаем прежнюю
                            codeHKa1   = TMPcodeHKa1;
                            textHKa1 = getOnlyMyKey(codeHKa1);
                            codeHKa1   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                        }

                        txtHKa1.setText(" " + textHKa1 + " ");
                        return true;
                    }
                };

                // Register the capture dispatcher only while this field has focus, and remove it
                // when focus leaves.
                @Override
                public void focusGained(java.awt.event.FocusEvent evt) {
                    // Disable Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                }

                @Override
                public void focusLost(java.awt.event.FocusEvent evt) {
                    // Enable previously disabled Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
                    
                    // Redraw the stored key when focus leaves, so the field never keeps half-typed
                    // text.
                    textHKa1 = getOnlyMyKey(codeHKa1);
                    codeHKa1 = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    txtHKa1.setText(" " + textHKa1 + " ");
                }
            });
            
            txtHKa2.addFocusListener(new java.awt.event.FocusListener() {
                private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                    @Override
                    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                        if (keyEvent.getKeyCode() != 18 && keyEvent.getKeyCode() != 121) { //alt & F10
                            textHKa2 = getOnlyMyKey(codeHKa2);
                            codeHKa2   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                            txtHKa2.setText(" " + textHKa2 + " ");
                            return false;
                        }
                        TMPcodeHKa2 = codeHKa2;
                        codeHKa2    = keyEvent.getKeyCode();
                        textHKa2    =  getOnlyMyKey(codeHKa2);
                        codeHKa2    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)

                        if (codeHKa2 == 0) { // клавиша не принята, возвращаем прежнюю
                            codeHKa2   = TMPcodeHKa2;
                            textHKa2 = getOnlyMyKey(codeHKa2);
                            codeHKa2   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                        }

                        txtHKa2.setText(" " + textHKa2 + " ");
                        return true;
                    }
                };

                @Override
                public void focusGained(java.awt.event.FocusEvent evt) {
                    // Disable Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                }

                @Override
                public void focusLost(java.awt.event.FocusEvent evt) {
                    // Enable previously disabled Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
                    
                    textHKa2 = getOnlyMyKey(codeHKa2);
                    codeHKa2 = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    txtHKa2.setText(" " + textHKa2 + " ");
                    
                }
            });
            
            txtHKa3.addFocusListener(new java.awt.event.FocusListener() {

                private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                    @Override
                    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                        if (keyEvent.getKeyCode() != 18 && keyEvent.getKeyCode() != 121) { //alt & F10
                            textHKa3 = getOnlyMyKey(codeHKa3);
                            codeHKa3   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                            txtHKa3.setText(" " + textHKa3 + " ");
                            return false;
                        }
                        TMPcodeHKa3 = codeHKa3;
                        codeHKa3    = keyEvent.getKeyCode();
                        textHKa3    =  getOnlyMyKey(codeHKa3);
                        codeHKa3    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)

                        if (codeHKa3 == 0) { // клавиша не принята, возвращаем прежнюю
                            codeHKa3   = TMPcodeHKa3;
                            textHKa3 = getOnlyMyKey(codeHKa3);
                            codeHKa3   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                        }

                        txtHKa3.setText(" " + textHKa3 + " ");
                        return true;
                    }
                };

                @Override
                public void focusGained(java.awt.event.FocusEvent evt) {
                    // Disable Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                }

                @Override
                public void focusLost(java.awt.event.FocusEvent evt) {
                    // Enable previously disabled Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
                    
                    textHKa3 = getOnlyMyKey(codeHKa3);
                    codeHKa3 = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    txtHKa3.setText(" " + textHKa3 + " ");
                }
            });
            
            txtHKb1.addFocusListener(new java.awt.event.FocusListener() {
                private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                    @Override
                    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                        if (keyEvent.getKeyCode() != 18 && keyEvent.getKeyCode() != 121) { //alt & F10
                            textHKb1 = getOnlyMyKey(codeHKb1);
                            codeHKb1   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                            txtHKb1.setText(" " + textHKb1 + " ");
                            return false;
                        }
                        TMPcodeHKb1 = codeHKb1;
                        codeHKb1    = keyEvent.getKeyCode();
                        textHKb1    =  getOnlyMyKey(codeHKb1);
                        codeHKb1    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)

                        if (codeHKb1 == 0) { // клавиша не принята, возвращаем прежнюю
                            codeHKb1   = TMPcodeHKb1;
                            textHKb1 = getOnlyMyKey(codeHKb1);
                            codeHKb1   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                        }

                        txtHKb1.setText(" " + textHKb1 + " ");
                        return true;
                    }
                };

                @Override
                public void focusGained(java.awt.event.FocusEvent evt) {
                    // Disable Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                }

                @Override
                public void focusLost(java.awt.event.FocusEvent evt) {
                    // Enable previously disabled Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
                    
                    textHKb1 = getOnlyMyKey(codeHKb1);
                    codeHKb1 = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    txtHKb1.setText(" " + textHKb1 + " ");
                }
            });
            
            txtHKb2.addFocusListener(new java.awt.event.FocusListener() {
                private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                    @Override
                    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                        if (keyEvent.getKeyCode() != 18 && keyEvent.getKeyCode() != 121) { //alt & F10
                            textHKb2 = getOnlyMyKey(codeHKb2);
                            codeHKb2   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                            txtHKb2.setText(" " + textHKb2 + " ");
                            return false;
                        }
                        TMPcodeHKb2 = codeHKb2;
                        codeHKb2    = keyEvent.getKeyCode();
                        textHKb2    =  getOnlyMyKey(codeHKb2);
                        codeHKb2    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)

                        if (codeHKb2 == 0) { // клавиша не принята, возвращаем прежнюю
                            codeHKb2   = TMPcodeHKb2;
                            textHKb2 = getOnlyMyKey(codeHKb2);
                            codeHKb2   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                        }

                        txtHKb2.setText(" " + textHKb2 + " ");
                        return true;
                    }
                };

                @Override
                public void focusGained(java.awt.event.FocusEvent evt) {
                    // Disable Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                }

                @Override
                public void focusLost(java.awt.event.FocusEvent evt) {
                    // Enable previously disabled Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
                    
                    textHKb2 = getOnlyMyKey(codeHKb2);
                    codeHKb2 = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    txtHKb2.setText(" " + textHKb2 + " ");
                }
            });
            
            txtHKb3.addFocusListener(new java.awt.event.FocusListener() {
                private final KeyEventDispatcher altDisabler = new KeyEventDispatcher() {
                    @Override
                    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
                        if (keyEvent.getKeyCode() != 18 && keyEvent.getKeyCode() != 121) { //alt & F10
                            textHKb3 = getOnlyMyKey(codeHKb3);
                            codeHKb3   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                            txtHKb3.setText(" " + textHKb3 + " ");
                            return false;
                        }
                        TMPcodeHKb3 = codeHKb3;
                        codeHKb3    = keyEvent.getKeyCode();
                        textHKb3    =  getOnlyMyKey(codeHKb3);
                        codeHKb3    = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)

                        if (codeHKb3 == 0) { // клавиша не принята, возвращаем прежнюю
                            codeHKb3   = TMPcodeHKb3;
                            textHKb3 = getOnlyMyKey(codeHKb3);
                            codeHKb3   = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                        }

                        txtHKb3.setText(" " + textHKb3 + " ");
                        return true;
                    }
                };

                @Override
                public void focusGained(java.awt.event.FocusEvent evt) {
                    // Disable Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(altDisabler);
                }

                @Override
                public void focusLost(java.awt.event.FocusEvent evt) {
                    // Enable previously disabled Alt and F10 keys.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(altDisabler);
                    
                    textHKb3 = getOnlyMyKey(codeHKb3);
                    codeHKb3 = KbdCd; //KbdCd задаётся в getOnlyMyKey(codeHKaX)
                    txtHKb3.setText(" " + textHKb3 + " ");
                }
            });
        
        //============================================================================================
        
        //Включаем работу в Tray или нет
        if (SystemTray.isSupported()) {
            //работаем в Tray
            sysTray = SystemTray.getSystemTray();
            
            try {
                // The tray image is a classpath resource. If it cannot be loaded, the program
                // exits.
                imgTray   = new ImageIcon(SPRF.class.getResource(urlTray)).getImage();
            } catch (Exception e) {
                System.exit(0);
            }
            mnuTray   = new PopupMenu();
            mnuTray.setFont(new java.awt.Font(isFont, Font.PLAIN, 12));
            // icoTray carries the standard popup menu. newTray has no menu and relies on
            // mouseTrayNew, which shows the language-specific menus inside trayForm. clrTray is
            // built with no listeners.
            icoTray   = new TrayIcon(imgTray, " VRCP BelbeLia "+isVersion+" ", mnuTray);
            newTray   = new TrayIcon(imgTray, " VRCP BelbeLia "+isVersion+" ", null);
            clrTray   = new TrayIcon(imgTray, " VRCP BelbeLia "+isVersion+" ", null);
            
            //Действия для трея.
            mouseTray = new MouseListener() {
                @Override
                public void mouseClicked(MouseEvent e) {}
                @Override
                public void mouseEntered(MouseEvent e) {}
                @Override
                public void mouseExited(MouseEvent e)  {}
                @Override
                public void mousePressed(MouseEvent e) {}
                @Override
                public void mouseReleased(MouseEvent e) {}
            };
            
            mouseTrayNew = new MouseListener() {
                @Override
                public void mouseClicked(MouseEvent e) {}
                @Override
                public void mouseEntered(MouseEvent e) {}
                @Override
                public void mouseExited(MouseEvent e)  {}
                @Override
                public void mousePressed(MouseEvent e) {
                    // A left double-click restores the window only while it is in the tray. A
                    // single right-click shows the menu for the current language at the click
                    // point.
                    if (e.getClickCount() > 1) {
                        // двойной
                        if (e.getButton() == MouseEvent.BUTTON1 && isTray == true) {
                            // левая кнопка
                            if (noTray != true) {
                                //если работаем
                                sysTray.remove(newTray);
                            }
                            // Restoring hides and disposes the anchor window, removes the tray
                            // icon only when a tray exists, and marks the ruler visible.
                            trayForm.setVisible(false);
                            trayForm.dispose();
                            isTrayClose = 1;
                            isTray = false;
                            TheQuitProg = 0;
                            mainForm.setVisible(true); isVisible = 1;
                        }
                    } else if (e.getButton() == MouseEvent.BUTTON3) {
                        // правая кнопка
                        trayForm.setVisible(true);
                        // isLng 1 picks the English tray menu, and any other value picks the
                        // Russian one.
                        if (isLng == 1) {
                            menuTrayE.show(trayForm, e.getX(), e.getY());
                        }
                        else {
                            menuTrayR.show(trayForm, e.getX(), e.getY());
                        }
                    }
                }
                @Override
                public void mouseReleased(MouseEvent e) {}
            };
            
            // Activating icoTray and choosing Open both restore the ruler, but only when it is
            // currently in the tray.
            DblCickTray = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (isTray == true) {
                        if (noTray != true) {
                            //если работаем
                            sysTray.remove(newTray);
                        }
                        isTray  = false;
                        TheQuitProg  = 0;
                        mainForm.setVisible(true); isVisible = 1;
                    }
                }
            };

            OpenTray = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (isTray == true) {
                        if (noTray != true) {
                            //если работаем
                            sysTray.remove(newTray);
                        }
                        isTray  = false;
                        TheQuitProg  = 0;
                        mainForm.setVisible(true); isVisible = 1;
                    }
                }
            };
            
            // Info, About, Help and Reset work only while the ruler is in the tray.
            InfoTray = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (isTray == true) {
                        mnuInfo();
                    }
                }
            };
            
            AboutTray = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (isTray == true) {
                        mnuAbout();
                    }
                }
            };
            
            HelpTray = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (isTray == true) {
                        mnuHelp();
                    }
                }
            };
            
            // Toggling safe mode updates three things together: the tray item label and the
            // checked state of Item05 in both language menus. Keep all three in step with
            // isSafeMode.
            SafeModeTray = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (isTray == true) {
                        if (isSafeMode) {
                            if (isLng == 1) {
                                Tray09.setLabel("[ OFF ] "+TrayE09);
                            } else {
                                Tray09.setLabel("[ ВЫКЛ. ] "+TrayR09);
                            }
                            PopUpTrayR.Item05.setSelected(false);
                            PopUpTrayE.Item05.setSelected(false);
                            isSafeMode = false;
                        } else {
                            if (isLng == 1) {
                                Tray09.setLabel("[ ON ] "+TrayE09);
                            } else {
                                Tray09.setLabel("[ ВКЛ. ] "+TrayR09);
                            }
                            PopUpTrayR.Item05.setSelected(true);
                            PopUpTrayE.Item05.setSelected(true);
                            isSafeMode = true;
                        }
                    }
                }
            };
            
            ResetTray = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (isTray == true) {
                        mnuReset();
                    }
                }
            };
            
            // Quit and Cancel run whether or not the ruler is in the tray.
            CloseTray = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    mnuQuit();
                }
            };
            
            CancelTray = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    mnuCancel();
                }
            };
            
            //настраиваем иконки
            clrTray.setImageAutoSize(true);
            icoTray.setImageAutoSize(true);
            icoTray.addMouseListener(mouseTray);
            icoTray.addActionListener(DblCickTray);
            
            newTray.setImageAutoSize(true);
            newTray.addMouseListener(mouseTrayNew);
            newTray.addActionListener(DblCickTrayNew);
            
            Tray01.addActionListener(OpenTray);
            
            Tray00.addActionListener(InfoTray);
            Tray02.addActionListener(AboutTray);
            Tray03.addActionListener(HelpTray);
            
            Tray09.addActionListener(SafeModeTray);
            
            Tray06.addActionListener(ResetTray);
            Tray07.addActionListener(CloseTray);
            Tray08.addActionListener(CancelTray);
            
            //шрифт для меню
            Tray01.setFont(new java.awt.Font(isFont, Font.BOLD, 12));
            
            Tray00.setFont(new java.awt.Font(isFont, Font.PLAIN, 12));
            Tray02.setFont(new java.awt.Font(isFont, Font.PLAIN, 12));
            Tray03.setFont(new java.awt.Font(isFont, Font.PLAIN, 12));
            
            Tray09.setFont(new java.awt.Font(isFont, Font.PLAIN, 12));
            
            Tray06.setFont(new java.awt.Font(isFont, Font.PLAIN, 12));
            Tray07.setFont(new java.awt.Font(isFont, Font.PLAIN, 12));
            Tray08.setFont(new java.awt.Font(isFont, Font.PLAIN, 12));
            
            mnuTray.addSeparator();
            mnuTray.add(Tray01); //Open
            
            mnuTray.addSeparator();
            mnuTray.add(Tray00); //Info
            mnuTray.add(Tray02); //About
            mnuTray.add(Tray03); //Help
            
            mnuTray.addSeparator();
            mnuTray.add(Tray09); //SafeMode
            
            mnuTray.addSeparator();
            mnuTray.add(Tray06); //Reset
            
            mnuTray.addSeparator();
            mnuTray.add(Tray07); //Quit
            
            mnuTray.addSeparator();
            mnuTray.add(Tray08); //Cancel
            mnuTray.addSeparator();
            
            noTray = false;
        } else {
            noTray = true;
        }
        
        // Without a system tray there is nothing to restore a hidden window from, so the ruler
        // gets an ordinary window type instead of a utility type.
        if (noTray == true) {
            //без трея
            mainForm.setType(Window.Type.NORMAL);
        }
        //============================================================================================
        
        //инициализация GUI
            isLD = true;
            // The numbered files do not follow the order of the fields. Light (L) is even: 00, 02,
            // 04, 06, and lines 08 and 10. Dark (D) is odd: 01, 03, 05, 07, and lines 09 and 11.
            // isLD is shared and never reset here. After the first failure, the later files are
            // still read, but no ImageIcon is built for them.
            try {
                 imgLG1008 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"00.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                icoLG1008 = new ImageIcon(imgLG1008);
            }
            try {
                 imgLG0810 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"02.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                icoLG0810 = new ImageIcon(imgLG0810);
            }
            try {
                 imgLV1008 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"04.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                icoLV1008 = new ImageIcon(imgLV1008);
            }
            try {
                 imgLV0810 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"06.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                icoLV0810 = new ImageIcon(imgLV0810);
            }
            try {
                 imgDG1008 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"01.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                icoDG1008 = new ImageIcon(imgDG1008);
            }
            try {
                 imgDG0810 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"03.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                icoDG0810 = new ImageIcon(imgDG0810);
            }
            try {
                 imgDV1008 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"05.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                icoDV1008 = new ImageIcon(imgDV1008);
            }
            try {
                 imgDV0810 = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"07.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                icoDV0810 = new ImageIcon(imgDV0810);
            }
            try {
                 lineLGimg = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"08.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                lineLGico = new ImageIcon(lineLGimg);
            }
            try {
                 lineLVimg = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"10.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                lineLVico = new ImageIcon(lineLVimg);
            }
            try {
                 lineDGimg = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"09.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                lineDGico = new ImageIcon(lineDGimg);
            }
            try {
                 lineDVimg = ImageIO.read(new File(PathGUI+SkinGUI+pathSep+"11.png"));
            } catch(IOException e) {
                 isLD = false;
            } catch(Exception e) {
                 isLD = false;
            }
            if (isLD == true) {
                lineDVico = new ImageIcon(lineDVimg);
            }
        
            // If any theme image failed, try the fallback theme once. The program exits if the
            // images are still missing after that.
            if (isLD != true) {
                attemptDefaultSkin();
            }
            if (isLD != true) {
                System.exit(0);
            }
        
        //Настройка labels: главное окно.
        mainForm.mainLabel.setOpaque(false);
        mainForm.mainLabel.setBackground(new Color(0,0,0,0));
        mainForm.mainLabel.setLocation(0, 0);
        mainForm.mainLabel.setSize(mRuler, wRuler);
        // The ruler starts with the 00.png icon. setUserSettings and printRuler run after this and
        // may change it.
        mainForm.mainLabel.setIcon(icoLG1008); //инициализация GUI
        
        //Настройка labels: окно в трее.
        trayForm.trayLabel.setOpaque(false);
        trayForm.trayLabel.setBackground(new Color(0,0,0,0));
        trayForm.trayLabel.setLocation(0, 0);
        trayForm.trayLabel.setSize(16, 16);
        trayForm.trayLabel.setIcon(null);
        
        //Настройка labels: окно tranS.
        transForm.transLabel.setOpaque(false);
        transForm.transLabel.setBackground(new Color(0,0,0,0));
        transForm.transLabel.setLocation(0, 0);
        transForm.transLabel.setSize(276, 58);
        // printTransX runs after the opacity window's background icon is in place.
        transForm.transLabel.setIcon(icoTRANS);
        printTransX();
        
        //Настройка labels: окно HotKeys.
        hkeysForm.hkeysLabel.setOpaque(false);
        hkeysForm.hkeysLabel.setBackground(new Color(0,0,0,0));
        hkeysForm.hkeysLabel.setLocation(0, 0);
        hkeysForm.hkeysLabel.setSize(304, 172);
        hkeysForm.hkeysLabel.setIcon(icoHKEYS);
        
        // The user settings are applied only after every window and image exists.
        setUserSettings();
        printRuler();
        
        // A non-empty isArg can only be "o" at this point. It starts the ruler visible, as does
        // the absence of a tray. Otherwise the value of TheQuitProg from the settings decides.
        if (isArg.length() > 0) { // тоесть isArg.equals("o") || isArg.equals("open")
            //запуск с параметром: показываем окно
            TheQuitProg = 0;
        } else {
            if (noTray == true) {
                //нет трея: показываем окно
                TheQuitProg = 0;
            }
        }
        
        if (TheQuitProg == 0) {
            mainForm.setVisible(true); isVisible = 1;
        }
        
        // State 2 marks the ruler as visible without showing the window now.
        if (TheQuitProg == 2) {
            isVisible = 1;
        }
        
        //Обрабатываем события нажатия на кнопку Влево, Вправо, вверх, вниз
        mainForm.addKeyListener(new KeyListener() {
            //добавим событие на нажатие клавиатуры
                @Override
                public void keyPressed(KeyEvent evt) {
                    // All keyboard handling is skipped while isBlockMs is set or hotkeys are
                    // turned off.
                    if (isBlockMs == 0 && isHotKeys) {

                        //Ctrl + Влево, Вправо, вверх, вниз
                        if (isTurnHK == false && isHideHK == false && (evt.getModifiers()&KeyEvent.CTRL_MASK)==KeyEvent.CTRL_MASK) {
                          if (evt.getKeyCode() == KeyEvent.VK_RIGHT || evt.getKeyCode() == KeyEvent.VK_NUMPAD6) {
                            // isBlockKb allows one step per physical key press. Auto-repeat
                            // presses are ignored until keyReleased sees an arrow or numpad key
                            // and sets it back to 0.
                            if (isBlockKb == 0) {
                                // isBlockMs is raised while the position changes and lowered
                                // afterwards. Key handling in keyPressed is skipped whenever it is
                                // nonzero.
                                isBlockMs = 1;
                                //вправо
                                if (xRuler > 2147483645) {
                                    xRuler = 2147483646;
                                } else {
                                    xRuler++;
                                }
                                // nTypeRuler values 0, 1, 4 and 5 are the horizontal layouts,
                                // which offset the window by imY. Every other value is vertical
                                // and is offset by imX. The same split is used in each move below.
                                if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                                    //горизонтальная
                                    mainForm.setLocation(xRuler, (yRuler-imY));
                                } else {
                                    //вертикальная
                                    mainForm.setLocation((xRuler-imX), yRuler);
                                }
                                isBlockKb = 1;
                                // Reset zWndCoord after every keyboard move.
                                zWndCoord = 0;
                                isBlockMs = 0;
                            }
                          } else if (evt.getKeyCode() == KeyEvent.VK_LEFT || evt.getKeyCode() == KeyEvent.VK_NUMPAD4) {
                            if (isBlockKb == 0) {
                                isBlockMs = 1;
                                //влево
                                if (xRuler < -2147483645) {
                                    xRuler = -2147483646;
                                } else {
                                    xRuler--;
                                }
                                if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                                    //горизонтальная
                                    mainForm.setLocation(xRuler, (yRuler-imY));
                                } else {
                                    //вертикальная
                                    mainForm.setLocation((xRuler-imX), yRuler);
                                }
                                isBlockKb = 1;
                                zWndCoord = 0;
                                isBlockMs = 0;
                            }
                          } else if (evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_NUMPAD2) {
                            if (isBlockKb == 0) {
                                isBlockMs = 1;
                                //вниз
                                if (yRuler > 2147483645) {
                                    yRuler = 2147483646;
                                } else {
                                    yRuler++;
                                }
                                if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                                    //горизонтальная
                                    mainForm.setLocation(xRuler, (yRuler-imY));
                                } else {
                                    //вертикальная
                                    mainForm.setLocation((xRuler-imX), yRuler);
                                }
                                isBlockKb = 1;
                                zWndCoord = 0;
                                isBlockMs = 0;
                            }
                          } else if (evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_NUMPAD8) {
                            if (isBlockKb == 0) {
                                isBlockMs = 1;
                                //вверх
                                if (yRuler < -2147483645) {
                                    yRuler = -2147483646;
                                } else {
                                    yRuler--;
                                }
                                if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                                    //горизонтальная
                                    mainForm.setLocation(xRuler, (yRuler-imY));
                                } else {
                                    //вертикальная
                                    mainForm.setLocation((xRuler-imX), yRuler);
                                }
                                isBlockKb = 1;
                                zWndCoord = 0;
                                isBlockMs = 0;
                            }
                          } else if ((evt.getModifiers()&KeyEvent.ALT_MASK)==KeyEvent.ALT_MASK
                                  && (evt.getModifiers()&KeyEvent.SHIFT_MASK)==KeyEvent.SHIFT_MASK
                                  && isBlockKr == 0) {
                                // This branch is reached only when Ctrl, Alt and Shift are all
                                // down and the key is not an arrow, such as pressing the last of
                                // the three modifiers. isBlockKr stops it from repeating until one
                                // of the modifiers is released.
                                isBlockMs = 1;
                                //Ctrl+Alt+Shift: в начало координат
                                xRuler = 0;
                                yRuler = 0;
                                if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                                    //горизонтальная
                                    mainForm.setLocation(xRuler, (yRuler-imY));
                                } else {
                                    //вертикальная
                                    mainForm.setLocation((xRuler-imX), yRuler);
                                }
                                isBlockKr = 1;
                                zWndCoord = 0;
                                // The hotkey sets below are also suppressed while isBlockKr is
                                // set, so the origin jump cannot trigger a hotkey at the same
                                // time.
                                isBlockMs = 0;
                          }
                        }
                        //Влево, Вправо, вверх, вниз

                        //Hot Keys
                        if (isBlockKb == 0 && isBlockKr == 0) {
                            // A code of 0 means the slot has no key and never matches, so no press
                            // can mark an empty slot as held.
                            if (codeHKa1 != 0 && evt.getKeyCode() == codeHKa1) {
                                downHKa1 = true;
                            }
                            if (codeHKa2 != 0 && evt.getKeyCode() == codeHKa2) {
                                downHKa2 = true;
                            }
                            if (codeHKa3 != 0 && evt.getKeyCode() == codeHKa3) {
                                downHKa3 = true;
                            }
                            if (codeHKb1 != 0 && evt.getKeyCode() == codeHKb1) {
                                downHKb1 = true;
                            }
                            if (codeHKb2 != 0 && evt.getKeyCode() == codeHKb2) {
                                downHKb2 = true;
                            }
                            if (codeHKb3 != 0 && evt.getKeyCode() == codeHKb3) {
                                downHKb3 = true;
                            }
                            if (isHideHK == false && isTurnHK == false) {
                            // Hide-hotkey set A fires only when at least one of its keys is
                            // enabled and every enabled key is held down at once. Disabled keys
                            // are ignored. For example, with only isHKa1 and isHKa3 enabled,
                            // holding those two keys fires it even though key a2 is not held.
                            if ( (isHKa1 || isHKa2 || isHKa3)
                            &&   ((isHKa1 && downHKa1) || !isHKa1)
                            &&   ((isHKa2 && downHKa2) || !isHKa2)
                            &&   ((isHKa3 && downHKa3) || !isHKa3) ) {
                                // isHideHK latches after firing, so the hotkey does not fire again
                                // on auto-repeat. It is cleared in keyReleased only after all
                                // enabled keys of the set are up.
                                isHideHK = true;
                                
                                // The window is hidden only when a tray icon exists to bring it
                                // back. TheQuitProg is set to 2 either way.
                                if (noTray != true) {
                                    //если работаем
                                    mainForm.setVisible(false);
                                    mainForm.dispose();
                                }
                                TheQuitProg = 2;
                            }
                            }
                            if (isHideHK == false && isTurnHK == false) {
                            if ( (isHKb1 || isHKb2 || isHKb3)
                            &&   ((isHKb1 && downHKb1) || !isHKb1)
                            &&   ((isHKb2 && downHKb2) || !isHKb2)
                            &&   ((isHKb3 && downHKb3) || !isHKb3) ) {
                                // Set B flips orientation from whichever of the two families
                                // nTypeRuler is in now. The isTurnHK latch keeps a held
                                // combination from flipping it back and forth.
                                isTurnHK = true;
                                if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                                    mnuVertical();
                                } else {
                                    mnuGorizontal();
                                }
                            }
                            }
                        }
                        //Hot Keys
                    }
                }
                //на отпускание клавиши
                @Override
                public void keyReleased(KeyEvent evt) {
                    
                    //Влево, Вправо, вверх, вниз
                    if (evt.getKeyCode() == KeyEvent.VK_RIGHT || evt.getKeyCode() == KeyEvent.VK_LEFT
                    ||  evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_DOWN
                    ||KeyEvent.VK_NUMPAD2 == evt.getKeyCode() || KeyEvent.VK_NUMPAD4 == evt.getKeyCode()
                    ||KeyEvent.VK_NUMPAD6 == evt.getKeyCode() || KeyEvent.VK_NUMPAD8 == evt.getKeyCode()) {
                        // Releasing any arrow or numpad direction key re-arms a single keyboard
                        // step.
                        isBlockKb = 0; //на отпускание
                    }
                    //Влево, Вправо, вверх, вниз
                    
                    //control, alt, shift
                    if (evt.getKeyCode() == KeyEvent.VK_SHIFT || evt.getKeyCode() == KeyEvent.VK_CONTROL
                    ||  evt.getKeyCode() == KeyEvent.VK_ALT) {
                        // Releasing any one of Shift, Ctrl or Alt re-arms the jump to the origin.
                        isBlockKr = 0; //на отпускание
                    }
                    //control, alt, shift
                    
                    //Hot Keys
                        if (codeHKa1 != 0 && evt.getKeyCode() == codeHKa1) {
                            downHKa1 = false;
                        }
                        if (codeHKa2 != 0 && evt.getKeyCode() == codeHKa2) {
                            downHKa2 = false;
                        }
                        if (codeHKa3 != 0 && evt.getKeyCode() == codeHKa3) {
                            downHKa3 = false;
                        }
                        if (codeHKb1 != 0 && evt.getKeyCode() == codeHKb1) {
                            downHKb1 = false;
                        }
                        if (codeHKb2 != 0 && evt.getKeyCode() == codeHKb2) {
                            downHKb2 = false;
                        }
                        if (codeHKb3 != 0 && evt.getKeyCode() == codeHKb3) {
                            downHKb3 = false;
                        }
                        // A latch is cleared only when every enabled key of its set is released,
                        // so the combination must be fully let go before it can fire again. Set A
                        // clears isHideHK here, and set B below clears isTurnHK.
                        if ( ((isHKa1 && !downHKa1) || !isHKa1)
                        &&   ((isHKa2 && !downHKa2) || !isHKa2)
                        &&   ((isHKa3 && !downHKa3) || !isHKa3) ) {
                            // на отпускание
                            isHideHK = false;
                        }
                        if ( ((isHKb1 && !downHKb1) || !isHKb1)
                        &&   ((isHKb2 && !downHKb2) || !isHKb2)
                        &&   ((isHKb3 && !downHKb3) || !isHKb3) ) {
                            // на отпускание
                            isTurnHK = false;
                        }
                    //Hot Keys
                        
                }
                //не используется здесь, но надо переопределить
                @Override
                public void keyTyped(KeyEvent evt) {
                }
            });
        
        //UI Language
        if (isLng == 1) {
            // The language of the option-pane buttons follows isLng: 1 gives English, and any
            // other value gives Russian.
            UIManager.put("OptionPane.yesButtonText", " Yes ");
            UIManager.put("OptionPane.noButtonText",  " No ");
            UIManager.put("OptionPane.okButtonText",  " OK ");
            UIManager.put("OptionPane.cancelButtonText",  " Cancel ");
        } else {
            UIManager.put("OptionPane.yesButtonText", " Да ");//Yes
            UIManager.put("OptionPane.noButtonText",  " Нет ");//No
            UIManager.put("OptionPane.okButtonText",  " OK ");//Ok
            UIManager.put("OptionPane.cancelButtonText",  " Отмена ");//Cancel
        }
        
        //============================================================================================
        
        //создаем задание и определяем, когда его запустить
        new Timer().schedule(new ScheduledTask(), 0, 125);
    }
    
}
