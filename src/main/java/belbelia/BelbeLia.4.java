package belbelia;
import java.awt.Dimension;
import java.awt.Toolkit;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * All state and actions are static, so there is a single ruler window and a single hot-key window
 * for each JVM.
 */
public class BelbeLia {
                       
                      
//ОСНОВНОЕ СТАНДАРТНОЕ                                     
//   Frame Objects
    public static SPRF mainForm = new SPRF();

    public static SPRK hkeysForm = new SPRK();

//   String, variable Declarations 
    public static int    isClickX = 0, 
    				     isClickY = 0,
                         isHKeysModal = 0, 

    					imX = 0, 
    					imY = 0, 
    					widthSize = 0, 
    					heightSize = 0;
    public static Dimension screenSize = null; 
                      
    public static boolean selTempA = false, 
    					   selTempB = false;
    
    public static int      zWndHKeys = 0, 
    					   xHK = 0, 
    					   isBlockHK = 0;
    
    public static int      mx = 0,
                           my = 0,
                           mz = 0,
                           xRuler = 0,  //x (горизонтальная координата)
                           yRuler = 0,  //y (вертикальная координата)
                           sRuler = 0,  //s (длина скалы)
                           wRuler = 0,  //w (ширина скалы)
                           mRuler = 0,  //m (максимальная длина скалы в пикселях)
                           aRuler = 0;  //a (минимальная длина скалы в пикселях)
    public static boolean  zRuler = false;
    public static String   isX = "", 
    					   isY = "", 
    					   isZ = "", 
    					   isQ = "";
    /**
     * nTypeRuler values 0, 1, 4 and 5 measure along the width, and all other values measure along
     * the height.
     */
    public static int      isLng = 0,               // 1 - ENGLISH;   0 - Russki
                           nTypeRuler = 0;
    /**
     * When autoSize is true, the length follows the screen size plus one pixel.
     */
    public static boolean  autoSize = true, 
    					   isHotKeys = false, 
    					   isHKa1 = false, 
    					   isHKa2 = false,
                           isHKa3 = false, 
                           isHKb1 = false, 
                           isHKb2 = false, 
                           isHKb3 = false;
    public static int      codeHKa1 = 0, 
    					   codeHKa2 = 0, 
    					   codeHKa3 = 0, 
    					   codeHKb1 = 0, 
    					   codeHKb2 = 0, 
    					   codeHKb3 = 0;
    
                           
    /**
     * Snapshot of the hot-key flags and codes taken when the hot-key dialog opens.
     */
    public static boolean  OLDisHKa1 = false, 
    					   OLDisHKa2 = false,
                           OLDisHKa3 = false, 
                           OLDisHKb1 = false, 
                           OLDisHKb2 = false, 
                           OLDisHKb3 = false;
    public static int      OLDcodeHKa1 = 0, 
    					   OLDcodeHKa2 = 0, 
    					   OLDcodeHKa3 = 0, 
    					   OLDcodeHKb1 = 0, 
    					   OLDcodeHKb2 = 0, 
    					   OLDcodeHKb3 = 0;

    /**
     * Holds the last code passed to getOnlyMyKey, or 0 if that code had no label.
     */
    public static int      KbdCd = 0;
    
    public static JTextField txtHKa1 = null,
                             txtHKa2 = null,
                             txtHKa3 = null,
                             txtHKb1 = null,
                             txtHKb2 = null,
                             txtHKb3 = null;                       
    
    /**
     * Re-entry guard shared by mnuCoords, mnuSize and mnuHotKeys.
     */
    public static int isBlockMs = 0;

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
                   xHK = isClickY;
                   zWndHKeys = 0;
                   isBlockHK = 0;
                   hkeysForm.setLocation(xHK, xHK);
                   isHKeysModal = 1;
                   // The current hot-key settings are saved here before the dialog opens, so
                   // unsafeHKeysSets can restore them.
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
  public static void unsafeHKeysSets() {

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
        // The codes 48 to 57 and 65 to 90 are shown as their own character, so 65 gives "A" and 53
        // gives "5".
        if ((KbdCd >= 48 && KbdCd <= 57) || (KbdCd >= 65 && KbdCd <= 90)) {
              return String.valueOf((char) KbdCd).trim().toUpperCase();
        } else if (KbdCd == 8) {
              return "BkSp";
        } else if (KbdCd == 13 || KbdCd == 10) {
              return "Enter";
        } else if (KbdCd == 16) {
              return "Shift";
        } else if (KbdCd == 17) {
              return "Ctrl";
        } else if (KbdCd == 18) {
              return "Alt";
        } else if (KbdCd == 19) {
              return "Pause";
        } else if (KbdCd == 20) {              
              return "Caps";
        } else if (KbdCd == 27) {              
                return "Esc";
        } else if (KbdCd == 32) {              
                return "Space";               
        } else if (KbdCd == 33) {              
                return "PgUp";              
        } else if (KbdCd == 34) {          
              return "PgDn";
        } else if (KbdCd == 35) {                
              return "End";
        } else if (KbdCd == 36) {                
              return "Home";           
        } else if (KbdCd == 155 || KbdCd == 156) {                  
              return "Ins";
        } else if (KbdCd == 127) {                
              return "Del";                
        } else if (KbdCd == 96) {               
              return "0 Num";
        } else if (KbdCd == 97) {                
              return "1 Num";
        } else if (KbdCd == 98) {               
              return "2 Num";
        } else if (KbdCd == 99) {                
              return "3 Num";
        } else if (KbdCd == 100) {               
              return "4 Num";
        } else if (KbdCd == 101) {                
              return "5 Num";
        } else if (KbdCd == 102) {               
              return "6 Num";
        } else if (KbdCd == 103) {               
              return "7 Num";
        } else if (KbdCd == 104) {                
              return "8 Num";
        } else if (KbdCd == 105) {               
              return "9 Num";
        } else if (KbdCd == 106) {               
              return "* Num";               
        } else if (KbdCd == 107) {               
              return "+ Num";               
        } else if (KbdCd == 109) {                
              return "- Num";              
        } else if (KbdCd == 110) {               
              return ". Num";
        } else if (KbdCd == 111) {                
              return "/ Num";
        } else if (KbdCd == 112) {          
              return "F1";
        } else if (KbdCd == 113) {          
              return "F2";
        } else if (KbdCd == 114) {               
              return "F3";
        } else if (KbdCd == 115) {               
              return "F4";
        } else if (KbdCd == 116) {               
              return "F5";
        } else if (KbdCd == 117) {               
              return "F6";
        } else if (KbdCd == 118) {               
              return "F7";
        } else if (KbdCd == 119) {               
              return "F8";
        } else if (KbdCd == 120) {               
              return "F9";
        } else if (KbdCd == 121) {                
              return "F10";
        } else if (KbdCd == 122) {              
              return "F11";
        } else if (KbdCd == 123) {               
              return "F12";               
        } else if (KbdCd == 144) {               
              return "NumLk";
        } else if (KbdCd == 145) {                 
              return "ScrLk";
        } else if (KbdCd == 59) {               
              return ": ;";
        } else if (KbdCd == 61) {                
              return "+ =";
        } else if (KbdCd == 44) {                
              return "< ,";
        } else if (KbdCd == 45) {                
              return "_ -";
        } else if (KbdCd == 46) {                
              return "> .";               
        } else if (KbdCd == 47) {               
              return "? /";               
        } else if (KbdCd == 192) {               
              return "~ `";               
        } else if (KbdCd == 91) {               
              return "{ [";               
        } else if (KbdCd == 220) {               
              return "/ \\";               
        } else if (KbdCd == 93) {                
              return "} ]";
        } else if (KbdCd == 222) {               
              return "\" '";               
        } else if (KbdCd == 92) {               
              return "| \\";               
        } else {
              KbdCd = 0;
              return "  ";
        }                                

  } 
  
}
