/*
 * Models user-visible text as either a literal string or Android string and plurals resource ids
 * with arguments, so text can be built and held without a Context. The two asString overloads turn
 * every variant into a String. One runs inside composition, and the other takes an explicit
 * Context. List recurses through both overloads for its items and separators.
 */
package ru.telvolin.books.ui.compose.utils

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.io.Serializable
import ru.telvolin.books.ui.ext.getContext

sealed class UiText {
    data class DynamicText(
        val string: String,
    ) : UiText(), Serializable

    data class ResourceText(
        @StringRes
        val res: Int,
        val args: kotlin.collections.List<Any>,
    ) : UiText(), Serializable {
        /**
         * Vararg convenience constructor that stores the arguments in call order as a list.
         */
        constructor(
            @StringRes
            res: Int,
            vararg args: Any,
        ) : this(res = res, args = args.toList())

        /**
         * Equality needs the exact same class, the same resource id and element-by-element equal
         * argument lists.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ResourceText

            if (res != other.res) return false
            if (args != other.args) return false

            return true
        }

        /**
         * Matches equals by combining res with the list hash. For example, res 7 with an empty
         * list gives 31*7+1 = 218.
         */
        override fun hashCode(): Int {
            var result = res
            result = 31 * result + args.hashCode()
            return result
        }
    }

    /**
     * Each argument is either a raw value or a string resource id that is resolved to its text
     * before the outer string is formatted.
     */
    data class ResourceTextComplex(
        @StringRes
        val res: Int,
        val args: kotlin.collections.List<ResourceTextTypeUi>,
    ) : UiText(), Serializable {
        constructor(
            @StringRes
            res: Int,
            vararg args: ResourceTextTypeUi,
        ) : this(res = res, args = args.toList())
    }

    data class PluralsTextWithArgs(
        @PluralsRes
        val res: Int,
        val value: Int,
        val args: kotlin.collections.List<Any>,
    ) : UiText(), Serializable {
        constructor(
            @PluralsRes
            res: Int,
            value: Int,
            vararg args: Any,
        ) : this(res = res, value = value, args = args.toList())
    }

    data class List(
        val delimiterUi: kotlin.collections.List<DelimiterUi>
    ) : UiText(), Serializable {
        constructor(
            vararg delimiterUi: DelimiterUi
        ) : this(delimiterUi.toList())
    }

    data class PluralsText(
        @PluralsRes
        val res: Int,
        val value: Int,
    ) : UiText(), Serializable

    /**
     * Must be called from composition, because it reads resources through the composition's
     * Context.
     */
    @Composable
    fun asString(): String = when (this) {
        is DynamicText -> string
        is ResourceText -> stringResource(res, *args.toTypedArray())
        is ResourceTextComplex -> {
            val context: Context = getContext()
            // Resolved arguments are cached until the argument list changes
            val argsResolved = remember(args) {
                // Raw arguments pass through unchanged, so the outer format receives only final
                // values.
                args.map {
                    when (it) {
                        is ResourceTextTypeUi.Raw -> it.arg
                        is ResourceTextTypeUi.ResourceUi -> context.getString(it.arg)
                    }
                }.toTypedArray()
            }
            stringResource(res, *argsResolved)
        }
        is PluralsTextWithArgs -> {
            val context: Context = LocalContext.current
            // value only picks the quantity form. The placeholders are filled from args alone.
            context.resources.getQuantityString(res, value, *args.toTypedArray())
        }
        is PluralsText -> {
            val context: Context = LocalContext.current
            // value is passed twice, to choose the plural form and as the only format argument.
            // For example, 3 with "%d books" gives "3 books".
            context.resources.getQuantityString(res, value, value)
        }
        is List -> buildString {
            delimiterUi.forEach {
                append(it.uiText.asString())
                append(it.separator.asString())
            }
        }
    }

    /**
     * Non-composable overload. Nested resource arguments are resolved again on each call, with no
     * caching.
     */
    fun asString(context: Context): String = when (this) {
        is DynamicText -> string
        is ResourceText -> context.getString(res, *args.toTypedArray())
        is ResourceTextComplex -> {
            val argsResolved = args.map {
                when (it) {
                    is ResourceTextTypeUi.Raw -> it.arg
                    is ResourceTextTypeUi.ResourceUi -> context.getString(it.arg)
                }
            }.toTypedArray()
            context.getString(res, *argsResolved)
        }
        is PluralsTextWithArgs -> context.resources.getQuantityString(res, value, *args.toTypedArray())
        is PluralsText -> context.resources.getQuantityString(res, value, value)
        is List -> buildString {
            delimiterUi.forEach {
                append(it.uiText.asString(context))
                append(it.separator.asString(context))
            }
        }
    }

    companion object {
        val empty = DynamicText("")
    }
}
