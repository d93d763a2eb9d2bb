/*
 * Runs each form's static main by reflection and checks that it opens a window of that class whose
 * first JLabel has no icon. The program is started first, and its own three forms are skipped in
 * the search. The look and feel is restored afterwards for the tests that share this JVM.
 */
package belbelia;

import static org.junit.Assert.assertNull;

import java.awt.Window;
import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import org.junit.Test;

/** SPRF.main, SPRT.main and SPRK.main: each shows its own form, empty. */
public class PreviewIT {
    @Test
    public void eachFormPreviewShowsItsOwnEmptyForm() throws Exception {
        Ruler.start();
        LookAndFeel laf = UIManager.getLookAndFeel();
        try {
            for (Class<?> form : new Class<?>[] {SPRF.class, SPRT.class, SPRK.class}) {
                form.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
                Window[] shown = new Window[1];
                Ruler.waitFor(() -> {
                    for (Window w : Window.getWindows()) {
                        // The program's own instances are excluded, leaving the window the preview
                        // opened.
                        if (form.isInstance(w) && w.isShowing() && w != BelbeLia.mainForm && w != BelbeLia.transForm && w != BelbeLia.hkeysForm) {
                            shown[0] = w;
                        }
                    }
                    return shown[0] != null;
                });
                assertNull(Ruler.find(shown[0], JLabel.class).get(0).getIcon());
                Ruler.edt(shown[0]::dispose);
            }
        } finally {
            UIManager.setLookAndFeel(laf);
        }
    }
}
