/*
 * Draws the scan overlay from scratch on each pass, sizing the frame from the view's current width
 * and height, so it follows any layout change. Only the scan line's offset carries over between
 * passes. Each pass schedules the next one, which keeps the line moving.
 */
package com.example.emprun.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview of the scan screens: dims everything outside a square frame in
 * the middle, marks the frame's corners and moves a scan line through it.
 */
public final class ViewfinderView extends View {

    /**
     * One paint is used for both colours, so each group of rectangles sets its colour just before
     * it is drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Offset of the scan line below the frame's top edge. It stays between 0 and side.
     */
    private int lineY;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The frame's side is three fifths of the shorter edge, centred. Example: on 1080x1920,
        // side is 648 and the frame is 216,636 to 864,1284.
        int side = Math.min(width, height) * 3 / 5;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        paint.setColor(0x60000000);
        // Four bands (above, left, right, below) cover everything outside the frame without
        // overlapping, so the dimming stays even.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setColor(Color.GREEN);
        // With side 648, corner marks are 64 long and 8 thick. Thickness never drops below 2.
        int corner = side / 10;
        int thick = Math.max(side / 80, 2);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);
        // The line moves down one thickness per pass and wraps to the top once it would reach the
        // bottom edge.
        lineY = lineY + thick >= side ? 0 : lineY + thick;
        canvas.drawRect(frame.left + thick, frame.top + lineY, frame.right - thick, frame.top + lineY + thick / 2 + 1, paint);
        // Invalidates only the frame area, about every 20 ms. This makes onDraw loop.
        postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
    }
}
