package belbelia;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.UIManager;

/**
 * Ruler settings are kept in static fields. The popup reads them to decide which of its items
 * start out checked.
 */
public class BelbeLia {
    /**
     * Each ItemMxx flag pairs with ItemXX. A left-button press on that item sets it, and the
     * item's action reads it and clears it. ItemM15 and ItemM24 to ItemM30 have no items to pair
     * with.
     */
    public static boolean ItemM01 = false, ItemM02 = false, ItemM03 = false, ItemM04 = false, ItemM05 = false;
    public static boolean ItemM06 = false, ItemM07 = false, ItemM08 = false, ItemM09 = false, ItemM10 = false;
    public static boolean ItemM11 = false, ItemM12 = false, ItemM13 = false, ItemM14 = false, ItemM16 = false;
    public static boolean ItemM17 = false, ItemM18 = false, ItemM19 = false, ItemM20 = false, ItemM21 = false;
    public static boolean ItemM22 = false, ItemM23 = false, ItemM31 = false, ItemM32 = false;
    /**
     * The "Over windows..." item (Item09) is checked when this is true, and "Normal window..."
     * (Item10) is checked when it is false.
     */
    public static boolean zRuler = false;// false - нормальное, на окнах
    public static int isLng = 0; // 0-Russian, 1-English
    /**
     * Within 0..7 this holds three independent choices, one per bit. Bit 0 set means Dark, bit 1
     * set means Vertical, and bit 2 set means 8/10 scale. For example, 6 = 4 + 2 gives vertical,
     * bright, 8/10, and 1 gives horizontal, dark, 10/8. The menu sync below tests explicit value
     * lists that agree only for 0..7.
     */
    public static int nTypeRuler = 0;
    public static boolean isLine = false;
    public static boolean isDefault = true;
    public static boolean isHotKeys = false;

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
         // On a left click, mnuGorizontal is called with the item already toggled by Swing.
         if (ItemM03) {
             mnuGorizontal();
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
} // class BelbeLia
