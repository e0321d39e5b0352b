/*
 * Serializable subtitle choice: a trial measured in days, or a Long date value.
 */
package ru.telvolin.books.childmode.screens.school.purchased

import java.io.Serializable

sealed class SchoolPurchasedAssetSubtitle : Serializable {

    class Trial(val days: Int) : SchoolPurchasedAssetSubtitle()

    class Date(val date: Long) : SchoolPurchasedAssetSubtitle()
}
