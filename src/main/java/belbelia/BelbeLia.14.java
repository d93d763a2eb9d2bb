package belbelia;
import java.awt.Color;
import java.awt.Font;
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

// State flags and the right-click popup menu of the ruler, with its items, their borders,
// fonts, selection states and click handlers.
public class BelbeLia  {

    /**
     * One flag per menu item that has handlers, set by that item's mousePressed listener and
     * consumed by its actionPerformed listener. Each flag is true only between a left-button press
     * on the item and the action that follows, and the action listener always resets it to false.
     * Item15 opens a submenu and gets no listeners, so it has no flag.
     */
    public static boolean ItemM01 = false;
    public static boolean ItemM02 = false;
    public static boolean ItemM03 = false;
    public static boolean ItemM04 = false;
    public static boolean ItemM05 = false;
    public static boolean ItemM06 = false;
    public static boolean ItemM07 = false;
    public static boolean ItemM08 = false;
    public static boolean ItemM09 = false;
    public static boolean ItemM10 = false;
    public static boolean ItemM11 = false;
    public static boolean ItemM12 = false;
    public static boolean ItemM13 = false;
    public static boolean ItemM14 = false;
    public static boolean ItemM16 = false;
    public static boolean ItemM17 = false;
    public static boolean ItemM18 = false;
    public static boolean ItemM19 = false;
    public static boolean ItemM20 = false;
    public static boolean ItemM21 = false;
    public static boolean ItemM22 = false;
    public static boolean ItemM23 = false;
    public static boolean ItemM31 = false;
    public static boolean ItemM32 = false;
    /**
     * True selects Item09 and false selects Item10 in the constructor. The fallback branches of
     * those two items read it the same way.
     */
    public static   boolean   zRuler = false;
    /**
     * The constructor selects Item18 only when this is 1, and Item17 for any other value. The
     * Item17 fallback, however, selects Item17 only when the value is exactly 0, so any value
     * other than 0 or 1 is read differently by the two places.
     */
    public static   int       isLng = 0;
    /**
     * Packs three menu choices into one number from 0 to 7. Bit 0 set means dark (Item06), bit 1
     * set means vertical (Item04), and bit 2 set means the 8/10 scale (Item08). For example, 6 is
     * binary 110: vertical, light, 8/10. Every selection test below assumes this layout, so all of
     * them must change together.
     */
    public static int   nTypeRuler = 0;
    public static boolean    isLine = false;
    public static boolean   isDefault = true;
    public static boolean     isHotKeys = false;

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

            // This applies the same compound border that line 79 sets as the default. A gray line
            // outside, plus 5 pixels of top padding and 4 on the other sides.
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
                        mnuGorizontal();
                    else {
                        // This must use the same horizontal set as line 188: 0, 1, 4, 5.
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
                        // This must match the light set of line 190: 0, 2, 4, 6.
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
                        // This must match the 10/8 set of line 192: 0 to 3.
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
}
