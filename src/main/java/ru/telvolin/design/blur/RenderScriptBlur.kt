/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur, then draws it with bitmap filtering.
 * The output allocation is cached and reused while the bitmap keeps the same width and height. The
 * input allocation is created and destroyed on every call. destroy releases the script, the
 * context and the cached output, so no blur call should follow it.
 */
package ru.telvolin.design.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * Blurs with the platform's RenderScript intrinsic; the radius must be in (0, 25].
 */
@Suppress("DEPRECATION")
class RenderScriptBlur(context: Context) : BlurAlgorithm {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val renderScript: RenderScript = RenderScript.create(context)
    private val blurScript: ScriptIntrinsicBlur =
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    private var outAllocation: Allocation? = null
    private var lastBitmapWidth = -1
    private var lastBitmapHeight = -1

    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val inAllocation = Allocation.createFromBitmap(renderScript, bitmap)
        var out = outAllocation
        // The -1 starting sizes force an allocation on the first call; a size change, e.g. 200x100
        // then 100x50, destroys the old output and creates one typed like the new input.
        if (out == null || bitmap.width != lastBitmapWidth || bitmap.height != lastBitmapHeight) {
            out?.destroy()
            out = Allocation.createTyped(renderScript, inAllocation.type)
            outAllocation = out
            lastBitmapWidth = bitmap.width
            lastBitmapHeight = bitmap.height
        }
        blurScript.setRadius(blurRadius)
        blurScript.setInput(inAllocation)
        blurScript.forEach(out)
        // The result is copied back into the argument, which is why canModifyBitmap returns true
        // and the same bitmap is returned.
        out!!.copyTo(bitmap)
        inAllocation.destroy()
        return bitmap
    }

    override fun destroy() {
        blurScript.destroy()
        renderScript.destroy()
        outAllocation?.destroy()
    }

    override fun canModifyBitmap(): Boolean = true

    /**
     * Matches the U8_4 element of the script: four 8-bit channels per pixel.
     */
    override fun getSupportedBitmapConfig(): Bitmap.Config = Bitmap.Config.ARGB_8888

    override fun scaleFactor(): Float = BlurController.DEFAULT_SCALE_FACTOR

    override fun render(canvas: Canvas, bitmap: Bitmap) {
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }
}
