/*
 * Converts subscription, offer and payment responses from the Kmm response layer into the app's
 * entity types, one toApp extension per source type. Nested objects are converted by calling the
 * matching toApp on each child. A top-level call, such as on SubscriptionListModelKmm, therefore
 * walks down through items, client subscriptions, statuses, billing types and style options. Each
 * enum is mapped constant by constant in an exhaustive when, so adding a constant to a Kmm enum
 * stops compilation until it is mapped here. Nullable children stay null through ?.toApp(), except
 * subscription style options, which get a default. No state is kept between calls, and each call
 * builds new objects.
 */
package ru.telvolin.books.interactors.payment

import ru.telvolin.books.entity.pojo.subscriptions.BillingPeriod
import ru.telvolin.books.entity.pojo.subscriptions.BillingPeriodEnum
import ru.telvolin.books.entity.pojo.subscriptions.BillingType
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Catalog
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.OptionTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Price
import ru.telvolin.books.entity.pojo.subscriptions.Status
import ru.telvolin.books.entity.pojo.subscriptions.StatusTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBanner
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionBannerType
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsItemList
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsList
import ru.telvolin.books.entity.pojo.subscriptions.Terms
import ru.telvolin.books.entity.pojo.subscriptions.TrialDays
import ru.telvolin.books.entity.pojo.subscriptions.offer.AdditionalOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.IconNameEnum
import ru.telvolin.books.entity.pojo.subscriptions.offer.NoteModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.entity.pojo.subscriptions.styles.StyleOptionsClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.styles.StyleOptionsSubscription
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscriptionCheckModel
import ru.telvolin.books.octopus.entity.response.subscriptions.BillingPeriodEnumKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.BillingPeriodKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.BillingTypeEnumKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.BillingTypeKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.CatalogKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.ClientSubscriptionKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.IconNameEnumKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.NoteKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.OptionTypeKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.PriceKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.StatusKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.StatusTypeEnumKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionItemKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionListModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsBannerKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsBannerTypeEnumKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsItemModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsItemsListModelKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.TermsKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.TrialDaysKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.offer.AdditionalOfferKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.offer.ClientOfferKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.offer.OfferKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.offer.PurchaseByCoinsOfferKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.offer.PurchaseByMoneyOfferKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.offer.SubscriptionOfferKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.styles.StyleOptionsClientSubscriptionKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.styles.StyleOptionsSubscriptionKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.subscribe.SubscribeKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.subscribe.SubscriptionCheckKmm

/**
 * The arguments are positional, so their order must match the BillingPeriod constructor's
 * parameter order. Only the id is converted; name and text pass through unchanged.
 */
fun BillingPeriodKmm.toApp(): BillingPeriod = BillingPeriod(
    id.toApp(),
    name,
    text
)

/**
 * Each constant maps to the app constant of the same name, and a when expression with no else
 * branch must cover every Kmm constant.
 */
fun BillingPeriodEnumKmm.toApp(): BillingPeriodEnum =
    when (this) {
        BillingPeriodEnumKmm.DAY -> BillingPeriodEnum.DAY
        BillingPeriodEnumKmm.WEEK -> BillingPeriodEnum.WEEK
        BillingPeriodEnumKmm.MONTH -> BillingPeriodEnum.MONTH
        BillingPeriodEnumKmm.QUARTER -> BillingPeriodEnum.QUARTER
        BillingPeriodEnumKmm.YEAR -> BillingPeriodEnum.YEAR
    }

/**
 * Like BillingPeriodKmm.toApp, this converts only the id enum and passes name and text through
 * positionally.
 */
fun BillingTypeKmm.toApp(): BillingType = BillingType(
    id.toApp(),
    name,
    text
)

fun BillingTypeEnumKmm.toApp(): BillingTypeEnum = when (this) {
    BillingTypeEnumKmm.ACCOUNT -> BillingTypeEnum.ACCOUNT
    BillingTypeEnumKmm.CARD -> BillingTypeEnum.CARD
    BillingTypeEnumKmm.APPLE_PAY -> BillingTypeEnum.APPLE_PAY
    BillingTypeEnumKmm.GOOGLE_PAY -> BillingTypeEnum.GOOGLE_PAY
    BillingTypeEnumKmm.FREE -> BillingTypeEnum.FREE
}

/**
 * All seventeen arguments are positional, so reordering the ClientSubscription constructor's
 * parameters would silently swap same-typed values such as the paired UTC date-time and timestamp
 * fields. Those pairs are copied as received, with no check that they agree. Billing type, status
 * and style options are converted unconditionally, so none of them may be null here.
 */
fun ClientSubscriptionKmm.toApp(): ClientSubscription = ClientSubscription(
    activeBeforeDateTimeUtc,
    activeBeforeTimestamp,
    billingType.toApp(),
    cancelledDateTimeUtc,
    cancelledTimestamp,
    createdDateTimeUtc,
    createdTimestamp,
    status.toApp(),
    subscriptionId,
    id,
    trialEndDateTimeUtc,
    trialEndTimestamp,
    trialStartDateTimeUtc,
    trialStartTimestamp,
    showModalCardDateTime,
    showModalCardTimestamp,
    styleOptions.toApp()
)

/**
 * The six flags and the payments label are copied positionally in the constructor's parameter
 * order.
 */
fun StyleOptionsClientSubscriptionKmm.toApp(): StyleOptionsClientSubscription =
    StyleOptionsClientSubscription(
        isShowTarifficationDate,
        isShowUnsubscribeButton,
        isShowRetryTarifficationButton,
        isShowChangeBillingTypeButton,
        paymentsLabel,
        isShowResumeButton
    )

fun TermsKmm.toApp(): Terms = Terms(
    text,
    type.toApp(),
    iconsCount
)

/**
 * Only two option types exist, Book and Catalog, and each maps to the app constant of the same
 * name.
 */
fun OptionTypeKmm.toApp(): OptionTypeEnum = when (this) {
    OptionTypeKmm.Book -> OptionTypeEnum.Book
    OptionTypeKmm.Catalog -> OptionTypeEnum.Catalog
}

fun PriceKmm.toApp(): Price = Price(
    symbol,
    value,
    text
)

fun StatusKmm.toApp(): Status = Status(
    description,
    id.toApp(),
    text
)

/**
 * The SUSPENDED constant becomes SUSPEND on the app side; it is the only constant here whose name
 * differs between the two enums.
 */
fun StatusTypeEnumKmm.toApp(): StatusTypeEnum = when (this) {
    StatusTypeEnumKmm.ACTIVE -> StatusTypeEnum.ACTIVE
    StatusTypeEnumKmm.INACTIVE -> StatusTypeEnum.INACTIVE
    StatusTypeEnumKmm.CANCELED -> StatusTypeEnum.CANCELED
    StatusTypeEnumKmm.SUSPENDED -> StatusTypeEnum.SUSPEND
    StatusTypeEnumKmm.AWAITING -> StatusTypeEnum.AWAITING
    StatusTypeEnumKmm.AVAILABLE -> StatusTypeEnum.AVAILABLE
}

/**
 * Both parts are required here, and each is converted with its own toApp.
 */
fun SubscriptionItemKmm.toApp(): SubscriptionItem = SubscriptionItem(
    clientSubscription.toApp(),
    subscription.toApp()
)

/**
 * The optional billing period, price, old price and trial days stay null when absent. The
 * billingTypes, catalogs and terms lists are mapped element by element, so an empty list yields an
 * empty list.
 */
fun SubscriptionKmm.toApp(): Subscription = Subscription(
    billingPeriod?.toApp(),
    billingTypes.map { it.toApp() },
    description,
    id,
    catalogs.map { it.toApp() },
    name,
    terms.map { it.toApp() },
    price?.toApp(),
    oldPrice?.toApp(),
    shortDescription,
    trialDays?.toApp(),
    availableCoins,
    isArchive,
    clientOfferTitle,
    // Missing style options fall back to an empty set
    styleOptions?.toApp() ?: StyleOptionsSubscription(null, null, null, null),
    restriction,
    isPremium
)

/**
 * The four logo URLs for the light and dark themes are copied positionally.
 */
fun StyleOptionsSubscriptionKmm.toApp(): StyleOptionsSubscription = StyleOptionsSubscription(
    headLogoUrlThemeLight,
    headLogoUrlThemeDark,
    headLeftLogoUrlThemeLight,
    headLeftLogoUrlThemeDark
)

fun CatalogKmm.toApp(): Catalog = Catalog(id, name)

/**
 * Returns a plain list instead of a wrapper type, keeping the order of items.
 */
fun SubscriptionListModelKmm.toApp(): List<SubscriptionItem> = items.map { it.toApp() }

fun TrialDaysKmm.toApp(): TrialDays = TrialDays(
    text,
    value
)

fun AdditionalOfferKmm.toApp(): AdditionalOffer =
    AdditionalOffer(
        term,
        termText,
        termTitle
    )

/**
 * mapNotNull drops every offer whose toApp returns null, meaning none of its three kinds was set.
 * For example, three offers with one empty yield a two-element list. The priority offer becomes
 * null both when it is absent and when it is empty.
 */
fun ClientOfferKmm.toApp(): ClientOffer = ClientOffer(
    allOffers.mapNotNull { it.toApp() },
    priorityOffer?.toApp()
)

// The first present offer kind wins: coins, then money, then subscription
fun OfferKmm.toApp(): Offer? {
    // All three kinds are converted before the elvis chain picks one, so a kind that is then
    // discarded is still mapped. The result is null only when all three are null.
    val coins = purchaseByCoinsOffer?.toApp()
    val money = purchaseByMoneyOffer?.toApp()
    val subscription = subscriptionOffer?.toApp()
    return coins ?: money ?: subscription
}

/**
 * The name and short description come from the nested purchaseByCoins object, while the additional
 * offer is optional.
 */
fun PurchaseByCoinsOfferKmm.toApp(): Offer.PurchaseByCoins =
    Offer.PurchaseByCoins(
        additionalOffer?.toApp(),
        purchaseByCoins.name,
        purchaseByCoins.shortDescription
    )

/**
 * The price goes through PriceKmm.toApp, and the note stays null when absent.
 */
fun PurchaseByMoneyOfferKmm.toApp(): Offer.PurchaseByMoney =
    Offer.PurchaseByMoney(
        purchaseByMoney.name,
        purchaseByMoney.price.toApp(),
        purchaseByMoney.shortDescription,
        note?.toApp()
    )

/**
 * Only the text and the icon's name are carried over, and the name is converted through its own
 * toApp.
 */
fun NoteKmm.toApp(): NoteModel =
    NoteModel(text, icon.name.toApp())

/**
 * Each icon constant maps one-to-one to the app constant of the same name.
 */
fun IconNameEnumKmm.toApp(): IconNameEnum =
    when (this) {
        IconNameEnumKmm.WARNING -> IconNameEnum.WARNING
        IconNameEnumKmm.ERROR -> IconNameEnum.ERROR
        IconNameEnumKmm.INFO -> IconNameEnum.INFO
        IconNameEnumKmm.DONE -> IconNameEnum.DONE
    }

/**
 * The wrapped subscription is converted in full by SubscriptionKmm.toApp, including its
 * style-option default.
 */
fun SubscriptionOfferKmm.toApp(): Offer.OfferSubscription =
    Offer.OfferSubscription(
        additionalOffer?.toApp(),
        subscription.toApp(),
        note?.toApp()
    )

/**
 * Named arguments make this mapping independent of the SubscribeModel constructor's parameter
 * order.
 */
fun SubscribeKmm.toApp(): SubscribeModel =
    SubscribeModel(
        isWalletRegistrationRequired = isWalletRegistrationRequired,
        subscriptionId = subscriptionId,
        informationMessage = informationMessage
    )

/**
 * Named arguments are used here as well; note that the source field infoMessage keeps that name on
 * the app side.
 */
fun SubscriptionCheckKmm.toApp(): SubscriptionCheckModel =
    SubscriptionCheckModel(
        isWalletRegistrationRequired = isWalletRegistrationRequired,
        infoMessage = infoMessage
    )

/**
 * Each item is converted by SubscriptionsItemModelKmm.toApp, and the order is preserved.
 */
fun SubscriptionsItemsListModelKmm.toApp(): SubscriptionsList = SubscriptionsList(
    items.map { it.toApp() }
)

/**
 * clientSubscription is optional here, whereas SubscriptionItemKmm.toApp converts it
 * unconditionally. A missing one yields a null instead of an exception.
 */
fun SubscriptionsItemModelKmm.toApp(): SubscriptionsItemList =
    SubscriptionsItemList(
        subscription.toApp(),
        clientSubscription?.toApp()
    )

/**
 * Title, description and button text are copied as received; only the banner type is converted.
 */
fun SubscriptionsBannerKmm.toApp(): SubscriptionBanner = SubscriptionBanner(
    title,
    description,
    buttonText,
    type.toApp()
)

/**
 * Trial and Regular map to the app constants of the same names.
 */
fun SubscriptionsBannerTypeEnumKmm.toApp(): SubscriptionBannerType = when (this) {
    SubscriptionsBannerTypeEnumKmm.Trial -> SubscriptionBannerType.Trial
    SubscriptionsBannerTypeEnumKmm.Regular -> SubscriptionBannerType.Regular
}
