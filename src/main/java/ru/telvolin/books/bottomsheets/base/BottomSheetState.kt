/*
 * Hidden, or Visible with an item. Covariance lets Hidden fit any T.
 */
package ru.telvolin.books.bottomsheets.base

sealed class BottomSheetState<out T : TitleProvider> {

    object Hidden : BottomSheetState<Nothing>()
    data class Visible<out T : TitleProvider>(val data: T) : BottomSheetState<T>()
}
