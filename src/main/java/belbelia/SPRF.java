/*
 * Shows a borderless, non-focusable window whose single label carries a ruler image, and turns
 * mouse input on that label into moves, resizes, orientation switches, a popup menu and a quit
 * request. All state lives in static fields of BelbeLia: nTypeRuler picks one of eight ruler
 * images (0, 1, 4 and 5 lie horizontally; 2, 3, 6 and 7 lie vertically), sRuler holds the length
 * along the ruler, wRuler its thickness, and xRuler/yRuler its screen position. A press records in
 * zWndCoord what the following drags should do (1 move, 2 resize width, 3 resize height), drags
 * carry it out, and a release clears it. isBlockMs marks a handler in progress, and TheQuitProg
 * must read 0 and isVisible 1 before the press, drag or move handlers act. Window events route
 * closing, minimizing and restoring through the same shared flags.
 */
package belbelia;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.DebugGraphics;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Frame with no ruler state of its own beyond its label; every value it reads or changes is a
 * static field of BelbeLia, so code that reads those fields sees the position and length this
 * frame last stored.
 */
public class SPRF extends JFrame{
    /**
     * Sole component, holding the ruler image as its icon; all mouse listeners are attached here
     * rather than to the frame, so only presses and motion over the image count.
     */
    JLabel mainLabel;

    /**
     * Builds the frame but does not show it; callers must call setVisible(true), as main does.
     */
    public SPRF(){
        initComponents();
    }

    /**
     * Configures the frame as a fixed, borderless, non-focusable window at 5121 by 5121 and sets
     * up the label at the same size; the real ruler length is set later by setSize calls in the
     * mouse handlers.
     */
    private void initComponents(){
	mainLabel = new JLabel();

	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	setBackground(new Color(0, 0, 0));
	// The size given here is replaced by setSize further down, so the frame ends at 0,0 with 5121
	// by 5121.
	setBounds(new Rectangle(0, 0, 0, 0));
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	// Not focusable as a window, so clicking the ruler leaves keyboard focus with whatever window
	// had it.
	setFocusableWindowState(false);
	setForeground(new Color(0, 0, 0));
	setIconImages(null);
	setLocation(new Point(0, 0));
	setMaximumSize(new Dimension(5121, 5121));
	setMinimumSize(new Dimension(8, 8));
	setModalExclusionType(null);
	setName(""); // NOI18N
	// Undecorated must be set before the frame is first displayed; Swing throws
	// IllegalComponentStateException if it is changed on a displayable frame.
	setUndecorated(true);
	setPreferredSize(new Dimension(5121, 5121));
	// With no border and no resizing by the window system, length changes come only from the drag
	// handler's setSize calls and the orientation switch.
	setResizable(false);
	setSize(new Dimension(5121, 5121));
	// The default close operation is DO_NOTHING_ON_CLOSE, so closing happens only through
	// formWindowClosing.
	addWindowListener(new WindowAdapter(){
	    public void windowClosing(WindowEvent evt){
		formWindowClosing(evt);
	    }
	    public void windowDeiconified(WindowEvent evt){
		formWindowDeiconified(evt);
	    }
	    public void windowIconified(WindowEvent evt){
		formWindowIconified(evt);
	    }
	});
	mainLabel.setBackground(new Color(0, 0, 0));
	mainLabel.setFont(new Font("Georgia", 0, 12)); // NOI18N
	mainLabel.setForeground(new Color(0, 0, 0));
	// The icon is anchored top-left, so a frame smaller than the label shows the start of the
	// ruler and cuts off the rest.
	mainLabel.setHorizontalAlignment(SwingConstants.LEFT);
	mainLabel.setVerticalAlignment(SwingConstants.TOP);
	mainLabel.setAlignmentY(0.0F);
	mainLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	mainLabel.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
	mainLabel.setFocusable(false);
	mainLabel.setHorizontalTextPosition(SwingConstants.LEFT);
	mainLabel.setIconTextGap(0);
	mainLabel.setInheritsPopupMenu(false);
	mainLabel.setMaximumSize(new Dimension(5121, 5121));
	mainLabel.setMinimumSize(new Dimension(8, 8));
	mainLabel.setPreferredSize(new Dimension(5121, 5121));
	mainLabel.setRequestFocusEnabled(false);
	mainLabel.setVerifyInputWhenFocusTarget(false);
	mainLabel.setVerticalTextPosition(SwingConstants.TOP);
	// Motion events drive dragging and the cursor shape; the press and release listeners below
	// start and end a drag.
	mainLabel.addMouseMotionListener(new MouseMotionAdapter(){
	    public void mouseDragged(MouseEvent evt){
		mainLabelMouseDragged(evt);
	    }
	    public void mouseMoved(MouseEvent evt){
		mainLabelMouseMoved(evt);
	    }
	});
	mainLabel.addMouseListener(new MouseAdapter(){
	    public void mousePressed(MouseEvent evt){
		mainLabelMousePressed(evt);
	    }
	    public void mouseReleased(MouseEvent evt){
		mainLabelMouseReleased(evt);
	    }
	});
	// GroupLayout pins the label top-left at its preferred 5121 pixels in both directions, with a
	// stretchable gap after it, so shrinking the frame clips the label rather than scaling it.
	GroupLayout layout = new GroupLayout(getContentPane());
	getContentPane().setLayout(layout);
	layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	    .addGroup(layout.createSequentialGroup()
	    .addComponent(mainLabel, GroupLayout.PREFERRED_SIZE, 5121, GroupLayout.PREFERRED_SIZE)
	    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
	layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	    .addGroup(layout.createSequentialGroup()
	    .addComponent(mainLabel, GroupLayout.PREFERRED_SIZE, 5121, GroupLayout.PREFERRED_SIZE)
	    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
	getAccessibleContext().setAccessibleParent(this);
    }
    //--------------------------------------------------------------------------
    private void mainLabelMousePressed(MouseEvent evt){
	// Each handler first stores the pointer's screen position in xyTestSPRF; if the lookup throws,
	// it falls back to the event position offset by xRuler and yRuler, writing into the Point
	// object already held there.
	try{
	    BelbeLia.xyTestSPRF = MouseInfo.getPointerInfo().getLocation();
	}catch(Exception e){
	    BelbeLia.xyTestSPRF.x = evt.getX() + BelbeLia.xRuler;
	    BelbeLia.xyTestSPRF.y = evt.getY() + BelbeLia.yRuler; 
	}
	// Presses are ignored while quitting or hidden, while another handler holds isBlockMs, and
	// while a move or resize started by an earlier press is still open (zWndCoord not 0).
	if ((BelbeLia.TheQuitProg == 0) && (BelbeLia.isVisible == 1) && (BelbeLia.isBlockMs == 0) && (BelbeLia.zWndCoord == 0)){
	    // isClickX/isClickY approximate the click's screen position from label coordinates plus
	    // the stored ruler origin.
	    BelbeLia.isClickX = (evt.getX() + BelbeLia.xRuler); 
	    BelbeLia.isClickY = (evt.getY() + BelbeLia.yRuler);
	    // A double click also delivers a first press with a click count of 1, which goes through
	    // the single-click branch below before this branch sees the count of 2.
	    if (evt.getClickCount() > 1){
		// Alt + double click turns the ruler between horizontal and vertical
		if ((evt.getButton() == MouseEvent.BUTTON1) && ((evt.getModifiers() & InputEvent.ALT_MASK) == InputEvent.ALT_MASK) && (!BelbeLia.isAltClick)){
		    BelbeLia.isBlockMs = 1;
		    // isOK makes the eight orientation blocks below act as one choice: each checks and
		    // sets it, so a type just changed, say 0 to 2, is not turned straight back by the
		    // later block for 2.
		    BelbeLia.isOK = false;
		    // Horizontal to vertical pairs are 0 to 2, 1 to 3, 4 to 6 and 5 to 7; the reverse
		    // blocks further down map 2 to 0, 3 to 1, 6 to 4 and 7 to 5.
		    if ((BelbeLia.nTypeRuler == 0) && (!BelbeLia.isOK)){
			BelbeLia.isOK = true;
			// With autoSize on, the new length is the screen height plus one, clamped to
			// aRuler..mRuler; a screen 1080 pixels high gives 1081 unless mRuler is smaller. With
			// it off, the previous sRuler is reused along the new axis.
			if (BelbeLia.autoSize == true){
			    BelbeLia.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			    // Caps the height so that adding one below cannot pass Integer.MAX_VALUE.
			    if (BelbeLia.screenSize.height > 2147483646){
				BelbeLia.screenSize.height = 2147483646;
			    }
			    BelbeLia.sRuler = BelbeLia.screenSize.height + 1;
			    if (BelbeLia.sRuler < BelbeLia.aRuler){
				BelbeLia.sRuler = BelbeLia.aRuler;
			    }
			    if (BelbeLia.sRuler > BelbeLia.mRuler){
				BelbeLia.sRuler = BelbeLia.mRuler;
			    }
			}
			// Item03 and Item04 in both popup menus are kept as a pair showing the current
			// orientation, with Item04 selected for the vertical types set in these four blocks.
			BelbeLia.PopUpRulerR.Item03.setSelected(false);
			BelbeLia.PopUpRulerR.Item04.setSelected(true);
			BelbeLia.PopUpRulerE.Item03.setSelected(false);
			BelbeLia.PopUpRulerE.Item04.setSelected(true);
			// The frame takes the thickness as width and the length as height; sRuler is then read
			// back so it holds the size the frame actually got.
			setSize(BelbeLia.wRuler, BelbeLia.sRuler);
			BelbeLia.sRuler = this.getHeight();
			// The label and its image are always built at the full length mRuler, so later length
			// changes only clip and never need a new image.
			mainLabel.setSize(BelbeLia.wRuler, BelbeLia.mRuler);
			// A fresh ARGB buffer of thickness by maximum length receives the base ruler image at
			// the origin and, if isLine is set, the line overlay; the ImageIcon made from it
			// replaces the label's icon.
			BelbeLia.bufLV1008 = new BufferedImage(BelbeLia.wRuler, BelbeLia.mRuler, BufferedImage.TYPE_INT_ARGB);
			BelbeLia.g2dLV1008 = BelbeLia.bufLV1008.getGraphics();
			BelbeLia.tmpLV1008 = BelbeLia.bufLV1008.createGraphics();
			BelbeLia.tmpLV1008.drawImage(BelbeLia.imgLV1008, 0, 0, BelbeLia.imgObserver);
			if (BelbeLia.isLine == true){
			    // The optional line overlay sits 22 pixels across the ruler's width, at x for
			    // vertical rulers and at y for horizontal ones.
			    BelbeLia.tmpLV1008.drawImage(BelbeLia.lineLVimg, 22, 0, BelbeLia.imgObserver);
			}
			BelbeLia.g2dLV1008.drawImage(BelbeLia.bufLV1008, 0, 0, BelbeLia.imgObserver);
			BelbeLia.icoLV1008 = new ImageIcon(BelbeLia.bufLV1008);
			mainLabel.setIcon(BelbeLia.icoLV1008);
			BelbeLia.nTypeRuler = 2;
			// safeModeRuler(true) runs after the new type is stored, so it sees the orientation
			// just chosen.
			BelbeLia.safeModeRuler(true);
		    }
		    if ((BelbeLia.nTypeRuler == 1) && (!BelbeLia.isOK)){
			BelbeLia.isOK = true;
			if (BelbeLia.autoSize == true){
			    BelbeLia.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			    if (BelbeLia.screenSize.height > 2147483646){
				BelbeLia.screenSize.height = 2147483646;
			    }
			    BelbeLia.sRuler = BelbeLia.screenSize.height + 1;
			    if (BelbeLia.sRuler < BelbeLia.aRuler){
				BelbeLia.sRuler = BelbeLia.aRuler;
			    }
			    if (BelbeLia.sRuler > BelbeLia.mRuler){
				BelbeLia.sRuler = BelbeLia.mRuler;
			    }
			}
			BelbeLia.PopUpRulerR.Item03.setSelected(false);
			BelbeLia.PopUpRulerR.Item04.setSelected(true);
			BelbeLia.PopUpRulerE.Item03.setSelected(false);
			BelbeLia.PopUpRulerE.Item04.setSelected(true);
			setSize(BelbeLia.wRuler, BelbeLia.sRuler);
			BelbeLia.sRuler = this.getHeight();
			mainLabel.setSize(BelbeLia.wRuler, BelbeLia.mRuler);
			BelbeLia.bufDV1008 = new BufferedImage(BelbeLia.wRuler, BelbeLia.mRuler, BufferedImage.TYPE_INT_ARGB);
			BelbeLia.g2dDV1008 = BelbeLia.bufDV1008.getGraphics();
			BelbeLia.tmpDV1008 = BelbeLia.bufDV1008.createGraphics();
			BelbeLia.tmpDV1008.drawImage(BelbeLia.imgDV1008, 0, 0, BelbeLia.imgObserver);
			if (BelbeLia.isLine == true){
			    BelbeLia.tmpDV1008.drawImage(BelbeLia.lineDVimg, 22, 0, BelbeLia.imgObserver);
			}
			BelbeLia.g2dDV1008.drawImage(BelbeLia.bufDV1008, 0, 0, BelbeLia.imgObserver);
			BelbeLia.icoDV1008 = new ImageIcon(BelbeLia.bufDV1008);
			mainLabel.setIcon(BelbeLia.icoDV1008);
			BelbeLia.nTypeRuler = 3;
			BelbeLia.safeModeRuler(true);
		    }
		    if ((BelbeLia.nTypeRuler == 4) && (!BelbeLia.isOK)){
			BelbeLia.isOK = true;
			if (BelbeLia.autoSize == true){
			    BelbeLia.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			    if (BelbeLia.screenSize.height > 2147483646){
				BelbeLia.screenSize.height = 2147483646;
			    }
			    BelbeLia.sRuler = BelbeLia.screenSize.height + 1;
			    if (BelbeLia.sRuler < BelbeLia.aRuler){
				BelbeLia.sRuler = BelbeLia.aRuler;
			    }
			    if (BelbeLia.sRuler > BelbeLia.mRuler){
				BelbeLia.sRuler = BelbeLia.mRuler;
			    }
			}
			BelbeLia.PopUpRulerR.Item03.setSelected(false);
			BelbeLia.PopUpRulerR.Item04.setSelected(true);
			BelbeLia.PopUpRulerE.Item03.setSelected(false);
			BelbeLia.PopUpRulerE.Item04.setSelected(true);
			setSize(BelbeLia.wRuler, BelbeLia.sRuler);
			BelbeLia.sRuler = this.getHeight();
			mainLabel.setSize(BelbeLia.wRuler, BelbeLia.mRuler);
			BelbeLia.bufLV0810 = new BufferedImage(BelbeLia.wRuler, BelbeLia.mRuler, BufferedImage.TYPE_INT_ARGB);
			BelbeLia.g2dLV0810 = BelbeLia.bufLV0810.getGraphics();
			BelbeLia.tmpLV0810 = BelbeLia.bufLV0810.createGraphics();
			BelbeLia.tmpLV0810.drawImage(BelbeLia.imgLV0810, 0, 0, BelbeLia.imgObserver);
			if (BelbeLia.isLine == true){
			    BelbeLia.tmpLV0810.drawImage(BelbeLia.lineLVimg, 22, 0, BelbeLia.imgObserver);
			}
			BelbeLia.g2dLV0810.drawImage(BelbeLia.bufLV0810, 0, 0, BelbeLia.imgObserver);
			BelbeLia.icoLV0810 = new ImageIcon(BelbeLia.bufLV0810);
			mainLabel.setIcon(BelbeLia.icoLV0810);
			BelbeLia.nTypeRuler = 6;
			BelbeLia.safeModeRuler(true);
		    }
		    if ((BelbeLia.nTypeRuler == 5) && (!BelbeLia.isOK)){
			BelbeLia.isOK = true;
			if (BelbeLia.autoSize == true){
			    BelbeLia.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			    if (BelbeLia.screenSize.height > 2147483646){
				BelbeLia.screenSize.height = 2147483646;
			    }
			    BelbeLia.sRuler = BelbeLia.screenSize.height + 1;
			    if (BelbeLia.sRuler < BelbeLia.aRuler){
				BelbeLia.sRuler = BelbeLia.aRuler;
			    }
			    if (BelbeLia.sRuler > BelbeLia.mRuler){
				BelbeLia.sRuler = BelbeLia.mRuler;
			    }
			}
			BelbeLia.PopUpRulerR.Item03.setSelected(false);
			BelbeLia.PopUpRulerR.Item04.setSelected(true);
			BelbeLia.PopUpRulerE.Item03.setSelected(false);
			BelbeLia.PopUpRulerE.Item04.setSelected(true);
			setSize(BelbeLia.wRuler, BelbeLia.sRuler);
			BelbeLia.sRuler = this.getHeight();
			mainLabel.setSize(BelbeLia.wRuler, BelbeLia.mRuler);
			BelbeLia.bufDV0810 = new BufferedImage(BelbeLia.wRuler, BelbeLia.mRuler, BufferedImage.TYPE_INT_ARGB);
			BelbeLia.g2dDV0810 = BelbeLia.bufDV0810.getGraphics();
			BelbeLia.tmpDV0810 = BelbeLia.bufDV0810.createGraphics();
			BelbeLia.tmpDV0810.drawImage(BelbeLia.imgDV0810, 0, 0, BelbeLia.imgObserver);
			if (BelbeLia.isLine == true){
			    BelbeLia.tmpDV0810.drawImage(BelbeLia.lineDVimg, 22, 0, BelbeLia.imgObserver);
			}
			BelbeLia.g2dDV0810.drawImage(BelbeLia.bufDV0810, 0, 0, BelbeLia.imgObserver);
			BelbeLia.icoDV0810 = new ImageIcon(BelbeLia.bufDV0810);
			mainLabel.setIcon(BelbeLia.icoDV0810);
			BelbeLia.nTypeRuler = 7;
			BelbeLia.safeModeRuler(true);
		    }
		    // The blocks from here reverse the switch: width becomes the length, the automatic
		    // value is the screen width plus one, and Item03 is selected instead of Item04.
		    if ((BelbeLia.nTypeRuler == 2) && (!BelbeLia.isOK)){
			BelbeLia.isOK = true;
			if (BelbeLia.autoSize == true){
			    BelbeLia.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			    if (BelbeLia.screenSize.width > 2147483646){
				BelbeLia.screenSize.width = 2147483646;
			    }
			    BelbeLia.sRuler = BelbeLia.screenSize.width + 1;
			    if (BelbeLia.sRuler < BelbeLia.aRuler){
				BelbeLia.sRuler = BelbeLia.aRuler;
			    }
			    if (BelbeLia.sRuler > BelbeLia.mRuler){
				BelbeLia.sRuler = BelbeLia.mRuler;
			    }
			}
			BelbeLia.PopUpRulerR.Item03.setSelected(true);
			BelbeLia.PopUpRulerR.Item04.setSelected(false);
			BelbeLia.PopUpRulerE.Item03.setSelected(true);
			BelbeLia.PopUpRulerE.Item04.setSelected(false);
			// For horizontal types the frame is the length wide and the thickness high, and the
			// buffer is mRuler by wRuler.
			setSize(BelbeLia.sRuler, BelbeLia.wRuler);
			BelbeLia.sRuler = this.getWidth();
			mainLabel.setSize(BelbeLia.mRuler, BelbeLia.wRuler);
			BelbeLia.bufLG1008 = new BufferedImage(BelbeLia.mRuler, BelbeLia.wRuler, BufferedImage.TYPE_INT_ARGB);
			BelbeLia.g2dLG1008 = BelbeLia.bufLG1008.getGraphics();
			BelbeLia.tmpLG1008 = BelbeLia.bufLG1008.createGraphics();
			BelbeLia.tmpLG1008.drawImage(BelbeLia.imgLG1008, 0, 0, BelbeLia.imgObserver);
			if (BelbeLia.isLine == true){
			    BelbeLia.tmpLG1008.drawImage(BelbeLia.lineLGimg, 0, 22, BelbeLia.imgObserver);
			}
			BelbeLia.g2dLG1008.drawImage(BelbeLia.bufLG1008, 0, 0, BelbeLia.imgObserver);
			BelbeLia.icoLG1008 = new ImageIcon(BelbeLia.bufLG1008);
			mainLabel.setIcon(BelbeLia.icoLG1008);
			BelbeLia.nTypeRuler = 0;
			BelbeLia.safeModeRuler(true);
		    }
		    if ((BelbeLia.nTypeRuler == 3) && (!BelbeLia.isOK)){
			BelbeLia.isOK = true;
			if (BelbeLia.autoSize == true){
			    BelbeLia.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			    if (BelbeLia.screenSize.width > 2147483646){
				BelbeLia.screenSize.width = 2147483646;
			    }
			    BelbeLia.sRuler = BelbeLia.screenSize.width + 1;
			    if (BelbeLia.sRuler < BelbeLia.aRuler){
				BelbeLia.sRuler = BelbeLia.aRuler;
			    }
			    if (BelbeLia.sRuler > BelbeLia.mRuler){
				BelbeLia.sRuler = BelbeLia.mRuler;
			    }
			}
			BelbeLia.PopUpRulerR.Item03.setSelected(true);
			BelbeLia.PopUpRulerR.Item04.setSelected(false);
			BelbeLia.PopUpRulerE.Item03.setSelected(true);
			BelbeLia.PopUpRulerE.Item04.setSelected(false);
			setSize(BelbeLia.sRuler, BelbeLia.wRuler);
			BelbeLia.sRuler = this.getWidth();
			mainLabel.setSize(BelbeLia.mRuler, BelbeLia.wRuler);
			BelbeLia.bufDG1008 = new BufferedImage(BelbeLia.mRuler, BelbeLia.wRuler, BufferedImage.TYPE_INT_ARGB);
			BelbeLia.g2dDG1008 = BelbeLia.bufDG1008.getGraphics();
			BelbeLia.tmpDG1008 = BelbeLia.bufDG1008.createGraphics();
			BelbeLia.tmpDG1008.drawImage(BelbeLia.imgDG1008, 0, 0, BelbeLia.imgObserver);
			if (BelbeLia.isLine == true){
			    BelbeLia.tmpDG1008.drawImage(BelbeLia.lineDGimg, 0, 22, BelbeLia.imgObserver);
			}
			BelbeLia.g2dDG1008.drawImage(BelbeLia.bufDG1008, 0, 0, BelbeLia.imgObserver);
			BelbeLia.icoDG1008 = new ImageIcon(BelbeLia.bufDG1008);
			mainLabel.setIcon(BelbeLia.icoDG1008);
			BelbeLia.nTypeRuler = 1;
			BelbeLia.safeModeRuler(true);
		    }
		    if ((BelbeLia.nTypeRuler == 6) && (!BelbeLia.isOK)){
			BelbeLia.isOK = true;
			if (BelbeLia.autoSize == true){
			    BelbeLia.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			    if (BelbeLia.screenSize.width > 2147483646){
				BelbeLia.screenSize.width = 2147483646;
			    }
			    BelbeLia.sRuler = BelbeLia.screenSize.width + 1;
			    if (BelbeLia.sRuler < BelbeLia.aRuler){
				BelbeLia.sRuler = BelbeLia.aRuler;
			    }
			    if (BelbeLia.sRuler > BelbeLia.mRuler){
				BelbeLia.sRuler = BelbeLia.mRuler;
			    }
			}
			BelbeLia.PopUpRulerR.Item03.setSelected(true);
			BelbeLia.PopUpRulerR.Item04.setSelected(false);
			BelbeLia.PopUpRulerE.Item03.setSelected(true);
			BelbeLia.PopUpRulerE.Item04.setSelected(false);
			setSize(BelbeLia.sRuler, BelbeLia.wRuler);
			BelbeLia.sRuler = this.getWidth();
			mainLabel.setSize(BelbeLia.mRuler, BelbeLia.wRuler);
			BelbeLia.bufLG0810 = new BufferedImage(BelbeLia.mRuler, BelbeLia.wRuler, BufferedImage.TYPE_INT_ARGB);
			BelbeLia.g2dLG0810 = BelbeLia.bufLG0810.getGraphics();
			BelbeLia.tmpLG0810 = BelbeLia.bufLG0810.createGraphics();
			BelbeLia.tmpLG0810.drawImage(BelbeLia.imgLG0810, 0, 0, BelbeLia.imgObserver);
			if (BelbeLia.isLine == true){
			    BelbeLia.tmpLG0810.drawImage(BelbeLia.lineLGimg, 0, 22, BelbeLia.imgObserver);
			}
			BelbeLia.g2dLG0810.drawImage(BelbeLia.bufLG0810, 0, 0, BelbeLia.imgObserver);
			BelbeLia.icoLG0810 = new ImageIcon(BelbeLia.bufLG0810);
			mainLabel.setIcon(BelbeLia.icoLG0810);
			BelbeLia.nTypeRuler = 4;
			BelbeLia.safeModeRuler(true);
		    }
		    if ((BelbeLia.nTypeRuler == 7) && (!BelbeLia.isOK)){
			BelbeLia.isOK = true;
			if (BelbeLia.autoSize == true){
			    BelbeLia.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			    if (BelbeLia.screenSize.width > 2147483646){
				BelbeLia.screenSize.width = 2147483646;
			    }
			    BelbeLia.sRuler = BelbeLia.screenSize.width + 1;
			    if (BelbeLia.sRuler < BelbeLia.aRuler){
				BelbeLia.sRuler = BelbeLia.aRuler;
			    }
			    if (BelbeLia.sRuler > BelbeLia.mRuler){
				BelbeLia.sRuler = BelbeLia.mRuler;
			    }
			}
			BelbeLia.PopUpRulerR.Item03.setSelected(true);
			BelbeLia.PopUpRulerR.Item04.setSelected(false);
			BelbeLia.PopUpRulerE.Item03.setSelected(true);
			BelbeLia.PopUpRulerE.Item04.setSelected(false);
			setSize(BelbeLia.sRuler, BelbeLia.wRuler);
			BelbeLia.sRuler = this.getWidth();
			mainLabel.setSize(BelbeLia.mRuler, BelbeLia.wRuler);
			BelbeLia.bufDG0810 = new BufferedImage(BelbeLia.mRuler, BelbeLia.wRuler, BufferedImage.TYPE_INT_ARGB);
			BelbeLia.g2dDG0810 = BelbeLia.bufDG0810.getGraphics();
			BelbeLia.tmpDG0810 = BelbeLia.bufDG0810.createGraphics();
			BelbeLia.tmpDG0810.drawImage(BelbeLia.imgDG0810, 0, 0, BelbeLia.imgObserver);
			if (BelbeLia.isLine == true){
			    BelbeLia.tmpDG0810.drawImage(BelbeLia.lineDGimg, 0, 22, BelbeLia.imgObserver);
			}
			BelbeLia.g2dDG0810.drawImage(BelbeLia.bufDG0810, 0, 0, BelbeLia.imgObserver);
			BelbeLia.icoDG0810 = new ImageIcon(BelbeLia.bufDG0810);
			mainLabel.setIcon(BelbeLia.icoDG0810);
			BelbeLia.nTypeRuler = 5;
			BelbeLia.safeModeRuler(true);
		    }
		    // Hiding, disposing and showing again rebuilds the native window with the new size and
		    // icon; dispose keeps the frame's Java state, so setVisible(true) brings it back as it
		    // was set.
		    setVisible(false);
		    dispose();
		    setVisible(true);
		    BelbeLia.isBlockMs = 0;
		    // isAltClick is left true, so a further Alt double click is ignored until it is
		    // cleared; nnAltClick is set to 4 together with it.
		    BelbeLia.nnAltClick = 4;
		    BelbeLia.isAltClick = true;
		}
	    }else{
		// isBlockMs stays 1 for the whole press so the drag and move handlers skip while it is
		// set; zWndCoord is reset so a button other than the left one leaves no drag mode.
		BelbeLia.isBlockMs = 1;
		BelbeLia.zWndCoord = 0;
		if (evt.getButton() == MouseEvent.BUTTON1){
		    // horizontal rulers: resize near the right edge, otherwise move
		    if ((BelbeLia.nTypeRuler == 0) || (BelbeLia.nTypeRuler == 1) || (BelbeLia.nTypeRuler == 4) || (BelbeLia.nTypeRuler == 5)){
			// The last 8 pixels form the resize grip: with width 800, x = 792 gives 8 and resizes,
			// while x = 791 gives 9 and moves. The same test picks the cursor in
			// mainLabelMouseMoved.
			if ((this.getSize().width - evt.getX()) < 9){
			    BelbeLia.zWndCoord = 2;
			    // In resize mode the drag handler measures from the frame's edge to the pointer,
			    // so xWndCoord/yWndCoord here hold only the press point in label coordinates.
			    BelbeLia.xWndCoord = evt.getX();
			    BelbeLia.yWndCoord = evt.getY();
			}else{
			    BelbeLia.zWndCoord = 1;
			    // For a move, xyMouseCoord takes the same Point as xyTestSPRF, and xWndCrd/yWndCrd
			    // keep where inside the label the ruler was grabbed, so the drag can hold that
			    // spot under the pointer.
			    BelbeLia.xyMouseCoord = BelbeLia.xyTestSPRF;
			    BelbeLia.xWndCoord = BelbeLia.xyMouseCoord.x;
			    BelbeLia.yWndCoord = BelbeLia.xyMouseCoord.y;
			    BelbeLia.xWndCrd = evt.getX();
			    BelbeLia.yWndCrd = evt.getY();
			}
		    }
		    // vertical rulers: resize near the bottom edge, otherwise move
		    if ((BelbeLia.nTypeRuler == 2) || (BelbeLia.nTypeRuler == 3) || (BelbeLia.nTypeRuler == 6) || (BelbeLia.nTypeRuler == 7)){
			// Vertical rulers use the bottom 8 pixels the same way, giving mode 3.
			if ((this.getSize().height - evt.getY()) < 9){
			    BelbeLia.zWndCoord = 3;
			    BelbeLia.xWndCoord = evt.getX();
			    BelbeLia.yWndCoord = evt.getY();
			}else{
			    BelbeLia.zWndCoord = 1;
			    BelbeLia.xyMouseCoord = BelbeLia.xyTestSPRF;
			    BelbeLia.xWndCoord = BelbeLia.xyMouseCoord.x;
			    BelbeLia.yWndCoord = BelbeLia.xyMouseCoord.y;
			    BelbeLia.xWndCrd = evt.getX();
			    BelbeLia.yWndCrd = evt.getY();
			}
		    }
		}else{
		    if (evt.getButton() == MouseEvent.BUTTON2){
			// A middle click hides and disposes the frame only when a tray is in use; either way
			// TheQuitProg becomes 2, which makes the press, drag and move guards ignore the mouse
			// until it returns to 0.
			if (!BelbeLia.noTray){
			    setVisible(false);
			    dispose();
			}
			BelbeLia.TheQuitProg = 2;
		    }else{
			if (evt.getButton() == MouseEvent.BUTTON3){
			    // A right click opens menuRulerE when isLng is 1 and menuRulerR otherwise, at the
			    // click point inside the label.
			    if (BelbeLia.isLng == 1){
				BelbeLia.menuRulerE.show(evt.getComponent(), evt.getX(), evt.getY());
			    }else{
				BelbeLia.menuRulerR.show(evt.getComponent(), evt.getX(), evt.getY());
			    }
			}
		    }
		}
		BelbeLia.isBlockMs = 0;
	    }
	}
    }
    //--------------------------------------------------------------------------
    private void mainLabelMouseReleased(MouseEvent evt){
	try{
	    BelbeLia.xyTestSPRF = MouseInfo.getPointerInfo().getLocation();
	}catch(Exception e){
	    BelbeLia.xyTestSPRF.x = evt.getX() + BelbeLia.xRuler;
	    BelbeLia.xyTestSPRF.y = evt.getY() + BelbeLia.yRuler; 
	}
	// Clearing zWndCoord ends the move or resize begun by the press and lets the next press
	// through its guard.
	BelbeLia.zWndCoord = 0;
    }
    //--------------------------------------------------------------------------
    private void mainLabelMouseDragged(MouseEvent evt){
	try{
	    BelbeLia.xyTestSPRF = MouseInfo.getPointerInfo().getLocation();
	}catch(Exception e){
	    BelbeLia.xyTestSPRF.x = evt.getX() + BelbeLia.xRuler;
	    BelbeLia.xyTestSPRF.y = evt.getY() + BelbeLia.yRuler; 
	}
	// Drags act only while the usual guards hold; isBlockMs is held for the duration and released
	// at the end.
	if ((BelbeLia.TheQuitProg == 0) && (BelbeLia.isVisible == 1) && (BelbeLia.isBlockMs == 0)){
	    BelbeLia.isBlockMs = 1;
	    if (BelbeLia.zWndCoord == 1){
		BelbeLia.xyMouseCoord = BelbeLia.xyTestSPRF;
		// Ctrl keeps the x position, Shift keeps the y position
		if ((evt.getModifiers() & InputEvent.CTRL_MASK) == InputEvent.CTRL_MASK){
		    BelbeLia.mx = this.getLocation().x;
		}else{
		    BelbeLia.mx = BelbeLia.xyMouseCoord.x - BelbeLia.xWndCrd;
		}
		if ((evt.getModifiers() & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK){
		    BelbeLia.my = this.getLocation().y;
		}else{
		    BelbeLia.my = BelbeLia.xyMouseCoord.y - BelbeLia.yWndCrd;
		}
		// For vertical types imX is added to x, and for horizontal types imY to y, so
		// xRuler/yRuler store the origin shifted by that amount; setLocation below subtracts it
		// again, so the frame lands at mx, my either way.
		if ((BelbeLia.nTypeRuler != 0) && (BelbeLia.nTypeRuler != 1) && (BelbeLia.nTypeRuler != 4) && (BelbeLia.nTypeRuler != 5)){
		    BelbeLia.xRuler = BelbeLia.mx + BelbeLia.imX; 
		}else{
		    BelbeLia.xRuler = BelbeLia.mx;
		}
		if ((BelbeLia.nTypeRuler != 0) && (BelbeLia.nTypeRuler != 1) && (BelbeLia.nTypeRuler != 4) && (BelbeLia.nTypeRuler != 5)){
		    BelbeLia.yRuler = BelbeLia.my;
		}else{
		    BelbeLia.yRuler = BelbeLia.my + BelbeLia.imY; 
		}
		// xRuler and yRuler are kept within -2147483647 to 2147483647 before they are used as a
		// location.
		if ((BelbeLia.xRuler) > 2147483646){
		    BelbeLia.xRuler = 2147483647;
		}
		if ((BelbeLia.yRuler) > 2147483646){
		    BelbeLia.yRuler = 2147483647;
		}
		if ((BelbeLia.xRuler) < -2147483646){
		    BelbeLia.xRuler = -2147483647;
		}
		if ((BelbeLia.yRuler) < -2147483646){
		    BelbeLia.yRuler = -2147483647;
		}
		if ((BelbeLia.nTypeRuler != 0) && (BelbeLia.nTypeRuler != 1) && (BelbeLia.nTypeRuler != 4) && (BelbeLia.nTypeRuler != 5)){
		    setLocation(BelbeLia.xRuler - BelbeLia.imX,  BelbeLia.yRuler);
		}else{
		    setLocation(BelbeLia.xRuler, BelbeLia.yRuler - BelbeLia.imY);
		}
	    }else{
		if (BelbeLia.zWndCoord == 2){
		    // In mode 2 the new width is the pointer's screen x minus the frame's left edge; with
		    // the frame at x 100 and the pointer at 700 that is 600, then clamped to
		    // aRuler..mRuler.
		    BelbeLia.mz = evt.getLocationOnScreen().x - this.getLocation().x;
		    if (BelbeLia.mz < BelbeLia.aRuler){
			BelbeLia.mz = BelbeLia.aRuler;
		    }
		    if (BelbeLia.mz > BelbeLia.mRuler){
			BelbeLia.mz = BelbeLia.mRuler;
		    }
		    // A manual size turns autoSize off, so the next orientation switch keeps this length
		    // instead of the screen size.
		    BelbeLia.autoSize = false;
		    BelbeLia.sRuler = BelbeLia.mz;
		    setSize(BelbeLia.sRuler, BelbeLia.wRuler);
		    // Read back after setSize so sRuler matches the frame's real width.
		    BelbeLia.sRuler = this.getWidth();
		}else{
		    if (BelbeLia.zWndCoord == 3){
			// Mode 3 does the same along y, setting the height of a vertical ruler.
			BelbeLia.mz = evt.getLocationOnScreen().y - this.getLocation().y;
			if (BelbeLia.mz < BelbeLia.aRuler){
			    BelbeLia.mz = BelbeLia.aRuler;
			}
			if (BelbeLia.mz > BelbeLia.mRuler){
			    BelbeLia.mz = BelbeLia.mRuler;
			}
			BelbeLia.autoSize = false;
			BelbeLia.sRuler = BelbeLia.mz;
			setSize(BelbeLia.wRuler, BelbeLia.sRuler);
			BelbeLia.sRuler = this.getHeight();
		    }
		}
	    }
	    BelbeLia.isBlockMs = 0;
	}
    }
    //--------------------------------------------------------------------------
    private void mainLabelMouseMoved(MouseEvent evt){
	try{
	    BelbeLia.xyTestSPRF = MouseInfo.getPointerInfo().getLocation();
	}catch(Exception e){
	    BelbeLia.xyTestSPRF.x = evt.getX() + BelbeLia.xRuler;
	    BelbeLia.xyTestSPRF.y = evt.getY() + BelbeLia.yRuler; 
	}
	if ((BelbeLia.TheQuitProg == 0) && (BelbeLia.isVisible == 1) && (BelbeLia.isBlockMs == 0)){
	    BelbeLia.isBlockMs = 1;
	    // Shows the resize cursor over the same 8-pixel edge strip that the press handler treats
	    // as the resize grip, and the default cursor elsewhere.
	    if ((BelbeLia.nTypeRuler == 0) || (BelbeLia.nTypeRuler == 1) || (BelbeLia.nTypeRuler == 4) || (BelbeLia.nTypeRuler == 5)){
		if ((this.getSize().width - evt.getX()) < 9){
		    mainLabel.setCursor( Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
		}else{
		    mainLabel.setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	    }
	    if ((BelbeLia.nTypeRuler == 2) || (BelbeLia.nTypeRuler == 3) || (BelbeLia.nTypeRuler == 6) || (BelbeLia.nTypeRuler == 7)){
		if ((this.getSize().height - evt.getY()) < 9){
		    mainLabel.setCursor( Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
		}else{
		    mainLabel.setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	    }
	    BelbeLia.isBlockMs = 0;
	}
    }
    //--------------------------------------------------------------------------
    private void formWindowClosing(WindowEvent evt){
	// Hides and disposes the frame, then sets the block flags and TheQuitProg to 1; with
	// TheQuitProg no longer 0, this frame's press, drag and move handlers stop acting.
	if (evt.getID() == WindowEvent.WINDOW_CLOSING){
	    this.setVisible(false);
	    this.dispose();
	    BelbeLia.isVisible = 0;
	    BelbeLia.isBlockMs = 1;
	    BelbeLia.isBlockKb = 1;
	    BelbeLia.isBlockKr = 1;
	    BelbeLia.TheQuitProg = 1;
	}
    }
    //--------------------------------------------------------------------------
    private void formWindowIconified(WindowEvent evt){
	// With a tray in use (noTray false) and the ruler running, a minimize is undone at once by
	// rebuilding the window in normal state, so the ruler cannot be iconified this way.
	if ((BelbeLia.TheQuitProg == 0) && (BelbeLia.isVisible == 1) && (BelbeLia.noTray == false)){
	    this.setVisible(false);
	    this.dispose();
	    this.setState(Frame.NORMAL);
	    this.setVisible(true);
	}else{
	    // Without a tray, after a middle click (TheQuitProg 2) and with isMinimiz set, the frame
	    // is put into the iconified state.
	    if ((BelbeLia.TheQuitProg == 2) && (BelbeLia.isVisible == 1) && (BelbeLia.noTray == true) && (BelbeLia.isMinimiz == 1)){
		this.setState(Frame.ICONIFIED);
	    }
	}
    }
    //--------------------------------------------------------------------------
    private void formWindowDeiconified(WindowEvent evt){
	// Restoring from that iconified state clears TheQuitProg and isMinimiz, which reopens the
	// mouse guards.
	if ((BelbeLia.TheQuitProg == 2) && (BelbeLia.isVisible == 1) && (BelbeLia.noTray == true) && (BelbeLia.isMinimiz == 1)){
	    BelbeLia.TheQuitProg = 0;
	    BelbeLia.isMinimiz = 0;
	    this.setState(Frame.NORMAL);
	    this.setVisible(true);
	}
    }
    //--------------------------------------------------------------------------
    public static void main(String args[])throws Exception{
	try{
	    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()){
		if ("Nimbus".equals(info.getName())){
		    UIManager.setLookAndFeel(info.getClassName());
		    break;
		}
	    }
	}catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex){
	}
	EventQueue.invokeLater(new Runnable(){
	    public void run(){
		new SPRF().setVisible(true);
	    }
	});
    }
}
