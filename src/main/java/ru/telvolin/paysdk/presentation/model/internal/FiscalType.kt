package ru.telvolin.paysdk.presentation.model.internal

import ru.telvolin.paysdk.R

/**
 * Способ получения чека и соответствующая ему кнопка выбора.
 */
internal enum class FiscalType(val buttonResId: Int) {
    /**
     * Each value maps to one radio button id, so a new value needs a matching button.
     */
    EMAIL(R.id.paySdkRefillCheckRadioEmail),
    PHONE(R.id.paySdkRefillCheckRadioPhone),
    NONE(R.id.paySdkRefillCheckRadioNone),
}
