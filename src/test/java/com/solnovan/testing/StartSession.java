package com.solnovan.testing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** The start (./start): launches the app and reads typed commands on standard input, one a line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Operator.PlayServicesPresent.class)
public class StartSession {
    @Test
    public void run() throws Exception {
        Operator.phone();
        ScreenDriver driver = new ScreenDriver(System.out).start();
        Operator operator = new Operator(driver, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "show": driver.show(); break;
                    case "tap": driver.tap(line.trim().substring(4)); break;
                    case "type": driver.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "back": driver.back(); break;
                    case "wait": driver.settle(Long.parseLong(words[1])); break;
                    case "shot": driver.shot(words[1]); System.out.println("saved " + words[1]); break;
                    case "config": operator.config(words[1]); break;
                    case "outage": operator.outage("on".equals(words[1])); break;
                    case "google": operator.google(line.trim().substring(6).trim()); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("commands: show, tap TEXT|@id, type @id TEXT, back, wait MS, shot FILE.png, config KEY=VALUE, outage on|off, google NAME EMAIL, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                if (System.getenv("START_TRACE") != null) e.printStackTrace(System.out);
            }
            System.out.flush();
        }
    }
}
