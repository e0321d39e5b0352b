/*
 * Turns a stream of scroll percentages into analytics events for the marks 0, 25, 50, 75 and 100,
 * sending each mark at most once for the life of the collector. Every call checks the marks in
 * order, clears the matched mark's flag in the shared RememberScrollAnalytic and passes its
 * percent as a string to sendAnalytics.
 */
package ru.telvolin.books.article

/**
 * Scroll toggles segmentation.
 *
 * Divide scroll behaviour into segments:
 * 1. We need 4 segments in this way
 * (0%) – (25%) – (50%) – (75%) – (100%)
 * 2. If I saw segment in the stream, I don't trigger any action
 * 3. I can visit more than one segment in the stream
 */
class AnalyticsScrollCollector(
    private val sendAnalytics: (String) -> Unit,
) {
    /**
     * One entry per mark. Their isNotScrolled flags are the only state kept between calls, and
     * nothing here sets them back to true.
     */
    private var rememberScrollAnalytic: RememberScrollAnalytic = RememberScrollAnalytic(
        ChapterScrollAnalytic(0),
        ChapterScrollAnalytic(25),
        ChapterScrollAnalytic(50),
        ChapterScrollAnalytic(75),
        ChapterScrollAnalytic(100)
    )

    /**
     * Finds the half-open range [start, end) that holds percent and reports that range's lower
     * mark if it has not been sent yet. For example, 30 sends "25", and a later 40 sends nothing.
     * Values below 0 or above 100 match no branch.
     */
    fun sendArticleProgressPercentRound(percent: Int) {
        rememberScrollAnalytic.apply {
            when {
                checkSegmentScroll(percent, 0, 25, percent0.isNotScrolled) -> sendProgressPercent(percent0)
                checkSegmentScroll(
                    percent,
                    25,
                    50,
                    percent25.isNotScrolled
                ) -> sendProgressPercent(percent25)
                checkSegmentScroll(
                    percent,
                    50,
                    75,
                    percent50.isNotScrolled
                ) -> sendProgressPercent(percent50)
                checkSegmentScroll(
                    percent,
                    75,
                    100,
                    percent75.isNotScrolled
                ) -> sendProgressPercent(percent75)
                // 100 has no range above it, so it is matched exactly.
                percent == 100 && percent100.isNotScrolled -> sendProgressPercent(percent100)
            }
        }
    }

    /**
     * The flag is cleared before sending, so the mark counts as spent even if sendAnalytics
     * throws.
     */
    private fun sendProgressPercent(chapterScrollAnalytic: ChapterScrollAnalytic) {
        chapterScrollAnalytic.isNotScrolled = false
        sendAnalytics(chapterScrollAnalytic.percent.toString())
    }

    /**
     * The lower bound is inclusive and the upper bound exclusive, so a value of 25 counts toward
     * the 25 mark, not the 0 mark.
     */
    private fun checkSegmentScroll(value: Int, startRange: Int, endRange: Int, isNotScrolled: Boolean): Boolean {
        return startRange <= value && value < endRange && isNotScrolled
    }
}
