package ru.telvolin.books.entity.pojo.feed

import ru.telvolin.books.entity.pojo.feed.skins.SkinnedPileModel
import ru.telvolin.books.entity.pojo.topgenre.TopGenreModel

/**
 * Базовый класс для представления элементов фида
 */
sealed class ItemFeedModel {

    /**
     * Список статей
     *
     * @property [articles] статьи
     */
    class Articles(val articles: ArticleListModel) : ItemFeedModel()

    /**
     * Подборка
     *
     * @property [pileModel] подборка
     */
    class Collection(val pileModel: PileModel) : ItemFeedModel()

    /**
     *  Подборка с фоном
     *
     *  @property [skinnedPileModel] подборка
     */
    class CollectionBackground(val skinnedPileModel: SkinnedPileModel) : ItemFeedModel()

    /**
     * Рекомендуемая подборка
     *
     *  @property [pileModel] подборка
     */
    class CollectionRecommended(val pileModel: PileModel) : ItemFeedModel()

    /**
     * Выбранная подборка
     *
     * @property [skinnedPileModel] подборка
     */
    class CollectionSelected(val skinnedPileModel: SkinnedPileModel) : ItemFeedModel()

    /**
     * Компиляция из разных подборок
     *
     * @property [name] заголовок подборки
     * @property [items] подборки
     */
    class Compilation(
        val name: String,
        val items: List<SimplePileModel>,
    ) : ItemFeedModel()

    /**
     * Гаданье
     *
     * @property [title] заголовок секции
     * @property [description] описание секции
     * @property [isNewYearTheme] признак новогодней темы
     */
    class Divination(
        val title: String,
        val description: String,
        val isNewYearTheme: Boolean,
    ) : ItemFeedModel()

    /**
     * Важная статья
     *
     * @property [article] статья
     */
    class ImportantArticle(val article: ImportantArticleModel) : ItemFeedModel()

    /**
     * Важная книга
     *
     * @property [pileModel] подборка
     */
    class ImportantBook(val pileModel: PileModel) : ItemFeedModel()

    /**
     * Оригинальная выбранная подборка
     *
     * @property [pileModel] подборка
     */
    class OriginalCollectionSelected(val pileModel: PileModel) : ItemFeedModel()

    /**
     * Оригинальная подборка с фоном
     *
     * @property [pileModel] подборка
     */
    class OriginalCollectionBackground(val pileModel: PileModel) : ItemFeedModel()

    /**
     * Короткая оригинальная подборка с фоном
     *
     * @property [pileModel] подборка
     */
    class OriginalShortCollectionBackground(val pileModel: PileModel) : ItemFeedModel()

    /**
     * Оригинальная подборка с логотипом
     *
     * @property [pileModel] подборка
     */
    class OriginalLogoCollection(val pileModel: PileModel) : ItemFeedModel()

    /**
     * топ 4 жанра
     *
     * @property [title] заголовок
     * @property [description] описание
     * @property [items] список жанров
     */
    class Top4Genres(
        val title: String,
        val description: String,
        val items: List<TopGenreModel>,
    ) : ItemFeedModel()

    /**
     * баннер подписки
     *
     * @property [premiumBannerModel] баннер
     */
    class PremiumBanner(val premiumBannerModel: PremiumBannerModel) : ItemFeedModel()

    /**
     * школьный баннер
     *
     * @property [schoolBannerModel] модель данных баннера
     */
    class SchoolBanner(val schoolBannerModel: SchoolBannerModel) : ItemFeedModel()
}
