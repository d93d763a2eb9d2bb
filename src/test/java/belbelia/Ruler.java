package belbelia;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Starts the program once in the test JVM, from the packaged BelbeLia.jar, the way its relaunched
 * copy starts ("dpio"), and drives it through its own menus, handlers and dialogs.
 */
final class Ruler {
    static final File HOME = new File(System.getProperty("belbelia.home"));
    static final File RUN = new File("").getAbsoluteFile();
    static final File JAR = new File(HOME, "BelbeLia.jar");
    /** The placeholder colours of GUI/Default. */
    static final int LIGHT = 0xF2E6B8, DARK = 0x3A3A46, LINE = 0xD02020, KNOB = 0x2050A0, ON = 0x30A030;
    /** The settings the program starts with: y 200, clear of the tray bar; main skips the blank line. */
    static final String[] START = {"0", "1", "Default", "100", "0", "", "0", "0", "0", "0", "200",
        "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    static int startY, startLength, startFace;
    static Robot robot;
    private static boolean started;

    private Ruler() {
    }

    static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        prepare(RUN);
        write(new File(RUN, "BelbeLia.ini"), String.join("\r\n", START));
        // the desktop's viewer for text files, as the help job meets it: it copies what it opens
        File apps = new File(System.getenv("XDG_DATA_HOME"), "applications");
        apps.mkdirs();
        write(new File(apps, "belbelia-viewer.desktop"), "[Desktop Entry]\nType=Application\nName=Viewer\n"
            + "Exec=cp %f " + new File(RUN, "opened.txt") + "\nMimeType=text/plain;\n");
        new File(System.getenv("XDG_CONFIG_HOME")).mkdirs();
        write(new File(System.getenv("XDG_CONFIG_HOME"), "mimeapps.list"), "[Default Applications]\ntext/plain=belbelia-viewer.desktop\n");
        BelbeLia.main(new String[] {"dpio"});
        waitFor(() -> BelbeLia.mainForm.isShowing());
        startY = BelbeLia.yRuler;
        startLength = BelbeLia.sRuler;
        startFace = pixel(BelbeLia.mainForm.mainLabel, 10, 10);
        robot = new Robot();
        robot.setAutoDelay(30);
        started = true;
    }

    /** A folder the program can run in: the jar, GUI/ and ReadMe.txt. */
    static void prepare(File dir) throws Exception {
        copy(new File(HOME, "GUI"), new File(dir, "GUI"));
        copy(new File(HOME, "ReadMe.txt"), new File(dir, "ReadMe.txt"));
        copy(JAR, new File(dir, "BelbeLia.jar"));
    }

    /** Waits until the program is idle and shows a horizontal, light, auto-sized ruler at (0, 200). */
    static void ready() throws Exception {
        start();
        waitFor(() -> BelbeLia.isBlockMs == 0 && BelbeLia.isTransModal == 0 && BelbeLia.isHKeysModal == 0 && !BelbeLia.isAltClick);
        if (BelbeLia.isTray) {
            click(BelbeLia.isLng == 1 ? BelbeLia.PopUpTrayE.Item01 : BelbeLia.PopUpTrayR.Item01);
        }
        // a popup menu closes when its window loses the focus, so the ruler is let take it first
        waitFor(() -> BelbeLia.mainForm.isShowing() && BelbeLia.isVisible == 1 && BelbeLia.mainForm.isFocused());
        edt(() -> {
            BelbeLia.xRuler = 0;
            BelbeLia.yRuler = 200;
            BelbeLia.nTypeRuler = 0;
            BelbeLia.autoSize = true;
            BelbeLia.isLine = false;
            BelbeLia.zRuler = false;
            BelbeLia.isHotKeys = false;
            BelbeLia.isSafeMode = true;
            BelbeLia.nWndScale = 100;
            BelbeLia.tRuler = 1.0f;
            BelbeLia.setUserSettings();
            BelbeLia.printRuler();
        });
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * A left click with the pointer on a menu item, as a user makes it: its menu is opened first,
     * with a right click on the ruler, on the tray icon or on the item's parent menu.
     */
    static void click(AbstractButton item) throws Exception {
        if (!item.isShowing()) {
            JPopupMenu menu = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, item);
            if (menu.getInvoker() instanceof JMenu) {
                click((JMenu) menu.getInvoker());
            } else if (menu == BelbeLia.menuTrayR || menu == BelbeLia.menuTrayE) {
                trayMouse(MouseEvent.BUTTON3, 1);
            } else {
                rightClick(20, 40);
            }
            waitFor(item::isShowing);
        }
        // the menu's window may be mapped, and placed, later than Swing reports it shown
        Point at = new Point();
        waitFor(() -> {
            Point was = new Point(at);
            Point p = item.getLocationOnScreen();
            at.setLocation(p.x + item.getWidth() - 2, p.y + item.getHeight() / 2);
            return at.equals(was) && robot.getPixelColor(at.x, at.y).equals(item.getBackground());
        });
        robot.mouseMove(at.x, at.y);
        if (!(item instanceof JMenu)) {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        robot.waitForIdle();
    }

    /**
     * Clicks the item and answers the dialogs it opens, in turn: a text is typed or chosen and the
     * first button (OK, Yes) pressed; null presses the last (Cancel, No). Returns their messages.
     */
    static List<Object> click(AbstractButton item, String... answers) throws Exception {
        List<Object> seen = new CopyOnWriteArrayList<>();
        Set<Window> done = Collections.newSetFromMap(new IdentityHashMap<>());
        click(item);
        for (String a : answers) {
            waitFor(() -> dialog(done) != null);
            JOptionPane pane = find(dialog(done), JOptionPane.class).get(0);
            done.add(SwingUtilities.getWindowAncestor(pane));
            seen.add(pane.getMessage());
            edt(() -> {
                find(pane, JTextField.class).forEach(f -> f.setText(a));
                find(pane, JComboBox.class).forEach(c -> c.setSelectedItem(a));
                List<JButton> b = find(pane, JButton.class);
                b.removeIf(k -> k.getParent() instanceof JComboBox);
                b.get(a == null ? b.size() - 1 : 0).doClick();
            });
            robot.waitForIdle();
        }
        return seen;
    }

    private static Window dialog(Set<Window> done) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && !done.contains(w)) {
                return w;
            }
        }
        return null;
    }

    static <T> List<T> find(Component c, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(c)) {
            out.add(type.cast(c));
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                out.addAll(find(k, type));
            }
        }
        return out;
    }

    static void mouse(Component c, int id, int button, int mods, int x, int y, int clicks) throws Exception {
        edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, clicks, false, button)));
    }

    static void press(Component c, int x, int y) throws Exception {
        mouse(c, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK, x, y, 1);
        mouse(c, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 0, x, y, 1);
    }

    /**
     * A right click on the ruler: sets the click point and opens the menu of the language. It is
     * handed to the ruler's label, since under this window manager a ruler shown again may stand
     * elsewhere on the screen than where Java reports it.
     */
    static void rightClick(int x, int y) throws Exception {
        aside();
        mouse(BelbeLia.mainForm.mainLabel, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK, x, y, 1);
        waitFor(() -> BelbeLia.menuRulerR.isShowing() || BelbeLia.menuRulerE.isShowing());
    }

    /** A press on the tray icon, handed to the program's listener for it. */
    static void trayMouse(int button, int clicks) throws Exception {
        aside();
        edt(() -> {
            MouseEvent e = new MouseEvent(BelbeLia.trayForm, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 500, 300, clicks, false, button);
            for (MouseListener l : BelbeLia.newTray.getMouseListeners()) {
                l.mousePressed(e);
            }
        });
    }

    /** Puts the pointer aside, so no item of a menu opens armed under it. */
    private static void aside() {
        robot.mouseMove(1270, 790);
        robot.waitForIdle();
    }

    /** Hands a key press, or release, to the component's own key listeners. */
    static void key(Component c, boolean pressed, int code, int mods) throws Exception {
        edt(() -> {
            KeyEvent e = new KeyEvent(c, pressed ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED,
                System.currentTimeMillis(), mods, code, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener l : c.getKeyListeners()) {
                if (pressed) {
                    l.keyPressed(e);
                } else {
                    l.keyReleased(e);
                }
            }
        });
    }

    static void hideToTray() throws Exception {
        mouse(BelbeLia.mainForm.mainLabel, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON2, InputEvent.BUTTON2_DOWN_MASK, 50, 20, 1);
        waitFor(() -> BelbeLia.isTray && !BelbeLia.mainForm.isShowing());
    }

    static int pixel(JLabel label, int x, int y) {
        return ((BufferedImage) ((ImageIcon) label.getIcon()).getImage()).getRGB(x, y) & 0xFFFFFF;
    }

    static int screenWidth() {
        return Toolkit.getDefaultToolkit().getScreenSize().width;
    }

    static int screenHeight() {
        return Toolkit.getDefaultToolkit().getScreenSize().height;
    }

    static List<String> lines(File f) throws Exception {
        return Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
    }

    static void write(File f, String text) throws Exception {
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static void copy(File from, File to) throws Exception {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File f : from.listFiles()) {
                copy(f, new File(to, f.getName()));
            }
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The program's processes that run the jar in the folder. */
    static List<ProcessHandle> running(File dir) {
        String jar = "-jar " + new File(dir, "BelbeLia.jar").getAbsolutePath();
        try (Stream<ProcessHandle> all = ProcessHandle.allProcesses()) {
            return all.filter(p -> p.info().commandLine().orElse("").contains(jar)).collect(Collectors.toList());
        }
    }

    static void end(File dir) throws Exception {
        running(dir).forEach(ProcessHandle::destroyForcibly);
        waitFor(() -> running(dir).isEmpty());
    }
}
