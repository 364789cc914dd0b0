/*
 * Draws a CustomSeekBar with three segments of 33.3 percent each into a 300 by 60 bitmap. It reads
 * pixel colours along one row to check each segment's colour and that the last segment reaches the
 * right edge.
 */
package com.evnonex.weightgaindietplan.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evnonex.weightgaindietplan.R;
import com.evnonex.weightgaindietplan.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomSeekBarTest {

    @Test
    public void paintsOneSegmentPerItemAndStretchesTheLastToTheEnd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomSeekBar seekBar = new CustomSeekBar(activity);
        // The colours alternate even and odd, as in MainActivity, so a segment drawn in the wrong
        // place shows as a colour change.
        int[] colors = {R.color.page_segment_even, R.color.page_segment_odd, R.color.page_segment_even};
        ArrayList<ProgressItem> items = new ArrayList<>();
        for (int color : colors) {
            ProgressItem item = new ProgressItem();
            item.progressItemPercentage = 33.3f;
            item.color = color;
            items.add(item);
        }
        seekBar.initData(items);
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        seekBar.layout(0, 0, 300, 60);
        Bitmap bitmap = Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888);
        seekBar.draw(new Canvas(bitmap));

        int y = seekBar.getThumbOffset() / 2 + 1;
        // getColor resolves the resource ids into the ARGB values that getPixel returns.
        int even = activity.getResources().getColor(R.color.page_segment_even);
        int odd = activity.getResources().getColor(R.color.page_segment_odd);
        // Columns 50, 150 and 250 sit in the middle of the first, second and third 100-pixel
        // thirds.
        assertEquals(even, bitmap.getPixel(50, y));
        assertEquals(odd, bitmap.getPixel(150, y));
        assertEquals(even, bitmap.getPixel(250, y));
        // 33.3% of 300 px is 99 px, so only the stretch paints the last columns.
        assertEquals(even, bitmap.getPixel(299, y));
    }
}
