/*
 * Two states for the podcasts bottom sheet: nothing shown, or the sort sheet carrying its data.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.SortPodcastBottomSheetData

internal sealed class PodcastsBottomSheetState {

    data object Hidden : PodcastsBottomSheetState()

    data class SortBottomSheet(val data: BottomSheetState<SortPodcastBottomSheetData>) : PodcastsBottomSheetState()
}
