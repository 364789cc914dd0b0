/*
 * Matches -Dtap against the buttons' visible labels, ignoring case. With no match, or no property,
 * the start screen stays on its blank page. printTexts then walks the decor view tree and prints
 * each non-empty text of a shown view, and the whole window is drawn into an ARGB bitmap and saved
 * as a PNG.
 */
package com.evnonex.weightgaindietplan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evnonex.weightgaindietplan.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here (not a test; the normal test run leaves it out): opens MainActivity, taps
 * the button named by -Dtap, turns to page -Dpage, prints the texts on screen and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Screens.start();
        // Defaults to empty, which only a button with empty text would match.
        String tap = System.getProperty("tap", "");
        int[] buttons = {R.id.button_standard, R.id.button_keto, R.id.button_vegan,
                R.id.button_vegetarian, R.id.button_tips};
        for (int id : buttons) {
            if (((Button) activity.findViewById(id)).getText().toString().equalsIgnoreCase(tap)) {
                // Integer.getInteger gives 1 when -Dpage is missing or not a number.
                Screens.open(activity, id, Integer.getInteger("page", 1));
            }
        }
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Stops at hidden views and at views with no visible area on screen, and skips their
        // children too.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
