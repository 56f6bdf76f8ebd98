/*
 * The start: runs the app in Robolectric as a user would (see README). Steps come from the system
 * property "steps", separated by ';' (AppHost.step names them); the screen's texts are printed
 * and a PNG of it is written to the file named by "shot" (default target/screen.png).
 */
package com.brinorel.desis.teacher.stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch(true);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) host.step(step.trim());
        }
        System.out.println("Screen: " + host.current().getClass().getSimpleName());
        for (String text : host.texts()) System.out.println("  " + text);
        File shot = new File(System.getProperty("shot", "target/screen.png"));
        host.screenshot(shot);
        System.out.println("Picture: " + shot.getAbsolutePath());
    }
}
