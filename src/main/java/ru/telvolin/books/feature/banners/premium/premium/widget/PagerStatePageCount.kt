package ru.telvolin.books.feature.banners.premium.premium.widget

// Page count supplied to the premium pager indicator's pager state.
internal object PagerStatePageCount : () -> Int {
    override operator fun invoke(): Int {
        // Must match the pages lambda_1 handles (0 and 1); more leaves blank pages.
        return 2
    }
}
