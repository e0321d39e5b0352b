package ru.telvolin.design

/**
 * Этим флагом определяется расположение указанных компонентов:
 * [Toolbar.setTitle],
 * [Toolbar.setSubtitle],
 * [Toolbar.setBigTitle].
 * Используется совместно с флагом [ToolbarHeaderState],
 * в котором определяется расположение
 * [Toolbar.setButton1],
 * [Toolbar.setButton2],
 * [Toolbar.setTitle],
 * [Toolbar.setSubtitle],
 * [Toolbar.setBigTitle],
 * [Toolbar.setSearchView],
 * [Toolbar.setMenu].
 */
enum class ToolbarTitlePositionState {

    /**
     * Определяет расположение
     * [Toolbar.setTitle],
     * [Toolbar.setSubtitle],
     * [Toolbar.setBigTitle] в порядке:
     * title, subtitle.
     * При: [Toolbar.setTitle], [Toolbar.setBigTitle] - пустых компонентах.
     * Расположение не изменяется.
     */
    TITLE_TOP,

    /**
     * Определяет расположение
     * [Toolbar.setTitle],
     * [Toolbar.setSubtitle],
     * [Toolbar.setBigTitle] в порядке:
     * subtitle, title.
     */
    SUBTITLE_TOP
    ;

    /**
     * This valueOf(Int) overloads the generated valueOf(String) rather than replacing it.
     */
    companion object {
        /**
         * Возвращает состояние [ToolbarTitlePositionState] для полученного [Int].
         */
        fun valueOf(value: Int): ToolbarTitlePositionState = when (value) {
            // Matching is by ordinal: 0 gives TITLE_TOP and 1 gives SUBTITLE_TOP. Any other value,
            // including negatives, gives TITLE_TOP. Adding a constant before SUBTITLE_TOP changes
            // how stored ints decode.
            TITLE_TOP.ordinal -> TITLE_TOP
            SUBTITLE_TOP.ordinal -> SUBTITLE_TOP
            else -> TITLE_TOP
        }
    }
}
