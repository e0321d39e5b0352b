/*
 * Catalogs the deep-link destinations the app recognizes, each entry pairing a host string with a
 * Russian display label and the parameters that link accepts. Callers resolve an incoming host
 * with hostOf, then read typeParams to learn which parameters (free input or a fixed enumeration)
 * to collect, with pre-filled defaults taken from the companion's constants. Entries that do not
 * override requiredParam take no parameters.
 */
package ru.telvolin.books.droid.utils.deeplink.controller

enum class DeepLink {
    BOOK {
        override fun host() = HOST_BOOK

        override fun description() = "Мультикарточка"

        // The list order is the order typeParams reports: id, then content type, then code, with
        // the code starting blank.
        override fun requiredParam() = listOf(
            DeepLinkParam.Id(DEFAULT_BOOK_ID),
            DeepLinkParam.Content,
            DeepLinkParam.Code(""),
        )
    },
    AUTHOR {
        override fun host() = HOST_AUTHOR

        override fun description() = "Карточка персоны"

        override fun requiredParam() = listOf(
            DeepLinkParam.Id(DEFAULT_AUTHOR),
            DeepLinkParam.Name(DEFAULT_NAME),
        )
    },
    PUBLISHER_SCREEN {
        override fun host() = HOST_PUBLISHER

        override fun description() = "Карточка издательства"

        // No arguments, so Id() and Name() fall back to empty strings and both inputs start empty.
        override fun requiredParam() = listOf(
            DeepLinkParam.Id(),
            DeepLinkParam.Name(),
        )
    },
    COLLECTION {
        override fun host() = HOST_COLLECTION

        override fun description() = "Страница подборок"

        override fun requiredParam() = listOf(
            DeepLinkParam.Id(DEFAULT_COLLECTION_ID),
            DeepLinkParam.Content,
        )
    },
    FEED {
        override fun host() = HOST_FEED

        override fun description() = "Разделы приложения"

        // Screen is an enumeration, so this link offers a fixed set of feed screens rather than a
        // free-text id.
        override fun requiredParam() = listOf(DeepLinkParam.Screen)
    },
    SCHOOL_MODE {
        override fun host() = HOST_SCHOOL_MODE

        override fun description() = "Главная страница школы"
    },
    SCHOOL_BOOK_SCREEN {
        override fun host() = HOST_SCHOOL_BOOK

        override fun description() = "Карточка учебника"

        override fun requiredParam() = listOf(DeepLinkParam.Id(DEFAULT_SCHOOL_BOOK_ID))
    },
    PROMO_CODE {
        override fun host() = HOST_PROMOCODE

        override fun description() = "Промокоды"

        override fun requiredParam() = listOf(DeepLinkParam.Code(""))
    },
    FAVORITES {
        override fun host() = HOST_FAVORITES

        override fun description() = "Избранное"
    },
    ARTICLES {
        override fun host() = HOST_ARTICLES

        override fun description() = "Статьи"

        override fun requiredParam() = listOf(DeepLinkParam.Id(DEFAULT_ARTICLE_ID))
    },
    SUBSCRIPTION {
        override fun host() = HOST_SUBSCRIPTIONS

        override fun description() = "Подписки"
    },
    PROFILE {
        override fun host() = HOST_PROFILE

        override fun description() = "Профиль"
    },

    TOP_GENRE_FEED {
        override fun host() = HOST_TOP_GENRE_FEED

        override fun description() = "Жанр"

        override fun requiredParam() = listOf(DeepLinkParam.Id())
    },
    DIVINATION {
        override fun host() = HOST_DIVINATION

        override fun description() = "Гадание"
    },
    ONLINE_CHAT {
        override fun host() = HOST_ONLINE_CHAT

        override fun description() = "Чат онлайн"
    },
    WISHLIST {
        override fun host() = HOST_WISHLIST

        override fun description() = "Отложенное"
    },
    RECOMMENDED {
        override fun host() = HOST_RECOMMENDED

        override fun description() = "Специально для вас"

        // The default id is a literal here, not one of the companion's constants.
        override fun requiredParam() = listOf(DeepLinkParam.Id("1"))
    },
    TOP_GENRES {
        override fun host() = HOST_TOP_GENRES

        override fun description() = "Топ жанры"
    },
    SEARCH {
        override fun host() = HOST_SEARCH

        override fun description() = "Поиск"
    },
    SERIES {
        override fun host() = HOST_SERIES

        override fun description() = "Серии"

        override fun requiredParam() = listOf(DeepLinkParam.Id(DEFAULT_SERIES_ID))
    },
    CONTACT_US {
        override fun host() = HOST_CONTACT_US

        override fun description() = "Написать нам"
    },
    INVALID_LINK {
        // Returns the same empty list the base default gives. Its host is not a companion
        // constant, yet hostOf still matches a link whose host equals it ignoring case.
        override fun requiredParam() = emptyList<DeepLinkParam>()
        override fun host() = "nevermore"
        override fun description() = "Неподдерживаемый диплинк"
    };

    /**
     * Protected, so code outside the enum sees parameters only through typeParams.
     */
    protected open fun requiredParam(): List<DeepLinkParam> = emptyList()

    /**
     * Has no backing field, so every read calls requiredParam again, builds fresh DeepLinkParam
     * objects and maps each one to its type in the same order. Nothing is cached between reads.
     */
    val typeParams: List<DeepLinkParamType>
        get() = requiredParam().map(DeepLinkParam::type)

    abstract fun host(): String

    abstract fun description(): String

    // The description is appended only when it is not blank
    override fun toString(): String {
        val description = description()
        // Lowercasing changes camel-case hosts: SCHOOL_BOOK prints as "schoolbook (Карточка
        // учебника)" and CONTACT_US as "contactus (Написать нам)".
        val host = host().lowercase()
        return if (description.isNotBlank()) "$host ($description)" else host
    }

    /**
     * Hosts and defaults are private, so outside code reaches them only through host() and the
     * params that requiredParam builds.
     */
    companion object {
        private const val HOST_BOOK = "book"
        private const val HOST_AUTHOR = "author"
        private const val HOST_PUBLISHER = "publisher"
        private const val HOST_COLLECTION = "collection"
        private const val HOST_FEED = "feed"
        private const val HOST_SCHOOL_MODE = "school"
        private const val HOST_SCHOOL_BOOK = "schoolBook"
        private const val HOST_PROMOCODE = "promocode"
        private const val HOST_FAVORITES = "favorites"
        private const val HOST_ARTICLES = "articles"
        private const val HOST_SUBSCRIPTIONS = "subscriptions"
        private const val HOST_PROFILE = "profile"

        private const val HOST_TOP_GENRE_FEED = "top-genre-feed"
        private const val HOST_DIVINATION = "divination"
        private const val HOST_ONLINE_CHAT = "support_chat"
        private const val HOST_WISHLIST = "wishlist"
        private const val HOST_RECOMMENDED = "recommended"
        private const val HOST_TOP_GENRES = "top-genres"
        private const val HOST_SEARCH = "search"
        private const val HOST_SERIES = "series"
        private const val HOST_CONTACT_US = "contactUs"

        /**
         * These are the pre-filled values passed to the Id and Name inputs of the entries above.
         */
        private const val DEFAULT_BOOK_ID = "114419"
        private const val DEFAULT_COLLECTION_ID = "1084"
        private const val DEFAULT_AUTHOR = "36601"
        private const val DEFAULT_NAME = "Аркадий и Борис Стругацкие"
        private const val DEFAULT_ARTICLE_ID = "43"
        private const val DEFAULT_SERIES_ID = "109"
        private const val DEFAULT_SCHOOL_BOOK_ID = "251"

        /**
         * Compares each entry's host() with the input, ignoring case and in declaration order, and
         * returns the first match, so "SchoolBook" and "schoolbook" both resolve to SCHOOL_BOOK. A
         * null or unknown string matches nothing and yields null, not INVALID_LINK, so callers
         * must handle null themselves.
         */
        fun hostOf(string: String?): DeepLink? {
            return entries.find { it.host().equals(string, ignoreCase = true) }
        }
    }
}
