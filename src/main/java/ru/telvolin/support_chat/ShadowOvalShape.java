/*
 * Oval drawable shape that paints a radial shadow disc sized to its host view, then a smaller
 * circle on top with the caller's paint. onResize rebuilds the shadow gradient for the new width.
 */
package ru.telvolin.support_chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.shapes.OvalShape;

public final class ShadowOvalShape extends OvalShape {
    public final ProgressCircleView host;
    public final Paint shadowPaint;
    public final int shadowRadius;

    public ShadowOvalShape(ProgressCircleView host, int shadowRadius) {
        this.host = host;
        shadowPaint = new Paint();
        this.shadowRadius = shadowRadius;
        updateShader((int) rect().width());
    }

    public final void updateShader(int diameter) {
        float center;
        // The gradient is centred at half the diameter, using integer division, so a width of 101
        // gives 50. It runs out to shadowRadius, and CLAMP repeats the last colour beyond that.
        shadowPaint.setShader(new RadialGradient(center = diameter / 2, center, shadowRadius, new int[]{1023410176, 0}, null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        int width = host.getWidth() / 2;
        int height = host.getHeight() / 2;
        float x = width;
        float y = height;
        canvas.drawCircle(x, y, x, shadowPaint);
        // For a 100 by 100 host with shadowRadius 8, both circles are centred at 50,50; the shadow
        // disc has radius 50 and the inner circle 42.
        canvas.drawCircle(x, y, width - shadowRadius, paint);
    }

    @Override
    public final void onResize(float width, float height) {
        super.onResize(width, height);
        updateShader((int) width);
    }
}
