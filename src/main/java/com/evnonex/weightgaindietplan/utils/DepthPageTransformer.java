/*
 * ViewPager page transformer that scales pages down as they move away from the center, linearly
 * from 1 at the center to 0.8 at one page width away.
 */
package com.evnonex.weightgaindietplan.utils;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.8f;
    public static final float MAX_SCALE = 1f;
    @Override
    public void transformPage(View page, float position) {
        // Clamp so pages more than one page away keep the minimum scale.
        if(position < -1){
            position = -1;
        }
        if(position > 1){
            position = 1;
        }
        float scale;
        if(position<0){
            scale = position+1f;
        }else{
            scale = 1-position;
        }

        // Maps the 0..1 closeness value onto MIN..MAX; for example, position 0.5 gives 0.5 * 0.2 +
        // 0.8 = 0.9.
        scale *= MAX_SCALE - MIN_SCALE;
        scale+=MIN_SCALE;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Before KitKat, the parent is asked to lay out again after each scale change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            page.getParent().requestLayout();
        }
    }
}
