/*
 * Runs the app under Robolectric as an interactive session: one test method reads commands from
 * standard input, one per line, and sends each to the ScreenDriver, the Phone or the Operator,
 * which all share the one driver. The shadows listed in the config take the place of their classes
 * for the session, and the instrumented packages let the shadows of the cropper and Fresco
 * classes, which are outside the Android SDK, take effect. A failing command prints its error and
 * the loop goes on; the session ends at quit or at the end of input.
 */
package com.solnovan.testing;

import android.app.PendingIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** The start (./start): launches the app and reads typed commands on standard input, one a line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Operator.PlayServicesPresent.class, Operator.PlayReview.class, Phone.MediaStoreImages.class, ShadowCropperGpu.class, ShadowFrescoMemory.class,
        ShadowFrescoMemory.Transcoder.class},
        instrumentedPackages = {"com.canhub.cropper", "com.facebook.imagepipeline.memory", "com.facebook.imagepipeline.transcoder"})
public class StartSession {
    @Test
    public void run() throws Exception {
        // A background thread's uncaught error (as Fresco's native image library, which this host lacks) is printed
        // and the session goes on; the app's crash reporter hands it here instead of ending the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> System.out.println("error on " + thread.getName() + ": " + e));
        Operator.phone();
        // start() returns the driver itself, so the Phone and Operator built next get the started
        // driver.
        ScreenDriver driver = new ScreenDriver(System.out).start();
        Phone phone = new Phone(driver, System.out);
        Operator operator = new Operator(driver, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // readLine gives null when standard input closes, so closing the pipe ends the session
        // just as quit does.
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 3 keeps any third piece unsplit; for example, "config a=b c d" gives
            // words[1] = "a=b" and words[2] = "c d". A command that needs words[1] but has none
            // throws ArrayIndexOutOfBoundsException, which is caught below.
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "show": driver.show(); break;
                    case "tap": driver.tap(line.trim().substring(4)); break;
                    case "hold": driver.hold(line.trim().substring(4).trim()); break;
                    // Math.min covers a bare "type": its length is 4, so substring(4) gives ""
                    // instead of throwing. For "type  hi ", substring(5) gives " hi ".
                    case "type": driver.type(line.stripLeading().substring(Math.min(5, line.stripLeading().length()))); break; // what is typed keeps its spaces
                    case "key": driver.key(words[1]); break;
                    case "scroll": driver.scroll(line.trim().substring(6).trim()); break;
                    case "swipe": driver.swipe(line.trim().substring(5).trim()); break;
                    case "back": driver.back(); break;
                    case "wait": driver.settle(Long.parseLong(words[1])); break;
                    case "shot": driver.shot(words[1]); System.out.println("saved " + words[1]); break;
                    case "pick": phone.pick(words[1]); break;
                    case "grant": phone.permission(true); break;
                    case "deny": phone.permission(false); break;
                    case "open": phone.open(words[1]); break;
                    // With no N, the phone gets null.
                    case "shortcut": phone.shortcut(words.length > 1 ? words[1] : null); break;
                    case "share": phone.share(words[1]); break;
                    case "push": phone.push(line.trim().substring(4)); break;
                    case "notification": phone.notification(); break;
                    case "relaunch": phone.relaunch(); break;
                    case "config": operator.config(words[1]); break;
                    case "outage": operator.outage("on".equals(words[1])); break;
                    case "google": operator.google(line.trim().substring(6).trim()); break;
                    case "quit": return;
                    // A blank or all-space line trims to "", whose split gives [""], so it is
                    // skipped silently.
                    case "": break;
                    default: System.out.println("commands: show, tap TEXT|@id [N], hold TEXT|@id [N], type [@id|\"hint\"] TEXT, key search|done|go|next|send|enter, scroll [@id] [down|up], swipe [@id] left|right|up|down, back, wait MS, shot FILE.png,"
                            + " pick FILE, grant, deny, open URL, shortcut [N], share FILE, push KEY=VALUE..., notification, relaunch, config KEY=VALUE, outage on|off, google NAME EMAIL, quit");
                }
            } catch (RuntimeException | IOException | PendingIntent.CanceledException e) {
                // A bad argument (no words[1], or a non-number to wait) lands here as a
                // RuntimeException and is printed, and the next line is still read.
                System.out.println("error: " + e);
                // The stack trace goes to standard output, so it appears in the same stream as the
                // session's other output.
                if (System.getenv("START_TRACE") != null) e.printStackTrace(System.out);
            }
            // Flushing after each command makes its output visible to whoever feeds the pipe
            // before the next line is read.
            System.out.flush();
        }
    }
}
