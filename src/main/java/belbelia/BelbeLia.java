package belbelia;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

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
public static ActionListener DblCickTray	= null;
public static MouseListener mouseTrayNew	= null;
public static ActionListener DblCickTrayNew	= null;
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

}
