package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.feed.skins.SkinnedPileModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.skins.banners.MobileSchoolBannerModelNet

/**
 * Элемент ленты; каждый блок необязателен.
 *
 * @property articles блок статей
 * @property collection блок обычной подборки
 * @property recommendedCollection блок рекомендованной подборки
 * @property backgroundCollection блок фоновой подборки
 * @property selectedCollection блок выбранной подборки
 * @property collections блок подборок
 * @property topGenres блок топа жанров
 * @property divination блок гадания
 * @property mobilePremiumBanner баннер премиум-подписки
 * @property importantBook блок важной книги
 * @property mobileSchoolBanner баннер школы
 * @property originalShortBackgroundCollection блок с короткой фоновой подборкой
 * @property importantArticle блок важной статьи
 */
@Serializable
data class FeedItemModelNet(
    @SerialName("articles")
    val articles: ArticleListModelNet? = null,
    @SerialName("banner")
    val banner: BannerModelNet? = null,
    @SerialName("collection")
    val collection: PileModelNet? = null,
    @SerialName("recommendedCollection")
    val recommendedCollection: PileModelNet? = null,
    @SerialName("backgroundCollection")
    val backgroundCollection: SkinnedPileModelNet? = null,
    @SerialName("selectedCollection")
    val selectedCollection: SkinnedPileModelNet? = null,
    @SerialName("originalBackgroundCollection")
    val originalBackgroundCollection: PileModelNet? = null,
    @SerialName("originalSelectedCollection")
    val originalSelectedCollection: PileModelNet? = null,
    @SerialName("originalLogoCollection")
    val originalLogoCollection: PileModelNet? = null,
    @SerialName("collections")
    val collections: PileListModelNet? = null,
    @SerialName("topGenres")
    val topGenres: TopGenreListModelNet? = null,
    @SerialName("divination")
    val divination: DivinationModelNet? = null,
    @SerialName("mobilePremiumBanner")
    val mobilePremiumBanner: MobilePremiumBannerModelNet? = null,
    @SerialName("importantBook")
    val importantBook: PileModelNet? = null,
    @SerialName("mobileSchoolBanner")
    val mobileSchoolBanner: MobileSchoolBannerModelNet? = null,
    @SerialName("originalShortBackgroundCollection")
    val originalShortBackgroundCollection: PileModelNet? = null,
    @SerialName("importantArticle")
    val importantArticle: ImportantArticleModelNet? = null,
)
