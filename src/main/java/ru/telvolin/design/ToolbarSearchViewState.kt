package ru.telvolin.design

/**
 * Этим флагом определяется действие на элемент [SvgImageView], полученный из [Toolbar.setSearchView]
 */
enum class ToolbarSearchViewState {

    /**
     * Отключает элемент [SvgImageView]
     */
    DISABLED,

    /**
     * Включает элемент [SvgImageView]
     */
    ENABLED
    ;

    companion object {
        /**
         * Возвращает состояние [ToolbarSearchViewState] для полученного [Int].
         */
        fun valueOf(value: Int): ToolbarSearchViewState = when (value) {
            // Matching is by ordinal: 0 gives DISABLED and 1 gives ENABLED. Any other int falls
            // back to DISABLED, so the declaration order must stay.
            DISABLED.ordinal -> DISABLED
            ENABLED.ordinal -> ENABLED
            else -> DISABLED
        }
    }
}
