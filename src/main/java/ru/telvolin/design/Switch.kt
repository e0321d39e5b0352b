package ru.telvolin.design

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ru.telvolin.design.mtsswitch.R

/**
 * Преобразует [androidx.appcompat.widget.SwitchCompat]
 * и устанавливает необходимые параметры для отображения корректного внешнего вида:
 * [setBackgroundColor]
 * [setTrackDrawable]
 * [setThumbDrawable]
 * [setSwitchMinWidth]
 * [setEnforceSwitchWidth]
 * [TextViewCompat.setTextAppearance]
 *
 * @param context [Context]
 * @param attrs [AttributeSet]
 */
open class Switch(
    context: Context,
    attrs: AttributeSet?
) : SwitchCompat(context, attrs) {
    /**
     * init() is open and runs from the constructor, so an override runs before the subclass's own
     * property initialisers.
     */
    init {
        init()
    }

    /**
     * Инициализация компонента [Switch]
     * Установка всех необходимых параметров.
     *
     */
    open fun init() {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        trackDrawable = ContextCompat.getDrawable(context, R.drawable.mts_switch_track_selector)
        thumbDrawable = ContextCompat.getDrawable(context, R.drawable.mts_switch_thumb_selector)
        // With width enforcement off, twice the thumb width is no longer forced; the minimum width
        // set below still applies.
        setEnforceSwitchWidth(false)
        // getDimension returns pixels as a float, and toInt truncates, e.g. 51.75 becomes 51.
        switchMinWidth = resources.getDimension(R.dimen.mts_switch_width).toInt()
        TextViewCompat.setTextAppearance(this, R.style.MTS_Typography2_P3_RegularCompact)
    }
}
