/*
 * Tablet skeleton placeholder that delegates entirely to PodcastsTabletSkeletonWidget.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.runtime.Composable

@Composable
internal fun PodcastsBaseCardTabletScreenSkeleton() {
    PodcastsTabletSkeletonWidget()
}
