/*
 * Carries a feed collection title and an availability flag, which onContentTap turns into a button
 * location and CD1.
 */
package ru.telvolin.books.metrics.events.common.category.content

public data class AnalyticData(val feedCollectionTitle: String?, val isAvailableForUser: Boolean?)
