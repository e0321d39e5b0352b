/*
 * Phone skeleton placeholder that delegates entirely to PodcastsPhoneSkeletonWidget.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.runtime.Composable

@Composable
internal fun PodcastsBaseCardScreenSkeleton() {
    PodcastsPhoneSkeletonWidget()
}
