/*
 * Bitmap helpers: rounding a bitmap's corners through a mask, and drawing a drawable into a new
 * bitmap of a given size.
 */
package ru.telvolin.design.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

fun Bitmap.createCorners(cornerRadius: Int): Bitmap { 
    return Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888).also { 
        val canvas = Canvas(it) 
        val paint = Paint()
        val rect = Rect(0, 0, this.width, this.height) 
        val rectF = RectF(rect) 
        val radius: Float = cornerRadius.toFloat()

        paint.isAntiAlias = true 
        // Anti-aliasing smooths the curved edge of the mask.
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // SRC_IN keeps source pixels only where the rounded rectangle was painted, so the corners
        // become transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) 
        canvas.drawBitmap(this, rect, rect, paint)
    } 
}

fun Drawable.convertToBitmap(width: Int, height: Int): Bitmap?{
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Overwrites the drawable's bounds, which stay at this size afterwards.
    this.setBounds(0, 0, width, height)
    this.draw(canvas)
    return bitmap
}
