/*
 * Models a deep-link parameter value as a raw string plus a Composable display text that each
 * subclass builds from that string. copy replaces only the raw value and keeps each subclass's
 * label, so an edited value keeps its display name.
 */
package ru.telvolin.books.droid.utils.deeplink.controller

import androidx.compose.runtime.Composable

sealed class DeepLinkValue(val value: String) {

    @Composable
    abstract fun asString(): String

    abstract fun copy(value: String): DeepLinkValue

    class StringValue(value: String) : DeepLinkValue(value) {
        @Composable
        override fun asString(): String {
            return value
        }

        override fun copy(value: String): StringValue {
            return StringValue(value)
        }
    }

    class NamedValue(
        val name: String,
        value: String
    ) : DeepLinkValue(value) {
        @Composable
        override fun asString(): String {
            // For example, NamedValue("Main", "1") displays as "Main - 1".
            return "$name - $value"
        }

        override fun copy(value: String): NamedValue {
            return NamedValue(name, value)
        }
    }

    class ContextValue(
        value: String,
        val name: @Composable () -> String
    ) : DeepLinkValue(value) {
        @Composable
        override fun asString(): String {
            // The label comes from invoking the Composable lambda during composition, so it can
            // depend on composition state rather than being fixed when the value is built.
            return "${name.invoke()} - $value"
        }

        override fun copy(value: String): ContextValue {
            // The same lambda instance is passed on, so the copy shows the same label.
            return ContextValue(value, name)
        }
    }

    companion object {
        val empty = StringValue("")
    }
}
