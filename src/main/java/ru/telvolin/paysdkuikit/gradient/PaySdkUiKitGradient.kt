/*
 * Builds an anti-aliased linear-gradient Paint whose shader is laid out in a 100 by 100 square and
 * mapped onto real bounds by a shared local matrix. updateGradient stores new colors, stops and
 * endpoint fractions and rebuilds the shader. The two move methods only rewrite the matrix.
 * Because the rebuild reapplies that matrix, moves and updates can come in any order, and callers
 * draw with paint.
 */
package ru.telvolin.paysdkuikit.gradient

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

/**
 * Класс градиента.
 */
public class PaySdkUiKitGradient(
    private var colors: IntArray = intArrayOf(Color.WHITE, Color.WHITE),
    private var positions: FloatArray? = null,
    private var mulStartX: Float = 0F,
    private var mulStartY: Float = 0F,
    private var mulEndX: Float = 1F,
    private var mulEndY: Float = 1F
) {

    public val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Endpoints are fractions times 100, so the defaults give a diagonal from (0,0) to (100,100).
     * CLAMP repeats the edge colors past them.
     */
    private var shader: Shader = LinearGradient(
        mulStartX * 100F,
        mulStartY * 100F,
        mulEndX * 100F,
        mulEndY * 100F,
        colors,
        positions,
        Shader.TileMode.CLAMP
    )

    private val matrix = Matrix()
    private var scaleRatioX = 0F
    private var scaleRatioY = 0F

    init {
        shader.setLocalMatrix(matrix)
        paint.shader = shader
    }

    /**
     * Обновление градиента
     */
    public fun updateGradient(
        colors: IntArray,
        positions: FloatArray?,
        mulStartX: Float,
        mulStartY: Float,
        mulEndX: Float,
        mulEndY: Float,
    ) {
        this.colors = colors
        this.positions = positions
        this.mulStartX = mulStartX
        this.mulStartY = mulStartY
        this.mulEndX = mulEndX
        this.mulEndY = mulEndY
        update()
    }

    public fun moveGradientFromStart(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
        xOffset: Float,
        yOffset: Float
    ) {
        // Dividing the span by 100 stretches the square to the bounds. A width of 200 gives
        // scaleRatioX = 2, so x = 100 lands at 200 before the offset is added.
        scaleRatioX = (endX - startX) / 100F
        scaleRatioY = (endY - startY) / 100F
        matrix.apply {
            reset()
            postScale(scaleRatioX, scaleRatioY, 0f, 0f)
            postTranslate(xOffset, yOffset)
        }
        shader.setLocalMatrix(matrix)
    }

    public fun moveGradientFromCenter(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
        xOffset: Float,
        yOffset: Float
    ) {
        scaleRatioX = (endX - startX) / 100F
        scaleRatioY = (endY - startY) / 100F
        matrix.apply {
            reset()
            // Scaling pivots on the square's middle, so (50,50) stays fixed and the gradient grows
            // outward from it.
            postScale(scaleRatioX, scaleRatioY, 50f, 50f)
            postTranslate(xOffset, yOffset)
        }
        shader.setLocalMatrix(matrix)
    }

    /**
     * Обновление градиента
     */
    private fun update() {
        shader = LinearGradient(
            mulStartX * 100F,
            mulStartY * 100F,
            mulEndX * 100F,
            mulEndY * 100F,
            colors,
            positions,
            Shader.TileMode.CLAMP
        )
            .apply {
                // Carries over the last move, so a change of colors keeps the current size and
                // position.
                setLocalMatrix(matrix)
            }
        paint.shader = shader
    }

    public companion object
}
