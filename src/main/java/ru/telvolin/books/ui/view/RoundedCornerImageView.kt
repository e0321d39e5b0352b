/*
 * Draws an image inside a rounded-rectangle outline whose default corner radius comes from
 * resources. The view can be measured as a square or a circle, zoomed about its center, and
 * cropped so the image stays aligned to the top. Each change of image, frame or layout recomputes
 * the crop matrix, so the picture fills the view while its top edge stays pinned. When XML gives
 * no foreground, the foreground falls back to the theme's selectable background.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R
import kotlin.math.min

class RoundedCornerImageView(
    context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * The outline provider reads this value each time the outline is computed; in circle mode,
     * onMeasure overwrites it.
     */
    var radius: Int = resources.getDimensionPixelSize(R.dimen.radius_m)

    /**
     * Setting true switches to MATRIX so that recomputeImgMatrix controls placement; setting false
     * leaves the scale type unchanged.
     */
    var cropTop: Boolean = false
        set(value) {
            field = value
            if (value) {
                scaleType = ImageView.ScaleType.MATRIX
            }
        }

    var imgScale: Float = 1.0f
    private var isSquare = false
    private var isCircle = false

    init {
        getContext().obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView).let {
            radius = it.getDimensionPixelSize(R.styleable.RoundedCornerImageView_cornerRadius, radius)
            cropTop = it.getBoolean(R.styleable.RoundedCornerImageView_cropTop, cropTop)
            isSquare = it.getBoolean(R.styleable.RoundedCornerImageView_isSquare, isSquare)
            isCircle = it.getBoolean(R.styleable.RoundedCornerImageView_isCircle, isCircle)
            imgScale = it.getFloat(R.styleable.RoundedCornerImageView_scale, imgScale)
            // -1 marks a missing foreground, so setForeground uses the theme's selectable
            // background instead.
            val tempForegroundId = it.getResourceId(R.styleable.RoundedCornerImageView_android_foreground, -1)
            it.recycle()
            outlineProvider = object: ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline?) {
                    outline?.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
                }
            }
            clipToOutline = true
            setForeground(tempForegroundId)
        }
    }

    fun setSquare(isSquare: Boolean) {
        this.isSquare = isSquare
    }

    fun setCircle(isCircle: Boolean) {
        this.isCircle = isCircle
    }

    private fun setForeground(id: Int) {
        val outValue = TypedValue()
        // With resolveRefs true, outValue.resourceId holds the drawable resource behind
        // selectableItemBackground.
        getContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, if (id == -1) outValue.resourceId else id)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isSquare || isCircle) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val size = min(width, height)
            val newSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            // Example: offered 120 by 80 gives an 80 by 80 view with radius 40, so the rounded
            // outline becomes a circle.
            if (isCircle) {
                radius = min(width, height) / 2
            }
            super.onMeasure(newSpec, newSpec)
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
        // Scaling about the center zooms the drawn image without changing the view's bounds; the
        // save and restoreToCount keep the scale from affecting later drawing.
        if (imgScale != 1.0f) {
            canvas.scale(imgScale, imgScale, width / 2.toFloat(), height / 2.toFloat())
        }
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // This runs before super.setFrame, so it still sees the old size; onLayout recomputes
        // again once the new frame is in place.
        recomputeImgMatrix()
        return super.setFrame(l, t, r, b)
    }

    private fun recomputeImgMatrix() {
        // Without cropTop, or with no drawable, nothing is changed and the current scale type
        // decides placement.
        if (cropTop && drawable != null) {
            val matrix = imageMatrix
            val scale: Float
            val dx: Float

            val viewWidth = width - paddingLeft - paddingRight
            val viewHeight = height - paddingTop - paddingBottom
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight

            // Compares aspect ratios by cross-multiplying. Example: a 400 by 200 image in a 100 by
            // 100 view gives 400*100 > 200*100, so the scale is 100/200 = 0.5, the image is 200
            // wide, and dx = -50 centres it horizontally. A 100 by 400 image takes the else branch
            // with scale 1, so only its top 100 pixels show.
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                scale = viewHeight.toFloat() / drawableHeight.toFloat()
                dx = (viewWidth - drawableWidth * scale) * 0.5f
            } else {
                scale = viewWidth.toFloat() / drawableWidth.toFloat()
                dx = 0f
            }

            // setScale resets the matrix, so the translation is applied after it
            matrix.setScale(scale, scale)
            // dx is truncated to whole pixels, so -50.6 becomes -50.
            matrix.postTranslate(dx.toInt().toFloat(), 0f)

            imageMatrix = matrix
        }
    }
}
