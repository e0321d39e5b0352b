package ru.telvolin.design

import androidx.annotation.FloatRange

/**
 * Перечисление, описывающее секторы на экране, на которые можно "наткнуться",
 * наведя таргет-вью (над которым позиционируется тултип) на текст.
 */
internal enum class TooltipSector(
    val xStart: Float,
    val yStart: Float,
    val xEnd: Float,
    val yEnd: Float
) {

    /**
     * The columns are thirds: 0..0.33, 0.33..0.66 and 0.66..1. The rows are a top third, three
     * middle bands (0.33..0.44, 0.44..0.55, 0.55..0.66) and a bottom third. Neighbours share
     * edges, so declaration order decides ties, e.g. x=0.33, y=0.2 gives TOP_LEFT.
     */
    TOP_LEFT(
        0.00f, 0.00f,
        0.33f, 0.33f
    ),
    TOP_CENTER(
        0.33f, 0.00f,
        0.66f, 0.33f
    ),
    TOP_RIGHT(
        0.66f, 0.00f,
        1.00f, 0.33f
    ),
    MIDDLE_TOP_LEFT(
        0.00f, 0.33f,
        0.33f, 0.44f
    ),
    MIDDLE_TOP_CENTER(
        0.33f, 0.33f,
        0.66f, 0.44f
    ),
    MIDDLE_TOP_RIGHT(
        0.66f, 0.33f,
        1.00f, 0.44f
    ),
    MIDDLE_MIDDLE_LEFT(
        0.00f, 0.44f,
        0.33f, 0.55f
    ),
    MIDDLE_MIDDLE_CENTER(
        0.33f, 0.44f,
        0.66f, 0.55f
    ),
    MIDDLE_MIDDLE_RIGHT(
        0.66f, 0.44f,
        1.00f, 0.55f
    ),
    MIDDLE_BOTTOM_LEFT(
        0.00f, 0.55f,
        0.33f, 0.66f
    ),
    MIDDLE_BOTTOM_CENTER(
        0.33f, 0.55f,
        0.66f, 0.66f
    ),
    MIDDLE_BOTTOM_RIGHT(
        0.66f, 0.55f,
        1.00f, 0.66f
    ),
    BOTTOM_LEFT(
        0.00f, 0.66f,
        0.33f, 1.00f
    ),
    BOTTOM_CENTER(
        0.33f, 0.66f,
        0.66f, 1.00f
    ),
    BOTTOM_RIGHT(
        0.66f, 0.66f,
        1.00f, 1.00f
    );

    /**
     * Ranges are inclusive and cover the unit square without gaps. first() throws
     * NoSuchElementException when nothing matches, e.g. for a coordinate below 0, above 1, or NaN.
     */
    companion object {
        /**
         * Определяет сектор, в котором лежит центр таргет-вью, над которым будет отрисован тултип.
         * Значения берутся из координат центра таргет-вью
         * (нормализованы, т.е. лежат в диапазоне от 0f до 1f).
         * Если центр лежит на границе секторов, возвращается первый подходящий сектор.
         *
         * @param xNorm - [Float], координата X центра таргет-вью (нормализованная).
         * @param yNorm - [Float], координата Y центра таргет-вью (нормализованная).
         * @return Обнаруженный сектор, в котором лежит центр таргет-вью, над которым размещается тултип.
         */
        fun valueOf(
            @FloatRange(from = 0.0, to = 1.0) xNorm: Float,
            @FloatRange(from = 0.0, to = 1.0) yNorm: Float
        ): TooltipSector = values().first { xNorm in it.xStart..it.xEnd && yNorm in it.yStart..it.yEnd }
    }
}
