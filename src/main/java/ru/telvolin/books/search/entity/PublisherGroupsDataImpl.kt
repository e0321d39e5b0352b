package ru.telvolin.books.search.entity

/**
 * UI состояние данных издательства
 */
sealed class PublisherGroupsDataImpl : PublisherGroupsData {
    /**
     * Популрные издательства
     */
    abstract override val top: List<PublisherData>
    /**
     * Остальные издательства
     */
    abstract override val other: List<PublisherData>
    /**
     * Placeholder или нет
     */
    override val isPlaceholder get() = this is PlaceHolder
    /**
     * Placeholder
     */
    object PlaceHolder : PublisherGroupsDataImpl() {
        // 5 placeholder-а
        private const val PLACEHOLDER_COUNT = 5
        /**
         * Rebuilt on every read: five references to the one PublisherDataImpl.PlaceHolder object,
         * so the lists are equal across reads but not identical.
         */
        override val top: List<PublisherData>
            get() = List(size = PLACEHOLDER_COUNT, init = { PublisherDataImpl.PlaceHolder })
        /**
         * Always five items, matching top.
         */
        override val other: List<PublisherData>
            get() = List(size = PLACEHOLDER_COUNT, init = { PublisherDataImpl.PlaceHolder })
    }
    /**
     * Реальные данные
     * @property top Топ популярных издательств
     * @property other Остальные издательства
     */
    data class Data(
        override val top: List<PublisherData>,
        override val other: List<PublisherData>,
    ) : PublisherGroupsDataImpl()
}
