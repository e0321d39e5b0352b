/*
 * Sort options for search, where each constant gets its own localized display label from string
 * resources through getName, which needs an Android Context.
 */
package ru.telvolin.books.entity.pojo.search

import android.content.Context
import ru.telvolin.books.entity.R

enum class SearchSort {
    /**
     * Labelled with the rating string, while RATING below uses the popular string.
     */
    STARS {
        override fun getName(context: Context) = context.getString(R.string.filter_sort_rating)
    },
    RATING {
        override fun getName(context: Context) = context.getString(R.string.filter_sort_popular)
    },
    DATE {
        override fun getName(context: Context) = context.getString(R.string.filter_sort_new)
    },
    TITLE {
        override fun getName(context: Context) = context.getString(R.string.filter_sort_name)
    },
    AUTHOR {
        override fun getName(context: Context) = context.getString(R.string.filter_sort_author)
    },
    /**
     * Shown with the relevance label.
     */
    DEFAULT {
        override fun getName(context: Context) = context.getString(R.string.filter_sort_relevance)
    };

    /**
     * Abstract, so every constant must override it and a new constant without a label will not
     * compile.
     */
    abstract fun getName(context: Context): String
}
