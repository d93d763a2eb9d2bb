package belbelia;
import java.awt.AWTException;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * Holds only public static state, so every field here is shared by the whole program and is set up
 * once, when the class is first used. Class loading also builds the forms, the popup objects and
 * the tray MenuItems. AWT's MenuItem constructor throws HeadlessException without a display, so in
 * headless mode first use of this class fails with ExceptionInInitializerError.
 */
public class BelbeLia {

/**
 * Static fields are initialized top to bottom. These four constructors run before every field
 * below them gets its value. Any read of a later field from inside them (pathSep, lineSep,
 * nWndScale and so on) sees null, 0 or false, so a value they need must be declared above this
 * line. The forms are built on whichever thread first touches BelbeLia, not necessarily the Swing
 * event thread.
 */
public static SPRF		mainForm = new SPRF();
public static SPRT		transForm= new SPRT();		// настройки
public static SPRK		hkeysForm= new SPRK();		// горячие клавиши
public static SPRM		trayForm = new SPRM();

public static int		isClickX	= 0;			// координаты нажатия мышки
public static int		isClickY	= 0;

public static int		isTransModal	= 0;		// активность формы настроек
public static int		isHKeysModal	= 0;		// активность формы горячих клавиш
public static int		isTrayClose	= 0;

public static PopUpTrayR	menuTrayR	= new PopUpTrayR();	// иконка трея
public static PopUpTrayE	menuTrayE	= new PopUpTrayE();

/**
 * Stays null until assigned, so any use before then throws NullPointerException.
 */
public static File		jarPath	= null;			// путь, где находится файл BelbeLia.jar
public static String		jarName	= "BelbeLia.jar";// имя файла для запуска линейки
public static String		isName	= "";
public static String		isPath	= "";
/**
 * These are bare file names. A File built from one of them alone resolves against the process
 * working directory, not against jarPath.
 */
public static String		urlINI	= "BelbeLia.ini";// название файла с настройками
public static String		javaINI	= "Java.ini";
public static String		javaPATH	= "";
public static String		urlCLR	= "color.ini";	// название файла с цветом
public static String		isVersion	= "3.5.0.2022.1";// версия Ruler
/**
 * Holds a text default that stays in place until it is overwritten. The os fields below start as
 * "?" and verJava as "0", so these markers show values not yet read.
 */
public static String		osMemory	= "32";		// разрядность ОС
public static String		osName	= "?";			// операционная система
public static String		osVer	= "?";			// версия ОС
public static String		osArch	= "?";			// архитектура системы
public static String		verJava	= "0";			// версия Java окружения
/**
 * Stays 0 until set, so a comparison against a real version number treats an unset value as lower.
 */
public static int		javaVer	= 0;				// номер версии Java
public static ProcessBuilder
					isClone	= null;
public static Desktop	desktopApp = null;
public static String		isFont	= "Georgia";
public static String		dgFont	= "Verdana";
public static Font		infoFont	= null;
public static Font		btnsFont	= null;
public static Font		ttipFont	= null;
public static boolean	isTray	= false;
public static boolean	noTray	= false;
public static String		urlTray	= "belbelia.png";
public static Image		imgTray	= null;
public static TrayIcon	icoTray	= null;
public static TrayIcon	clrTray	= null;
public static TrayIcon	newTray	= null;
public static SystemTray sysTray	= null;
public static PopupMenu	mnuTray	= null;		// контекстное меню иконки
public static MouseListener mouseTray	= null;
public static ActionListener DblClickTray	= null;
public static MouseListener mouseTrayNew	= null;
public static ActionListener DblClickTrayNew	= null;
public static ActionListener OpenTray	= null;
public static ActionListener InfoTray	= null;
public static ActionListener AboutTray	= null;
public static ActionListener HelpTray	= null;
public static ActionListener SafeModeTray	= null;
public static ActionListener ResetTray	= null;
public static ActionListener CloseTray	= null;
public static ActionListener CancelTray	= null;

/**
 * Stays null until assigned. Unlike isArg, it has no empty default.
 */
public static String []	isArgs	= null;
public static String	isArg	= "";
public static boolean	isReS	= false;

/**
 * Taken from the running JVM: "\\" on Windows and "/" elsewhere.
 */
public static String	pathSep	= System.getProperty("file.separator");	// разделитель каталогов
/**
 * Also from the JVM: "\r\n" on Windows and "\n" on Unix-like systems. Text joined with it differs
 * between platforms.
 */
public static String	lineSep	= System.getProperty("line.separator");	// символ конца строки
public static String	PathGUI	= "GUI";		// название каталога GUI
public static String	SkinGUI	= "Default";	// название внешнего вида линейки
public static String	TempGUI	= "";
public static String	SkinNEW	= "";
public static String	SkinTMP	= "";
public static int		SkinNUM	= 0;

public static int		nWndTrans	= 0x00FF00FF;// цвет BackGround форм
public static int		imX	= 0;
public static int		imY	= 0;
public static int		widthSize	= 0;
public static int		heightSize	= 0;
/**
 * Stays null until assigned. Reading its width or height before then throws NullPointerException.
 */
public static Dimension screenSize	= null;
public static Point		xyMouseCoord	= null;
public static Point		xyMouseTrans	= null;
public static Point		xyMouseHKeys	= null;
public static Point		xyTestSPRF	= null;
public static Point		xyTestSPRK	= null;
public static Point		xyTestSPRT	= null;

public static PopUpRulerR	menuRulerR= new PopUpRulerR();	// объекты для контекстных меню
public static PopUpRulerE	menuRulerE= new PopUpRulerE();

public static boolean	selTempA	= false;
public static boolean	selTempB	= false;
public static boolean	selTempC	= false;
public static boolean	selTempD	= false;
public static boolean	selTempZ	= false;

public static boolean	ItemM01	= false;
public static boolean	ItemM02	= false;
public static boolean	ItemM03	= false;
public static boolean	ItemM04	= false;
public static boolean	ItemM05	= false;
public static boolean	ItemM06	= false;
public static boolean	ItemM07	= false;
public static boolean	ItemM08	= false;
public static boolean	ItemM09	= false;
public static boolean	ItemM10	= false;
public static boolean	ItemM11	= false;
public static boolean	ItemM12	= false;
public static boolean	ItemM13	= false;
public static boolean	ItemM14	= false;
public static boolean	ItemM16	= false;
public static boolean	ItemM17	= false;
public static boolean	ItemM18	= false;
public static boolean	ItemM19	= false;
public static boolean	ItemM20	= false;
public static boolean	ItemM21	= false;
public static boolean	ItemM22	= false;
public static boolean	ItemM23	= false;
public static boolean	ItemM31	= false;
public static boolean	ItemM32	= false;

public static boolean	ItemT01	= false;
public static boolean	ItemT02	= false;
public static boolean	ItemT03	= false;
public static boolean	ItemT04	= false;
public static boolean	ItemT05	= false;
public static boolean	ItemT06	= false;
public static boolean	ItemT07	= false;
public static boolean	ItemT08	= false;

          // контекстное меню значка Tray
public static MenuItem Tray01	= new MenuItem("");
/**
 * The tray menu items start with empty labels. Each shows blank until its text is set.
 */
public static MenuItem Tray00	= new MenuItem("");
public static MenuItem Tray02	= new MenuItem("");
public static MenuItem Tray03	= new MenuItem("");
public static MenuItem Tray09	= new MenuItem("");
public static MenuItem Tray06	= new MenuItem("");
public static MenuItem Tray07	= new MenuItem("");
public static MenuItem Tray08	= new MenuItem("");

          // лингвистическая поддержка
public static String	TrayR01	= " Открыть линейку ";
public static String	TrayR00	= " Информация... ";
public static String	TrayR02	= " О программе... ";
public static String	TrayR03	= " Файл помощи... ";
public static String	TrayR09	= " Контроль видимости...   ";
public static String	TrayR06	= " •  Сбросить настройки...   ";
public static String	TrayR07	= " Закрыть... ";
public static String	TrayR08	= " Отмена ";

/**
 * This set carries the same suffixes as the TrayR set above. Adding a menu text means adding it to
 * both sets.
 */
public static String	TrayE01	= " Open ruler ";
public static String	TrayE00	= " Information... ";
public static String	TrayE02	= " About... ";
public static String	TrayE03	= " Help file... ";
public static String	TrayE09	= " Visibility control... ";
public static String	TrayE06	= " •  Reset settings...   ";
public static String	TrayE07	= " Close... ";
public static String	TrayE08	= " Cancel ";

public static ImageObserver imgObserver	= null;

public static BufferedImage tmpBuffImg		= null;
public static Graphics tmpDrawImg	= null;

public static Image		picLG1008	= null;
public static Image 	picLG0810	= null;
public static Image 	picLV1008	= null;
public static Image 	picLV0810	= null;
public static Image		picDG1008	= null;
public static Image 	picDG0810	= null;
public static Image 	picDV1008	= null;
public static Image 	picDV0810	= null;

public static Image		lpicLGimg	= null;
public static Image		lpicLVimg	= null;
public static Image		lpicDGimg	= null;
public static Image		lpicDVimg	= null;

public static BufferedImage imgLG1008	= null;
public static BufferedImage imgLG0810	= null;
public static BufferedImage imgLV1008	= null;
public static BufferedImage imgLV0810= null;
public static BufferedImage imgDG1008	= null;
public static BufferedImage imgDG0810= null;
public static BufferedImage imgDV1008	= null;
public static BufferedImage imgDV0810= null;

public static BufferedImage lineLGimg	= null;
public static BufferedImage lineLVimg	= null;
public static BufferedImage lineDGimg	= null;
public static BufferedImage lineDVimg	= null;

public static ImageIcon icoLG1008	= null;
public static ImageIcon icoLG0810	= null;
public static ImageIcon icoLV1008	= null;
public static ImageIcon icoLV0810	= null;
public static ImageIcon icoDG1008	= null;
public static ImageIcon icoDG0810	= null;
public static ImageIcon icoDV1008	= null;
public static ImageIcon icoDV0810= null;

public static ImageIcon lineLGico	= null;
public static ImageIcon lineLVico	= null;
public static ImageIcon lineDGico	= null;
public static ImageIcon lineDVico	= null;

public static BufferedImage bufLG1008	= null;
public static BufferedImage bufLG0810	= null;
public static BufferedImage bufLV1008	= null;
public static BufferedImage bufLV0810	= null;
public static BufferedImage bufDG1008	= null;
public static BufferedImage bufDG0810	= null;
public static BufferedImage bufDV1008	= null;
public static BufferedImage bufDV0810	= null;

public static Graphics2D tmpLG1008	= null;
public static Graphics2D tmpLG0810	= null;
public static Graphics2D tmpLV1008	= null;
public static Graphics2D tmpLV0810	= null;
public static Graphics2D tmpDG1008	= null;
public static Graphics2D tmpDG0810	= null;
public static Graphics2D tmpDV1008	= null;
public static Graphics2D tmpDV0810	= null;

public static Graphics g2dLG1008 = null;
public static Graphics g2dLG0810 = null;
public static Graphics g2dLV1008 = null;
public static Graphics g2dLV0810	= null;
public static Graphics g2dDG1008 = null;
public static Graphics g2dDG0810	= null;
public static Graphics g2dDV1008 = null;
public static Graphics g2dDV0810 = null;

public static Image		picTRANS	= null;
public static BufferedImage imgTRANS	= null;
public static ImageIcon	icoTRANS	= null;
public static Image 	picX	= null;
public static BufferedImage	imgX	= null;
public static BufferedImage bufTRANS	= null;
public static Graphics2D tmpTRANS	= null;
public static Graphics g2dTRANS	= null;

public static ImageObserver imgObsTrans	= null;		// Transparent
public static int zWndTrans	= 0;
public static int xWndTrans	= 0;
public static int yWndTrans	= 0;
public static int xWndTS	= 0;
public static int yWndTS	= 0;
public static int xTS	= 0;
public static int yTS	= 0;
public static int isBlockTS	= 0;

public static Image		picHKEYS	= null;
public static BufferedImage imgHKEYS	= null;
public static ImageIcon	icoHKEYS	= null;
public static Image 	picON	= null;
public static BufferedImage	imgON	= null;
public static Image 	picOFF	= null;
public static BufferedImage	imgOFF	= null;
public static Image 	picHKrO	= null;
public static BufferedImage	imgHKrO	= null;
public static Image 	picHKeO	= null;
public static BufferedImage	imgHKeO	= null;
public static Image 	picHKrT	= null;
public static BufferedImage	imgHKrT	= null;
public static Image 	picHKeT	= null;
public static BufferedImage	imgHKeT	= null;
public static BufferedImage bufHK	= null;
public static Graphics2D tmpHK	= null;
public static Graphics g2dHK	= null;

public static ImageObserver imgObsHKeys	= null;	// HOT-KEYS
public static int zWndHKeys	= 0;
public static int xWndHKeys	= 0;
public static int yWndHKeys	= 0;
public static int xWndHK	= 0;
public static int yWndHK	= 0;
public static int xHK	= 0;
public static int yHK	= 0;
public static int isBlockHK	= 0;

public static int zWndCoord	= 0;
public static int xWndCoord	= 0;
public static int yWndCoord	= 0;

public static int xWndCrd	= 0;
public static int yWndCrd	= 0;

public static int mx	= 0;
public static int my	= 0;
public static int mz	= 0;

public static int xRuler	= 0;
public static int yRuler	= 0;
public static int sRuler	= 0;
public static int wRuler	= 0;
public static int wLenX	= 0;
public static int wLenY	= 0;
public static int sLenX	= 0;
public static int sLenY	= 0;
public static int mRuler	= 0;
public static int aRuler	= 0;
public static boolean zRuler= false;
public static boolean pRuler= true;

public static String isX		= "";
public static String isY		= "";
public static String isZ		= "";
public static String isQ		= "";
public static int tmpRuler	= 0;

/**
 * The current and previous scale values start equal: 100 with 100 and 1.0f with 1.0f.
 */
public static int nWndScale	= 100;
public static int nOldScale	= 100;
public static float tRuler= 1.0f;
public static float OldtRuler= 1.0f;

public static boolean isAltClick	= false;
public static int nnAltClick	= 0;

public static int isLng	= 0;
public static int nTypeRuler	= 0;
public static int TheQuitProg	= 2;

public static boolean isLine	= false;
public static boolean autoSize	= true;
public static boolean isDefault	= true;
public static boolean isHotKeys	= false;
public static boolean isSafeMode	= true;

public static boolean isHKa1	= false;	// флаги состояния Hot-Keys
public static boolean isHKa2	= false;
public static boolean isHKa3	= false;
public static boolean isHKb1	= false;
public static boolean isHKb2	= false;
public static boolean isHKb3	= false;

public static int codeHKa1	= 0;	// коды горячих клавиш
public static int codeHKa2	= 0;
public static int codeHKa3	= 0;
public static int codeHKb1	= 0;
public static int codeHKb2	= 0;
public static int codeHKb3	= 0;

public static String textHKa1= "";	// буквенный эквивалент горячих клавиш
public static String textHKa2= "";
public static String textHKa3= "";
public static String textHKb1= "";
public static String textHKb2= "";
public static String textHKb3= "";

/**
 * The OLD copies shadow the live hot-key flags and codes above, one for each of a1..a3 and b1..b3.
 * Changing the set of keys means changing every parallel group: is, code, text, OLD, TMP, down and
 * txt.
 */
public static boolean OLDisHKa1	= false;
public static boolean OLDisHKa2	= false;
public static boolean OLDisHKa3	= false;
public static boolean OLDisHKb1	= false;
public static boolean OLDisHKb2	= false;
public static boolean OLDisHKb3	= false;

public static int OLDcodeHKa1	= 0;
public static int OLDcodeHKa2	= 0;
public static int OLDcodeHKa3	= 0;
public static int OLDcodeHKb1	= 0;
public static int OLDcodeHKb2	= 0;
public static int OLDcodeHKb3	= 0;

/**
 * This group is another per-key copy with the same six suffixes as the codes above.
 */
public static int TMPcodeHKa1	= 0;
public static int TMPcodeHKa2	= 0;
public static int TMPcodeHKa3	= 0;
public static int TMPcodeHKb1	= 0;
public static int TMPcodeHKb2	= 0;
public static int TMPcodeHKb3	= 0;

public static boolean downHKa1	= false;
public static boolean downHKa2	= false;
public static boolean downHKa3	= false;
public static boolean downHKb1	= false;
public static boolean downHKb2	= false;
public static boolean downHKb3	= false;

public static boolean isTurnHK= false;
public static boolean isHideHK= false;

public static int KbdCd= 0;

/**
 * Stays null until the hot-keys form assigns its fields. Code reading these before then gets null.
 */
public static JTextField txtHKa1	= null;
public static JTextField txtHKa2	= null;
public static JTextField txtHKa3	= null;
public static JTextField txtHKb1	= null;
public static JTextField txtHKb2	= null;
public static JTextField txtHKb3	= null;

public static JTextArea txtDlgBox	= null;
public static JLabel 	lblDlgBox	= null;

public static int isBlockKb	= 0;
public static int isBlockKr	= 0;
public static int isBlockMs	= 0;
public static int isVisible	= 0;
public static int isMinimiz	= 0;
public static int isQuit	= 0;
public static int nLD	= 0;
public static int nLn	= 0;
public static int zLn	= 0;
public static int qLn	= 0;
public static int pLn	= 0;
public static float mLn	= 1.0f;
public static float oLn	= 1.0f;
public static float xLn	= 1.0f;
public static float yLn	= 1.0f;
public static float dLn	= 1.0f;
public static String lLn= "";
public static String sLn= "";
public static String sLm= "";
public static String tLn= "";

public static boolean isOK	= false;
public static boolean isLD	= false;
public static boolean isLF	= false;
public static boolean isError	= false;

public static File		icoFile	= null;
public static File		iniFile	= null;
public static File		javaFile	= null;
/**
 * These reader and writer slots are single and shared. Opening a second file through the same slot
 * drops the reference to the first, so each one must be closed before it is reused. Two reads or
 * writes cannot overlap through them.
 */
public static FileReader		readFile	= null;
public static FileReader		readICO	= null;
public static FileWriter		writeFile	= null;
public static BufferedReader	bufrFile	= null;
public static BufferedWriter	bufwFile	= null;

public static String readLine	= "";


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
        jarPath = new File(BelbeLia.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        isName = jarPath.getName();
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
            // isPath is the jar's own path, whatever the working directory is.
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
                    // Returning true consumes Alt and F10 before any component sees them, and
                    // every other key passes through.
                    if (keyEvent.getKeyCode() == KeyEvent.VK_ALT || keyEvent.getKeyCode() == KeyEvent.VK_F10) {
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
                    if (keyEvent.getKeyCode() == KeyEvent.VK_ALT || keyEvent.getKeyCode() == KeyEvent.VK_F10) {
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
                    if (keyEvent.getKeyCode() == KeyEvent.VK_ALT || keyEvent.getKeyCode() == KeyEvent.VK_F10) {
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
                    if (keyEvent.getKeyCode() == KeyEvent.VK_ALT || keyEvent.getKeyCode() == KeyEvent.VK_F10) {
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
                        if (keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_F10) {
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
                        if (keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_F10) {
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
                        if (keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_F10) {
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
                        if (keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_F10) {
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
                        if (keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_F10) {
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
                        if (keyEvent.getKeyCode() != KeyEvent.VK_ALT && keyEvent.getKeyCode() != KeyEvent.VK_F10) {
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
            DblClickTray = new ActionListener() {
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
            icoTray.addActionListener(DblClickTray);
            
            newTray.setImageAutoSize(true);
            newTray.addMouseListener(mouseTrayNew);
            newTray.addActionListener(DblClickTrayNew);
            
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
                                    mnuHorizontal();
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

    public static void mnuHorizontal()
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

    public static void restoreTransSets()
    {
        nWndScale = nOldScale;
        tRuler = OldtRuler;
        mainForm.setOpacity(tRuler);
    }

 public static void mnuCoords() {

        // isBlockMs is 1 while a menu action runs. A second call made in that time does nothing,
        // and it is cleared at the end.
        if (isBlockMs == 0) {
             
             isBlockMs = 1;

             mx = xRuler;
             isX = String.valueOf(mx).trim();
             // The ruler stops being always-on-top while the prompt is open, and the zRuler
             // setting is put back straight after, so the dialog is not hidden under the ruler
             // window.
             mainForm.setAlwaysOnTop(false);
             if (isLng == 1) {
                   isX = String.valueOf(JOptionPane.showInputDialog(null,"\n" + "X  (horizontal coordinate): ", " Set coordinates for BelbeLia  ", JOptionPane.PLAIN_MESSAGE, null, null, isX));
             } else {
                   isX = String.valueOf(JOptionPane.showInputDialog(null,"\n" + "X  (горизонтальная координата): ", " Установка координат BelbeLia  ", JOptionPane.PLAIN_MESSAGE, null, null, isX));
             }
             mainForm.setAlwaysOnTop(zRuler);
             // showInputDialog returns null on cancel, and String.valueOf turns that into the text
             // "null". Cancel therefore keeps the current X.
             if (isX.equals("null") == false) {
                   isX = isX.trim();
                   if (isX.length() > 0) {
                         byte[] byTmX = isX.getBytes();
                         String isTmX = "";
                         // A byte is kept only if it is a digit (48 to 57), '-' (45) or '+' (43).
                         // The input is accepted only if nothing was dropped, so "12a" falls back
                         // to the current X.
                         for (int ii = 0; ii < byTmX.length; ii++) {
                               byte bb = byTmX[ii];
                               if ((bb > 47 && bb < 58) || bb == 45 || bb == 43) {
                                     isTmX = isTmX + (char) bb;
                               }
                         }
                         if (isX.equals(isTmX)) {
                               isX = isTmX;
                         } else {
                               isX = String.valueOf(mx).trim();
                         }
                   } else {
                         isX = String.valueOf(mx).trim();
                   }
             } else {
                   isX = String.valueOf(mx).trim();
             }
             // The filter does not check where the signs are, so inputs such as "--5", "5-" or a
             // lone "+" reach this parse and fail. Values beyond the int range, such as
             // "99999999999", also fail. Every failure here gives 0, not the previous value.
             try {
                   mx = Integer.valueOf(isX).intValue();
             } catch (java.lang.NumberFormatException eX) {
                   mx = 0;
             } catch (Exception eX) {
                   mx = 0;
             }
             // This clamps to the symmetric range -2147483647 to 2147483647, so Integer.MIN_VALUE
             // becomes -2147483647.
             if (mx < -2147483646) {
                   mx = -2147483647;
             }
             if (mx > 2147483646) {
                   mx = 2147483647;
             }

             my = yRuler;
             isY = String.valueOf(my).trim();
             mainForm.setAlwaysOnTop(false);
             if (isLng == 1) {
                   isY = String.valueOf(JOptionPane.showInputDialog(null,"\n" + "Y  (vertical coordinate): ", " Set coordinates for BelbeLia  ", JOptionPane.PLAIN_MESSAGE, null, null, isY));
             } else {
                   isY = String.valueOf(JOptionPane.showInputDialog(null, "\n" + "Y  (вертикальная координата): ", " Установка координат BelbeLia  ", JOptionPane.PLAIN_MESSAGE, null, null, isY));
             }
             mainForm.setAlwaysOnTop(zRuler);
             if (isY.equals("null") == false) {
                   isY = isY.trim();
                   if (isY.length() > 0) {
                         byte[] byTmX = isY.getBytes();
                         String isTmX = "";
                         for (int ii = 0; ii < byTmX.length; ii++) {
                               byte bb = byTmX[ii];
                               if ((bb > 47 && bb < 58) || bb == 45 || bb == 43) {
                                     isTmX = isTmX + (char) bb;
                               }
                         }
                         if (isY.equals(isTmX)) {
                               isY = isTmX;
                         } else {
                               isY = String.valueOf(my).trim();
                         }
                   } else {
                         isY = String.valueOf(my).trim();
                   }
             } else {
                   isY = String.valueOf(my).trim();
             }
             try {
                   my = Integer.valueOf(isY).intValue();
             } catch (java.lang.NumberFormatException eY) {
                   my = 0;
             } catch (Exception eY) {
                   my = 0;
             }
             if (my < -2147483646) {
                   my = -2147483647;
             }
             if (my > 2147483646) {
                   my = 2147483647;
             }

             xRuler = mx;
             yRuler = my;
             // Types 0, 1, 4 and 5 lay the length along the width. For these, yRuler is offset by
             // imY; for the other types, xRuler is offset by imX. So xRuler and yRuler are a
             // reference point, not the window corner.
             if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                   mainForm.setLocation(xRuler, yRuler - imY);
             } else {
                   mainForm.setLocation(xRuler - imX, yRuler);
             }
             isBlockMs = 0;
        }
  }

 public static void mnuSize() {

        if (isBlockMs == 0) {
             isBlockMs = 1;

             if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5 ) {
                   mz = mainForm.getSize().width;
             } else {
                   mz = mainForm.getSize().height;
             }
             isZ = String.valueOf(mz).trim();
             // In auto mode the prompt is pre-filled with "0". isQ keeps the value that was
             // offered, so cancel or invalid input leaves the mode unchanged.
             if (autoSize == true) {
                   isZ = "0";
             }
             isQ = isZ;
             mainForm.setAlwaysOnTop(false);
             if (isLng == 1) {
                   isZ = String.valueOf(JOptionPane.showInputDialog(null,"\n" + "Length in pixels: " + " [ " + String.valueOf(aRuler) + " ... " + String.valueOf(mRuler) + " ] ( 0 = auto ) ", " Set length for BelbeLia  ", JOptionPane.PLAIN_MESSAGE, null, null, isZ));
             } else {
                   isZ = String.valueOf(JOptionPane.showInputDialog(null,"\n" + "Длина в пикселях: " + " [ " + String.valueOf(aRuler) + " ... " + String.valueOf(mRuler) + " ] ( 0 = авто ) ", " Установка длины BelbeLia  ", JOptionPane.PLAIN_MESSAGE, null, null, isZ));
             }
             mainForm.setAlwaysOnTop(zRuler);
             if (isZ.equals("null") == false) {
                   isZ = isZ.trim();
                   if (isZ.length() > 0) {
                         byte[] byTmX = isZ.getBytes();
                         String isTmX = "";
                         for (int ii = 0; ii < byTmX.length; ii++) {
                               byte bb = byTmX[ii];
                               if ((bb > 47 && bb < 58) || bb == 45 || bb == 43) {
                                     isTmX = isTmX + (char) bb;
                               }
                         }
                         if (isZ.equals(isTmX)) {
                               isZ = isTmX;
                         } else {
                               isZ = isQ;
                         }
                   } else {
                         isZ = isQ;
                   }
             } else {
                   isZ = isQ;
             }
             // A failed parse gives 0, which this method treats as a request for auto length.
             try {
                   mz = Integer.valueOf(isZ).intValue();
             } catch (java.lang.NumberFormatException eZ) {
                   mz = 0;
             } catch (Exception eZ) {
                   mz = 0;
             }

             if (mz == 0) {
                   autoSize = true;
                   
                   BelbeLia.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                   widthSize = (int) screenSize.getWidth();
                   heightSize = (int) screenSize.getHeight();
                   // The screen size is clamped to 1 to 2147483646, so the +1 below cannot
                   // overflow. For example, a width of 1920 gives a length of 1921.
                   if (widthSize < 1) {
                         widthSize = 1;
                   }
                   if (widthSize > 2147483645) {
                         widthSize = 2147483646;
                   }
                   if (heightSize < 1) {
                         heightSize = 1;
                   }
                   if (heightSize > 2147483645) {
                         heightSize = 2147483646;
                   }

                   if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                         mz = widthSize + 1;
                   } else {
                         mz = heightSize + 1;
                   }
             } else {
                   autoSize = false;
                   // The minimum is applied first and the maximum second, so if aRuler is greater
                   // than mRuler, the result is mRuler.
                   if (mz < aRuler) {
                         mz = aRuler;
                   }
                   if (mz > mRuler) {
                         mz = mRuler;
                   }
             }
             sRuler = mz;
             if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                   mainForm.setSize(sRuler, wRuler);
                   // The size is read back from the window instead of using mz, so sRuler matches
                   // the size the window actually took.
                   sRuler = mainForm.getWidth();
                   safeModeRuler(true);
             } else {
                   mainForm.setSize(wRuler, sRuler);
                   sRuler = mainForm.getHeight();
                   safeModeRuler(true);
             }
             isBlockMs = 0;
        }
  }

  public static void mnuHotKeys() {

        // The selection that matches isHotKeys is captured before the guard check. If the call is
        // blocked, the two menu items are reset to this state.
        if (isHotKeys == true) {
              selTempA = true;
              selTempB = true;
        } else {
              selTempA = false;
              selTempB = false;
        }
        if (isBlockMs == 0) {
             isBlockMs = 1;

             if (isHotKeys == false) {
                   isHotKeys = true;
                   PopUpRulerR.Item16.setSelected(true);
                   PopUpRulerE.Item16.setSelected(true);
                   mainForm.setEnabled(false);
                   mainForm.setAlwaysOnTop(false);
                   printHotKeys();
                   xHK = isClickX;
                   yHK = isClickY;
                   zWndHKeys = 0;
                   isBlockHK = 0;
                   hkeysForm.setLocation(xHK, yHK);
                   isHKeysModal = 1;
                   // The current hot-key settings are saved here before the dialog opens, so
                   // restoreHKeysSets can restore them.
                   OLDisHKa1 = isHKa1;
                   OLDisHKa2 = isHKa2; 
                   OLDisHKa3 = isHKa3; 
                   OLDisHKb1 = isHKb1; 
                   OLDisHKb2 = isHKb2; 
                   OLDisHKb3 = isHKb3; 
                   OLDcodeHKa1 = codeHKa1; 
                   OLDcodeHKa2 = codeHKa2; 
                   OLDcodeHKa3 = codeHKa3; 
                   OLDcodeHKb1 = codeHKb1; 
                   OLDcodeHKb2 = codeHKb2; 
                   OLDcodeHKb3 = codeHKb3;
                   // The dialog is made always-on-top and then released, which brings it to the
                   // front once without pinning it there.
                   hkeysForm.setAlwaysOnTop(true);
                   hkeysForm.setVisible(true);
                   hkeysForm.setAlwaysOnTop(false);
                   hkeysForm.requestFocus();
                   hkeysForm.transferFocus();
             } else {
                   isHotKeys = false;
                   PopUpRulerR.Item16.setSelected(false);
                   PopUpRulerE.Item16.setSelected(false);
             }
             isBlockMs = 0;
        } else {
             PopUpRulerR.Item16.setSelected(selTempA);
             PopUpRulerE.Item16.setSelected(selTempB);
        }
  }                     

  /**
   * Restores the hot-key settings saved when the dialog opened, then redraws the fields. The
   * redraw also resets any unlabelled code to 0.
   */
  public static void restoreHKeysSets() {

        isHKa1 = OLDisHKa1; 
        isHKa2 = OLDisHKa2;
        isHKa3 = OLDisHKa3; 
        isHKb1 = OLDisHKb1; 
        isHKb2 = OLDisHKb2; 
        isHKb3 = OLDisHKb3; 
        codeHKa1 = OLDcodeHKa1; 
        codeHKa2 = OLDcodeHKa2; 
        codeHKa3 = OLDcodeHKa3; 
        codeHKb1 = OLDcodeHKb1; 
        codeHKb2 = OLDcodeHKb2;  
        codeHKb3 = OLDcodeHKb3;
        printTxtMyKeys();
  }

  /**
   * Each code is passed through getOnlyMyKey, which leaves its result in KbdCd, and is then
   * written back from KbdCd. A code with no label therefore becomes 0 here, so after this call
   * every stored code is either labelled or 0. The text fields must be non-null before this runs.
   */
  public static void printTxtMyKeys() {
        if (isHKa1 == true) {
              txtHKa1.setEnabled(true);
              txtHKa1.setText(" " + getOnlyMyKey(codeHKa1) + " ");
              codeHKa1 = KbdCd;
        } else {
              codeHKa1 = 0;
              txtHKa1.setText("");
              txtHKa1.setEnabled(false);
        }
        if (isHKa2 == true) {
              txtHKa2.setEnabled(true);
              txtHKa2.setText(" " + getOnlyMyKey(codeHKa2) + " ");
              codeHKa2 = KbdCd;
        } else {
              codeHKa2 = 0;
              txtHKa2.setText("");
              txtHKa2.setEnabled(false);
        }
        if (isHKa3 == true) {
              txtHKa3.setEnabled(true);
              txtHKa3.setText(" " + getOnlyMyKey(codeHKa3) + " ");
              codeHKa3 = KbdCd;
        } else {
              codeHKa3 = 0;
              txtHKa3.setText("");
              txtHKa3.setEnabled(false);
        }
        if (isHKb1 == true) {
              txtHKb1.setEnabled(true);
              txtHKb1.setText(" " + getOnlyMyKey(codeHKb1) + " ");
              codeHKb1 = KbdCd;
        } else {
              codeHKb1 = 0;
              txtHKb1.setText("");
              txtHKb1.setEnabled(false);
        }
        if (isHKb2 == true) {
              txtHKb2.setEnabled(true);
              txtHKb2.setText(" " + getOnlyMyKey(codeHKb2) + " ");
              codeHKb2 = KbdCd;
        } else {
              codeHKb2 = 0;
              txtHKb2.setText("");
              txtHKb2.setEnabled(false);
        }
        if (isHKb3 == true) {
              txtHKb3.setEnabled(true);
              txtHKb3.setText(" " + getOnlyMyKey(codeHKb3) + " ");
              codeHKb3 = KbdCd;
        } else {
              codeHKb3 = 0;
              txtHKb3.setText("");
              txtHKb3.setEnabled(false);
        }
  }

 /**
  * Returns a short label for a key code and also stores the code in KbdCd as a side result.
  * Unknown codes set KbdCd to 0 and return two spaces, so callers can read KbdCd to tell whether
  * the code was recognised.
  */
 public static String getOnlyMyKey(int code) {

        KbdCd = code;
        // The keys 0 to 9 and A to Z are shown as their own character, so VK_A gives "A" and VK_5
        // gives "5".
        if ((KbdCd >= KeyEvent.VK_0 && KbdCd <= KeyEvent.VK_9) || (KbdCd >= KeyEvent.VK_A && KbdCd <= KeyEvent.VK_Z)) {
              return String.valueOf((char) KbdCd).trim().toUpperCase();
        } else if (KbdCd == KeyEvent.VK_BACK_SPACE) {
              return "BkSp";
        } else if (KbdCd == 13 || KbdCd == KeyEvent.VK_ENTER) {
              return "Enter";
        } else if (KbdCd == KeyEvent.VK_SHIFT) {
              return "Shift";
        } else if (KbdCd == KeyEvent.VK_CONTROL) {
              return "Ctrl";
        } else if (KbdCd == KeyEvent.VK_ALT) {
              return "Alt";
        } else if (KbdCd == KeyEvent.VK_PAUSE) {
              return "Pause";
        } else if (KbdCd == KeyEvent.VK_CAPS_LOCK) {              
              return "Caps";
        } else if (KbdCd == KeyEvent.VK_ESCAPE) {              
                return "Esc";
        } else if (KbdCd == KeyEvent.VK_SPACE) {              
                return "Space";               
        } else if (KbdCd == KeyEvent.VK_PAGE_UP) {              
                return "PgUp";              
        } else if (KbdCd == KeyEvent.VK_PAGE_DOWN) {          
              return "PgDn";
        } else if (KbdCd == KeyEvent.VK_END) {                
              return "End";
        } else if (KbdCd == KeyEvent.VK_HOME) {                
              return "Home";           
        } else if (KbdCd == KeyEvent.VK_INSERT || KbdCd == 156) {                  
              return "Ins";
        } else if (KbdCd == KeyEvent.VK_DELETE) {                
              return "Del";                
        } else if (KbdCd == KeyEvent.VK_NUMPAD0) {               
              return "0 Num";
        } else if (KbdCd == KeyEvent.VK_NUMPAD1) {                
              return "1 Num";
        } else if (KbdCd == KeyEvent.VK_NUMPAD2) {               
              return "2 Num";
        } else if (KbdCd == KeyEvent.VK_NUMPAD3) {                
              return "3 Num";
        } else if (KbdCd == KeyEvent.VK_NUMPAD4) {               
              return "4 Num";
        } else if (KbdCd == KeyEvent.VK_NUMPAD5) {                
              return "5 Num";
        } else if (KbdCd == KeyEvent.VK_NUMPAD6) {               
              return "6 Num";
        } else if (KbdCd == KeyEvent.VK_NUMPAD7) {               
              return "7 Num";
        } else if (KbdCd == KeyEvent.VK_NUMPAD8) {                
              return "8 Num";
        } else if (KbdCd == KeyEvent.VK_NUMPAD9) {               
              return "9 Num";
        } else if (KbdCd == KeyEvent.VK_MULTIPLY) {               
              return "* Num";               
        } else if (KbdCd == KeyEvent.VK_ADD) {               
              return "+ Num";               
        } else if (KbdCd == KeyEvent.VK_SUBTRACT) {                
              return "- Num";              
        } else if (KbdCd == KeyEvent.VK_DECIMAL) {               
              return ". Num";
        } else if (KbdCd == KeyEvent.VK_DIVIDE) {                
              return "/ Num";
        } else if (KbdCd == KeyEvent.VK_F1) {          
              return "F1";
        } else if (KbdCd == KeyEvent.VK_F2) {          
              return "F2";
        } else if (KbdCd == KeyEvent.VK_F3) {               
              return "F3";
        } else if (KbdCd == KeyEvent.VK_F4) {               
              return "F4";
        } else if (KbdCd == KeyEvent.VK_F5) {               
              return "F5";
        } else if (KbdCd == KeyEvent.VK_F6) {               
              return "F6";
        } else if (KbdCd == KeyEvent.VK_F7) {               
              return "F7";
        } else if (KbdCd == KeyEvent.VK_F8) {               
              return "F8";
        } else if (KbdCd == KeyEvent.VK_F9) {               
              return "F9";
        } else if (KbdCd == KeyEvent.VK_F10) {                
              return "F10";
        } else if (KbdCd == KeyEvent.VK_F11) {              
              return "F11";
        } else if (KbdCd == KeyEvent.VK_F12) {               
              return "F12";               
        } else if (KbdCd == KeyEvent.VK_NUM_LOCK) {               
              return "NumLk";
        } else if (KbdCd == KeyEvent.VK_SCROLL_LOCK) {                 
              return "ScrLk";
        } else if (KbdCd == KeyEvent.VK_SEMICOLON) {               
              return ": ;";
        } else if (KbdCd == KeyEvent.VK_EQUALS) {                
              return "+ =";
        } else if (KbdCd == KeyEvent.VK_COMMA) {                
              return "< ,";
        } else if (KbdCd == KeyEvent.VK_MINUS) {                
              return "_ -";
        } else if (KbdCd == KeyEvent.VK_PERIOD) {                
              return "> .";               
        } else if (KbdCd == KeyEvent.VK_SLASH) {               
              return "? /";               
        } else if (KbdCd == KeyEvent.VK_BACK_QUOTE) {               
              return "~ `";               
        } else if (KbdCd == KeyEvent.VK_OPEN_BRACKET) {               
              return "{ [";               
        } else if (KbdCd == 220) {               
              return "/ \\";               
        } else if (KbdCd == KeyEvent.VK_CLOSE_BRACKET) {                
              return "} ]";
        } else if (KbdCd == KeyEvent.VK_QUOTE) {               
              return "\" '";               
        } else if (KbdCd == KeyEvent.VK_BACK_SLASH) {               
              return "| \\";               
        } else {
              KbdCd = 0;
              return "  ";
        }                                

  } 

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
            mLn = (float) (zLn * 2.55d);
            mLn = Math.round(mLn);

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
        lblDlgBox.setVerticalAlignment(SwingConstants.TOP);
        lblDlgBox.setHorizontalAlignment(SwingConstants.LEFT);
        lblDlgBox.setHorizontalTextPosition(SwingConstants.CENTER);
        lblDlgBox.setVerticalTextPosition(SwingConstants.CENTER);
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
            // isLng 1 selects the English prompt; any other value selects the other prompt.
            sLn = String.valueOf(JOptionPane.showConfirmDialog(null, "To restore all initial settings ?   ",
                    " BelbeLia ", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE));
        } 
        else 
        {
            sLn = String.valueOf(JOptionPane.showConfirmDialog(null,
                    "\u0412\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0432\u0441\u0435 \u043d\u0430\u0447\u0430\u043b\u044c\u043d\u044b\u0435 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 ?   ",
                    " BelbeLia ", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE));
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
                codeHKa1 = KeyEvent.VK_SCROLL_LOCK;
                codeHKa2 = 0;
                codeHKa3 = 0;
                codeHKb1 = KeyEvent.VK_CONTROL;
                codeHKb2 = KeyEvent.VK_BACK_QUOTE;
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
                    // PathGUI already ends with the separator. With the defaults on a system whose
                    // separator is "/", this reads "GUI/Default/00.png".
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

    /**
     * Lets the user pick a skin folder under PathGUI, loads its images and colours, and falls back
     * to the current skin when loading fails. isBlockMs acts as a busy flag: set on entry and
     * cleared only on success.
     */
    public static void mnuLoad() {
        // The menu check state is captured first so a blocked call can restore it at the end.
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
                String[] options = SkinTMP.split("\\|");
                if (options.length > 0) {
                    for (int w = 0; w < options.length; w++) {
                        // Setting w to options.length ends the loop; if the current skin is not
                        // listed, SkinNUM stays 0 and the first entry is preselected.
                        if (SkinGUI.equals(options[w])) {
                            SkinNUM = w; w = options.length;
                        }
                    }
                    // Always-on-top is dropped while the dialog is open and then restored to
                    // zRuler.
                    mainForm.setAlwaysOnTop(false);
                    // Cancelling the dialog returns null, which String.valueOf turns into the text
                    // "null", which the test below treats as a cancel.
                    if (isLng == 1) SkinNEW = String.valueOf(JOptionPane.showInputDialog (null, "\nChoice cover: ", " Set cover for BelbeLia  ", JOptionPane.PLAIN_MESSAGE, null, options, options[SkinNUM]));
                      else SkinNEW = String.valueOf(JOptionPane.showInputDialog (null, "\nВыбор обложки: ", " Установка обложки BelbeLia  ", JOptionPane.PLAIN_MESSAGE, null, options, options[SkinNUM]));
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
                                // only when isLD is true after the loads. If both skins fail, it
                                // stays hidden.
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
     * black. The returned object is the shared tmpBuffImg and is replaced on every call. The
     * source image's own pixels are flushed once copied.
     */
    public static BufferedImage imageToBufferedImage (Image image) {
        // getWidth(null) and getHeight(null) return -1 for an image whose size is not yet known,
        // and BufferedImage rejects that size with an exception.
        tmpBuffImg = new BufferedImage (image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
        tmpDrawImg = tmpBuffImg.getGraphics();
        tmpDrawImg.drawImage (image, 0, 0, null);
        image.flush();
        return tmpBuffImg;
    }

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
        // Pixels left undrawn stay transparent.
        bufTRANS = new BufferedImage(276, 58, BufferedImage.TYPE_INT_ARGB);
        g2dTRANS = bufTRANS.getGraphics();
        tmpTRANS = bufTRANS.createGraphics();
        tmpTRANS.drawImage(imgTRANS, 0, 0, imgObsTrans);
        // imgX sits 34 pixels down at x = nWndScale * 2 + 14; for nWndScale 10 that is x 34.
        tmpTRANS.drawImage(imgX, ((nWndScale * 2) + 14), 34, imgObsTrans);
        g2dTRANS.drawImage(bufTRANS, 0, 0, imgObsTrans);
        g2dTRANS.dispose(); tmpTRANS.dispose();
        icoTRANS = new ImageIcon(bufTRANS);
        transForm.transLabel.setIcon(icoTRANS);
    }

  /**
    * Вывод формы горячих клавиш
    */
   static public void printHotKeys()
   {    
      // Создаём буффер на основе нужных размеров буффера
      bufHK = new BufferedImage(304,172,BufferedImage.TYPE_INT_ARGB);
      // Получаем указатели на графику и шаб.на основе ранее созданных
      g2dHK = bufHK.getGraphics();
      // Both getGraphics and createGraphics draw into the same 304 by 172 buffer.
      tmpHK = bufHK.createGraphics();
      // Рисуем основу формы
      tmpHK.drawImage(imgHKEYS,0,0,imgObsHKeys);
      // В зависимости от языка..
      if (isLng==1){
          // Only isLng equal to 1 picks the English key images; any other value falls back to
          // Russian.
          tmpHK.drawImage(imgHKeO,8,32,imgObsHKeys); // Отпущена англ.
          tmpHK.drawImage(imgHKeT,8,88,imgObsHKeys); // Нажата англ.
      }
      else{
          tmpHK.drawImage(imgHKrO,8,32,imgObsHKeys); // Отпущена рус.
          tmpHK.drawImage(imgHKrT,8,88,imgObsHKeys); // Нажата рус.          
      }
      // Не забыть положение кнопки..
      if (isHKa1) tmpHK.drawImage(imgON,8,54,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,8,54,imgObsHKeys);
      // Toggles sit in a three by two grid, with columns at x 8, 108 and 208 and rows at y 54 and
      // 109.
      if (isHKa2) tmpHK.drawImage(imgON,108,54,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,108,54,imgObsHKeys);
      if (isHKa3) tmpHK.drawImage(imgON,208,54,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,208,54,imgObsHKeys);
      if (isHKb1) tmpHK.drawImage(imgON,8,109,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,8,109,imgObsHKeys);
      if (isHKb2) tmpHK.drawImage(imgON,108,109,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,108,109,imgObsHKeys);
      // The clearing loops below must run after all toggles are drawn. Each one sets a 60 by 14
      // strip, starting 20 pixels right of a toggle, to ARGB 0 (fully transparent), so anything
      // drawn there is wiped.
      if (isHKb3) tmpHK.drawImage(imgON,208,109,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,208,109,imgObsHKeys);

      // Теперь закрасим кнопки в нужный нам цвет, что бы они были "прозрачные"
      for (int y = 54; y < 68; y++)
      for (int x = 28; x < 88; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 54; y < 68; y++)
      for (int x = 128; x < 188; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 54; y < 68; y++)
      for (int x = 228; x < 288; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 109; y < 123; y++)
      for (int x = 28; x < 88; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 109; y < 123; y++)
      for (int x = 128; x < 188; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 109; y < 123; y++)
      for (int x = 228; x < 288; x++)
      bufHK.setRGB(x,y,0);
      
      // рисуем её на контексте ..
      g2dHK.drawImage(bufHK,0,0,imgObsHKeys);
      
      // ..и показываем это всё
      icoHKEYS = new ImageIcon(bufHK);
      hkeysForm.hkeysLabel.setIcon(icoHKEYS);   
      
   }

  /**
    * Вывод линейки на экран
    */     
    static public void printRuler()
   {    
      // Установка размеров в зависимости от положения
      if ((nTypeRuler==0)||(nTypeRuler==1)||(nTypeRuler==4)||(nTypeRuler==5)){ 
      // Types 0, 1, 4 and 5 are horizontal; 2, 3, 6 and 7 are vertical. sRuler is read back from
      // the frame so that it holds the size the frame actually took.
      mainForm.setSize(sRuler,wRuler);
      sRuler = mainForm.getWidth();
      }
      else{
      mainForm.setSize(wRuler,sRuler);
      sRuler = mainForm.getHeight();    
      }

      // В зависимости от выбранного типа линейки..
      if (nTypeRuler==0){
      // The label and buffer use the scale length mRuler, not the window length sRuler. mRuler and
      // wRuler must be positive, since BufferedImage rejects a zero or negative size.
      mainForm.mainLabel.setSize(mRuler,wRuler);
      bufLG1008 = new BufferedImage(mRuler,wRuler,BufferedImage.TYPE_INT_ARGB); 
      g2dLG1008 = bufLG1008.getGraphics();
      tmpLG1008 = bufLG1008.createGraphics();
      tmpLG1008.drawImage(imgLG1008,0,0,imgObserver);
      // Линия
      if (isLine){
      // The line sits 22 pixels across the ruler: at y 22 for horizontal types and at x 22 for
      // vertical ones.
      tmpLG1008.drawImage(lineLGimg,0,22,imgObserver);
      }
      g2dLG1008.drawImage(bufLG1008,0,0,imgObserver);
      icoLG1008 = new ImageIcon(bufLG1008);
      mainForm.mainLabel.setIcon(icoLG1008);
      }
      // Even types use the light (L) images and odd types the dark (D) ones. Types 0 to
      // 3 use the 1008 set and 4 to 7 the 0810 set. Every call builds a new buffer and icon.
      if (nTypeRuler==1){
      mainForm.mainLabel.setSize(mRuler,wRuler);
      bufDG1008 = new BufferedImage(mRuler,wRuler,BufferedImage.TYPE_INT_ARGB); 
      g2dDG1008 = bufDG1008.getGraphics();
      tmpDG1008 = bufDG1008.createGraphics();
      tmpDG1008.drawImage(imgDG1008,0,0,imgObserver);   
      // Линия
      if (isLine){
      tmpDG1008.drawImage(lineDGimg,0,22,imgObserver);
      }
      g2dDG1008.drawImage(bufDG1008,0,0,imgObserver);
      icoDG1008 = new ImageIcon(bufDG1008);
      mainForm.mainLabel.setIcon(icoDG1008);
      }
      if (nTypeRuler==2){
      mainForm.mainLabel.setSize(wRuler,mRuler);
      bufLV1008 = new BufferedImage(wRuler,mRuler,BufferedImage.TYPE_INT_ARGB);
      g2dLV1008 = bufLV1008.getGraphics();
      tmpLV1008 = bufLV1008.createGraphics();
      tmpLV1008.drawImage(imgLV1008,0,0,imgObserver);     
      // Линия
      if (isLine){
      tmpLV1008.drawImage(lineLVimg,22,0,imgObserver);
      }
      g2dLV1008.drawImage(bufLV1008,0,0,imgObserver);
      icoLV1008 = new ImageIcon(bufLV1008);
      mainForm.mainLabel.setIcon(icoLV1008);
      }
      if (nTypeRuler==3){
      mainForm.mainLabel.setSize(wRuler,mRuler);
      bufDV1008 = new BufferedImage(wRuler,mRuler,BufferedImage.TYPE_INT_ARGB);
      g2dDV1008 = bufDV1008.getGraphics();
      tmpDV1008 = bufDV1008.createGraphics();
      tmpDV1008.drawImage(imgDV1008,0,0,imgObserver);     
      // Линия
      if (isLine){
      tmpDV1008.drawImage(lineDVimg,22,0,imgObserver);
      }
      g2dDV1008.drawImage(bufDV1008,0,0,imgObserver);
      icoDV1008 = new ImageIcon(bufDV1008);
      mainForm.mainLabel.setIcon(icoDV1008);
      }
      if (nTypeRuler==4){
      mainForm.mainLabel.setSize(mRuler,wRuler);
      bufLG0810 = new BufferedImage(mRuler,wRuler,BufferedImage.TYPE_INT_ARGB); 
      g2dLG0810 = bufLG0810.getGraphics();
      tmpLG0810 = bufLG0810.createGraphics();
      tmpLG0810.drawImage(imgLG0810,0,0,imgObserver);
      // Линия
      if (isLine){
      tmpLG0810.drawImage(lineLGimg,0,22,imgObserver);
      }
      g2dLG0810.drawImage(bufLG0810,0,0,imgObserver);
      icoLG0810 = new ImageIcon(bufLG0810);
      mainForm.mainLabel.setIcon(icoLG0810);
      }
      if (nTypeRuler==5){
      mainForm.mainLabel.setSize(mRuler,wRuler);
      bufDG0810 = new BufferedImage(mRuler,wRuler,BufferedImage.TYPE_INT_ARGB); 
      g2dDG0810 = bufDG0810.getGraphics();
      tmpDG0810 = bufDG0810.createGraphics();
      tmpDG0810.drawImage(imgDG0810,0,0,imgObserver);   
      // Линия
      if (isLine){
      tmpDG0810.drawImage(lineDGimg,0,22,imgObserver);
      }
      g2dDG0810.drawImage(bufDG0810,0,0,imgObserver);
      icoDG0810 = new ImageIcon(bufDG0810);
      mainForm.mainLabel.setIcon(icoDG0810);
      }
      if (nTypeRuler==6){
      mainForm.mainLabel.setSize(wRuler,mRuler);
      bufLV0810 = new BufferedImage(wRuler,mRuler,BufferedImage.TYPE_INT_ARGB);
      g2dLV0810 = bufLV0810.getGraphics();
      tmpLV0810 = bufLV0810.createGraphics();
      tmpLV0810.drawImage(imgLV0810,0,0,imgObserver);     
      // Линия
      if (isLine){
      tmpLV0810.drawImage(lineLVimg,22,0,imgObserver);
      }
      g2dLV0810.drawImage(bufLV0810,0,0,imgObserver);
      icoLV0810 = new ImageIcon(bufLV0810);
      mainForm.mainLabel.setIcon(icoLV0810);
      }
      if (nTypeRuler==7){
      mainForm.mainLabel.setSize(wRuler,mRuler);
      bufDV0810 = new BufferedImage(wRuler,mRuler,BufferedImage.TYPE_INT_ARGB);
      g2dDV0810 = bufDV0810.getGraphics();
      tmpDV0810 = bufDV0810.createGraphics();
      tmpDV0810.drawImage(imgDV0810,0,0,imgObserver);     
      // Линия
      if (isLine){
      tmpDV0810.drawImage(lineDVimg,22,0,imgObserver);
      }
      g2dDV0810.drawImage(bufDV0810,0,0,imgObserver);
      icoDV0810 = new ImageIcon(bufDV0810);
      mainForm.mainLabel.setIcon(icoDV0810);
      }  
      
      // Нужно выровнять линейку по заданным в ней координатам с учётом смещения
      if ((nTypeRuler==0)||(nTypeRuler==1)||(nTypeRuler==4)||(nTypeRuler==5)){ 
      // Only the cross axis is shifted: horizontal types move up by imY, vertical types move left
      // by imX.
      mainForm.setLocation(xRuler,yRuler-imY);
      }
      else{
      mainForm.setLocation(xRuler-imX,yRuler);
      }
      
   }

  /**
    * Установить иконку трея
    */    
    static public void setTrayIcon()
   {
     // sysTray and newTray must be set before this call unless noTray is true.
     if (!noTray){ // Если трей есть - прицепим
            // A failure to add the icon is treated the same as having no tray. Both cases set both
            // block flags and set TheQuitProg to 1, the close flag.
            try {sysTray.add(newTray);}
            catch (AWTException e) {isBlockMs=1; isBlockKb=1; TheQuitProg=1;} // Если облом
            catch (Exception e) {isBlockMs=1; isBlockKb=1; TheQuitProg=1;} // Если облом
      }
      else {isBlockMs=1; isBlockKb=1; TheQuitProg=1;}
   }

   /**
    * Процедура сохранения настроек
    */    
    static public void saveSettings() throws Exception
   {
      // The line order here is the settings file format, so any reader has to follow the same
      // order. Every value ends with CRLF.
      sLn=String.valueOf(isLng).trim()+"\r\n";
      if (isSafeMode) sLn += "1"+"\r\n";
      else sLn +="0"+"\r\n";
      sLn +=SkinGUI+"\r\n";
      sLn +=String.valueOf(nWndScale).trim()+"\r\n";
      if (zRuler) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      sLn +=String.valueOf(nTypeRuler).trim()+"\r\n";
      if (isLine) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";      
      // Note the inversion: autoSize writes 0; otherwise the current sRuler is written.
      if (autoSize) sLn +="0"+"\r\n";
      else sLn +=String.valueOf(sRuler).trim()+"\r\n";      
      sLn +=String.valueOf(xRuler).trim()+"\r\n";
      sLn +=String.valueOf(yRuler).trim()+"\r\n";
      if (isHotKeys) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      if (isHKa1) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      if (isHKa2) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";      
      if (isHKa3) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";      
      if (isHKb1) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      if (isHKb2) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      if (isHKb3) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      sLn +=String.valueOf(codeHKa1).trim()+"\r\n";
      sLn +=String.valueOf(codeHKa2).trim()+"\r\n";
      sLn +=String.valueOf(codeHKa3).trim()+"\r\n";
      sLn +=String.valueOf(codeHKb1).trim()+"\r\n";
      sLn +=String.valueOf(codeHKb2).trim()+"\r\n";
      sLn +=String.valueOf(codeHKb3).trim()+"\r\n";
      
      
      // The file is overwritten, not appended. I/O and other errors are swallowed, so the caller
      // gets no sign of a failed save.
      try
      {
         // Запись настроек в файл
         iniFile = new java.io.File(urlINI);
         writeFile = new java.io.FileWriter(iniFile,false);
         bufwFile = new java.io.BufferedWriter(writeFile);
         bufwFile.write(sLn);
      }
      catch (java.io.IOException e) // если ошибка ввода вывода
      {    
      }
      catch (Exception e)
      {
      }
      finally
      {
         try
         {
            // flush pushes the buffered text out before close; the files close even when it fails.
            // Any error while closing is ignored.
            try { bufwFile.flush(); }
            finally { bufwFile.close(); writeFile.close(); }
         }
         catch(Exception an){} // и закрываем  
      } 
   }

   /**
    * Загрузка цвета прозрачности (0) и смещений по Y (1) и X (2)
    */    
    static public void loadColorOffset(int nKind,String s)
   {
      // All three kinds share the same parse, which keeps only the ASCII digits of s. For example,
      // "-12px" gives 12, "1 2" gives 12, and a string with no digits gives 0.
      if (nKind==0) { 
      
      // Input past 255 characters is cut, which also bounds the length of the digit string.
      if (s.length()>255) s=s.substring(0,255).trim();
            byte bStr[] = s.getBytes();
            String sr="";
            for (int n = 0; n < bStr.length; n++) {
            // Bytes 48 to 57 are the ASCII digits. Everything else, the minus sign included, is
            // dropped, so the parsed value is never negative.
            if ((bStr[n]>47)&&(bStr[n]<58)) sr=sr+(char)bStr[n];
            }
            if (sr.length()<1) sr="0";
            // Digits that overflow int make Integer.valueOf throw, and the value then becomes 0.
            try{nLn=Integer.valueOf(sr);} catch (NumberFormatException an){nLn=0;} catch (Exception an) {nLn=0;}
            if (nLn<1) nLn=0;
            // Values above 16777214 become 16777215.
            if (nLn>16777214) nLn=16777215;
            nWndTrans=nLn;   
         
      }
      if (nKind==1) {

      if (s.length()>255) s=s.substring(0,255).trim();
            byte bStr[] = s.getBytes();
            String sr="";
            for (int n = 0; n < bStr.length; n++) {
            if ((bStr[n]>47)&&(bStr[n]<58)) sr=sr+(char)bStr[n];
            }
            if (sr.length()<1) sr="0";
            try{nLn=Integer.valueOf(sr);} catch (NumberFormatException an){nLn=0;} catch (Exception an) {nLn=0;}
            if (nLn<1) nLn=0;
            // wRuler must be set before this call. With wRuler 40, "45" gives 39 and "38" stays
            // 38. With wRuler still 0, every input ends as -1.
            if (nLn>wRuler-2) nLn=wRuler-1;
            imY=nLn;    
      
      }              
      // Same rule as kind 1, but stored in imX. Any nKind other than 0, 1 or 2 changes nothing.
      if (nKind==2) {        
      
      if (s.length()>255) s=s.substring(0,255).trim();
            byte bStr[] = s.getBytes();
            String sr="";
            for (int n = 0; n < bStr.length; n++) {
            if ((bStr[n]>47)&&(bStr[n]<58)) sr=sr+(char)bStr[n];
            }
            if (sr.length()<1) sr="0";
            try{nLn=Integer.valueOf(sr);} catch (NumberFormatException an){nLn=0;} catch (Exception an) {nLn=0;}
            if (nLn<1) nLn=0;
            if (nLn>wRuler-2) nLn=wRuler-1;
            imX=nLn;      
      
      }      
   }

    /** Loading setting from data.
     * @param nNSetting number setting for loading.
     * @param sDataFile string loading data.
     */
    public static void loadSetting(int nNSetting,String sDataFile){
      // Each call handles one setting: only the block whose number equals nNSetting runs, and
      // numbers outside 0 to 22 change nothing. sDataFile must not be null, since length() is
      // called before any try block.
      int iA,iLength1;
      String sString1,sString2;
      byte[] btData;

     // Shared pattern: text longer than 255 characters is cut to 255 and trimmed, while shorter
     // text keeps its spaces. Integer.valueOf then parses sString1, so text it rejects, such as "
     // 1", "abc" or a number outside int range, gives 0.
     if(nNSetting==0){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Only the exact value 1 sets the flag, so "2" or "-1" leave it false; settings 4, 6
            // and 10 to 16 follow the same rule.
            if(nLn==1){
               isLng=1;
            }else{
               isLng=0;
            };
};
     if(nNSetting==1){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Unlike the other flags, any nonzero value, negative included, turns safe mode on.
            // Unparseable text parses as 0 and turns it off, even though the field starts as true.
            if(nLn==0){
               isSafeMode=false;
            }else{
               isSafeMode=true;
            };
};
            if(nNSetting==2){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              // Keeps only ASCII lowercase and uppercase letters, digits and the space; bytes of
              // non-ASCII characters are negative and so always dropped.
              if(
                 (btData[iA]>96&&btData[iA]<123)||(btData[iA]>64&&btData[iA]<91)||(btData[iA]>47&&btData[iA]<58)||(btData[iA]==32)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
            sString2=sString2.trim();
            // The name is kept only if filtering and trimming left it unchanged. Any other
            // character, or a leading or trailing space, selects "Default" instead.
            if(sString1.equals(sString2)){
               sString1=sString2;
            }else{
               sString1="Default";
            };
        SkinGUI=sString1;
};
            if(nNSetting==3){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Clamps the scale to 0..100, with anything over 99 stored as 100.
            if(nLn<1){
               nLn=0;
            };
            if(nLn>99){
               nLn=100;
            };
        // The clamped percentage is stored before it is turned into a transparency, so nWndScale
        // and tRuler always come from the same value.
        nWndScale=nLn;
        // map the scale percentage to a transparency value between 0.13 and 1.0
        tRuler=(float)(nLn*2.23);
        // Worked numbers: scale 100 gives 223, (223+32)/2.55 = 100, so 1.0. Scale 50 gives 111.5,
        // rounded to 112, and 144/2.55 ≈ 56.5 rounds to 56, so 0.56. Scale 0 gives 32/2.55 ≈ 12.5,
        // rounded to 13, so 0.13.
        tRuler=(float)Math.round((Math.round(tRuler)+32)/2.55);
        tRuler=tRuler/100.0F;
        if(tRuler<0.13){
           tRuler=0.13F;
        };
        if(tRuler>1.0F){
           tRuler=1.0F;
    };

};
        if(nNSetting==4){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               zRuler=true;
            }else{
               zRuler=false;
            };
};
        if(nNSetting==5){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Ruler type is clamped to 0..7, with anything over 6 stored as 7.
            if(nLn<1){
               nLn=0;
            };
            if(nLn>6){
               nLn=7;
            };
        nTypeRuler=nLn;
};
        if(nNSetting==6){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isLine=true;
            }else{
               isLine=false;
            };
};
        if(nNSetting==7){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Nonzero means a fixed size and turns autosize off; negative numbers count as nonzero
            // and end at aRuler.
            if(nLn!=0){
                autoSize=false;
                // aRuler and mRuler are not set here and must be set before this call. The maximum
                // is applied last, so it wins when aRuler exceeds mRuler. With both at their
                // default 0, every size ends as 0.
                if(nLn<aRuler){
                   nLn=aRuler;
                };
                if(nLn>mRuler){
                   nLn=mRuler;
                };
            }else{
                autoSize=true;
                // Autosize reads the screen at load time; Toolkit.getScreenSize throws
                // HeadlessException where no display is available.
                screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                widthSize=screenSize.width;
                heightSize=screenSize.height;
                if(widthSize<1){
                   widthSize=1;
                };
                // Caps the dimension so the +1 below cannot overflow int.
                if(widthSize>Integer.MAX_VALUE-2){
                   widthSize=Integer.MAX_VALUE-1;
                };
                if(heightSize<1){
                   heightSize=1;
                };
                if(heightSize>Integer.MAX_VALUE-2){
                   heightSize=Integer.MAX_VALUE-1;
                };
                // Types 0, 1, 4 and 5 run along the screen width, and every other type along the
                // height. nTypeRuler must be loaded (setting 5) before setting 7 for the right
                // axis to be chosen. The extra pixel makes the ruler one longer than the screen
                // side before clamping.
                if(
                   (nTypeRuler!=0)&&
                   (nTypeRuler!=1)&&
                   (nTypeRuler!=4)&&
                   (nTypeRuler!=5)){
                  nLn=heightSize+1;
                }else{
                  nLn=widthSize+1;
                }
                if(nLn<aRuler){
                   nLn=aRuler;
                };
                if(nLn>mRuler){
                   nLn=mRuler;
                };
            };
        sRuler=nLn;
};
            if(nNSetting==8){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)||(btData[iA]==45)||(btData[iA]==43)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Only Integer.MIN_VALUE is changed, to MIN_VALUE+1. The upper clamp maps MAX_VALUE to
            // itself, so every other parsed value is stored as is. Integer.valueOf accepts one
            // leading + or -, so "-20" gives -20.
            if(nLn<Integer.MIN_VALUE+1){
               nLn=Integer.MIN_VALUE+1;
            };
            if(nLn>Integer.MAX_VALUE-1){
               nLn=Integer.MAX_VALUE;
            };
        xRuler=nLn;
};
        if(nNSetting==9){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)||(btData[iA]==45)||(btData[iA]==43)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Same range rule as the horizontal position: only Integer.MIN_VALUE moves, to
            // MIN_VALUE+1.
            if(nLn<Integer.MIN_VALUE+1){
               nLn=Integer.MIN_VALUE+1;
            };
            if(nLn>Integer.MAX_VALUE-1){
               nLn=Integer.MAX_VALUE;
            };
        yRuler=nLn;
};
        if(nNSetting==10){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHotKeys=true;
            }else{
               isHotKeys=false;
            };
};
   if(nNSetting==11){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKa1=true;
            }else{
               isHKa1=false;
            };
};
         if(nNSetting==12){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKa2=true;
            }else{
               isHKa2=false;
            };
};
     if(nNSetting==13){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKa3=true;
            }else{
               isHKa3=false;
            };
};
   if(nNSetting==14){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKb1=true;
            }else{
               isHKb1=false;
            };
};
        if(nNSetting==15){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKb2=true;
            }else{
               isHKb2=false;
            };
};
      if(nNSetting==16){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKb3=true;
            }else{
               isHKb3=false;
            };
};
          if(nNSetting==17){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Key codes are clamped to 0..255, with anything over 254 stored as 255; settings 18
            // to 22 use the same range.
            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKa1=nLn;
};
       if(nNSetting==18){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKa2=nLn;
};
        if(nNSetting==19){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKa3=nLn;
};
      if(nNSetting==20){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKb1=nLn;
};
           if(nNSetting==21){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKb2=nLn;
};
    if(nNSetting==22){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKb3=nLn;
};
    };

/**
 * Returns the screen aspect ratio as "w:h, 2w:2h". It also overwrites the shared screenSize,
 * widthSize and heightSize fields, which loadSetting's autosize uses too.
 */
public static String testDisplayFormat(){
int iA,iB;
float fC,fD;
String sS1;
                     screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                       widthSize=screenSize.width;
                       if(widthSize<1){
                          widthSize=1;
                       };
                       if(widthSize>Integer.MAX_VALUE-1){
                          widthSize=Integer.MAX_VALUE;
                       };
                       heightSize=screenSize.height;
                       if(heightSize<1){
                          heightSize=1;
                       };
                       if(heightSize>Integer.MAX_VALUE-1){
                          heightSize=Integer.MAX_VALUE;
                       };
    iA=isGCD(widthSize,heightSize);
    // Keeps the divisor at least 1, so the integer divisions below cannot throw
    // ArithmeticException.
    if(iA<1){
      iA=1;
    };
    // widthSize/iA is integer division, so the remainder is dropped before Math.round sees it.
    fC=Math.round(widthSize/iA);
    fD=Math.round(heightSize/iA);
    // halve the reduced ratio until the height part drops below 10
    while(fD>=10.0F){
        fC=fC/2.0F;
        fD=fD/2.0F;
    };
    // Halving can leave fractions, which are rounded half up. If isGCD gives 2 for 1366×768,
    // 683:384 is halved six times to 10.67:6, giving "11:6, 22:12". If it gives 120 for 1920×1080,
    // 16:9 skips the loop and gives "16:9, 32:18".
    iA=Math.round(fC);
    iB=Math.round(fD);
    sS1=String.valueOf(iA).trim()+":"+String.valueOf(iB).trim()+", "+
        String.valueOf(iA*2).trim()+":"+String.valueOf(iB*2).trim();
return(sS1);};

   // Greatest common divisor of the absolute values, never less than 1
   public  static int isGCD(int a, int b)
   {   int a2=1, b2=1, gcd=1; int ast=1, rez=1;
       // Zero and negative inputs are clamped to 1, so isGCD(0, 8) is 1. Example: isGCD(12, 18)
       // gives 18 % 12 = 6, then 12 % 6 = 0, so it returns 6.
       a2 = Math.round(a); b2 = Math.round(b);
       a2 = Math.abs(a2); b2 = Math.abs(b2);
       if (a2 < 1) a2 = 1; if (b2 < 1) b2 = 1;
       // Euclid's steps always start from the larger of the two values.
       if (a2 >= b2 && b2 != 0)
       {
           ast  = 1;
           while (ast != 0)
           {   rez  = (a2 % b2);
               ast  = rez;
               while (ast != 0) {a2 = b2; b2 = rez; rez = (a2 % b2); ast = rez;}
               gcd  = b2; ast = 0;
           }
       }
       else
       {
           ast  = 1;
           while (ast != 0)
           {   rez  = (b2 % a2);
               ast  = rez;
               while (ast != 0) {b2 = a2; a2 = rez; rez = (b2 % a2); ast = rez;}
               gcd  = a2; ast = 0;
           }
       }
       if (gcd < 1) gcd = 1;
       return gcd;
   }

   // Collapses runs of spaces into single spaces
   public  static String isReSpaces(String s)
   {   int ln = s.length();
       if (ln>0)
       {
           // Each pass halves a run of spaces, so 5 spaces become 3, then 2, then 1. Tabs are left
           // as they are. An empty string is returned unchanged.
           s = s.replace("  ", " ");
           // repeat until the length stops changing
           while (s.length() != ln)
           {   ln = s.length();
               s = s.replace("  ", " ");
           }
       }
       return s;
   }

   // Reads the major Java version into verJava and javaVer
   public  static int infoJavaVersion()
   {   verJava = (System.getProperty("java.version")).trim();
       if (verJava.length() < 1) verJava = "0";
       // Old versions use the form "1.8.0_291". Dropping "1." makes the major number come first,
       // giving 8.
       if (verJava.startsWith("1."))
       {
           verJava = (verJava.substring(2)).trim();
       }
       int jv3 = verJava.indexOf('.');
       int jv4 = verJava.indexOf('-');
       try {
       // The number is cut at the first '.', or else at the first '-', or else at the end. So
       // "17.0.2" gives 17 and "21-ea" gives 21. Text that is not a number gives 0.
       javaVer = Integer.parseInt(verJava.substring(0,(jv3>-1?jv3:(jv4>-1?jv4:verJava.length()))));
       }
       catch(Exception e) { javaVer = 0; }
       return javaVer;
   }

   // Periodic task: quits the program, hides the ruler to the tray and closes the settings windows
   public static class ScheduledTask extends TimerTask
   {
       @Override
       public void run()
       {
           if (isQuit == 0)
           {
               if (TheQuitProg == 1)
               {
                   isQuit = 1; isVisible=0; mainForm.setVisible(false); mainForm.dispose();
                   isBlockKb = 1; isBlockMs = 1;   // Key block and mouse block
                   if (noTray == false)
                   {
                       // The tray icons exist only when a tray is available. sysTray stays null
                       // otherwise.
                       sysTray.remove(newTray); sysTray.remove(icoTray); sysTray.remove(clrTray);
                   }
                   // A failed save is ignored so that the program still exits.
                   try {BelbeLia.saveSettings();} catch (Exception e) {};
                   System.exit(0);
               }
               else
               {
                   if (isAltClick == true)
                   {
                       // isAltClick is cleared here only when the countdown reaches 0. Give
                       // nnAltClick a value above 0 when setting the flag.
                       if (nnAltClick > 0)
                       {
                           nnAltClick--;
                           if (nnAltClick < 1)
                           {
                               isAltClick = false;
                           }
                       }
                   }

                   if (TheQuitProg == 2)
                   {
                       if (noTray == true)
                       {
                           // With no system tray, the ruler is minimized instead of hidden.
                           isMinimiz=1; mainForm.setState(Frame.ICONIFIED);
                       }
                       else
                       {
                           // Hides the ruler only while the mouse is not blocked. The isTray guard
                           // adds the tray icon just once and clears the hot key and keyboard
                           // state at that point.
                           if (isBlockMs == 0 && isVisible == 1)
                           {
                               isVisible=0; mainForm.setVisible(false); mainForm.dispose();
                               if (isTray == false)
                               {
                                   setTrayIcon();
                                   isTray=true;
                                   isHideHK = false; isTurnHK = false;
                                   downHKa1  = false; downHKa2 = false; downHKa3 = false;
                                   downHKb1  = false; downHKb2 = false; downHKb3 = false;
                                   isBlockKb = 0; isBlockKr = 0;
                               }
                           }
                       }
                   }
                   else
                   {
                       // A value of 2 asks for the transparency window to close.
                       if (isTransModal == 2)
                       {
                           if (TheQuitProg==1 || isQuit == 1)
                           {
                               transForm.setVisible(false);
                               transForm.dispose();
                               isTransModal = 0;
                           }
                           else
                           {
                               // The settings window is disposed first. Then the ruler gets its
                               // on-top mode, is enabled, re-shown and focused, and mouse input is
                               // unblocked.
                               transForm.setVisible(false);
                               transForm.dispose();
                               // Always On Top
                               mainForm.setAlwaysOnTop(zRuler);
                               mainForm.setEnabled(true);
                               mainForm.setVisible(false);
                               mainForm.dispose();
                               mainForm.setVisible(true);
                               mainForm.requestFocus();
                               mainForm.transferFocus();
                               isTransModal = 0;
                               isBlockMs = 0;   //   restrict mouse allow
                           }
                       }
                       else
                       {   if (isHKeysModal == 2)
                           {
                               if (TheQuitProg==1 || isQuit == 1)
                               {
                                   hkeysForm.setVisible(false);
                                   hkeysForm.dispose();
                                   isHKeysModal = 0;
                               }
                               else
                               {
                                   hkeysForm.setVisible(false);
                                   hkeysForm.dispose();
                                   // Always On Top
                                   mainForm.setAlwaysOnTop(zRuler);
                                   mainForm.setEnabled(true);
                                   mainForm.setVisible(false);
                                   mainForm.dispose();
                                   mainForm.setVisible(true);
                                   mainForm.requestFocus();
                                   mainForm.transferFocus();
                                   isHKeysModal = 0;
                                   isBlockMs = 0;   //   restrict mouse allow
                               }
                           }
                           else
                           {   if (isTrayClose == 1)
                               {
                                   trayForm.setVisible(false);
                                   trayForm.dispose();
                                   isTrayClose = 0;
                               }
                               else
                               {
                                   // Shows a hidden ruler again once no window or mouse block is
                                   // pending.
                                   if (isBlockMs == 0 && isVisible == 0)
                                   {
                                       mainForm.setVisible(true); isVisible = 1;
                                   }
                               }
                           }
                       }
                   }
               }
           }
       }
   }

    // Ruler popup menu: builds the items, syncs their selected state with the
    // ruler settings and calls the menu handlers on a left-button click.
    public static class PopUpRulerE extends JPopupMenu {
        /**
         * All items are static, so every PopUpRulerE instance shares them. Each new instance adds
         * them to itself and registers one more mouse and action listener on every item.
         */
        public static JMenuItem Item01 = new JMenuItem(" Hide ruler ");
        public static JMenuItem Item02 = new JMenuItem(" •  Clone... ");
        public static JMenuItem Item03 = new JRadioButtonMenuItem(" Horizontal... ");
	public static JMenuItem Item04 = new JRadioButtonMenuItem(" Vertical... ");
	public static JMenuItem Item05 = new JRadioButtonMenuItem(" Bright... ");
        public static JMenuItem Item06 = new JRadioButtonMenuItem(" Dark... ");
	public static JMenuItem Item07 = new JRadioButtonMenuItem(" 10/8 scale... ");
	public static JMenuItem Item08 = new JRadioButtonMenuItem(" 8/10 scale... ");
	public static JMenuItem Item09 = new JRadioButtonMenuItem(" Over windows... ");
        public static JMenuItem Item10 = new JRadioButtonMenuItem(" Normal window... ");
	public static JMenuItem Item11 = new JCheckBoxMenuItem(" Line of section... ");
        public static JMenuItem Item12 = new JMenuItem(" •  Transparent... ");
	public static JMenuItem Item13 = new JMenuItem(" Coordinates... ");
	public static JMenuItem Item14 = new JMenuItem(" Length... ");
        /**
         * This JMenu is stored in a JMenuItem field so it can be added like the others. It has no
         * listeners of its own and only opens the Default/Load submenu.
         */
        public static JMenuItem Item15 = new JMenu(" •  Cover change...        ");
	public static JMenuItem Item16 = new JCheckBoxMenuItem(" «Hot» keys... ");
	public static JMenuItem Item17 = new JRadioButtonMenuItem(" Russian... ");
	public static JMenuItem Item18 = new JRadioButtonMenuItem(" English... ");
	public static JMenuItem Item19 = new JMenuItem(" Information... ");
        public static JMenuItem Item20 = new JMenuItem(" About... ");
	public static JMenuItem Item21 = new JMenuItem(" Help file... ");
	public static JMenuItem Item22 = new JMenuItem(" Close... ");
	public static JMenuItem Item23 = new JMenuItem(" Cancel ");
        public static JMenuItem Item31 = new JCheckBoxMenuItem(" Default  ");
	public static JMenuItem Item32 = new JMenuItem(" Load...  ");

 public PopUpRulerE() {
        String    sFont  = "Georgia";
        setBorderPainted(true);
        // This changes the look-and-feel default for every popup menu created afterwards. This
        // instance's UI was set up during the superclass constructor, before this line ran, so it
        // does not pick up the border.
        UIManager.put ("PopupMenu.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray), BorderFactory.createEmptyBorder(5, 4, 4, 4))); //такой рамкой
        setFont (new Font (sFont, Font.PLAIN, 12));
        // The trailing numbers count the top-level entries in order, separators included. The
        // entries inside Item15's submenu are not counted.
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 1
        add(Item01);                                                         // 2
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 3
        add(Item02);                                                         // 4
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 5
        add(Item03);                                                         // 6
        add(Item04);                                                         // 7
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 8
        add(Item05);                                                         // 9
        add(Item06);                                                         // 10
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 11
        add(Item07);                                                         // 12
        add(Item08);                                                         // 13
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 14
        add(Item09);                                                         // 15
        add(Item10);                                                         // 16
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 17
        add(Item11);                                                         // 18
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 19
        add(Item12);                                                         // 20
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 21
        add(Item13);                                                         // 22
        add(Item14);                                                         // 23
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 24
        add(Item15);                                                         // 25
        // These entries go into the Cover change submenu, not into the popup itself.
        Item15.add(new JSeparator()).setForeground(Color.LIGHT_GRAY);
        Item15.add(Item31);
        Item15.add(new JSeparator()).setForeground(Color.LIGHT_GRAY);
        Item15.add(Item32);
        Item15.add(new JSeparator()).setForeground(Color.LIGHT_GRAY);
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 26
        add(Item16);                                                         // 27
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 28
        add(Item17);                                                         // 29
        add(Item18);                                                         // 30
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 31
        add(Item19);                                                         // 32
        add(Item20);                                                         // 33
        add(Item21);                                                         // 34
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 35                              
        add(Item22);                                                         // 36
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 37
        add(Item23);                                                         // 38
        add(new JSeparator()).setForeground(Color.LIGHT_GRAY);               // 39

        // The border is set on this popup directly because the UIManager value above takes effect
        // only for popups built later.
        this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray), BorderFactory.createEmptyBorder(5, 4, 4, 4)));    // Создаем рамку границы
        Item01.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item02.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item03.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item04.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item05.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item06.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item07.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item08.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item09.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item10.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item11.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item12.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item13.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item14.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item15.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item16.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item17.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item18.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item19.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item20.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item21.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item22.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        Item23.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
        // The two submenu entries get wider side and bottom padding than the top-level items.
        Item31.setBorder(BorderFactory.createEmptyBorder(6, 3, 6, 3));
        Item32.setBorder(BorderFactory.createEmptyBorder(6, 3, 6, 3));
        // Only the Hide ruler entry is bold, which sets it apart as the first action.
        Item01.setFont(new Font(sFont, Font.BOLD, 12));
        Item02.setFont(new Font(sFont, Font.PLAIN, 12));
        Item03.setFont(new Font(sFont, Font.PLAIN, 12));
        Item04.setFont(new Font(sFont, Font.PLAIN, 12));
        Item05.setFont(new Font(sFont, Font.PLAIN, 12));
        Item06.setFont(new Font(sFont, Font.PLAIN, 12));
        Item07.setFont(new Font(sFont, Font.PLAIN, 12));
        Item08.setFont(new Font(sFont, Font.PLAIN, 12));
        Item09.setFont(new Font(sFont, Font.PLAIN, 12));
        Item10.setFont(new Font(sFont, Font.PLAIN, 12));
        Item11.setFont(new Font(sFont, Font.PLAIN, 12));
        Item12.setFont(new Font(sFont, Font.PLAIN, 12));
        Item13.setFont(new Font(sFont, Font.PLAIN, 12));
        Item14.setFont(new Font(sFont, Font.PLAIN, 12));
        Item15.setFont(new Font(sFont, Font.PLAIN, 12));
        Item16.setFont(new Font(sFont, Font.PLAIN, 12));
        Item17.setFont(new Font(sFont, Font.PLAIN, 12));
        Item18.setFont(new Font(sFont, Font.PLAIN, 12));
        Item19.setFont(new Font(sFont, Font.PLAIN, 12));
        Item20.setFont(new Font(sFont, Font.PLAIN, 12));
        Item21.setFont(new Font(sFont, Font.PLAIN, 12));
        Item22.setFont(new Font(sFont, Font.PLAIN, 12));
        Item23.setFont(new Font(sFont, Font.PLAIN, 12));
        Item31.setFont(new Font(sFont, Font.PLAIN, 12));
        Item32.setFont(new Font(sFont, Font.PLAIN, 12));
        // The paired radio items are not in a ButtonGroup, so each pair is kept exclusive here by
        // setting both members explicitly.
        if (isLng == 1) {
            Item17.setSelected(false);
            Item18.setSelected(true);
        } else {
            Item17.setSelected(true);
            Item18.setSelected(false);
        }
        // zRuler true checks Over windows, and false checks Normal window.
        if (zRuler) {
            Item09.setSelected(true);
            Item10.setSelected(false);
        } else {
            Item09.setSelected(false);
            Item10.setSelected(true);
        }
        if (isLine) {
            Item11.setSelected(true);
        } else {
            Item11.setSelected(false);
        }
        if (isHotKeys) {
            Item16.setSelected(true);
        } else {
            Item16.setSelected(false);
        }
        if (isDefault) {
            Item31.setSelected(true);
        } else {
            Item31.setSelected(false);
        }
        // Horizontal means bit 1 of nTypeRuler is clear (0, 1, 4, 5). Any other value, including
        // those outside 0..7, checks Vertical.
        if ((nTypeRuler == 0) | (nTypeRuler == 1) | (nTypeRuler == 4) | (nTypeRuler == 5)) {
            Item03.setSelected(true);
            Item04.setSelected(false);
        } else {
            Item03.setSelected(false);
            Item04.setSelected(true);
        }
        // Bright means bit 0 is clear (the even values 0, 2, 4, 6). Anything else checks Dark.
        if ((nTypeRuler == 0) | (nTypeRuler == 2) | (nTypeRuler == 4) | (nTypeRuler == 6)) {
            Item05.setSelected(true);
            Item06.setSelected(false);
        } else {
            Item05.setSelected(false);
            Item06.setSelected(true);
        }
        // 10/8 scale means bit 2 is clear (0 to 3). Anything else checks 8/10.
        if ((nTypeRuler == 0) | (nTypeRuler == 1) | (nTypeRuler == 2) | (nTypeRuler == 3)) {
            Item07.setSelected(true);
            Item08.setSelected(false);
        } else {
            Item07.setSelected(false);
            Item08.setSelected(true);
        }
        
        // This is the same press-then-action pattern used for every item below. mousePressed runs
        // before the action, which fires on release, and records whether the left button was used.
        Item01.addMouseListener(new MouseAdapter() {                               //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                //Если нажата
              if (me.getButton() == MouseEvent.BUTTON1){ItemM01 = true;}           //мышь
              else {ItemM01 = false;}                                    }
        });
        Item01.addActionListener(new ActionListener() {                            //Слушает действие
           public void actionPerformed(ActionEvent se) {
           // The handler runs only for a left-button click. An action raised by any other route,
           // such as the keyboard or another mouse button, does nothing here.
           if (ItemM01) {
               mnuHide();
           } 
               // The flag is cleared after every action, so one left press cannot authorise a
               // later action that comes from the keyboard.
               ItemM01 = false;
         }});
        Item02.addMouseListener(new MouseAdapter() {                               //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                //Если нажата
               if (me.getButton() == MouseEvent.BUTTON1){ItemM02 = true;}           //мышь
              else {ItemM02 = false;}                                    }
        });
        Item02.addActionListener(new ActionListener()
        {public void actionPerformed(ActionEvent se) {  
         if (ItemM02){mnuClone();}
         ItemM02 = false;
                                      }});
	Item03.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                //Если нажата
               if (me.getButton() == MouseEvent.BUTTON1){ItemM03 = true;}           //мышь
               else {ItemM03 = false;}                                    }
         });
	Item03.addActionListener(new ActionListener() {                              //Слушает действие
         public void actionPerformed(ActionEvent se) {
         // On a left click, mnuHorizontal is called with the item already toggled by Swing.
         if (ItemM03) {
             mnuHorizontal();
         } 
         else
         {
             if ((nTypeRuler == 0) | (nTypeRuler == 1) | (nTypeRuler == 4) | (nTypeRuler == 5)) {
                 Item03.setSelected(true);
             } else {
                 Item03.setSelected(false);
             }
         }
         ItemM03 = false;
                                      }});
	Item04.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                //Если нажата 
               if (me.getButton() == MouseEvent.BUTTON1){ItemM04 = true;}           //мышь
              else {ItemM04 = false;}                                    }
        });
	Item04.addActionListener(new ActionListener()                                //Слушает действие
        {public void actionPerformed(ActionEvent se) {
         if (ItemM04) {
             mnuVertical();
         } 
         else 
         {
             // These are the vertical values, the complement of the horizontal list within 0..7
             // (bit 1 set).
             if((nTypeRuler == 2)|(nTypeRuler == 3)|(nTypeRuler == 6)|(nTypeRuler == 7)) {
                 Item04.setSelected(true);
             } else {
                 Item04.setSelected(false);
             }
         }
         ItemM04 = false;
                                      }});
	Item05.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                //Если нажата 
               if (me.getButton() == MouseEvent.BUTTON1){ItemM05 = true;}      //мышь
               else {ItemM05 = false;}                                    }
         });
	Item05.addActionListener(new ActionListener()                                //Слушает действие
         {public void actionPerformed(ActionEvent se) {
         if (ItemM05) {
             mnuLight();
         } 
         else 
         {
            // Only this item is restored. Its partner Item06 was not touched by the click because
            // there is no ButtonGroup.
            if ((nTypeRuler == 0) | (nTypeRuler == 2) | (nTypeRuler == 4) | (nTypeRuler == 6)) {
                 Item05.setSelected(true);
            } else {
                 Item05.setSelected(false); 
            }
         }
         ItemM05 = false;
                                      }});
	Item06.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                 //Если нажата 
               if (me.getButton() == MouseEvent.BUTTON1){ItemM06 = true;}           //мышь
               else {ItemM06 = false;}                                    }
        });
	Item06.addActionListener(new ActionListener()                                //Слушает действие
        {public void actionPerformed(ActionEvent se) {
         if (ItemM06) {
             mnuDark();
         } 
         else 
         {
          // These are the dark values, the odd numbers in 0..7 (bit 0 set).
          if ((nTypeRuler == 1) | (nTypeRuler == 3) | (nTypeRuler == 5) | (nTypeRuler == 7)) {
              Item06.setSelected(true);
          } else {
              Item06.setSelected(false);
          }
         }
         ItemM06 = false;
                                      }});
	Item07.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                 //Если нажата 
                if (me.getButton() == MouseEvent.BUTTON1){ItemM07 = true;}           //мышь
                else {ItemM07 = false;}                                    }
        });
	Item07.addActionListener(new ActionListener()                                //Слушает действие
        {public void actionPerformed(ActionEvent se) {
         if (ItemM07){mnu1008();}
         else
         {
         // These are the 10/8 values, 0 to 3 (bit 2 clear).
         if ((nTypeRuler == 0) | (nTypeRuler == 1) | (nTypeRuler == 2) | (nTypeRuler == 3)) {
         Item07.setSelected(true);
        }
        else Item07.setSelected(false);
         }
         ItemM07=false;
                                      }});
	Item08.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                 //Если нажата 
               if (me.getButton() == MouseEvent.BUTTON1){ItemM08 = true;}           //мышь
               else {ItemM08 = false;}                                    }
                });
	Item08.addActionListener(new ActionListener()                                //Слушает действие
        {public void actionPerformed(ActionEvent se) {
         if (ItemM08){mnu0810();}
         else
         {
         // These are the 8/10 values, 4 to 7 (bit 2 set).
         if ((nTypeRuler == 4) | (nTypeRuler == 5) | (nTypeRuler == 6) | (nTypeRuler == 7)) {
         Item08.setSelected(true);
        }
        else Item08.setSelected(false);      
         }
         ItemM08=false;
                                      }});
	Item09.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                //Если нажата 
               if (me.getButton() == MouseEvent.BUTTON1){ItemM09 = true;}           //мышь
               else {ItemM09 = false;}                                    }
        });
 	Item09.addActionListener(new ActionListener() {                              //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM09) {
               mnuOver();
           } 
           else
           {
           // Over windows stays checked only while zRuler is true.
           if (zRuler) Item09.setSelected(true); else Item09.setSelected(false);
           }
           ItemM09 = false;
                 }});  
        Item10.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                 //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM10 = true;}           //мышь
              else {ItemM10 = false;}                                    }
         });
	Item10.addActionListener(new ActionListener()                                //Слушает действие
         {public void actionPerformed(ActionEvent se) {
          if (ItemM10){mnuNormal();}
          else
          {
          // Normal window stays checked only while zRuler is false.
          if (!zRuler) Item10.setSelected(true); else Item10.setSelected(false);
          }
          ItemM10=false;
                                      }});
	Item11.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                //Если нажата 
               if (me.getButton() == MouseEvent.BUTTON1){ItemM11 = true;}           //мышь
              else {ItemM11 = false;}                                    }
        });
	Item11.addActionListener(new ActionListener()                                //Слушает действие
        {public void actionPerformed(ActionEvent se) {
         if (ItemM11) {
             mnuLine();
         } 
         else 
         {
          // The check box is restored from isLine so that a click other than a left click leaves
          // the setting unchanged.
          if (isLine) Item11.setSelected(true); else Item11.setSelected(false);
         }
         ItemM11 = false;
                                      }});
	Item12.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                 //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM12 = true;}           //мышь
              else {ItemM12 = false;}                                    }
             });
	// Plain menu items have no checked state, so there is nothing to restore when a click other
	// than a left click is ignored.
	Item12.addActionListener(new ActionListener() {                              //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM12) {mnuTrans();}
           ItemM12 = false;
                                      }});
	Item13.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                 //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM13 = true;}           //мышь
              else {ItemM13 = false;}                                    }
           });
	Item13.addActionListener(new ActionListener() {                              //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM13) {mnuCoords();}
           ItemM13 = false;
                                      }});
	Item14.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                 //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM14 = true;}       //мышь
              else {ItemM14 = false;}                                    }
           });
	Item14.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM14) {mnuSize();}
           ItemM14 = false;
                                      }});
        Item16.addMouseListener(new MouseAdapter() {                                 //Слушает клавишу
              public void mousePressed(MouseEvent me) {                              //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM16 = true;}           //мышь
              else {ItemM16 = false;}                                    }
        });
        Item16.addActionListener(new ActionListener() {                              //Слушает действие
            public void actionPerformed(ActionEvent se) {
            if (ItemM16) {
                mnuHotKeys();
            } 
            else
            {
            // The hot-keys check box is restored from isHotKeys in the same way.
            if (isHotKeys) Item16.setSelected(true); else Item16.setSelected(false);
            }
            ItemM16 = false;
                 }});
	Item17.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                  //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM17 = true;}            //мышь
              else {ItemM17 = false;}                                    }
         });
	Item17.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
            if (ItemM17) {mnuRus();}
            else
            {
            // Russian stays checked only when isLng is exactly 0.
            if (isLng == 0) Item17.setSelected(true); else Item17.setSelected(false);
            }
            ItemM17 = false;
                         }});
	Item18.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                  //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM18 = true;}            //мышь
              else {ItemM18 = false;}                                    }
         });
	Item18.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
            if (ItemM18) {mnuEng();}
            else 
            {
            // English stays checked only when isLng is exactly 1.
            if (isLng == 1) Item18.setSelected(true); else Item18.setSelected(false);                 
            }
            ItemM18 = false;
                                      }});
	Item19.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                   //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM19 = true;}             //мышь
              else {ItemM19 = false;}                                    }
         });
	Item19.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM19) {mnuInfo();}
           ItemM19 = false;
                                      }});
	Item20.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                   //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1) {ItemM20 = true;}             //мышь
              else {ItemM20 = false;}                                    }
         });
	Item20.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM20) {mnuAbout();}
           ItemM20 = false;
                                      }});
	Item21.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                   //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM21 = true;}              //мышь
              else {ItemM21 = false;}                                    }
         });
	Item21.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM21) {mnuHelp();}
           ItemM21 = false;
                                      }});                  
	Item22.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                   //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM22 = true;}              //мышь
              else {ItemM22 = false;}                                    }
         });
	Item22.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM22) {mnuQuit();}
           ItemM22 = false;
                                      }});                  
	Item23.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                  //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM23 = true;}           //мышь
              else {ItemM23 = false;}                                    }
         });
	Item23.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM23) {mnuCancel();}
           ItemM23 = false;
                                      }});            
	// Item31 lives inside the submenu but follows the same left-button rule as the top-level
	// items.
	Item31.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                  //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM31 = true;}           //мышь
              else {ItemM31 = false;}                                    }
         });
	Item31.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM31) {mnuDefault();}
           else
           {
           // The Default check box is restored from isDefault so that an ignored click does not
           // flip it.
           if (isDefault) Item31.setSelected(true); else Item31.setSelected(false);
           }
           ItemM31=false;
                                      }});
	Item32.addMouseListener(new MouseAdapter() {                                  //Слушает клавишу
           public void mousePressed(MouseEvent me) {                                  //Если нажата 
              if (me.getButton() == MouseEvent.BUTTON1){ItemM32 = true;}           //мышь
              else {ItemM32 = false;}                                    }
         });
	Item32.addActionListener(new ActionListener() {                               //Слушает действие
           public void actionPerformed(ActionEvent se) {
           if (ItemM32) {mnuLoad();}
           ItemM32=false;
                                      }});
        }} // class PopUpRulerE

    /**
     * The right-click menu of the ruler. It is built entirely in the constructor from the static
     * items below.
     */
    public static class PopUpRulerR extends JPopupMenu {
        /**
         * The items are static, so all instances of this menu share them. A Swing component has
         * only one parent, so each new PopUpRulerR takes these items away from any earlier one.
         */
        public static JMenuItem Item01 = new JMenuItem(" Свернуть линейку ");
        public static JMenuItem Item02 = new JMenuItem(" •  Клонировать ");
        public static JMenuItem Item03 = new JRadioButtonMenuItem(" Горизонтальная... ");
        public static JMenuItem Item04 = new JRadioButtonMenuItem(" Вертикальная... ");
        public static JMenuItem Item05 = new JRadioButtonMenuItem(" Светлая... ");
        public static JMenuItem Item06 = new JRadioButtonMenuItem(" Тёмная... ");
        public static JMenuItem Item07 = new JRadioButtonMenuItem(" 10/8 шкала... ");
        public static JMenuItem Item08 = new JRadioButtonMenuItem(" 8/10 шкала... ");
        public static JMenuItem Item09 = new JRadioButtonMenuItem(" Поверх окон... ");
        public static JMenuItem Item10 = new JRadioButtonMenuItem(" Как все окна... ");
        public static JMenuItem Item11 = new JCheckBoxMenuItem(" Линия раздела... ");
        public static JMenuItem Item12 = new JMenuItem(" •  Прозрачность... ");
        public static JMenuItem Item13 = new JMenuItem(" Координаты... ");
        public static JMenuItem Item14 = new JMenuItem(" Длина... ");
        /**
         * Declared as JMenuItem but created as a JMenu, so it opens a submenu holding Item31 and
         * Item32 instead of firing an action.
         */
        public static JMenuItem Item15 = new JMenu(" •  Сменить обложку...        ");
        public static JMenuItem Item16 = new JCheckBoxMenuItem(" «Горячие» клавиши...   ");
        public static JMenuItem Item17 = new JRadioButtonMenuItem(" Russian... ");
        public static JMenuItem Item18 = new JRadioButtonMenuItem(" English... ");
        public static JMenuItem Item19 = new JMenuItem(" Информация... ");
        public static JMenuItem Item20 = new JMenuItem(" О программе... ");
        public static JMenuItem Item21 = new JMenuItem(" Файл помощи... ");
        public static JMenuItem Item22 = new JMenuItem(" Закрыть... ");
        public static JMenuItem Item23 = new JMenuItem (" Отмена ");
        public static JMenuItem Item31 = new JCheckBoxMenuItem (" По умолчанию  ");
        public static JMenuItem Item32 = new JMenuItem (" Загрузить...  ");
        /**
         * The selection states are read from the static fields only here. After construction they
         * change only through Swing's own toggling and the fallback branches of the action
         * listeners.
         */
        public PopUpRulerR(){
            String fontW = "Georgia";
            // customize this context menu
            setBorderPainted(true);

            // This changes the look-and-feel default for every popup menu created after this call,
            // anywhere in the process. This menu's UI was already installed by the JPopupMenu
            // constructor, so its own border is set directly further down.
            UIManager.put("PopupMenu.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray), BorderFactory.createEmptyBorder(5, 4, 4, 4)));
            // The popup's font is not used by the items, which get their own fonts below. If the
            // Georgia family is not installed, Font falls back to a default logical font.
            setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item01);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item02);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item03);
            add(Item04);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item05);
            add(Item06);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item07);
            add(Item08);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item09);
            add(Item10);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item11);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item12);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item13);
            add(Item14);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item15);
            // Separators inside the submenu frame Item31 and Item32 the same way the main menu
            // frames its groups.
            Item15.add(new JSeparator()).setForeground(Color.lightGray);
            Item15.add(Item31);
            Item15.add(new JSeparator()).setForeground(Color.lightGray);
            Item15.add(Item32);
            Item15.add(new JSeparator()).setForeground(Color.lightGray);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item16);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item17);
            add(Item18);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item19);
            add(Item20);
            add(Item21);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item22);
            add(new JSeparator()).setForeground(Color.lightGray);
            add(Item23);
            add(new JSeparator()).setForeground(Color.lightGray);

            // This applies the same compound border that the UIManager call above sets as the
            // default. A gray line outside, plus 5 pixels of top padding and 4 on the other sides.
            this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray), BorderFactory.createEmptyBorder(5, 4, 4, 4)));
            // The top, left, bottom, right insets of 6, 2, 5, 2 set the row height of the main
            // items. The submenu items use 6, 3, 6, 3 instead.
            Item01.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item02.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item03.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item04.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item05.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item06.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item07.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item08.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item09.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item10.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item11.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item12.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item13.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item14.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item15.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item16.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item17.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item18.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item19.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item20.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item21.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item22.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item23.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
            Item31.setBorder(BorderFactory.createEmptyBorder(6, 3, 6, 3)); Item32.setBorder(BorderFactory.createEmptyBorder(6, 3, 6, 3));

            // Only the first item, which collapses the ruler, is bold. All other items use the
            // plain 12-point face.
            Item01.setFont(new java.awt.Font(fontW, Font.BOLD, 12));
            Item02.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item03.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item04.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item05.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item06.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item07.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item08.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item09.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item10.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item11.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item12.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item13.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item14.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item15.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item16.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item17.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item18.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item19.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item20.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item21.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item22.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item23.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item31.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));
            Item32.setFont(new java.awt.Font(fontW, Font.PLAIN, 12));

            // Each radio pair is set explicitly to one on and one off. The code does not depend on
            // a button group to clear the partner item.
            if(isLng == 1) { Item17.setSelected(false); Item18.setSelected(true); }
            else { Item17.setSelected(true); Item18.setSelected(false); }
            if(zRuler) { Item09.setSelected(true); Item10.setSelected(false); }
            else { Item09.setSelected(false); Item10.setSelected(true); }
            if(isLine) Item11.setSelected(true);
            else Item11.setSelected(false);
            if(isHotKeys) Item16.setSelected(true);
            else Item16.setSelected(false);
            if(isDefault) Item31.setSelected(true);
            else Item31.setSelected(false);
            // Horizontal is selected when bit 1 of nTypeRuler is clear: 0, 1, 4 and 5. Any other
            // value, including one outside 0 to 7, selects vertical.
            if(nTypeRuler==0 || nTypeRuler==1 || nTypeRuler==4 || nTypeRuler==5) { Item03.setSelected(true); Item04.setSelected(false); }
            else { Item03.setSelected(false); Item04.setSelected(true); }
            // Light is selected when bit 0 is clear: 0, 2, 4 and 6.
            if(nTypeRuler==0 || nTypeRuler==2 || nTypeRuler==4 || nTypeRuler==6) { Item05.setSelected(true); Item06.setSelected(false); }
            else { Item05.setSelected(false); Item06.setSelected(true); }
            // The 10/8 scale is selected when bit 2 is clear: 0 to 3.
            if(nTypeRuler==0 || nTypeRuler==1 || nTypeRuler==2 || nTypeRuler==3) { Item07.setSelected(true); Item08.setSelected(false); }
            else { Item07.setSelected(false); Item08.setSelected(true); }

            // The same pattern repeats for every item below. mousePressed runs before the click's
            // actionPerformed, which Swing fires on release, and records whether the left button
            // was used. The action then runs only if it was. A press with any other button, or an
            // activation with no press such as the keyboard, leaves the flag false.
            Item01.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM01 = true;
                    else
                        ItemM01 = false;
                }
            });

            // The flag is cleared after every action so that a stale left press cannot enable a
            // later activation that had no press of its own.
            Item01.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM01)
                        mnuHide();
                    ItemM01 = false;
                }
            });

            Item02.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM02 = true;
                    else
                        ItemM02 = false;
                }
            });

            Item02.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM02)
                        mnuClone();
                    ItemM02 = false;
                }
            });

            Item03.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM03 = true;
                    else
                        ItemM03 = false;
                }
            });

            // Swing has already toggled a radio or check item before actionPerformed runs. When
            // the action is suppressed, the else branch puts the selection back to match the
            // stored state.
            Item03.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM03)
                        mnuHorizontal();
                    else {
                        // This must use the same horizontal set as the selection above: 0, 1, 4, 5.
                        if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 4 || nTypeRuler == 5) {
                            Item03.setSelected(true);
                        } else {
                            Item03.setSelected(false);
                        }
                    }
                    ItemM03 = false;
                }
            });

            Item04.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM04 = true;
                    else
                        ItemM04 = false;
                }
            });

            Item04.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM04)
                        mnuVertical();
                    else {
                        // Vertical is the complement of the horizontal set: 2, 3, 6, 7.
                        if (nTypeRuler == 2 || nTypeRuler == 3 || nTypeRuler == 6 || nTypeRuler == 7) {
                            Item04.setSelected(true);
                        } else {
                            Item04.setSelected(false);
                        }
                    }
                    ItemM04 = false;
                }
            });

            Item05.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM05 = true;
                    else
                        ItemM05 = false;
                }
            });

            Item05.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM05)
                        mnuLight();
                    else {
                        // This must match the light set of the selection above: 0, 2, 4, 6.
                        if (nTypeRuler == 0 || nTypeRuler == 2 || nTypeRuler == 4 || nTypeRuler == 6) {
                            Item05.setSelected(true);
                        } else {
                            Item05.setSelected(false);
                        }
                    }
                    ItemM05 = false;
                }
            });

            Item06.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM06 = true;
                    else
                        ItemM06 = false;
                }
            });

            Item06.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM06)
                        mnuDark();
                    else {
                        // Dark is the complement of the light set: 1, 3, 5, 7.
                        if (nTypeRuler == 1 || nTypeRuler == 3 || nTypeRuler == 5 || nTypeRuler == 7) {
                            Item06.setSelected(true);
                        } else {
                            Item06.setSelected(false);
                        }
                    }
                    ItemM06 = false;
                }
            });

            Item07.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM07 = true;
                    else
                        ItemM07 = false;
                }
            });

            Item07.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM07)
                        mnu1008();
                    else {
                        // This must match the 10/8 set of the selection above: 0 to 3.
                        if (nTypeRuler == 0 || nTypeRuler == 1 || nTypeRuler == 2 || nTypeRuler == 3) {
                            Item07.setSelected(true);
                        } else {
                            Item07.setSelected(false);
                        }
                    }
                    ItemM07 = false;
                }
            });

            Item08.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM08 = true;
                    else
                        ItemM08 = false;
                }
            });

            Item08.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM08)
                        mnu0810();
                    else {
                        // The 8/10 scale is the complement: 4 to 7.
                        if (nTypeRuler == 4 || nTypeRuler == 5 || nTypeRuler == 6 || nTypeRuler == 7) {
                            Item08.setSelected(true);
                        } else {
                            Item08.setSelected(false);
                        }
                    }
                    ItemM08 = false;
                }
            });

            Item09.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM09 = true;
                    else
                        ItemM09 = false;
                }
            });

            Item09.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM09)
                        mnuOver();
                    else {
                        // This restores only this item. Its partner, Item10, is restored by its
                        // own listener if it changed.
                        if (zRuler) {
                            Item09.setSelected(true);
                        } else {
                            Item09.setSelected(false);
                        }
                    }
                    ItemM09 = false;
                }
            });

            Item10.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM10 = true;
                    else
                        ItemM10 = false;
                }
            });

            Item10.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM10)
                        mnuNormal();
                    else {
                        // This is the inverse of the Item09 test, so exactly one of the pair
                        // matches zRuler.
                        if (!zRuler) {
                            Item10.setSelected(true);
                        } else {
                            Item10.setSelected(false);
                        }
                    }
                    ItemM10 = false;
                }
            });

            Item11.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM11 = true;
                    else
                        ItemM11 = false;
                }
            });

            Item11.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM11)
                        mnuLine();
                    else {
                        if (isLine) {
                            Item11.setSelected(true);
                        } else {
                            Item11.setSelected(false);
                        }
                    }
                    ItemM11 = false;
                }
            });

            Item12.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM12 = true;
                    else
                        ItemM12 = false;
                }
            });

            // Plain items have no selection state, so a suppressed action needs no restore.
            Item12.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM12)
                        mnuTrans();
                    ItemM12 = false;
                }
            });

            Item13.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM13 = true;
                    else
                        ItemM13 = false;
                }
            });

            Item13.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM13)
                        mnuCoords();
                    ItemM13 = false;
                }
            });

            Item14.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM14 = true;
                    else
                        ItemM14 = false;
                }
            });

            Item14.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM14)
                        mnuSize();
                    ItemM14 = false;
                }
            });

            Item16.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM16 = true;
                    else
                        ItemM16 = false;
                }
            });

            Item16.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM16)
                        mnuHotKeys();
                    else {
                        if (isHotKeys) {
                            Item16.setSelected(true);
                        } else {
                            Item16.setSelected(false);
                        }
                    }
                    ItemM16 = false;
                }
            });

            Item17.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM17 = true;
                    else
                        ItemM17 = false;
                }
            });

            Item17.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM17)
                        mnuRus();
                    else {
                        // Unlike the constructor, which treats every value except 1 as Russian,
                        // this fallback selects Item17 only when isLng is exactly 0.
                        if (isLng == 0) {
                            Item17.setSelected(true);
                        } else {
                            Item17.setSelected(false);
                        }
                    }
                    ItemM17 = false;
                }
            });

            Item18.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM18 = true;
                    else
                        ItemM18 = false;
                }
            });

            Item18.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM18)
                        mnuEng();
                    else {
                        // This matches the constructor, which selects English only when isLng is
                        // 1.
                        if (isLng == 1) {
                            Item18.setSelected(true);
                        } else {
                            Item18.setSelected(false);
                        }
                    }
                    ItemM18 = false;
                }
            });

            Item19.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM19 = true;
                    else
                        ItemM19 = false;
                }
            });

            Item19.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM19)
                        mnuInfo();
                    ItemM19 = false;
                }
            });

            Item20.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM20 = true;
                    else
                        ItemM20 = false;
                }
            });

            Item20.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM20)
                        mnuAbout();
                    ItemM20 = false;
                }
            });

            Item21.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM21 = true;
                    else
                        ItemM21 = false;
                }
            });

            Item21.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM21)
                        mnuHelp();
                    ItemM21 = false;
                }
            });

            Item22.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM22 = true;
                    else
                        ItemM22 = false;
                }
            });

            Item22.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM22)
                        mnuQuit();
                    ItemM22 = false;
                }
            });

            Item23.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM23 = true;
                    else
                        ItemM23 = false;
                }
            });

            Item23.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM23)
                        mnuCancel();
                    ItemM23 = false;
                }
            });

            Item31.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM31 = true;
                    else
                        ItemM31 = false;
                }
            });

            // Item31 is restored from isDefault. Item32 below gets no restore branch, and the
            // constructor never sets its selection.
            Item31.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM31)
                        mnuDefault();
                    else {
                        if (isDefault) {
                            Item31.setSelected(true);
                        } else {
                            Item31.setSelected(false);
                        }
                    }
                    ItemM31 = false;
                }
            });

            Item32.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1)
                        ItemM32 = true;
                    else
                        ItemM32 = false;
                }
            });

            Item32.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    if (ItemM32)
                        mnuLoad();
                    ItemM32 = false;
                }
            });
        }
    }

  // English tray popup menu...
  public static class PopUpTrayE extends JPopupMenu
  {
    public static JMenuItem Item01 = new JMenuItem(" Open ruler ");
    public static JMenuItem Item02 = new JMenuItem(" Information... ");
    public static JMenuItem Item03 = new JMenuItem(" About... ");
    public static JMenuItem Item04 = new JMenuItem(" Help file... ");
    public static JMenuItem Item05 = new JCheckBoxMenuItem(" Visibility control...   ");
    public static JMenuItem Item06 = new JMenuItem(" •  Reset settings...   ");
    public static JMenuItem Item07 = new JMenuItem(" Close... ");
    public static JMenuItem Item08 = new JMenuItem(" Cancel ");

    public PopUpTrayE()
    {
      // If Georgia is not installed, the Font falls back to a default family.
      String fName = "Georgia";

      this.setBorderPainted(true);
      // This changes the default border for popups created from now on. This instance already
      // installed its UI in the super constructor, so the setBorder call below is still needed
      // here.
      UIManager.put("PopupMenu.border", BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(Color.gray),
        BorderFactory.createEmptyBorder(5, 4, 4, 4)));

      this.setFont(new Font(fName, Font.PLAIN, 12));

      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item01);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item02);
      this.add(Item03);
      this.add(Item04);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item05);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item06);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item07);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item08);
      this.add(new JSeparator()).setForeground(Color.lightGray);

      this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray),
        BorderFactory.createEmptyBorder(5, 4, 4, 4)));

      this.Item01.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item02.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item03.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item04.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item05.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item06.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item07.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item08.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));

      // Item01 is bold to mark it as the main action.
      this.Item01.setFont(new Font(fName, Font.BOLD, 12));
      this.Item02.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item03.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item04.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item05.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item06.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item07.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item08.setFont(new Font(fName, Font.PLAIN, 12));

      if( isSafeMode ) Item05.setSelected(true);
      else Item05.setSelected(false);

      // A menu item fires its action on mouse release, so this press listener has already set the
      // flag when actionPerformed runs.
      Item01.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT01 = true;
          else ItemT01 = false;
        }
      });
      Item01.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Opening the ruler works only while the program sits in the tray. The icon is removed
          // and isTray cleared before the window is shown. The remove call is skipped when noTray
          // is set.
          if( ItemT01 && isTray )
          {
            if(!noTray) sysTray.remove(newTray);
            isTray = false;
            TheQuitProg = 0;
            mainForm.setVisible(true);
            isVisible = 1;
          }
          ItemM01 = false;
        }
      });

      Item02.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT02 = true;
          else ItemT02 = false;
        }
      });
      Item02.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT02 && isTray ) mnuInfo();
          ItemT02 = false;
        }
      });

      Item03.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT03 = true;
          else ItemT03 = false;
        }
      });
      Item03.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT03 && isTray ) mnuAbout();
          ItemT03 = false;
        }
      });

      Item04.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT04 = true;
          else ItemT04 = false;
        }
      });
      Item04.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT04 && isTray ) mnuHelp();
          ItemT04 = false;
        }
      });

      Item05.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT05 = true;
          else ItemT05 = false;
        }
      });
      Item05.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // A JCheckBoxMenuItem flips its own check before firing. The handler therefore sets both
          // menus' Item05 from isSafeMode instead of relying on the clicked item's state. Tray09's
          // label, both check marks and isSafeMode must change together.
          if( ItemT05 && isTray ) {
            if( isSafeMode )
            {
              // For example, when turning the mode off with isLng 1, the label becomes "[ OFF ] "
              // followed by TrayE09.
              if( isLng == 1 ) Tray09.setLabel("[ OFF ] "+TrayE09);
              else Tray09.setLabel("[ ВЫКЛ. ] "+TrayR09);
              PopUpTrayR.Item05.setSelected(false); PopUpTrayE.Item05.setSelected(false);
              isSafeMode = false;
            }
            else
            {
              if( isLng == 1 ) Tray09.setLabel("[ ON ] "+TrayE09);
              else Tray09.setLabel("[ ВКЛ. ] "+TrayR09);
              PopUpTrayR.Item05.setSelected(true); PopUpTrayE.Item05.setSelected(true);
              isSafeMode = true;
            }
          }
          else {
            // Not a left click, or not in the tray: restore the check mark to the current state
            if( isSafeMode )
            {
              PopUpTrayR.Item05.setSelected(true); PopUpTrayE.Item05.setSelected(true);
            }
            else
            {
              PopUpTrayR.Item05.setSelected(false); PopUpTrayE.Item05.setSelected(false);
            }
          }
          ItemT05 = false;
        }
      });

      Item06.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT06 = true;
          else ItemT06 = false;
        }
      });
      Item06.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT06 && isTray ) mnuReset();
          ItemT06 = false;
        }
      });

      Item07.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT07 = true;
          else ItemT07 = false;
        }
      });
      Item07.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Close and Cancel do not depend on isTray, unlike the other items.
          if( ItemT07 ) mnuQuit();
          ItemT07 = false;
        }
      });

      Item08.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT08 = true;
          else ItemT08 = false;
        }
      });
      Item08.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT08 ) mnuCancel();
          ItemT08 = false;
        }
      });
    }
  }

  // Russian tray popup menu...
  public static class PopUpTrayR extends JPopupMenu
  {
    public static JMenuItem Item01 = new JMenuItem(" Открыть линейку ");
    public static JMenuItem Item02 = new JMenuItem(" Информация... ");
    public static JMenuItem Item03 = new JMenuItem(" О программе... ");
    public static JMenuItem Item04 = new JMenuItem(" Файл помощи... ");
    public static JMenuItem Item05 = new JCheckBoxMenuItem(" Контроль видимости...   ");
    public static JMenuItem Item06 = new JMenuItem(" •  Сбросить настройки...   ");
    public static JMenuItem Item07 = new JMenuItem(" Закрыть... ");
    public static JMenuItem Item08 = new JMenuItem(" Отмена ");

    public PopUpTrayR()
    {
      String fName = "Georgia";

      this.setBorderPainted(true);
      UIManager.put("PopupMenu.border", BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(Color.gray),
        BorderFactory.createEmptyBorder(5, 4, 4, 4)));

      this.setFont(new Font(fName, Font.PLAIN, 12));

      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item01);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item02);
      this.add(Item03);
      this.add(Item04);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item05);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item06);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item07);
      this.add(new JSeparator()).setForeground(Color.lightGray);
      this.add(Item08);
      this.add(new JSeparator()).setForeground(Color.lightGray);

      this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray),
        BorderFactory.createEmptyBorder(5, 4, 4, 4)));

      this.Item01.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item02.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item01.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item02.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item03.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item04.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item05.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item06.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item07.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));
      this.Item08.setBorder(BorderFactory.createEmptyBorder(6, 2, 5, 2));

      this.Item01.setFont(new Font(fName, Font.BOLD, 12));
      this.Item02.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item03.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item04.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item05.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item06.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item07.setFont(new Font(fName, Font.PLAIN, 12));
      this.Item08.setFont(new Font(fName, Font.PLAIN, 12));

      if( isSafeMode ) Item05.setSelected(true);
      else Item05.setSelected(false);

      Item01.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT01 = true;
          else ItemT01 = false;
        }
      });
      Item01.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Same rule as the English menu: this acts only in tray state, removes the icon unless
          // noTray is set, then shows the window.
          if( ItemT01 && isTray )
          {
            if(!noTray) sysTray.remove(newTray);
            isTray = false;
            TheQuitProg = 0;
            mainForm.setVisible(true);
            isVisible = 1;
          }
          ItemM01 = false;
        }
      });

      Item02.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT02 = true;
          else ItemT02 = false;
        }
      });
      Item02.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT02 && isTray ) mnuInfo();
          ItemT02 = false;
        }
      });

      Item03.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT03 = true;
          else ItemT03 = false;
        }
      });
      Item03.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT03 && isTray ) mnuAbout();
          ItemT03 = false;
        }
      });

      Item04.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT04 = true;
          else ItemT04 = false;
        }
      });
      Item04.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT04 && isTray ) mnuHelp();
          ItemT04 = false;
        }
      });

      Item05.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT05 = true;
          else ItemT05 = false;
        }
      });
      Item05.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // The clicked check box has already flipped itself, so both menus are set explicitly
          // from isSafeMode.
          if( ItemT05 && isTray ) {
            if( isSafeMode )
            {
              if( isLng == 1 ) Tray09.setLabel("[ OFF ] "+TrayE09);
              else Tray09.setLabel("[ ВЫКЛ. ] "+TrayR09);
              PopUpTrayR.Item05.setSelected(false); PopUpTrayE.Item05.setSelected(false);
              isSafeMode = false;
            }
            else
            {
              if( isLng == 1 ) Tray09.setLabel("[ ON ] "+TrayE09);
              else Tray09.setLabel("[ ВКЛ. ] "+TrayR09);
              PopUpTrayR.Item05.setSelected(true); PopUpTrayE.Item05.setSelected(true);
              isSafeMode = true;
            }
          }
          else {
            // Not a left click, or not in the tray: restore the check mark to the current state
            if( isSafeMode )
            {
              PopUpTrayR.Item05.setSelected(true); PopUpTrayE.Item05.setSelected(true);
            }
            else
            {
              PopUpTrayR.Item05.setSelected(false); PopUpTrayE.Item05.setSelected(false);
            }
          }
          ItemT05 = false;
        }
      });

      Item06.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT06 = true;
          else ItemT06 = false;
        }
      });
      Item06.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT06 && isTray ) mnuReset();
          ItemT06 = false;
        }
      });

      Item07.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT07 = true;
          else ItemT07 = false;
        }
      });
      Item07.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT07 ) mnuQuit();
          ItemT07 = false;
        }
      });

      Item08.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          if(e.getButton() == MouseEvent.BUTTON1) ItemT08 = true;
          else ItemT08 = false;
        }
      });
      Item08.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if( ItemT08 ) mnuCancel();
          ItemT08 = false;
        }
      });
    }
  }

}
