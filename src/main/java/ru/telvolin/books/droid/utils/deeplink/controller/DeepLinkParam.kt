/*
 * Describes the query parameters a deep link can carry. Each subtype names its query key and turns
 * itself into a DeepLinkParamType, which is either free input with a default or an enumeration of
 * allowed values. Id, Name and Code are created per use with their own default. Content and Screen
 * are singletons whose value lists are rebuilt on every read of type.
 */
package ru.telvolin.books.droid.utils.deeplink.controller

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.feed.entity.FeedScreenType

sealed class DeepLinkParam(
    val defaultValue: DeepLinkValue = DeepLinkValue.empty
) {
    abstract val type: DeepLinkParamType

    class Id(defaultValue: String = "") : DeepLinkParam(DeepLinkValue.StringValue(defaultValue)) {
        val queryParameterName = Companion.queryParameterName

        /**
         * defaultValue here is the inherited DeepLinkValue property, because the String
         * constructor argument is not a property. For example, Id("109") gives Input("id",
         * StringValue("109")).
         */
        override val type: DeepLinkParamType
            get() = DeepLinkParamType.Input(queryParameterName, defaultValue)

        companion object {
            val queryParameterName = "id"
        }
    }

    class Name(defaultValue: String = "") : DeepLinkParam(DeepLinkValue.StringValue(defaultValue)) {
        val queryParameterName = Companion.queryParameterName

        override val type: DeepLinkParamType
            get() = DeepLinkParamType.Input(queryParameterName, defaultValue)

        companion object {
            val queryParameterName = "name"
        }
    }

    object Content : DeepLinkParam() {
        val queryParameterName = "contentType"
        override val type: DeepLinkParamType
            get() = DeepLinkParamType.Enumeration(
                queryParameterName = queryParameterName,
                values = ContentType.values()
                    .map {
                        // Each ContentType value becomes a NamedValue labelled with the simple
                        // name of its runtime class and carrying its id as a string.
                        DeepLinkValue.NamedValue(it::class.simpleName.toString(), it.id.toString())
                    }
            )
    }

    object Screen : DeepLinkParam() {
        val queryParameterName = "screenType"
        override val type: DeepLinkParamType
            get() = DeepLinkParamType.Enumeration(
                queryParameterName = queryParameterName,
                values = values()
            )

        private fun values(): List<DeepLinkValue> = listOf(
            FeedScreenType.All(),
            FeedScreenType.Book(),
            FeedScreenType.Audio(),
            FeedScreenType.Free(),
            FeedScreenType.Originals(),
            FeedScreenType.Exclusive()
        ).map {
            // The title comes from a lambda, so it is not computed when this list is built. The id
            // becomes the value string.
            DeepLinkValue.ContextValue(it.id.toString()) { it.getTitle() }
        }
    }

    /**
     * Unlike Id and Name, this constructor has no default, so every caller must pass one. Both
     * callers here pass an empty string.
     */
    class Code(defaultValue: String) : DeepLinkParam(DeepLinkValue.StringValue(defaultValue)) {
        val queryParameterName = Companion.queryParameterName

        override val type: DeepLinkParamType
            get() = DeepLinkParamType.Input(queryParameterName, defaultValue)

        companion object {
            val queryParameterName = "code"
        }
    }

    companion object
}
