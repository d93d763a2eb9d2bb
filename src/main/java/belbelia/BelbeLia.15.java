package belbelia;
import java.awt.Color;
import java.awt.Font;
import java.awt.MenuItem;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.UIManager;

/**
 * Shared state for the tray popup menus, held in static fields. The English and Russian menus read
 * and write the same flags, so a change made through one menu is seen by the other.
 */
public class BelbeLia {

  public static SPRF mainForm = new SPRF();

  public static boolean isTray = false;
  public static boolean noTray = false;

  // System Tray...
  public static TrayIcon newTray = null;
  public static SystemTray sysTray = null;

  /**
   * Each ItemT flag is true only when the last mouse press on its item was the left button. The
   * action handlers act only while the flag is true, and most clear it afterwards, so a right or
   * middle click on an item does nothing.
   */
  public static boolean ItemM01 = false;
  public static boolean ItemT01 = false;
  public static boolean ItemT02 = false;
  public static boolean ItemT03 = false;
  public static boolean ItemT04 = false;
  public static boolean ItemT05 = false;
  public static boolean ItemT06 = false;
  public static boolean ItemT07 = false;
  public static boolean ItemT08 = false;

  public static MenuItem Tray09 = new MenuItem("");

  /**
   * These are base texts for the Tray09 label, which the Item05 handlers prefix with an ON or OFF
   * tag. An isLng of 1 picks the English text; any other value picks the Russian one.
   */
  public static String TrayR09 = " Контроль видимости...   ";
  public static String TrayE09 = " Visibility control... ";
  public static int isLng = 0;
  /**
   * Starts at 2 and is set to 0 when the ruler is opened from either tray menu.
   */
  public static int TheQuitProg = 2;

  /**
   * The value at construction time sets the initial check mark of Item05 in both menus. Changing
   * the field later does not update the marks by itself.
   */
  public static boolean isSafeMode = true;
  public static int isVisible = 0;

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
          if( ItemT05 ) {
          if( isTray ) {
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
          }
          else {
            // Not a left click: restore the check mark to the current state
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
          if( ItemT05 ) {
          if( isTray ) {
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
          }
          else {
            // Not a left click: restore the check mark to the current state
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
