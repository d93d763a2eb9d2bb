package belbelia;

import java.awt.Frame;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.util.TimerTask;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class BelbeLia {

   /**
    * All windows are created once, when the class loads, and are reused after dispose.
    */
   public  static   SPRF     mainForm = new SPRF();
   public  static   SPRT    transForm = new SPRT();
   public  static   SPRK    hkeysForm = new SPRK();
   public  static   SPRM     trayForm = new SPRM();

   public  static   int    isTransModal = 0;                //   Transparent settings window state
   public  static   int    isHKeysModal = 0;                //   Hot keys settings window state
   public  static   int      isTrayClose = 0;                //   Message box closing request

   public  static   String   verJava = "0";
   public  static   int      javaVer = 0;                    //   Java major version

   public  static   boolean    isTray = false;
   public  static   boolean    noTray = false;               //   System Tray not available
   public  static   TrayIcon   icoTray = null;
   public  static   TrayIcon   clrTray = null;
   public  static   TrayIcon   newTray = null;
   public  static   SystemTray sysTray = null;

   public  static   boolean    zRuler = false;               //   Always On Top, FALSE (default)

   public  static   boolean    isAltClick = false;
   public  static   int       nnAltClick = 0;                //   ticks left for the Alt click

   /**
    * Selects what ScheduledTask does: 1 quits, 2 hides the ruler, and any other value closes
    * settings windows.
    */
   public  static   int   TheQuitProg = 2;
   public  static   boolean   downHKa1 = false;              //   Hot keys down
   public  static   boolean   downHKa2 = false;
   public  static   boolean   downHKa3 = false;
   public  static   boolean   downHKb1 = false;
   public  static   boolean   downHKb2 = false;
   public  static   boolean   downHKb3 = false;
   public  static   boolean    isTurnHK = false;
   public  static   boolean    isHideHK = false;
   public  static   int       isBlockKb = 0;                 //   restrict keyboard   1-blocked, 0-free
   public  static   int       isBlockKr = 0;
   public  static   int       isBlockMs = 0;                 //   restrict mouse
   public  static   int       isVisible = 0;                 //   1-visible, 0-hidden
   public  static   int       isMinimiz = 0;
   public  static   int       isQuit = 0;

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

   /**
    * The items are static and so are shared by every instance. A Swing component can have only one
    * parent, so adding an item to a second menu takes it out of the first.
    */
   public static class PopUpRulerE extends JPopupMenu {
       public static JMenuItem Item01 = new JMenuItem ( " Hide ruler " );
       public static JMenuItem Item02 = new JMenuItem ( " \u2022  Clone... " );
       public static JMenuItem Item03 = new JRadioButtonMenuItem ( " Horizontal... " );
       public static JMenuItem Item04 = new JRadioButtonMenuItem ( " Vertical... " );
       public static JMenuItem Item05 = new JRadioButtonMenuItem ( " Bright... " );
       public static JMenuItem Item06 = new JRadioButtonMenuItem ( " Dark... " );
       public static JMenuItem Item07 = new JRadioButtonMenuItem ( " 10/8 scale... " );
       public static JMenuItem Item08 = new JRadioButtonMenuItem ( " 8/10 scale... " );
       public static JMenuItem Item09 = new JRadioButtonMenuItem ( " Over windows... " );
       public static JMenuItem Item10 = new JRadioButtonMenuItem ( " Normal window... " );
       public static JMenuItem Item11 = new JCheckBoxMenuItem ( " Line of section... " );
       public static JMenuItem Item12 = new JMenuItem ( " \u2022  Transparent... " );
       public static JMenuItem Item13 = new JMenuItem ( " Coordinates... " );
       public static JMenuItem Item14 = new JMenuItem ( " Length... " );
       public static JMenuItem Item15 = new JMenu ( " \u2022  Cover change...        " );
       public static JMenuItem Item16 = new JCheckBoxMenuItem ( " \u00abHot\u00bb keys... " );
       public static JMenuItem Item17 = new JRadioButtonMenuItem ( " Russian... " );
       public static JMenuItem Item18 = new JRadioButtonMenuItem ( " English... " );
       public static JMenuItem Item19 = new JMenuItem ( " Information... " );
       public static JMenuItem Item20 = new JMenuItem ( " About... " );
       public static JMenuItem Item21 = new JMenuItem ( " Help file... " );
       public static JMenuItem Item22 = new JMenuItem ( " Close... " );
       public static JMenuItem Item23 = new JMenuItem ( " Cancel " );
       public static JMenuItem Item31 = new JCheckBoxMenuItem ( " Default  " );
       public static JMenuItem Item32 = new JMenuItem ( " Load...  " );
   }

}
