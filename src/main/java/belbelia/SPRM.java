package belbelia;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Undecorated 16x16 anchor window for the tray popup menus. BelbeLia.main makes it fully
 * transparent, disabled and non-focusable; the tray icon's right click shows it and opens the menu
 * on it.
 */
public class SPRM extends JFrame {
    // Variables declaration - do not modify
    JLabel trayLabel;
    // End of variables declaration

    public SPRM() {
        initComponents();
    }

    private void initComponents() {

        trayLabel = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setFocusableWindowState(false);
        setName(""); // NOI18N
        // setOpacity and a transparent background are refused on a decorated frame.
        setUndecorated(true);
        setResizable(false);
        setSize(new java.awt.Dimension(16, 16));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(trayLabel, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(trayLabel, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
        );
    }
}
