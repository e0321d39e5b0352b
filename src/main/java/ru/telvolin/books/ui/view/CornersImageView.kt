/*
 * Extends ShapeableImageView with options read from XML: square or circle sizing, a top-aligned
 * crop, an extra draw-time scale and a foreground. Each time the image, the layout or the frame
 * changes, recomputeImgMatrix rebuilds the image matrix. It does this only while cropTop is on,
 * and the cropTop setter switches the scale type to MATRIX so that this matrix is the one used.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import ru.telvolin.books.ui.R

class CornersImageView(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs) {
    var cropTop: Boolean = false
        set(value) {
            field = value
            if (value) {
                scaleType = ImageView.ScaleType.MATRIX
            }
        }

    private var isSquare = false
    private var isCircle = false

    /**
     * An id of -1 means no foreground attribute was given, so the theme's selectableItemBackground
     * is used instead.
     */
    private fun setForeground(id: Int) {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        foreground = ContextCompat.getDrawable(context, if (id == -1) value.resourceId else id)
    }

    /**
     * Applied only in onDraw, around the view centre, so it enlarges or shrinks the drawn image
     * without changing the measured size.
     */
    var imgScale: Float = 1f

    fun setCircle(isCircle: Boolean) {
        this.isCircle = isCircle
    }

    fun setSquare(isSquare: Boolean) {
        this.isSquare = isSquare
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sides get the smaller spec size as an exact size, so 300 by 200 becomes 200 by 200.
        if (isSquare || isCircle) {
            val min = Math.min(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
            )
            val measureSpec = MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY)
            super.onMeasure(measureSpec, measureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        recomputeImgMatrix()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        recomputeImgMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        recomputeImgMatrix()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        recomputeImgMatrix()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        recomputeImgMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        // Save and restore keep this scale from reaching any drawing done after this view.
        if (imgScale != 1f) {
            canvas.scale(imgScale, imgScale, width / 2f, height / 2f)
        }
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before the frame is updated, so it sees the old size; onLayout runs it again with
        // the new one.
        recomputeImgMatrix()
        return super.setFrame(l, t, r, b)
    }

    private fun recomputeImgMatrix() {
        if (cropTop && getDrawable() != null) {
            val matrix = getImageMatrix()
            val scale: Float
            val vwidth = width - paddingLeft - paddingRight
            val vheight = height - paddingTop - paddingBottom
            val dwidth = drawable.intrinsicWidth
            val dheight = drawable.intrinsicHeight
            var dx = 0f
            var dy = 0f
            // Comparing cross-products avoids dividing aspect ratios. A relatively wider image is
            // fitted to the height and centred horizontally: a 100x200 view with a 50x50 image
            // gives scale 4 and dx -50. Otherwise the image is fitted to the width and kept at the
            // top: a 200x100 view gives scale 4, and the lower 100 px fall outside.
            if (dwidth * vheight > vwidth * dheight) {
                scale = vheight.toFloat() / dheight.toFloat()
                dx = (vwidth - dwidth * scale) * 0.5f
            } else {
                scale = vwidth.toFloat() / dwidth.toFloat()
            }
            // Offsets are truncated to whole pixels.
            dx = dx.toInt().toFloat()
            val dy0 = dy.toInt().toFloat()
            // setScale resets the matrix, so the translation has to follow it
            matrix.setScale(scale, scale)
            matrix.postTranslate(dx, dy0)
            imageMatrix = matrix
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornersImageView)
        // Assigned through the setter so that a true value also switches the scale type to MATRIX.
        cropTop = typedArray.getBoolean(R.styleable.CornersImageView_cropTop, cropTop)
        isSquare = typedArray.getBoolean(R.styleable.CornersImageView_isSquare, isSquare)
        isCircle = typedArray.getBoolean(R.styleable.CornersImageView_isCircle, isCircle)
        imgScale = typedArray.getFloat(R.styleable.CornersImageView_scale, imgScale)
        val foreground = typedArray.getResourceId(R.styleable.CornersImageView_android_foreground, -1)
        typedArray.recycle()
        setForeground(foreground)
    }
}
