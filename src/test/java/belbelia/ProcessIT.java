/*
 * Runs BelbeLia.jar in separate JVMs, each in a fresh folder under target/procs that is filled
 * like the run folder, and checks the processes left running and the files written. folder ends
 * any process left from before, then wipes and refills the folder; run starts java there and
 * returns its exit code; child waits for the relaunched copy and returns its command line. The
 * last test starts this class's own main in a child JVM, which drives the program to Close.
 * Ruler.end stops the copies that each test starts.
 */
package belbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;

/** The jobs that start or end the program's own process: each runs BelbeLia.jar in a folder of its own. */
public class ProcessIT {
    private static final String JAVA = System.getProperty("java.home") + "/bin/java";

    /**
     * Processes still using the jar are ended before the delete; sorting paths in reverse order
     * puts every file before its parent folder, so each folder is empty when it is deleted.
     */
    private static File folder(String name) throws Exception {
        File dir = new File(Ruler.HOME, "target/procs/" + name);
        Ruler.end(dir);
        if (dir.exists()) {
            Files.walk(dir.toPath()).map(java.nio.file.Path::toFile).sorted((a, b) -> b.getPath().compareTo(a.getPath())).forEach(File::delete);
        }
        dir.mkdirs();
        Ruler.prepare(dir);
        return dir;
    }

    private static int run(File dir, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(JAVA));
        cmd.addAll(Arrays.asList(args));
        // Standard error joins standard output in out.txt, which the renamed-jar test reads back.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
            .redirectOutput(new File(dir, "out.txt")).start();
        // A launcher that does not exit within 60 seconds fails the test instead of hanging it.
        assertTrue("the process should end", p.waitFor(60, TimeUnit.SECONDS));
        return p.exitValue();
    }

    private static String child(File dir) throws Exception {
        // The settings file shows that the relaunched copy is up, not just started.
        Ruler.waitFor(() -> !Ruler.running(dir).isEmpty() && new File(dir, "BelbeLia.ini").exists());
        return Ruler.running(dir).get(0).info().commandLine().get();
    }

    @Test
    public void startRelaunchesItselfOnceWithTheScalingFlags() throws Exception {
        File dir = folder("start");
        // The launcher exits 0 at once; the argument o comes back on the child as dpio.
        assertEquals(0, run(dir, "-jar", "BelbeLia.jar", "o"));
        String cmd = child(dir);
        // The child's command line carries the scaling flag and the heap limit, and names the jar
        // by its absolute path.
        assertTrue(cmd, cmd.contains("-Dsun.java2d.uiScale=1.0 ") && cmd.contains("-Xmx32m ")
            && cmd.endsWith(new File(dir, "BelbeLia.jar").getAbsolutePath() + " dpio"));
        Ruler.end(dir);
        // started from another working directory, it relaunches the same jar, which stays up
        // there with its built-in images
        File away = new File(dir, "away");
        away.mkdirs();
        assertEquals(0, run(away, "-jar", new File(dir, "BelbeLia.jar").getAbsolutePath(), "o"));
        Ruler.waitFor(() -> !Ruler.running(dir).isEmpty() && new File(away, "BelbeLia.ini").exists());
        CompletableFuture<ProcessHandle> exit = Ruler.running(dir).get(0).onExit();
        // The copy must still be running 5 seconds later, so waiting on its exit times out.
        assertThrows(TimeoutException.class, () -> exit.get(5, TimeUnit.SECONDS));
        Ruler.end(dir);
    }

    @Test
    public void theJavaNamedInJavaIniRelaunchesIt() throws Exception {
        File dir = folder("javaini");
        File launcher = new File(dir, "launcher.sh");
        // The script leaves a marker file, then runs the real java with the same arguments.
        Ruler.write(launcher, "#!/bin/sh\ntouch " + new File(dir, "launched") + "\nexec " + JAVA + " \"$@\"\n");
        launcher.setExecutable(true);
        // The launcher path goes on the second line, after an empty first one.
        Ruler.write(new File(dir, "Java.ini"), "\n" + launcher.getAbsolutePath() + "\n");
        assertEquals(0, run(dir, "-jar", "BelbeLia.jar"));
        // With no argument given, the child gets dpi.
        assertTrue(child(dir).endsWith("BelbeLia.jar dpi"));
        assertTrue(new File(dir, "launched").exists());
        Ruler.end(dir);
    }

    @Test
    public void underAnyOtherNameItEndsSilently() throws Exception {
        File dir = folder("other");
        Files.move(new File(dir, "BelbeLia.jar").toPath(), new File(dir, "Other.jar").toPath());
        // The renamed jar exits 0, writes nothing and creates no settings file.
        assertEquals(0, run(dir, "-jar", "Other.jar", "o"));
        assertEquals("", new String(Files.readAllBytes(new File(dir, "out.txt").toPath())));
        assertFalse(new File(dir, "BelbeLia.ini").exists());
    }

    @Test
    public void closeSavesTheSettingsAndQuits() throws Exception {
        File dir = folder("close");
        // this ruler stands at y 500, clear of the one the other tests drive
        Ruler.write(new File(dir, "BelbeLia.ini"), String.join("\r\n", Ruler.START).replace("200", "500"));
        // The jar and the test classes on one class path let this class's main start the program
        // in the child.
        String cp = new File(dir, "BelbeLia.jar") + File.pathSeparator + System.getProperty("java.class.path");
        try {
            // Ruler.HOME reads belbelia.home, so it is passed on; an exit code of 0 rather than 3
            // shows that Close ended the process.
            assertEquals(0, run(dir, "-Dbelbelia.home=" + Ruler.HOME, "-cp", cp, ProcessIT.class.getName()));
        } finally {
            Ruler.end(dir);
        }
        List<String> ini = Ruler.lines(new File(dir, "BelbeLia.ini"));
        assertEquals(23, ini.size());
        assertEquals("1", ini.get(5));
        assertEquals("500", ini.get(9));
    }

    /** Runs in the process that closeSavesTheSettingsAndQuits starts: turns the ruler dark, then Close. */
    public static void main(String[] args) throws Exception {
        // Starts the program as the relaunched copy does; Ruler.start is not used here, so the
        // robot that Ruler.click needs is made by hand.
        BelbeLia.main(new String[] {"dpio"});
        Ruler.waitFor(() -> BelbeLia.mainForm.isShowing());
        Ruler.robot = new java.awt.Robot();
        Ruler.click(BelbeLia.PopUpRulerR.Item06);
        Ruler.click(BelbeLia.PopUpRulerR.Item22);
        // Close should end the JVM during this wait; if it does not, exit code 3 fails the test.
        Thread.sleep(30000);
        System.exit(3);
    }
}
