/*
 * Starts HomePageActivity under Robolectric with native graphics on a fixed 360x640 dp xhdpi
 * screen. It prints the action bar's title and renders the window's decor view into an ARGB_8888
 * bitmap of its laid-out size, saved as a PNG.
 */
package com.dallatro.colorcalculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.dallatro.colorcalculator.ui.activity.HomePageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: creates HomePageActivity, prints the action bar's title
 * and writes what the window shows to target/start.png.
 * Run with: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        // setup() carries the activity through create, start, resume and visible, so the decor
        // view is laid out. With a width or height of zero, Bitmap.createBitmap would throw.
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        System.out.println("Action bar: " + ((TextView) activity.findViewById(R.id.txtActionBarTitle)).getText());
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
