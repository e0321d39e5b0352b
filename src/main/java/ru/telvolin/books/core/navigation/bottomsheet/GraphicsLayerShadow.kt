/*
 * Sets up a graphics layer so the container draws a shadow and is clipped to the sheet's shape.
 * Elevation and shape are read from the navigator's bottomSheetData each time the layer is set up,
 * and both shadow colors use the one given color.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Графический модификатор отрисовывающий тень на контейнере.
 *
 * [bottomSheetNavigator] - модальный навигатор.
 * [shadowColor] - цвет затенения.
 */
private class GraphicsLayerShadow(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val shadowColor: Color
) : (GraphicsLayerScope) -> Unit {

    @Suppress("UnnecessaryParentheses")
    override operator fun invoke(graphicsLayer: GraphicsLayerScope) = with(graphicsLayer) {
        // toPx converts using the density that GraphicsLayerScope provides inside the with block.
        shadowElevation = bottomSheetNavigator.bottomSheetData.sheetElevation.toPx()
        shape = bottomSheetNavigator.bottomSheetData.sheetShape
        clip = true
        ambientShadowColor = shadowColor
        spotShadowColor = shadowColor
    }
}
