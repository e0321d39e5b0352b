/*
 * Gathers the dependency contracts of the app's feature and infrastructure modules into one
 * interface and adds three app-level values. AppComponent extends it and AppDependenciesProvider
 * exposes it. Context.getAppDependencies reads it from the application context and fails with an
 * error if the application does not implement the provider. So whatever implements AppComponent
 * must supply every property of every parent listed here. Adding a parent widens that obligation
 * at once, and removing one breaks callers that reach its properties through this type.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.article.di.api.ArticlesDependencies
import ru.telvolin.books.author.di.api.AuthorCardDependencies
import ru.telvolin.books.childmode.di.ChildDependencies
import ru.telvolin.books.coins.di.CoinsDependencies
import ru.telvolin.books.compilation.di.api.CompilationDependencies
import ru.telvolin.books.config.ConfigsCreator
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi
import ru.telvolin.books.core.CoreDependencies
import ru.telvolin.books.curtain.CurtainDependencies
import ru.telvolin.books.detailimageloader.di.DetailImageDependencies
import ru.telvolin.books.divination.di.DivinationDependencies
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerDependencies
import ru.telvolin.books.droid.screen.containers.main.screen.MainViewModel
import ru.telvolin.books.epub.di.EpubDependencies
import ru.telvolin.books.favorites.di.deps.FavoriteDependencies
import ru.telvolin.books.feature.banners.premium.di.PremiumDependencies
import ru.telvolin.books.feed.di.api.FeedDependencies
import ru.telvolin.books.feedback.di.api.FeedbackDependencies
import ru.telvolin.books.genres.di.api.TopGenresDependencies
import ru.telvolin.books.lib.android.widget.di.LastOpenedBookWidgetDependencies
import ru.telvolin.books.login.di.LoginDependencies
import ru.telvolin.books.metrics.push.FireBaseDependencies
import ru.telvolin.books.multicard.di.api.MultiCardDependencies
import ru.telvolin.books.offer.api.OfferDependencies
import ru.telvolin.books.parallel.reading.di.ParallelReadingDependencies
import ru.telvolin.books.payment.di.api.PaymentDependencies
import ru.telvolin.books.pdf.di.PdfReaderDependencies
import ru.telvolin.books.player.di.PlayerDependencies
import ru.telvolin.books.podcasts.di.api.PodcastsDependencies
import ru.telvolin.books.poll.PollDependencies
import ru.telvolin.books.profile.di.api.ProfileDependencies
import ru.telvolin.books.publisher.di.api.PublishersCardDependencies
import ru.telvolin.books.reader.di.ComicsReaderDependencies
import ru.telvolin.books.room.di.RoomDependencies
import ru.telvolin.books.school.di.SchoolDependencies
import ru.telvolin.books.search.di.api.SearchDependencies
import ru.telvolin.books.series.di.api.SeriesCardDependencies
import ru.telvolin.books.splash.di.SplashDependencies
import ru.telvolin.books.subscription.onboarding.di.api.SubscriptionOnBoardingDependencies
import ru.telvolin.books.wallet.di.api.WalletDependencies
import ru.telvolin.orientation.OrientationDependencies

/**
 * Extends 47 parent interfaces, nine of them declared in this package without imports and the rest
 * from feature modules. If two parents declare a property with the same name, Kotlin requires the
 * types to agree, or this declaration does not compile. RoomDependencies is both a parent here and
 * the separate argument of AppComponent.Factory.create.
 */
interface AppDependencies :
    CoreDependencies,
    SearchDependencies,
    FavoriteDependencies,
    CompilationDependencies,
    CurtainDependencies,
    MultiCardDependencies,
    AuthorCardDependencies,
    PublishersCardDependencies,
    FeedDependencies,
    PaymentDependencies,
    ProfileDependencies,
    SeriesCardDependencies,
    CoinsDependencies,
    PlayerDependencies,
    ChildDependencies,
    TopGenresDependencies,
    SubscriptionOnBoardingDependencies,
    EpubDependencies,
    DivinationDependencies,
    FeedbackDependencies,
    SplashDependencies,
    WalletDependencies,
    LastOpenedBookWidgetDependencies,
    DetailImageDependencies,
    FireBaseDependencies,
    LoginDependencies,
    PremiumDependencies,
    PdfViewerDependencies,
    PdfReaderDependencies,
    ComicsReaderDependencies,
    SchoolDependencies,
    ArticlesDependencies,
    ParallelReadingDependencies,
    PodcastsDependencies,
    OfferDependencies,
    RoomDependencies,
    RepositoriesDependencies,
    OctopusDependencies,
    UseCaseDependencies,
    StoragesDependencies,
    SettingsDependencies,
    NetworkDependencies,
    WorkerDependencies,
    AnalyticDependencies,
    PollDependencies,
    OrientationDependencies,
    ProxyDependencies {

    /**
     * Declared on the aggregate itself rather than through a parent, so it is reachable wherever
     * AppDependencies is, including through getAppDependencies on a Context.
     */
    val mainViewModelFactory: MainViewModel.Factory

    /**
     * Like the other two properties below, any AppComponent implementation must provide this
     * directly in addition to all inherited members.
     */
    val configsCreator: ConfigsCreator

    /**
     * AnalyticDependencies separately exposes waterBaseConfigEvents, so both come from the same
     * graph.
     */
    val waterBaseRemoteConfig: WaterBaseRemoteConfigApi

}
