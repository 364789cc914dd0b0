/*
 * Sets each offset on one plain view in turn and checks both scales. The table fits a scale of 1
 * minus 0.2 times the offset's size, and offsets beyond one page, such as -3 and 2, give 0.8.
 */
package com.evnonex.weightgaindietplan.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepthPageTransformerTest {

    @Test
    public void scalesPagesByOffsetClampedToOnePage() {
        View page = new View(RuntimeEnvironment.getApplication());
        DepthPageTransformer transformer = new DepthPageTransformer();
        float[][] offsetAndScale = {{-3f, 0.8f}, {-0.5f, 0.9f}, {0f, 1f}, {0.5f, 0.9f}, {2f, 0.8f}};
        for (float[] pair : offsetAndScale) {
            transformer.transformPage(page, pair[0]);
            assertEquals(pair[1], page.getScaleX(), 1e-6f);
            assertEquals(pair[1], page.getScaleY(), 1e-6f);
        }
    }
}
