/*
 * Serializable subtitle choices: a Long date or a trial length in days.
 */
package ru.telvolin.books.school.ui.purchased

import java.io.Serializable

sealed class SchoolPurchasedAssetSubtitle : Serializable {
    class Date(val date: Long) : SchoolPurchasedAssetSubtitle()
    class Trial(val days: Int) : SchoolPurchasedAssetSubtitle()
}
