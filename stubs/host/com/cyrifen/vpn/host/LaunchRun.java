// Stands in for the phone's boot: not a test (no *Test name, so surefire skips it). The Launcher hands it to JUnit
// only to get into Robolectric's sandbox, where DeviceHost starts the app and runs the steps.
package com.cyrifen.vpn.host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone-sized screen: on Robolectric's default 320x470 dp the dashboard squeezes its location row to nothing
@Config(qualifiers = "w360dp-h740dp", shadows = {HostShadows.ContextShadow.class, HostShadows.ActivityShadow.class})
public class LaunchRun {
    @Test
    public void run() {
        List<String> words = new ArrayList<>(Arrays.asList(System.getProperty(Launcher.STEPS, "").trim().split("\\s+")));
        words.removeIf(String::isEmpty);
        DeviceHost host = new DeviceHost(System.out);
        // serve steps given first apply before the start, so that the app's first fetch meets them
        while (words.size() >= 2 && words.get(0).equals("serve")) {
            host.serve(words.get(1));
            System.out.println("--- serve " + words.get(1) + " (before the start)");
            words.subList(0, 2).clear();
        }
        host.boot();
        if (words.isEmpty()) host.waitForNextActivity(15_000); else host.run(words);
    }
}
