/*
 * An undecorated, fixed 304×172 frame whose only component is one label, and that label works as a
 * hand-drawn hot-key settings panel: each mouse press is hit-tested against hard-coded pixel
 * rectangles to accept, cancel, start a window drag, switch one of six key slots on or off, or
 * focus that slot's text field. All state lives in static fields of BelbeLia. Every handler first
 * checks the gates TheQuitProg == 0, isVisible == 1 and isHKeysModal == 1, then holds isBlockHK at
 * 1 while it runs, so an overlapping handler skips its work. A drag needs a press in the top
 * strip, which records the grab offset and sets zWndHKeys to 1; drag events then move the frame,
 * and release clears zWndHKeys.
 */
package belbelia;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.MouseInfo;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SPRK extends JFrame {

    public SPRK() {
        initComponents();
    }

    /**
     * Sizes the frame and label identically so the label covers the whole content pane from its
     * origin. Label-local mouse coordinates can then be compared directly against the pixel
     * rectangles, and they equal the offset of the pointer from the frame's top-left corner.
     */
    private void initComponents() {

        hkeysLabel = new JLabel();

        // Window-system close requests only reach formWindowClosing. That handler decides what
        // closing does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setBackground(new java.awt.Color(0, 0, 0));
        setBounds(new java.awt.Rectangle(0, 0, 0, 0));
        setFocusableWindowState(false);
        setForeground(new java.awt.Color(0, 0, 0));
        setIconImages(null);
        setLocation(new java.awt.Point(0, 0));
        setMaximumSize(new java.awt.Dimension(304, 172));
        setMinimumSize(new java.awt.Dimension(304, 172));
        setModalExclusionType(null);
        setName(""); // NOI18N
        // There is no title bar, so moving the window relies on the drag handling on the label's
        // top strip.
        setUndecorated(true);
        setPreferredSize(new java.awt.Dimension(304, 172));
        setResizable(false);
        setSize(new java.awt.Dimension(304, 172));
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }

            @Override
            public void windowIconified(java.awt.event.WindowEvent evt) {
                formWindowIconified(evt);
            }
        });

        addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        hkeysLabel.setBackground(new java.awt.Color(0, 0, 0));
        hkeysLabel.setFont(new java.awt.Font("Georgia", 0, 12)); // NOI18N
        hkeysLabel.setForeground(new java.awt.Color(0, 0, 0));
        hkeysLabel.setHorizontalAlignment(SwingConstants.LEFT);
        hkeysLabel.setVerticalAlignment(SwingConstants.TOP);
        hkeysLabel.setAlignmentY(0.0F);
        hkeysLabel.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        hkeysLabel.setFocusable(false);
        hkeysLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        hkeysLabel.setIconTextGap(0);
        hkeysLabel.setInheritsPopupMenu(false);
        hkeysLabel.setMaximumSize(new java.awt.Dimension(304, 172));
        hkeysLabel.setMinimumSize(new java.awt.Dimension(304, 172));
        hkeysLabel.setPreferredSize(new java.awt.Dimension(304, 172));
        hkeysLabel.setRequestFocusEnabled(false);
        hkeysLabel.setVerifyInputWhenFocusTarget(false);
        hkeysLabel.setVerticalTextPosition(SwingConstants.TOP);
        // Motion events drive cursor and tooltip feedback, and the window drag once a press has
        // armed it.
        hkeysLabel.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            @Override
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                hkeysLabelMouseDragged(evt);
            }

            @Override
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                hkeysLabelMouseMoved(evt);
            }
        });
        hkeysLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                hkeysLabelMousePressed(evt);
            }

            @Override
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                hkeysLabelMouseReleased(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(hkeysLabel, GroupLayout.PREFERRED_SIZE, 304, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(hkeysLabel, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
        );

        getAccessibleContext().setAccessibleParent(this);
    }

    /**
     * Records the pointer's screen position first, then dispatches on the press point inside the
     * label. Every bound is strict, so the close box is x 282..298, y 6..22. The if/else order
     * matters because the close box lies inside the y 0..27 drag strip: testing the strip first
     * would turn every close click into a drag start. Only the left button acts, but isBlockHK is
     * released after any button.
     */
    private void hkeysLabelMousePressed(MouseEvent evt) {

        try {
            // If the screen position cannot be read, the catch rebuilds it from the label-local
            // point plus the last stored grab offset.
            BelbeLia.xyTestSPRK = (MouseInfo.getPointerInfo().getLocation());
        } catch (Exception exc) {
            BelbeLia.xyTestSPRK.x = evt.getX() + BelbeLia.xWndHK;
            BelbeLia.xyTestSPRK.y = evt.getY() + BelbeLia.yWndHK;
        }

        if (BelbeLia.TheQuitProg == 0 && BelbeLia.isVisible == 1 && BelbeLia.isBlockHK == 0 && BelbeLia.isHKeysModal == 1) {
            BelbeLia.isBlockHK = 1;

            if (evt.getButton() == MouseEvent.BUTTON1) {

                // Close box, which cancels: calls restoreHKeysSets, disposes the frame, turns hot
                // keys off, unchecks item 16 in both popup menus and marks the dialog finished
                // with isHKeysModal = 2.
                if ((evt.getX() > 281) && (evt.getX() < 299) && (evt.getY() > 5) && (evt.getY() < 23)) {

                    BelbeLia.restoreHKeysSets();

                    setVisible(false);
                    dispose();
                    BelbeLia.isHotKeys = false;
                    BelbeLia.PopUpRulerR.Item16.setSelected(false);
                    BelbeLia.PopUpRulerE.Item16.setSelected(false);
                    BelbeLia.isHKeysModal = 2;
                } else if ((evt.getX() > 123) && (evt.getX() < 192) && (evt.getY() > 144) && (evt.getY() < 161)) {
                    setVisible(false);
                    dispose();
                    BelbeLia.isHKeysModal = 2;
                } else if ((evt.getY() >= 0) && (evt.getY() <= 27)) {
                    BelbeLia.isBlockHK = 1;
                    BelbeLia.zWndHKeys = 1;

                    BelbeLia.xyMouseHKeys = BelbeLia.xyTestSPRK;
                    BelbeLia.xWndHKeys = BelbeLia.xyMouseHKeys.x;
                    BelbeLia.yWndHKeys = BelbeLia.xyMouseHKeys.y;
                    BelbeLia.xWndHK = evt.getX();
                    BelbeLia.yWndHK = evt.getY();
                } else if ((evt.getX() > 7) && (evt.getX() < 21) && (evt.getY() > 53) && (evt.getY() < 67)) {
                    // Switching off clears the text and disables the field. Switching on puts two
                    // spaces in it and enables it. Both paths reset the stored key code to
                    // VK_UNDEFINED, so a re-enabled slot must be assigned a key again.
                    // printHotKeys is then called to refresh the display.
                    if (BelbeLia.isHKa1) {
                        BelbeLia.txtHKa1.setText("");
                        BelbeLia.codeHKa1 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKa1.setEnabled(false);
                        BelbeLia.isHKa1 = false;
                    } else {
                        BelbeLia.txtHKa1.setText("  ");
                        BelbeLia.codeHKa1 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKa1.setEnabled(true);
                        BelbeLia.isHKa1 = true;
                    }

                    BelbeLia.printHotKeys();
                } else if ((evt.getX() > 107) && (evt.getX() < 121) && (evt.getY() > 53) && (evt.getY() < 67)) {
                    if (BelbeLia.isHKa2) {
                        BelbeLia.txtHKa2.setText("");
                        BelbeLia.codeHKa2 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKa2.setEnabled(false);
                        BelbeLia.isHKa2 = false;
                    } else {
                        BelbeLia.txtHKa2.setText("  ");
                        BelbeLia.codeHKa2 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKa2.setEnabled(true);
                        BelbeLia.isHKa2 = true;
                    }

                    BelbeLia.printHotKeys();
                } else if ((evt.getX() > 207) && (evt.getX() < 221) && (evt.getY() > 53) && (evt.getY() < 67)) {
                    if (BelbeLia.isHKa3) {
                        BelbeLia.txtHKa3.setText("");
                        BelbeLia.codeHKa3 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKa3.setEnabled(false);
                        BelbeLia.isHKa3 = false;
                    } else {
                        BelbeLia.txtHKa3.setText("  ");
                        BelbeLia.codeHKa3 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKa3.setEnabled(true);
                        BelbeLia.isHKa3 = true;
                    }

                    BelbeLia.printHotKeys();
                } else if ((evt.getX() > 7) && (evt.getX() < 21) && (evt.getY() > 108) && (evt.getY() < 122)) {
                    if (BelbeLia.isHKb1) {
                        BelbeLia.txtHKb1.setText("");
                        BelbeLia.codeHKb1 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKb1.setEnabled(false);
                        BelbeLia.isHKb1 = false;
                    } else {
                        BelbeLia.txtHKb1.setText("  ");
                        BelbeLia.codeHKb1 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKb1.setEnabled(true);
                        BelbeLia.isHKb1 = true;
                    }

                    BelbeLia.printHotKeys();
                } else if ((evt.getX() > 107) && (evt.getX() < 121) && (evt.getY() > 108) && (evt.getY() < 122)) {
                    if (BelbeLia.isHKb2) {
                        BelbeLia.txtHKb2.setText("");
                        BelbeLia.codeHKb2 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKb2.setEnabled(false);
                        BelbeLia.isHKb2 = false;
                    } else {
                        BelbeLia.txtHKb2.setText("  ");
                        BelbeLia.codeHKb2 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKb2.setEnabled(true);
                        BelbeLia.isHKb2 = true;
                    }

                    BelbeLia.printHotKeys();
                } else if ((evt.getX() > 207) && (evt.getX() < 221) && (evt.getY() > 108) && (evt.getY() < 122)) {
                    if (BelbeLia.isHKb3) {
                        BelbeLia.txtHKb3.setText("");
                        BelbeLia.codeHKb3 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKb3.setEnabled(false);
                        BelbeLia.isHKb3 = false;
                    } else {
                        BelbeLia.txtHKb3.setText("  ");
                        BelbeLia.codeHKb3 = KeyEvent.VK_UNDEFINED;
                        BelbeLia.txtHKb3.setEnabled(true);
                        BelbeLia.isHKb3 = true;
                    }

                    BelbeLia.printHotKeys();
                } else if ((evt.getX() > 27) && (evt.getX() < 88) && (evt.getY() > 53) && (evt.getY() < 68)) {
                    BelbeLia.txtHKa1.grabFocus();
                    BelbeLia.txtHKa1.requestFocus();
                } else if ((evt.getX() > 127) && (evt.getX() < 188) && (evt.getY() > 53) && (evt.getY() < 68)) {
                    BelbeLia.txtHKa2.grabFocus();
                    BelbeLia.txtHKa2.requestFocus();
                } else if ((evt.getX() > 227) && (evt.getX() < 288) && (evt.getY() > 53) && (evt.getY() < 68)) {
                    BelbeLia.txtHKa3.grabFocus();
                    BelbeLia.txtHKa3.requestFocus();
                } else if ((evt.getX() > 27) && (evt.getX() < 88) && (evt.getY() > 108) && (evt.getY() < 123)) {
                    BelbeLia.txtHKb1.grabFocus();
                    BelbeLia.txtHKb1.requestFocus();
                } else if ((evt.getX() > 127) && (evt.getX() < 188) && (evt.getY() > 108) && (evt.getY() < 123)) {
                    BelbeLia.txtHKb2.grabFocus();
                    BelbeLia.txtHKb2.requestFocus();
                } else if ((evt.getX() > 227) && (evt.getX() < 288) && (evt.getY() > 108) && (evt.getY() < 123)) {
                    BelbeLia.txtHKb3.grabFocus();
                    BelbeLia.txtHKb3.requestFocus();
                }
            }

            BelbeLia.isBlockHK = 0;
        }
    }

    /**
     * The frame is kept from staying minimized. On iconify it is hidden, disposed, reset to NORMAL
     * and shown again, provided the program is not quitting and isVisible is 1.
     */
    private void formWindowIconified(java.awt.event.WindowEvent evt) {
        if (BelbeLia.TheQuitProg == 0 && BelbeLia.isVisible == 1) {
            this.setVisible(false);
            this.dispose();
            this.setState(JFrame.NORMAL);
            this.setVisible(true);
        }
    }

    /**
     * Closing the frame from the window system ends the program's interactive state. isHKeysModal
     * drops to 0 and the three block flags and TheQuitProg are set to 1. Every handler here then
     * fails its gate.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        if (evt.getID() == evt.WINDOW_CLOSING) {
            this.setVisible(false);
            this.dispose();
            BelbeLia.isHKeysModal = 0;
            BelbeLia.isBlockHK = 1;
            BelbeLia.isBlockKb = 1;
            BelbeLia.isBlockKr = 1;
            BelbeLia.TheQuitProg = 1;
        }
    }

    /**
     * Release only refreshes the pointer position and disarms dragging, with no gate check. A
     * later drag does nothing until a new press in the title strip sets zWndHKeys again.
     */
    private void hkeysLabelMouseReleased(MouseEvent evt) {

        try {
            BelbeLia.xyTestSPRK = (MouseInfo.getPointerInfo().getLocation());
        } catch (Exception exc) {
            BelbeLia.xyTestSPRK.x = evt.getX() + BelbeLia.xWndHK;
            BelbeLia.xyTestSPRK.y = evt.getY() + BelbeLia.yWndHK;
        }

        BelbeLia.zWndHKeys = 0;
    }

    /**
     * Moves the frame so the grabbed point stays under the pointer: new top-left = pointer screen
     * position minus grab offset. Example: offset (50,10) and pointer at screen (500,340) give
     * location (450,330). This holds only while zWndHKeys is 1, which a press in the title strip
     * sets.
     */
    private void hkeysLabelMouseDragged(MouseEvent evt) {
        try {
            BelbeLia.xyTestSPRK = (MouseInfo.getPointerInfo().getLocation());
        } catch (Exception exc) {
            BelbeLia.xyTestSPRK.x = evt.getX() + BelbeLia.xWndHK;
            BelbeLia.xyTestSPRK.y = evt.getY() + BelbeLia.yWndHK;
        }

        if (BelbeLia.TheQuitProg == 0 && BelbeLia.isVisible == 1 && BelbeLia.isBlockHK == 0 && BelbeLia.isHKeysModal == 1 && BelbeLia.zWndHKeys == 1) {
            BelbeLia.isBlockHK = 1;

            BelbeLia.xyMouseHKeys = BelbeLia.xyTestSPRK;
            BelbeLia.xHK = BelbeLia.xyMouseHKeys.x - BelbeLia.xWndHK;
            BelbeLia.yHK = BelbeLia.xyMouseHKeys.y - BelbeLia.yWndHK;

            // The results are kept between Integer.MIN_VALUE + 1 and Integer.MAX_VALUE before
            // being passed to setLocation.
            if (BelbeLia.xHK > Integer.MAX_VALUE - 1) {
                BelbeLia.xHK = Integer.MAX_VALUE;
            }
            if (BelbeLia.yHK > Integer.MAX_VALUE - 1) {
                BelbeLia.yHK = Integer.MAX_VALUE;
            }
            if (BelbeLia.xHK < Integer.MIN_VALUE + 1) {
                BelbeLia.xHK = Integer.MIN_VALUE + 1;
            }
            if (BelbeLia.yHK < Integer.MIN_VALUE + 1) {
                BelbeLia.yHK = Integer.MIN_VALUE + 1;
            }

            this.setLocation(BelbeLia.xHK, BelbeLia.yHK);

            BelbeLia.isBlockHK = 0;
        }
    }

    /**
     * Gives hover feedback using the same rectangles as the press handler. A text cursor shows
     * over the six text fields, and a default cursor shows elsewhere. A tooltip is chosen for the
     * close box, the accept area or any toggle box, in English when isLng is 1 and in Russian
     * otherwise.
     */
    private void hkeysLabelMouseMoved(MouseEvent evt) {

        try {
            BelbeLia.xyTestSPRK = (MouseInfo.getPointerInfo().getLocation());
        } catch (Exception exc) {
            BelbeLia.xyTestSPRK.x = evt.getX() + BelbeLia.xWndHK;
            BelbeLia.xyTestSPRK.y = evt.getY() + BelbeLia.yWndHK;
        }

        if (BelbeLia.TheQuitProg == 0 && BelbeLia.isVisible == 1 && BelbeLia.isBlockHK == 0 && BelbeLia.isHKeysModal == 1) {
            BelbeLia.isBlockHK = 1;

            // The six field rectangles here must match the focus rectangles in
            // hkeysLabelMousePressed, or the cursor and the click target will disagree.
            if ((evt.getX() > 27 && evt.getX() < 88 && evt.getY() > 53 && evt.getY() < 68) || (evt.getX() > 127 && evt.getX() < 188 && evt.getY() > 53 && evt.getY() < 68) || (evt.getX() > 227 && evt.getX() < 288 && evt.getY() > 53 && evt.getY() < 68) || (evt.getX() > 27 && evt.getX() < 88 && evt.getY() > 108 && evt.getY() < 123) || (evt.getX() > 127 && evt.getX() < 188 && evt.getY() > 108 && evt.getY() < 123) || (evt.getX() > 227 && evt.getX() < 288 && evt.getY() > 108 && evt.getY() < 123)) {
                hkeysLabel.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
            } else {
                hkeysLabel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

            if ((evt.getX() > 281) && (evt.getX() < 299) && (evt.getY() > 5) && (evt.getY() < 23)) {
                if (BelbeLia.isLng == 1) {
                    hkeysLabel.setToolTipText(" Not to include \u00abhot\u00bb keys ");
                } else {
                    hkeysLabel.setToolTipText(" Не включать «горячие» клавиши ");
                }
            } else if ((evt.getX() > 123) && (evt.getX() < 192) && (evt.getY() > 144) && (evt.getY() < 161)) {
                if (BelbeLia.isLng == 1) {
                    hkeysLabel.setToolTipText(" To include \u00abhot\u00bb keys ");
                } else {
                    hkeysLabel.setToolTipText(" Включить «горячие» клавиши ");
                }
            } else if ((evt.getX() > 7 && evt.getX() < 21 && evt.getY() > 53 && evt.getY() < 67) || (evt.getX() > 107 && evt.getX() < 121 && evt.getY() > 53 && evt.getY() < 67) || (evt.getX() > 207 && evt.getX() < 221 && evt.getY() > 53 && evt.getY() < 67) || (evt.getX() > 7 && evt.getX() < 21 && evt.getY() > 108 && evt.getY() < 122) || (evt.getX() > 107 && evt.getX() < 121 && evt.getY() > 108 && evt.getY() < 122) || (evt.getX() > 207 && evt.getX() < 221 && evt.getY() > 108 && evt.getY() < 122)) {
                if (BelbeLia.isLng == 1) {
                    hkeysLabel.setToolTipText(" On/Off ");
                } else {
                    hkeysLabel.setToolTipText(" Вкл./Выкл. ");
                }
            } else {
                // Clearing the tooltip with null removes it when the pointer leaves every labelled
                // area.
                hkeysLabel.setToolTipText(null);
            }

            BelbeLia.isBlockHK = 0;
        }
    }

    /**
     * Keyboard shortcuts mirror the mouse. Enter, key code 13 or Space accept like the accept
     * area. Escape cancels exactly like the close box, including restoreHKeysSets and unchecking
     * both menu items. Other keys only take and release isBlockHK.
     */
    private void formKeyPressed(KeyEvent evt) {
        if (BelbeLia.TheQuitProg == 0 && BelbeLia.isVisible == 1 && BelbeLia.isBlockHK == 0 & BelbeLia.isHKeysModal == 1) {
            BelbeLia.isBlockHK = 1;

            if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == 13 || evt.getKeyCode() == KeyEvent.VK_SPACE) {
                this.setVisible(false);
                this.dispose();
                BelbeLia.isHKeysModal = 2;
            } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {

                BelbeLia.restoreHKeysSets();
                this.setVisible(false);
                this.dispose();
                BelbeLia.isHotKeys = false;
                BelbeLia.PopUpRulerR.Item16.setSelected(false);
                BelbeLia.PopUpRulerE.Item16.setSelected(false);
                BelbeLia.isHKeysModal = 2;

            }
            BelbeLia.isBlockHK = 0;
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) throws Exception {

        // Nimbus is used when installed. If it is missing or fails to load, the exception is
        // swallowed and the default look and feel stays.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());

                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | javax.swing.UnsupportedLookAndFeelException ex) {
        }

        // The frame is built and shown on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SPRK().setVisible(true);
            }
        });

    }
    /**
     * The single label that paints the panel and receives every mouse event. It is package-visible
     * and assigned in initComponents, so it is non-null after construction.
     */
    JLabel hkeysLabel;
}
