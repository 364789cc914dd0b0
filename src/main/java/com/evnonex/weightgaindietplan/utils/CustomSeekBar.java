/*
 * Seek bar that paints a row of colored segments behind the stock track. Each segment's width is a
 * percentage of the view width, taken from a list of ProgressItem objects. initData must be called
 * before the first draw, because onDraw reads the list without a null check. While the list is
 * empty, onDraw draws nothing at all, not even the base seek bar.
 */
package com.evnonex.weightgaindietplan.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import java.util.ArrayList;

public class CustomSeekBar extends AppCompatSeekBar {

    /**
     * Segments in left-to-right drawing order; the caller's list is stored as given, so later
     * changes to it show on the next draw.
     */
    private ArrayList<ProgressItem> mProgressItemsList;

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initData(ArrayList<ProgressItem> progressItemList) {
        this.mProgressItemsList = progressItemList;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mProgressItemsList.size() > 0) {
            final int width = getWidth();
            final int height = getHeight();
            int thumbOffset = getThumbOffset();
            // Running x position where the next segment starts.
            int lastProgressX = 0;
            int progressItemWidth;

            for (int i = 0; i < mProgressItemsList.size(); i++) {
                ProgressItem progressItem = mProgressItemsList.get(i);
                Paint progressPaint = new Paint();

                // color holds a color resource id that is resolved here, not an ARGB value.
                progressPaint.setColor(getResources().getColor(progressItem.color));
                // The width is truncated toward zero; for example, 12.5% of 999 px gives 124.
                progressItemWidth = (int) (progressItem.progressItemPercentage * width
                        / 100);
                // Each segment is inset vertically by half the thumb offset at the top and at the
                // bottom.
                final Rect progressBar;
                // Truncation can leave a gap, so the last segment takes whatever width remains:
                // three 33% segments on 1000 px get 330 each, then the last becomes 1000 - 660 =
                // 340.
                if (i == mProgressItemsList.size() - 1
                        && (progressItemWidth + lastProgressX != width)) {
                    // the last item is stretched to fill the remaining width
                    progressItemWidth = width - lastProgressX;

                    progressBar = new Rect(lastProgressX,
                            thumbOffset / 2,
                            lastProgressX
                                    + progressItemWidth,
                            height - thumbOffset / 2);
                } else {
                    progressBar = new Rect(lastProgressX,
                            thumbOffset / 2,
                            lastProgressX
                                    + progressItemWidth,
                            height - thumbOffset / 2);
                }
                canvas.drawRect(progressBar, progressPaint);
                // Segments sit edge to edge, with each one starting where the previous one ended.
                lastProgressX = lastProgressX + progressItemWidth;
            }

            // The stock track, progress and thumb are drawn over the colored segments.
            super.onDraw(canvas);
        }
    }

}
