package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;

import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.launcherinsider.LauncherInsiderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void loggedOutUserLandsOnTheLandingScreen() {
        ScreenDriver driver = new ScreenDriver(System.out).start();
        assertEquals(LauncherInsiderActivity.class, driver.current().getClass());
    }
}
