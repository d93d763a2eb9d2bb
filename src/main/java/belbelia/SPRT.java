/*
 * Runs a small borderless panel that adjusts how opaque the main window is. Every setting lives in
 * shared static BelbeLia fields, not in the panel. Mouse presses on the label are sorted by fixed
 * pixel rectangles into a Return button, an Ok button, a drag strip along the top and a 0..100
 * slider. A press arms a drag mode in zWndTrans, which the drag handler follows until release
 * clears it. The slider value nWndScale maps to an opacity tRuler between 0.13 and 1.0, which is
 * pushed to mainForm after printTransX; arrow keys step the same value, and Enter, Space or Esc
 * close the panel.
 */
package belbelia;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JFrame;

/**
 * Undecorated 276x58 panel that sets the opacity of BelbeLia.mainForm with a slider, the arrow keys
 * and Return/Ok buttons. All state lives in static BelbeLia fields, and every handler acts only
 * while TheQuitProg == 0, isVisible == 1, isBlockTS == 0 and isTransModal == 1.
 */
public class SPRT extends javax.swing.JFrame {
    // Variables declaration - do not modify
    javax.swing.JLabel transLabel;
    // End of variables declaration

    public SPRT() {
        // Builds the components only; showing the panel is left to the caller, as main does with
        // setVisible(true).
        initComponents();
    }

    /**
     * Fixes the window and its single label at 276x58 pixels. Every hit zone in the mouse handlers
     * is a hard-coded rectangle in this coordinate space, so changing these sizes means moving
     * those rectangles as well.
     */
    @SuppressWarnings("unchecked")
    // Generated code-------------------------------------------------------------
    private void initComponents() {

        transLabel = new javax.swing.JLabel();

        // With DO_NOTHING_ON_CLOSE a close request does not hide the frame by itself;
        // formWindowClosing does the hiding and raises the quit flags.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setBackground(new java.awt.Color(0, 0, 0));
        setBounds(new java.awt.Rectangle(0, 0, 0, 0));
        // The panel cannot become the focused window, so showing or clicking it does not take
        // focus from other windows.
        setFocusableWindowState(false);
        setForeground(new java.awt.Color(0, 0, 0));
        setIconImages(null);
        setLocation(new java.awt.Point(0, 0));
        setMaximumSize(new java.awt.Dimension(276, 58));
        setMinimumSize(new java.awt.Dimension(276, 58));
        setModalExclusionType(null);
        setName(""); // NOI18N
        // Without a title bar, the panel can only be moved through the drag strip handled in
        // transLabelMousePressed and transLabelMouseDragged.
        setUndecorated(true);
        setPreferredSize(new java.awt.Dimension(276, 58));
        setResizable(false);
        setSize(new java.awt.Dimension(276, 58));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowIconified(java.awt.event.WindowEvent evt) {
                formWindowIconified(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        transLabel.setBackground(new java.awt.Color(0, 0, 0));
        transLabel.setFont(new java.awt.Font("Georgia", 0, 12)); // NOI18N
        transLabel.setForeground(new java.awt.Color(0, 0, 0));
        transLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        transLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transLabel.setAlignmentY(0.0F);
        transLabel.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        transLabel.setFocusable(false);
        transLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        transLabel.setIconTextGap(0);
        transLabel.setInheritsPopupMenu(false);
        transLabel.setMaximumSize(new java.awt.Dimension(276, 58));
        transLabel.setMinimumSize(new java.awt.Dimension(276, 58));
        transLabel.setPreferredSize(new java.awt.Dimension(276, 58));
        transLabel.setRequestFocusEnabled(false);
        transLabel.setVerifyInputWhenFocusTarget(false);
        transLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        transLabel.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                transLabelMouseDragged(evt);
            }
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                transLabelMouseMoved(evt);
            }
        });
        transLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                transLabelMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                transLabelMouseReleased(evt);
            }
        });

        // GroupLayout with no gaps puts the label at the content pane origin at its preferred
        // size. Event coordinates on the label are therefore coordinates within the panel, which
        // the drag code relies on when it stores them as xWndTS and yWndTS.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(transLabel, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(transLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
        );

        getAccessibleContext().setAccessibleParent(this);
    }

    // Event on transLabel - Mouse Pressed --------------------------------------
    private void transLabelMousePressed(java.awt.event.MouseEvent evt) {
        // Takes the pointer's screen position from MouseInfo. If that fails, the existing
        // xyTestSPRT point is updated in place from the event position offset by xWndTS and
        // yWndTS.
        try {
            BelbeLia.xyTestSPRT = java.awt.MouseInfo.getPointerInfo().getLocation(); //Current mouse pointer position
        } catch (Exception e) {
            BelbeLia.xyTestSPRT.x = evt.getX()+BelbeLia.xWndTS;
            BelbeLia.xyTestSPRT.y = evt.getY()+BelbeLia.yWndTS;
        }

        // All four checks must pass; otherwise the press only refreshes xyTestSPRT.
        if (BelbeLia.TheQuitProg == 0) {
            if (BelbeLia.isVisible == 1) {
                if (BelbeLia.isBlockTS == 0) {
                    if (BelbeLia.isTransModal == 1) {
                        // Marks the panel busy so the other guarded handlers here ignore events
                        // until the reset after the zone checks.
                        BelbeLia.isBlockTS = 1;
                        // Only the left button acts; any other button falls straight through to
                        // the reset of isBlockTS.
                        if (evt.getButton() == MouseEvent.BUTTON1) {
                            //The "Return" button-------------------------------
                            if (evt.getX() > 253 & evt.getX() < 271 & evt.getY() > 5 & evt.getY() < 23) {
                                // Return closes the same way as Esc, through restoreTransSets; Ok,
                                // Enter and Space close without it.
                                BelbeLia.restoreTransSets();
                                setVisible(false);
                                dispose();
                                // Value 2 marks the panel as closed through its own controls,
                                // unlike 0 from closing the window. Either value leaves every
                                // guarded handler here inert.
                                BelbeLia.isTransModal = 2;
                            } //======================================================================
                            //The "Ok" button-----------------------------------
                            else {
                                // The Ok rectangle covers x 231..266 and y 33..48. It closes
                                // without restoreTransSets, so the opacity now on mainForm stays.
                                if (evt.getX() > 230 & evt.getX() < 267 & evt.getY() > 32 & evt.getY() < 49) {
                                    setVisible(false);
                                    dispose();
                                    BelbeLia.isTransModal = 2;
                                } //==================================================================
                                //The drag zone-------------------------------------
                                else {
                                    // The drag strip spans y 0..27 across the full width, apart
                                    // from the Return rectangle, which was tested first. Rows
                                    // 28..33, and anything below them outside the track, do
                                    // nothing.
                                    if (evt.getY() >= 0 & evt.getY() <= 27) {
                                        // zWndTrans 1 switches the drag handler to moving the
                                        // window. After the next line, xyMouseTrans refers to the
                                        // same Point object as xyTestSPRT.
                                        BelbeLia.zWndTrans = 1;
                                        BelbeLia.xyMouseTrans = BelbeLia.xyTestSPRT;
                                        BelbeLia.xWndTrans = BelbeLia.xyMouseTrans.x; //x of the current mouse position
                                        BelbeLia.yWndTrans = BelbeLia.xyMouseTrans.y; //y of the current mouse position
                                        // Keeps the grab offset inside the panel. For a press at
                                        // (40,10), later drags place the panel's top-left corner
                                        // 40 pixels left of and 10 pixels above the pointer.
                                        BelbeLia.xWndTS = evt.getX(); //x of the mouse inside the window
                                        BelbeLia.yWndTS = evt.getY(); //y of the mouse inside the window
                                    }//==================================================================
                                    //The slider zone-----------------------------------
                                    else {
                                        // The slider track covers x 14..221 and y 34..47.
                                        if (evt.getX() > 13 & evt.getX() < 222 & evt.getY() > 33 & evt.getY() < 48) {
                                            //The slider cursor-
                                            if (evt.getX() >= (2 * BelbeLia.nWndScale + 14) & evt.getX() <= (2 * BelbeLia.nWndScale + 21)) {
                                                // The cursor spans 8 pixels starting at
                                                // 2*nWndScale+14; with nWndScale 50 that is x
                                                // 114..121. Pressing it arms zWndTrans 2 without
                                                // changing the value, so the drag handler moves the
                                                // cursor from there.
                                                BelbeLia.zWndTrans = 2;
                                            } //==============================================================
                                            else {
                                                //The slider zone-----------------------------------
                                                //Get the requested value in the range 0..200 and halve it
                                                BelbeLia.pLn = evt.getX() - 14; //the transparent degree size 
                                                // A press elsewhere on the track jumps straight to
                                                // that spot. For example, x 114 gives 100, halved to
                                                // 50. The clamps keep the result within 0..100: x 14
                                                // maps to 0, and x 221 gives 207, clamped to 200,
                                                // which halves to 100.
                                                if (BelbeLia.pLn < 0) {
                                                    BelbeLia.pLn = 0;
                                                }
                                                if (BelbeLia.pLn > 200) {
                                                    BelbeLia.pLn = 200;
                                                }
                                                BelbeLia.pLn = Math.round(BelbeLia.pLn / 2);
                                                if (BelbeLia.pLn > 100) {
                                                    BelbeLia.pLn = 100;
                                                }
                                                BelbeLia.nWndScale = BelbeLia.pLn; //Calculate the level of transparency
                                                // Maps the 0..100 scale to an opacity: times 2.23,
                                                // rounded, plus 32, divided by 2.55, rounded, over
                                                // 100. Scale 0 gives 32/2.55 = 12.55 -> 13 -> 0.13.
                                                // Scale 50 gives 111.5 -> 112, then 144/2.55 = 56.47
                                                // -> 56 -> 0.56. Scale 100 gives 223, then 255/2.55
                                                // = 100 -> 1.0.
                                                BelbeLia.tRuler = (float) (BelbeLia.pLn * 2.23);
                                                BelbeLia.tRuler = Math.round((Math.round(BelbeLia.tRuler) + 32) / 2.55);
                                                BelbeLia.tRuler = BelbeLia.tRuler / 100f;
                                                // The clamps hold tRuler within 0.13..1.0, so the
                                                // main window never drops below 0.13 opacity, and
                                                // Window.setOpacity, which rejects values outside
                                                // 0..1, always gets a valid value.
                                                if (BelbeLia.tRuler < 0.13d) {
                                                    BelbeLia.tRuler = 0.13f;
                                                }
                                                if (BelbeLia.tRuler > 1f) {
                                                    BelbeLia.tRuler = 1f;
                                                }
                                                // Every change of scale in this panel ends with this
                                                // same printTransX then setOpacity pair.
                                                BelbeLia.printTransX();
                                                BelbeLia.mainForm.setOpacity(BelbeLia.tRuler);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Clears the busy mark whichever zone was hit, including presses that
                        // matched no zone or used another button.
                        BelbeLia.isBlockTS = 0;
                    }
                }
            }
        }
    }//================================================================================

    // Event on the form - Iconified ---------------------------------------------
    private void formWindowIconified(java.awt.event.WindowEvent evt) {
        // Undoes minimizing by hiding, disposing, restoring the NORMAL state and showing again.
        // Unlike the other handlers, it does not check isBlockTS or isTransModal.
        if (BelbeLia.TheQuitProg == 0) {
            if (BelbeLia.isVisible == 1) {
                this.setVisible(false);
                this.dispose();
                this.setState(JFrame.NORMAL);
                this.setVisible(true);
            }
        }
    }//===============================================================================

    // Event on the form - Window Closing --------------------------------------
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Closes the panel and raises isBlockTS, isBlockKb and isBlockKr. Setting TheQuitProg to 1
        // turns off every guarded handler in this class from then on.
        if (evt.getID() == WindowEvent.WINDOW_CLOSING) {
            this.setVisible(false);
            this.dispose();
            BelbeLia.isTransModal = 0;
            BelbeLia.isBlockTS = 1;
            BelbeLia.isBlockKb = 1;
            BelbeLia.isBlockKr = 1;
            BelbeLia.TheQuitProg = 1; //The program exit identifier
        }
    }//==============================================================================

    // Event on transLabel - Mouse Released --------------------------------
    private void transLabelMouseReleased(java.awt.event.MouseEvent evt) {
        // Refreshes the pointer position with the same fallback as the press handler.
        try {
            BelbeLia.xyTestSPRT = java.awt.MouseInfo.getPointerInfo().getLocation(); //Current mouse pointer position
        } catch (Exception e) {
            BelbeLia.xyTestSPRT.x = evt.getX()+BelbeLia.xWndTS;
            BelbeLia.xyTestSPRT.y = evt.getY()+BelbeLia.yWndTS;
        }
        // Ends any window or slider drag. This sits outside the guards, so a release always ends
        // the drag, even while the panel is busy or closed.
        BelbeLia.zWndTrans = 0;
    }//===============================================================================

    // Event on transLabel - Mouse Dragged (window drag when zWndTrans = 1, slider when zWndTrans = 2) ----------------
    private void transLabelMouseDragged(java.awt.event.MouseEvent evt) {
        // The drag handlers below read this position as the pointer's screen location.
        try {
            BelbeLia.xyTestSPRT = java.awt.MouseInfo.getPointerInfo().getLocation(); //Current mouse pointer position
        } catch (Exception e) {
            BelbeLia.xyTestSPRT.x = evt.getX()+BelbeLia.xWndTS;
            BelbeLia.xyTestSPRT.y = evt.getY()+BelbeLia.yWndTS;
        }
        if (BelbeLia.TheQuitProg == 0) {
            if (BelbeLia.isVisible == 1) {
                if (BelbeLia.isBlockTS == 0) {
                    if (BelbeLia.isTransModal == 1) {
                        //The drag barrier---------------------------------------------
                        if (BelbeLia.zWndTrans == 1) {
                            BelbeLia.isBlockTS = 1;
                            BelbeLia.xyMouseTrans = BelbeLia.xyTestSPRT;
                            // New top-left corner is the pointer minus the grab offset from the
                            // press. For example, pointer (500,300) with offset (40,10) moves the
                            // panel to (460,290).
                            BelbeLia.xTS = BelbeLia.xyMouseTrans.x - BelbeLia.xWndTS;
                            BelbeLia.yTS = BelbeLia.xyMouseTrans.y - BelbeLia.yWndTS;
                            if (BelbeLia.xTS > 2147483646) {
                                BelbeLia.xTS = 2147483647;
                            }
                            if (BelbeLia.yTS > 2147483646) {
                                BelbeLia.yTS = 2147483647;
                            }
                            if (BelbeLia.xTS < -2147483646) {
                                BelbeLia.xTS = -2147483647;
                            }
                            if (BelbeLia.yTS < -2147483646) {
                                BelbeLia.yTS = -2147483647;
                            }
                            setLocation(BelbeLia.xTS, BelbeLia.yTS);
                            BelbeLia.isBlockTS = 0;
                        }//====================================================================
                        //The transparency barrier--------------------------------------------
                        else {
                            // Follows the pointer's x along the track with the same mapping as a
                            // press. Neither x nor y is limited to the track rectangle here: the
                            // clamps pin anything left of x 14 to 0 and anything from x 214
                            // rightward to 100.
                            if (BelbeLia.zWndTrans == 2) {
                                BelbeLia.isBlockTS = 1;
                                BelbeLia.pLn = evt.getX() - 14; //the transparent degree size 
                                if (BelbeLia.pLn < 0) {
                                    BelbeLia.pLn = 0;
                                }
                                if (BelbeLia.pLn > 200) {
                                    BelbeLia.pLn = 200;
                                }
                                BelbeLia.pLn = Math.round(BelbeLia.pLn / 2);
                                if (BelbeLia.pLn > 100) {
                                    BelbeLia.pLn = 100;
                                }
                                BelbeLia.nWndScale = BelbeLia.pLn; //Calculate the level of transparency
                                BelbeLia.tRuler = (float) (BelbeLia.pLn * 2.23);
                                BelbeLia.tRuler = Math.round((Math.round(BelbeLia.tRuler) + 32) / 2.55);
                                BelbeLia.tRuler = BelbeLia.tRuler / 100f;
                                if (BelbeLia.tRuler < 0.13d) {
                                    BelbeLia.tRuler = 0.13f;
                                }
                                if (BelbeLia.tRuler > 1f) {
                                    BelbeLia.tRuler = 1f;
                                }
                                BelbeLia.printTransX();
                                BelbeLia.mainForm.setOpacity(BelbeLia.tRuler);
                                BelbeLia.isBlockTS = 0;
                            }
                        }//====================================================================
                    }
                }
            }
        }
    }//=================================================================================

    // Event on transLabel - Mouse Moved -------
    private void transLabelMouseMoved(java.awt.event.MouseEvent evt) {
        // Pointer tracking here keeps the fallback position current for the next press or drag.
        try {
            BelbeLia.xyTestSPRT = java.awt.MouseInfo.getPointerInfo().getLocation(); //Current mouse pointer position
        } catch (Exception e) {
            BelbeLia.xyTestSPRT.x = evt.getX()+BelbeLia.xWndTS;
            BelbeLia.xyTestSPRT.y = evt.getY()+BelbeLia.yWndTS;
        }
        if (BelbeLia.TheQuitProg == 0) {
            if (BelbeLia.isVisible == 1) {
                if (BelbeLia.isBlockTS == 0) {
                    if (BelbeLia.isTransModal == 1) {
                        // Only tooltips change here; the busy mark merely keeps this handler from
                        // overlapping the others.
                        BelbeLia.isBlockTS = 1;
                        //The "Return" button-------------------------------
                        if (evt.getX() > 253 & evt.getX() < 271 & evt.getY() > 5 & evt.getY() < 23) {
                            // isLng 1 selects the English text; any other value selects the
                            // Russian one.
                            if (BelbeLia.isLng == 1) {
                                this.transLabel.setToolTipText(" Return transparent level ");
                            } else {
                                this.transLabel.setToolTipText(" Вернуть значение прозрачности ");
                            }
                        } //=====================================================================
                        //The "Ok" button----------------------------------
                        else {
                            if (evt.getX() > 230 & evt.getX() < 267 & evt.getY() > 32 & evt.getY() < 49) {
                                if (BelbeLia.isLng == 1) {
                                    this.transLabel.setToolTipText(" Set transparent level ");
                                } else {
                                    this.transLabel.setToolTipText(" Установить значение прозрачности ");
                                }
                            } //===================================================================
                            //The slider cursor-
                            else {
                                // Over the cursor the tooltip shows the current opacity as a
                                // percentage; anywhere else, on or off the track, it is cleared.
                                if (evt.getX() > 13 & evt.getX() < 222 & evt.getY() > 33 & evt.getY() < 48) {
                                    if (evt.getX() >= (2 * BelbeLia.nWndScale + 14) & evt.getX() <= (2 * BelbeLia.nWndScale + 21)) {
                                        // The int cast truncates tRuler*100, so tRuler 0.56 shows
                                        // as 56%.
                                        BelbeLia.oLn = BelbeLia.tRuler * 100f; //Calculate the level of transparency level tRuler*100
                                        BelbeLia.qLn = (int) BelbeLia.oLn;
                                        this.transLabel.setToolTipText(" " + String.valueOf(BelbeLia.qLn) + "% ");
                                    } else {
                                        //Clear the hint
                                        this.transLabel.setToolTipText(null);
                                    } //===================================================
                                } else {
                                    //Clear the hint
                                    this.transLabel.setToolTipText(null);
                                }
                            }
                        }
                        // Cleared on every path through the zone checks above.
                        BelbeLia.isBlockTS = 0;
                    }
                }
            }
        }
    }//=================================================================================

    // Event on the form - Key Pressed ------------------------------------------------
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        if (BelbeLia.TheQuitProg == 0) {
            if (BelbeLia.isVisible == 1) {
                if (BelbeLia.isBlockTS == 0) {
                    if (BelbeLia.isTransModal == 1) {
                        BelbeLia.isBlockTS = 1;
                        //The "Left" button------------------------
                        if (evt.getKeyCode() == KeyEvent.VK_LEFT | evt.getKeyCode() == KeyEvent.VK_DOWN) {
                            // Left and Down lower the scale by one, stopping at 0, which moves the
                            // cursor 2 pixels left. From 50, a press gives 49, then 49*2.23 =
                            // 109.27 -> 109, and 141/2.55 = 55.29 -> 55 -> 0.55.
                            BelbeLia.nWndScale = BelbeLia.nWndScale - 1;
                            if (BelbeLia.nWndScale < 0) {
                                BelbeLia.nWndScale = 0;
                            }
                            BelbeLia.tRuler = (float) (BelbeLia.nWndScale * 2.23);
                            BelbeLia.tRuler = Math.round((Math.round(BelbeLia.tRuler) + 32) / 2.55);
                            BelbeLia.tRuler = BelbeLia.tRuler / 100f;
                            if (BelbeLia.tRuler < 0.13d) {
                                BelbeLia.tRuler = 0.13f;
                            }
                            if (BelbeLia.tRuler > 1f) {
                                BelbeLia.tRuler = 1f;
                            }
                            BelbeLia.printTransX();
                            BelbeLia.mainForm.setOpacity(BelbeLia.tRuler);
                        }//========================================
                        //The "Right" button------------------------
                        else {
                            if (evt.getKeyCode() == KeyEvent.VK_UP | evt.getKeyCode() == KeyEvent.VK_RIGHT) {
                                // Up and Right raise the scale by one, stopping at 100, and
                                // recompute the opacity with the same formula.
                                BelbeLia.nWndScale = BelbeLia.nWndScale + 1;
                                if (BelbeLia.nWndScale > 100) {
                                    BelbeLia.nWndScale = 100;
                                }
                                BelbeLia.tRuler = (float) (BelbeLia.nWndScale * 2.23);
                                BelbeLia.tRuler = Math.round((Math.round(BelbeLia.tRuler) + 32) / 2.55);
                                BelbeLia.tRuler = BelbeLia.tRuler / 100f;
                                if (BelbeLia.tRuler < 0.13d) {
                                    BelbeLia.tRuler = 0.13f;
                                }
                                if (BelbeLia.tRuler > 1f) {
                                    BelbeLia.tRuler = 1f;
                                }
                                BelbeLia.printTransX();
                                BelbeLia.mainForm.setOpacity(BelbeLia.tRuler);
                            }//=======================================
                            //The "Enter" button------------------------
                            else {
                                // Enter matches either VK_ENTER or the raw code 13, and Space is
                                // treated the same. The current opacity is kept and the panel is
                                // marked closed with 2.
                                if (evt.getKeyCode() == KeyEvent.VK_ENTER | evt.getKeyCode() == 13 | evt.getKeyCode() == KeyEvent.VK_SPACE) {
                                    setVisible(false);
                                    dispose();
                                    BelbeLia.isTransModal = 2;
                                }//=======================================
                                //The "Esc" button------------------------
                                else {
                                    // Esc closes the same way as the Return button, through
                                    // restoreTransSets.
                                    if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                                        BelbeLia.restoreTransSets();
                                        setVisible(false);
                                        dispose();
                                        BelbeLia.isTransModal = 2;
                                    } //========================================
                                }
                            }
                        }
                        // Cleared whether or not the key matched any of the handled codes.
                        BelbeLia.isBlockTS = 0;
                    }
                }
            }
        }
    }//================================================================================

    // Run the dialog ===================================================
    public static void main(String args[]) throws Exception {

        // Picks Nimbus if it is installed. If it is absent, or setting it throws one of the caught
        // exceptions, the default look and feel stays in place.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | javax.swing.UnsupportedLookAndFeelException ex) {
        }

        // Creates and shows the panel on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SPRT().setVisible(true);
            }
        });
    }
}
