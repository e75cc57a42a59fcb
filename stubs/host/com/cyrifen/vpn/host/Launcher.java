// Stands in for the phone and its network around the app: starts the stand-in servers on 127.0.0.1, points the
// app's settings (system properties) at them, then runs the app under Robolectric with the user's steps.
//   mvn -q test-compile exec:java -Dexec.args="wait 3000 tap location_view"
package com.cyrifen.vpn.host;

import java.util.Properties;
import java.util.TreeSet;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Launcher {
    static final String STEPS = "cyrifen.host.steps";

    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Properties given = new Properties();         // a setting given with -D wins over the stand-in's
        for (String k : System.getProperties().stringPropertyNames()) {
            if (k.startsWith("cyrifen.")) given.setProperty(k, System.getProperty(k));
        }
        ApiServer.start();                 // cyrifen.api.url, cyrifen.api.backup.url
        VpnGateway.start();                // cyrifen.vpn.port
        SpeedTestHost.start();             // cyrifen.speedtest.hosts
        System.getProperties().putAll(given);
        for (String k : new TreeSet<>(System.getProperties().stringPropertyNames())) {
            if (k.startsWith("cyrifen.") && !k.startsWith("cyrifen.host.")) System.out.println("setting " + k + "=" + System.getProperty(k));
        }
        System.setProperty(STEPS, String.join(" ", args));
        Result r = new JUnitCore().run(LaunchRun.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.out.println(r.wasSuccessful() ? "launcher: done" : "launcher: the app stopped with an error");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
