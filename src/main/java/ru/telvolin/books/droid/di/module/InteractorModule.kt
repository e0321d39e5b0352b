/*
 * Creates interactors for the domain layer, passing each one the Octopus and RemoteLogger given to
 * the call, always in that order. No method stores or reuses what it builds, so every call yields
 * a new instance, and whether one interactor is shared is up to whoever calls these methods.
 * Methods without a declared return type take it from the constructor call.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.interactors.BadgesInteractor
import ru.telvolin.books.interactors.CardsInteractor
import ru.telvolin.books.interactors.CollectionInteractor
import ru.telvolin.books.interactors.CommonInteractor
import ru.telvolin.books.interactors.ContentFilesInteractor
import ru.telvolin.books.interactors.KidsInteractor
import ru.telvolin.books.interactors.ProfileInteractor
import ru.telvolin.books.interactors.SearchInteractor
import ru.telvolin.books.interactors.SettingsInteractor
import ru.telvolin.books.interactors.UserCountersInteractor
import ru.telvolin.books.interactors.article.ArticlesInteractor
import ru.telvolin.books.interactors.coins.CoinsInteractor
import ru.telvolin.books.interactors.divination.DivinationInteractor
import ru.telvolin.books.interactors.favorites.ClientStatisticsFavoriteInteractor
import ru.telvolin.books.interactors.feed.FeedInteractor
import ru.telvolin.books.interactors.feedback.FeedbackInteractor
import ru.telvolin.books.interactors.multicard.MultiCardInteractor
import ru.telvolin.books.interactors.parallel.reading.ParallelReadingInteractor
import ru.telvolin.books.interactors.payment.PaymentInteractor
import ru.telvolin.books.interactors.payment.PaymentPartnersInteractor
import ru.telvolin.books.interactors.payment.WalletInteractor
import ru.telvolin.books.interactors.promocode.PromoCodeInteractor
import ru.telvolin.books.interactors.purchased.content.PurchasedContentInteractor
import ru.telvolin.books.interactors.reader.ReaderErrorsInteractor
import ru.telvolin.books.interactors.school.SchoolInteractor
import ru.telvolin.books.interactors.subscriptions.time.StatisticsTimeInteractor
import ru.telvolin.books.interactors.topgenre.TopGenresInteractor
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

/**
 * It has no constructor parameters or fields, so any two instances of this module behave the same.
 */
internal class InteractorModule {

    /**
     * The return type is inferred as SettingsInteractor, so changing the expression on the right
     * also changes the type that callers see.
     */
    fun settingsInteractor(octopus: Octopus, logger: RemoteLogger) = SettingsInteractor(octopus, logger)

    fun cardsInteractor(octopus: Octopus, logger: RemoteLogger) = CardsInteractor(octopus, logger)

    /**
     * Unlike the inferred methods above, the declared type here keeps the signature fixed when the
     * body is edited, as long as the body still produces a ProfileInteractor.
     */
    fun provideProfileInteractor(octopus: Octopus, logger: RemoteLogger): ProfileInteractor =
        ProfileInteractor(octopus, logger)

    fun feedInteractor(octopus: Octopus, logger: RemoteLogger) = FeedInteractor(octopus, logger)

    fun promoCodeInteractor(octopus: Octopus, logger: RemoteLogger) = PromoCodeInteractor(octopus, logger)

    fun multiCardInteractor(octopus: Octopus, logger: RemoteLogger) = MultiCardInteractor(octopus, logger)

    fun contentFilesInteractor(octopus: Octopus, logger: RemoteLogger) = ContentFilesInteractor(octopus, logger)

    fun searchInteractor(octopus: Octopus, logger: RemoteLogger) = SearchInteractor(octopus, logger)

    fun badgesInteractor(octopus: Octopus, logger: RemoteLogger) = BadgesInteractor(octopus, logger)

    fun userCountersInteractor(octopus: Octopus, logger: RemoteLogger) = UserCountersInteractor(octopus, logger)

    fun provideKidsInteractor(octopus: Octopus, logger: RemoteLogger): KidsInteractor =
        KidsInteractor(octopus, logger)

    fun provideTopGenresInteractor(octopus: Octopus, logger: RemoteLogger): TopGenresInteractor =
        TopGenresInteractor(octopus, logger)

    /**
     * The payment, partner and wallet interactors are built separately and share only the Octopus
     * and RemoteLogger references handed to each call, not any state held in this module.
     */
    fun providePaymentInteractor(octopus: Octopus, logger: RemoteLogger): PaymentInteractor =
        PaymentInteractor(octopus, logger)

    fun providePaymentPartnersInteractor(octopus: Octopus, logger: RemoteLogger): PaymentPartnersInteractor =
        PaymentPartnersInteractor(octopus, logger)

    fun provideFeedbackInteractor(octopus: Octopus, logger: RemoteLogger): FeedbackInteractor =
        FeedbackInteractor(octopus, logger)

    fun provideDivinationInteractor(octopus: Octopus, logger: RemoteLogger): DivinationInteractor =
        DivinationInteractor(octopus, logger)

    fun provideStatisticsTimeInteractor(octopus: Octopus, logger: RemoteLogger): StatisticsTimeInteractor =
        StatisticsTimeInteractor(octopus, logger)

    /**
     * The return type is inferred, so call sites that expect CoinsInteractor keep compiling only
     * while the body still builds one.
     */
    fun provideCoinsInteractor(octopus: Octopus, logger: RemoteLogger) = CoinsInteractor(octopus, logger)

    /**
     * The method name differs from the type it builds: the inferred return type is
     * ClientStatisticsFavoriteInteractor.
     */
    fun provideClientStatisticInteractor(octopus: Octopus, logger: RemoteLogger) =
        ClientStatisticsFavoriteInteractor(octopus, logger)

    fun providePurchasedContentInteractor(octopus: Octopus, logger: RemoteLogger) =
        PurchasedContentInteractor(octopus, logger)

    fun provideWalletInteractor(octopus: Octopus, logger: RemoteLogger): WalletInteractor =
        WalletInteractor(octopus, logger)

    fun provideCommonInteractor(octopus: Octopus, logger: RemoteLogger): CommonInteractor =
        CommonInteractor(octopus, logger)

    fun provideCollectionInteractor(octopus: Octopus, logger: RemoteLogger): CollectionInteractor =
        CollectionInteractor(octopus, logger)

    fun provideSchoolInteractor(octopus: Octopus, logger: RemoteLogger) = SchoolInteractor(octopus, logger)

    /**
     * The return type is inferred as ReaderErrorsInteractor, as with the other one-line methods
     * that have no declared type.
     */
    fun provideReaderErrorsInteractor(octopus: Octopus, logger: RemoteLogger) = ReaderErrorsInteractor(octopus, logger)

    /**
     * The method is named for article cards but declares and builds ArticlesInteractor.
     */
    fun articleCardInteractor(octopus: Octopus, logger: RemoteLogger): ArticlesInteractor =
        ArticlesInteractor(octopus, logger)

    /**
     * The declared return type is ParallelReadingInteractor, and the arguments are passed by
     * position, octopus first and then logger, matching every other method in this module.
     */
    fun provideParallelReadingInteractor(octopus: Octopus, logger: RemoteLogger): ParallelReadingInteractor =
        ParallelReadingInteractor(octopus, logger)
}
