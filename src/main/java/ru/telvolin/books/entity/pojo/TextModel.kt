package ru.telvolin.books.entity.pojo

import android.content.Context
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Text which is resolved into a string with a [Context].
 *
 * For correct usage of this class, must be used one of data types from subclasses of [TextModel].
 */
sealed class TextModel {

    /**
     * Get string from available sources.
     */
    fun asString(context: Context): String = when (this) {
        is DynamicText -> string
        is ResourceText -> context.getString(res, *args.toTypedArray())
        is ResourceTextComplex -> {
            // Nested resource ids are resolved to strings first, so the outer format only receives
            // plain values.
            val formattedArgs = args.map { type ->
                when (type) {
                    is ResourceTextTypeModel.Raw -> type.arg
                    is ResourceTextTypeModel.ResourceModel -> context.getString(type.arg)
                }
            }
            // The resolved list is spread as varargs, in the same order as args.
            context.getString(res, *formattedArgs.toTypedArray())
        }
        is PluralsText -> context.resources.getQuantityString(res, value, value)
        is List -> {
            // An empty delimiterModel yields an empty string.
            val sb = StringBuilder()
            // The separator is appended after every element, including the last, so the result
            // always ends with the last separator. For example, "a" with ", " and "b" with "."
            // gives "a, b.".
            delimiterModel.forEach {
                // Nested models, including other List instances, are resolved recursively with the
                // same context.
                sb.append(it.textModel.asString(context))
                sb.append(it.separator.asString(context))
            }
            sb.toString()
        }
    }

    /**
     * String value model, which have already built value.
     *
     * @property string string value.
     */
    data class DynamicText(val string: String) : TextModel(), Serializable

    /**
     * String resource model for build string.
     *
     * @property res id of string resource.
     */
    data class ResourceText(
        @StringRes
        val res: Int,
        val args: kotlin.collections.List<Any?>,
    ) : TextModel(), Serializable {

        /**
         * Varargs are copied into a list, so data class equality compares contents rather than
         * array identity.
         */
        constructor(@StringRes res: Int, vararg args: Any) : this(res, args.toList())
    }

    /**
     * String resource model for complex build string.
     * Complex _args_ contains [ResourceTextTypeModel], which could be as raw value or string resource.
     *
     * @property res id of string resource.
     */
    class ResourceTextComplex protected constructor() : TextModel(), Serializable {
        /**
         * Reading args before it is assigned throws UninitializedPropertyAccessException, and
         * equals, hashCode and toString all read it.
         */
        lateinit var args: kotlin.collections.List<ResourceTextTypeModel>
            private set
        var res: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceTextComplex) return false
            if (res != other.res) return false
            if (args != other.args) return false
            return true
        }

        /**
         * Combines the same fields as equals, so equal instances hash alike.
         */
        override fun hashCode(): Int = res.hashCode() * 31 + args.hashCode()

        override fun toString(): String = "ResourceTextComplex(res=$res, args=$args)"
    }

    /**
     * String resource model for build string from plurals resources.
     *
     * @property res id of plurals resource.
     * @property value quantity used to select the plural form and as format argument.
     */
    class PluralsText protected constructor() : TextModel(), Serializable {
        /**
         * value both selects the plural form and fills the format. For example, 5 picks the form
         * for 5 and prints 5.
         */
        var res: Int = 0
            private set
        var value: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PluralsText) return false
            if (res != other.res) return false
            return value == other.value
        }

        override fun hashCode(): Int = res.hashCode() * 31 + value.hashCode()

        override fun toString(): String = "PluralsText(res=$res, value=$value)"
    }

    /**
     * Models value for concatenate some other [TextModel].
     *
     * @property delimiterModel each element contains a text model and a separator appended after it.
     */
    class List protected constructor() : TextModel(), Serializable {
        /**
         * This is lateinit, so equals, hashCode, toString and asString throw until it is assigned.
         */
        lateinit var delimiterModel: kotlin.collections.List<DelimiterModel>
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is List) return false
            if (delimiterModel != other.delimiterModel) return false
            return true
        }

        override fun hashCode(): Int = delimiterModel.hashCode()

        override fun toString(): String = "List(delimiterModel=$delimiterModel)"
    }
}
