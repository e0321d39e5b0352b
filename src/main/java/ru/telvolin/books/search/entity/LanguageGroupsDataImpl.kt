package ru.telvolin.books.search.entity

/**
 * UI состояние данных про язык
 */
sealed class LanguageGroupsDataImpl : LanguageGroupsData {
    /**
     * Популрные языки
     */
    abstract override val top: List<LanguageData>
    /**
     * Остальные языки
     */
    abstract override val other: List<LanguageData>
    /**
     * Placeholder или нет
     */
    override val isPlaceholder get() = this is PlaceHolder
    /**
     * Placeholder
     */
    object PlaceHolder : LanguageGroupsDataImpl() {
        // 5 placeholder-а
        private const val PLACEHOLDER_COUNT = 5

        /**
         * A getter, so each read builds a new list of five identical placeholder items; two reads
         * are equal but not the same instance.
         */
        override val top: List<LanguageData> get() = List(PLACEHOLDER_COUNT) { LanguageDataImpl.PlaceHolder }

        /**
         * Same count as top, so both groups always have five items here.
         */
        override val other: List<LanguageData> get() = List(PLACEHOLDER_COUNT) { LanguageDataImpl.PlaceHolder }
    }
    /**
     * Реальные данные
     * @property top Топ популярных языков
     * @property other Остальные языки
     */
    data class Data(
        override val top: List<LanguageData>,
        override val other: List<LanguageData>,
    ) : LanguageGroupsDataImpl()
}
