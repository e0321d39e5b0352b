package ru.telvolin.design

/**
 * Этим флагом определяется расположение указанных компонентов:
 * [Toolbar.setButton1],
 * [Toolbar.setButton2],
 * [Toolbar.setCollapsedButton1],
 * [Toolbar.setCollapsedButton2],
 * [Toolbar.setTitle],
 * [Toolbar.setSubtitle],
 * [Toolbar.setBigTitle],
 * [Toolbar.setSearchView],
 * [Toolbar.setMenu].
 * Используется совместно с флагом [ToolbarTitlePositionState].
 */
enum class ToolbarHeaderState {

    /**
     * Устанавливает компоненты на одну линию (по умолчанию) в прямом порядке.
     */
    TOOLBAR,

    /**
     * Определяет расположение компонентов на двух линиях.
     * Действие распространятся на все возможные уровни линий:
     *
     *                         [Toolbar.setButton1]
     *                            ↓
     * [Toolbar.setButton2] → [Toolbar.setTitle] → [Toolbar.setMenu]
     *                            ↓
     *                         [Toolbar.setSearchView]
     *
     * При необходимо отображения заголовка
     * [Toolbar.setTitle],
     * [Toolbar.setSubtitle],
     * [Toolbar.setBigTitle]
     * на двух строках воспользоваться флагом [ToolbarTitlePositionState].
     */
    PROFILE,
    ;

    /**
     * This valueOf(Int) sits beside the generated valueOf(String); the argument type picks which
     * one runs.
     */
    companion object {
        /**
         * @param value - [Int].
         * @return Возвращает [ToolbarHeaderState] для полученного [Int].
         */
        fun valueOf(value: Int): ToolbarHeaderState = when (value) {
            // Matching is by ordinal: 0 gives TOOLBAR and 1 gives PROFILE. Any other value,
            // including negatives, falls back to TOOLBAR. Reordering the constants changes how
            // ints stored elsewhere decode.
            TOOLBAR.ordinal -> TOOLBAR
            PROFILE.ordinal -> PROFILE
            else -> TOOLBAR
        }
    }
}
