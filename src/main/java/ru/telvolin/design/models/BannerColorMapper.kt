/*
 * Resolves the title and body text colour resources for a banner from its type and background
 * state. Both colours are computed once in the constructor, so each mapper is fixed to one pair.
 * Equality and hashing use only that pair, which fully determines both colours.
 */
package ru.telvolin.design.models

import androidx.annotation.ColorRes
import ru.telvolin.design.banner.R
import ru.telvolin.design.enums.BannerType

internal class BannerColorMapper(private val bannerType: BannerType, private val backgroundState: BannerBackgroundState) {

    /**
     * All three types share one rule: headline colour on GREY or WHITE, inverted text on INVERTED.
     * These when expressions have no else branch, so a new type or state will not compile until it
     * is handled here.
     */
    @ColorRes val titleColor: Int = when(bannerType) {
        BannerType.PRIMARY, BannerType.SECONDARY, BannerType.TERTIARY -> {
            when(backgroundState) {
                BannerBackgroundState.GREY -> R.color.text_headline
                BannerBackgroundState.WHITE -> R.color.text_headline
                BannerBackgroundState.INVERTED -> R.color.text_inverted
            }
        }
    }

    /**
     * PRIMARY and SECONDARY take muted colours, secondary or tertiary on INVERTED; TERTIARY takes
     * stronger ones, so TERTIARY on WHITE gives text_primary.
     */
    @ColorRes val textColor: Int = when(bannerType) {
        BannerType.PRIMARY, BannerType.SECONDARY -> {
            when(backgroundState) {
                BannerBackgroundState.GREY -> R.color.text_secondary
                BannerBackgroundState.WHITE -> R.color.text_secondary
                BannerBackgroundState.INVERTED -> R.color.text_tertiary
            }
        }
        BannerType.TERTIARY -> {
            when(backgroundState) {
                BannerBackgroundState.GREY -> R.color.text_primary
                BannerBackgroundState.WHITE -> R.color.text_primary
                BannerBackgroundState.INVERTED -> R.color.text_inverted
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BannerColorMapper

        if (bannerType != other.bannerType) return false
        if (backgroundState != other.backgroundState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bannerType.hashCode()
        result = 31 * result + backgroundState.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannerColorMapper(bannerType=$bannerType, backgroundState=$backgroundState)"
    }
}
