package ru.telvolin.books.curtain

import androidx.annotation.DrawableRes

/**
 * Each value must be a drawable resource ID; lint flags other resource types.
 */
class CurtainBlumbImages(
    @DrawableRes val bookBlumb: Int,
    @DrawableRes val comicsBlumb: Int,
    @DrawableRes val audioBlumb: Int,
    @DrawableRes val originalsBlumb: Int,
    @DrawableRes val exclusiveBlumb: Int,
    @DrawableRes val pressBlumb: Int,
    @DrawableRes val freeBlumb: Int,
    @DrawableRes val podcastsBlumb: Int,
)
