/*
 * Scales a Glide bitmap down by the sampling factor into a pooled ARGB_8888 bitmap, then blurs
 * that bitmap in place with two separable passes over one shared pixel array, first along rows and
 * then along columns. The cache key, equals and hashCode all cover algorithm, radius and sampling,
 * so Glide reuses a cached result only for the same three settings.
 */
package ru.telvolin.books.core.manager.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that scales the image down by [sampling] and blurs it with [radius] px
 * (at most 25). Both algorithms run the stack blur below: RenderScript, which [Algorithm.RSBlur]
 * is named after, is deprecated and needs a Context that a transformation does not get.
 */
class BlurTransformation(
    private val algorithm: Algorithm = Algorithm.FastBlur,
    private val radius: Int = MAX_RADIUS,
    private val sampling: Int = DEFAULT_SAMPLING,
) : BitmapTransformation() {

    /**
     * The chosen value still enters the disk cache key, equals and hashCode, so results cached for
     * one value are not served for the other.
     */
    enum class Algorithm {
        RSBlur,
        FastBlur,
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Sampling of zero or below counts as 1, which keeps the divisions below away from zero.
        val sample = sampling.coerceAtLeast(1)
        // An image smaller than the sample still gets a one-pixel side: 3 px wide with sample 4
        // gives 0, raised to 1.
        val width = (toTransform.width / sample).coerceAtLeast(1)
        val height = (toTransform.height / sample).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.density = toTransform.density
        Canvas(bitmap).apply {
            // Drawing at scale 1/sample maps the whole source onto the smaller bitmap, e.g.
            // 400x300 with sample 2 fills 200x150; the filter flag smooths the shrink.
            scale(1f / sample, 1f / sample)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        // Radius 0 becomes 1 and 40 becomes 25.
        val blurRadius = radius.coerceIn(1, MAX_RADIUS)
        return stackBlur(bitmap, blurRadius)
    }

    /**
     * Stack blur: a box blur weighted towards the centre, run once over the rows and once over the
     * columns, each pixel's channels summed in a sliding stack of 2 * radius + 1 pixels.
     */
    private fun stackBlur(bitmap: Bitmap, radius: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        // The array is row-major, so pixel (x, y) sits at y * w + x.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        blurPass(pixels, w, h, radius, horizontal = true)
        // The vertical pass reads what the horizontal pass wrote back, which makes the two passes
        // together a two-dimensional blur.
        blurPass(pixels, w, h, radius, horizontal = false)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    private fun blurPass(pixels: IntArray, w: Int, h: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        // Results go straight into pixels while neighbours are still needed, so each line is first
        // copied here and all sums read the unblurred copy.
        val line = IntArray(length)
        // The weights radius + 1 - |k| for k in -radius..radius add up to (radius + 1)^2; for
        // radius 2 they are 1+2+3+2+1 = 9.
        val divisor = (radius + 1) * (radius + 1)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[index(l, i, w, horizontal)]
            for (i in 0 until length) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                for (k in -radius..radius) {
                    // Near an edge the index is clamped, so the border pixel is repeated for
                    // neighbours outside the image.
                    val p = line[(i + k).coerceIn(0, length - 1)]
                    val weight = radius + 1 - kotlin.math.abs(k)
                    // Alpha uses ushr because the top byte sets the sign bit; the largest sum, 255
                    // * 26 * 26 = 172380, fits easily in an Int.
                    a += (p ushr 24 and 0xff) * weight
                    r += (p shr 16 and 0xff) * weight
                    g += (p shr 8 and 0xff) * weight
                    b += (p and 0xff) * weight
                }
                // Dividing by the weight total brings each channel back into 0..255 before the
                // four bytes are packed again.
                pixels[index(l, i, w, horizontal)] =
                    (a / divisor shl 24) or (r / divisor shl 16) or (g / divisor shl 8) or (b / divisor)
            }
        }
    }

    private fun index(line: Int, position: Int, width: Int, horizontal: Boolean): Int =
        if (horizontal) line * width + position else position * width + line

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key uses radius and sampling as passed to the constructor, before the clamping done
        // in transform.
        messageDigest.update("$ID$algorithm$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.algorithm == algorithm && other.radius == radius &&
            other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + algorithm.hashCode() * 1000 + radius * 100 + sampling * 10

    override fun toString(): String = "BlurTransformation(algorithm=$algorithm, radius=$radius, sampling=$sampling)"

    companion object {
        /**
         * Leads both the disk cache key and the hash, so another transformation with the same
         * numbers does not share them.
         */
        private const val ID = "ru.telvolin.books.core.manager.image.transform.BlurTransformation"
        private const val MAX_RADIUS = 25
        private const val DEFAULT_SAMPLING = 1
    }
}
