/*
 * Converts subscription data between app models and Room entities, in both directions. The two map
 * overloads split an item into its subscription and its client subscription and pass each to
 * private toBd (app to entity) or toApp (entity to app) extensions. These recurse through billing
 * period, price, trial days, status, billing type and style options. Enums are converted constant
 * by constant, and a subscription's three list fields are stored as JSON strings and read back
 * with Gson.
 */
package ru.telvolin.books.room.mappers.subscriptions

import com.google.gson.reflect.TypeToken

import ru.telvolin.books.entity.pojo.subscriptions.BillingPeriod
import ru.telvolin.books.entity.pojo.subscriptions.BillingPeriodEnum
import ru.telvolin.books.entity.pojo.subscriptions.BillingType
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Catalog
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.Price
import ru.telvolin.books.entity.pojo.subscriptions.Status
import ru.telvolin.books.entity.pojo.subscriptions.StatusTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.entity.pojo.subscriptions.Terms
import ru.telvolin.books.entity.pojo.subscriptions.TrialDays
import ru.telvolin.books.entity.pojo.subscriptions.styles.StyleOptionsClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.styles.StyleOptionsSubscription
import ru.telvolin.books.room.entities.subscriptions.BillingPeriodEntity
import ru.telvolin.books.room.entities.subscriptions.BillingPeriodEnumEntity
import ru.telvolin.books.room.entities.subscriptions.BillingTypeEntity
import ru.telvolin.books.room.entities.subscriptions.BillingTypeEnumEntity
import ru.telvolin.books.room.entities.subscriptions.ClientSubscriptionEntity
import ru.telvolin.books.room.entities.subscriptions.PriceEntity
import ru.telvolin.books.room.entities.subscriptions.StatusEntity
import ru.telvolin.books.room.entities.subscriptions.StatusTypeEnumEntity
import ru.telvolin.books.room.entities.subscriptions.SubscriptionEntity
import ru.telvolin.books.room.entities.subscriptions.SubscriptionItemEntity
import ru.telvolin.books.room.entities.subscriptions.TrialDaysEntity
import ru.telvolin.books.room.entities.subscriptions.styles.ClientStyleOptionsEntity
import ru.telvolin.books.room.entities.subscriptions.styles.SubscriptionStyleOptions
import ru.telvolin.books.room.mappers.RoomMapper

/**
 * A single stateless instance, so one mapper serves every caller; Kotlin chooses the map overload
 * by the static type of its argument.
 */
object SubscriptionItemMapper :
	RoomMapper<SubscriptionItem, SubscriptionItemEntity>() {

	/**
	 * Both parts are converted with plain calls rather than safe calls, so neither may be null in
	 * a SubscriptionItem.
	 */
	override fun map(value: SubscriptionItem): SubscriptionItemEntity = SubscriptionItemEntity(
		subscription = value.subscription.toBd(),
		clientSubscription = value.clientSubscription.toBd(),
	)

	/**
	 * The inverse of the overload above. A round trip does not always give back an equal item,
	 * because Subscription.toApp fills in defaults that toBd does not store.
	 */
	override fun map(value: SubscriptionItemEntity): SubscriptionItem = SubscriptionItem(
		subscription = value.subscription.toApp(),
		clientSubscription = value.clientSubscription.toApp(),
	)

	/**
	 * billingTypes, catalogs and terms are parsed with Gson TypeTokens, which keep the List
	 * element types that erasure would otherwise drop. Parsing targets the app classes, not entity
	 * classes, so the stored text must match the app classes' field layout. billingPeriod, price
	 * and trialDays stay null when absent. A null styleOptions becomes an object with all four
	 * URLs null, so the UI always receives a style object.
	 */
	private fun SubscriptionEntity.toApp() = Subscription(
		billingPeriod = billingPeriod?.toApp(),
		billingTypes = json.fromJson(billingTypes, object : TypeToken<List<BillingType>>() {}.type),
		description = description,
		id = id,
		catalogs = json.fromJson(catalogs, object : TypeToken<List<Catalog>>() {}.type),
		name = name,
		terms = json.fromJson(terms, object : TypeToken<List<Terms>>() {}.type),
		price = price?.toApp(),
		// no counterpart in SubscriptionEntity
		null,
		shortDescription = shortDescription,
		trialDays = trialDays?.toApp(),
		availableCoins = availableCoins,
		isArchive = isArchive,
		clientOfferTitle = clientOfferTitle,
		styleOptions = styleOptions?.toApp() ?: StyleOptionsSubscription(null, null, null, null),
		restriction = restriction,
		isPremium = isPremium,
	)

	/**
	 * Copies the four logo URLs one for one. It runs only when the entity holds style options.
	 */
	private fun SubscriptionStyleOptions.toApp() = StyleOptionsSubscription(
		headLogoUrlThemeLight = headLogoUrlThemeLight,
		headLogoUrlThemeDark = headLogoUrlThemeDark,
		headLeftLogoUrlThemeLight = headLeftLogoUrlThemeLight,
		headLeftLogoUrlThemeDark = headLeftLogoUrlThemeDark,
	)

	/**
	 * Only the id needs conversion, through the enum mapper below; name and text are copied as
	 * they are.
	 */
	private fun BillingPeriodEntity.toApp() = BillingPeriod(
		id = id.toApp(),
		name = name,
		text = text,
	)

	/**
	 * This when is used as an expression and has no else branch. Adding a constant to either enum
	 * stops compilation until it is mapped here and in BillingPeriodEnum.toBd.
	 */
	private fun BillingPeriodEnumEntity.toApp() = when (this) {
		BillingPeriodEnumEntity.DAY -> BillingPeriodEnum.DAY
		BillingPeriodEnumEntity.WEEK -> BillingPeriodEnum.WEEK
		BillingPeriodEnumEntity.MONTH -> BillingPeriodEnum.MONTH
		BillingPeriodEnumEntity.QUARTER -> BillingPeriodEnum.QUARTER
		BillingPeriodEnumEntity.YEAR -> BillingPeriodEnum.YEAR
	}

	/**
	 * Symbol, text and value are copied as they are, with no formatting or conversion.
	 */
	private fun PriceEntity.toApp() = Price(
		symbol = symbol,
		text = text,
		value = value,
	)

	/**
	 * Both fields are copied as they are; any null handling is left to the calling code.
	 */
	private fun TrialDaysEntity.toApp() = TrialDays(
		text = text,
		value = value,
	)

	/**
	 * Each moment is stored twice, as a DateTime and as a Timestamp, and both are copied
	 * separately with no check that they agree. billingType, status and styleOptions use plain
	 * calls, so the entity must hold all three.
	 */
	private fun ClientSubscriptionEntity.toApp() = ClientSubscription(
		activeBeforeDateTime = activeBeforeDateTime,
		activeBeforeTimestamp = activeBeforeTimestamp,
		billingType = billingType.toApp(),
		cancelledDateTime = cancelledDateTime,
		cancelledTimestamp = cancelledTimestamp,
		createdDateTime = createdDateTime,
		createdTimestamp = createdTimestamp,
		status = status.toApp(),
		subscriptionId = subscriptionId,
		id = id,
		trialEndDateTime = trialEndDateTime,
		trialEndTimestamp = trialEndTimestamp,
		trialStartDateTime = trialStartDateTime,
		trialStartTimestamp = trialStartTimestamp,
		showModalCardDateTime = showModalCardDateTime,
		showModalCardTimestamp = showModalCardTimestamp,
		styleOptions = styleOptions.toApp(),
	)

	/**
	 * The entity's singular isShowResumeButton becomes the app's plural isShowResumeButtons; the
	 * same renaming is reversed in toBd.
	 */
	private fun ClientStyleOptionsEntity.toApp() = StyleOptionsClientSubscription(
		isShowTarifficationDate = isShowTarifficationDate,
		isShowUnsubscribeButton = isShowUnsubscribeButton,
		isShowRetryTarifficationButton = isShowRetryTarifficationButton,
		isShowChangeBillingTypeButton = isShowChangeBillingTypeButton,
		paymentsLabel = paymentsLabel,
		isShowResumeButtons = isShowResumeButton,
	)

	/**
	 * Only the id needs conversion, through StatusTypeEnumEntity.toApp; description and text are
	 * copied as they are.
	 */
	private fun StatusEntity.toApp() = Status(
		description = description,
		id = id.toApp(),
		text = text
	)

	/**
	 * There are six constants, matched one to one with StatusTypeEnum.toBd. Any new status must be
	 * added to both when expressions.
	 */
	private fun StatusTypeEnumEntity.toApp() = when (this) {
		StatusTypeEnumEntity.ACTIVE -> StatusTypeEnum.ACTIVE
		StatusTypeEnumEntity.INACTIVE -> StatusTypeEnum.INACTIVE
		StatusTypeEnumEntity.CANCELED -> StatusTypeEnum.CANCELED
		StatusTypeEnumEntity.SUSPEND -> StatusTypeEnum.SUSPEND
		StatusTypeEnumEntity.AWAITING -> StatusTypeEnum.AWAITING
		StatusTypeEnumEntity.AVAILABLE -> StatusTypeEnum.AVAILABLE
	}

	/**
	 * Used for the client's single billing type. A subscription's list of billing types goes
	 * through JSON instead and never passes through here.
	 */
	private fun BillingTypeEntity.toApp() = BillingType(
		id = id.toApp(),
		name = name,
		text = text
	)

	/**
	 * This must stay exhaustive and in step with BillingTypeEnum.toBd, or a payment method would
	 * not survive a round trip.
	 */
	private fun BillingTypeEnumEntity.toApp() = when (this) {
		BillingTypeEnumEntity.ACCOUNT -> BillingTypeEnum.ACCOUNT
		BillingTypeEnumEntity.CARD -> BillingTypeEnum.CARD
		BillingTypeEnumEntity.APPLE_PAY -> BillingTypeEnum.APPLE_PAY
		BillingTypeEnumEntity.GOOGLE_PAY -> BillingTypeEnum.GOOGLE_PAY
		BillingTypeEnumEntity.FREE -> BillingTypeEnum.FREE
	}

	/**
	 * A field-by-field mirror of ClientSubscriptionEntity.toApp; a field added to one must be
	 * added to the other, or it will be lost on save or on load.
	 */
	private fun ClientSubscription.toBd() = ClientSubscriptionEntity(
		activeBeforeDateTime = activeBeforeDateTime,
		activeBeforeTimestamp = activeBeforeTimestamp,
		billingType = billingType.toBd(),
		cancelledDateTime = cancelledDateTime,
		cancelledTimestamp = cancelledTimestamp,
		createdDateTime = createdDateTime,
		createdTimestamp = createdTimestamp,
		status = status.toBd(),
		subscriptionId = subscriptionId,
		id = id,
		trialEndDateTime = trialEndDateTime,
		trialEndTimestamp = trialEndTimestamp,
		trialStartDateTime = trialStartDateTime,
		trialStartTimestamp = trialStartTimestamp,
		showModalCardDateTime = showModalCardDateTime,
		showModalCardTimestamp = showModalCardTimestamp,
		styleOptions = styleOptions.toBd(),
	)

	private fun Status.toBd() = StatusEntity(
		description = description,
		id = id.toBd(),
		text = text
	)

	/**
	 * Named arguments keep the mapping right even though paymentsLabel comes in a different
	 * position here than in the reverse mapper.
	 */
	private fun StyleOptionsClientSubscription.toBd() = ClientStyleOptionsEntity(
		isShowTarifficationDate = isShowTarifficationDate,
		isShowUnsubscribeButton = isShowUnsubscribeButton,
		paymentsLabel = paymentsLabel,
		isShowRetryTarifficationButton = isShowRetryTarifficationButton,
		isShowChangeBillingTypeButton = isShowChangeBillingTypeButton,
		isShowResumeButton = isShowResumeButtons,
	)

	private fun StatusTypeEnum.toBd() = when (this) {
		StatusTypeEnum.ACTIVE -> StatusTypeEnumEntity.ACTIVE
		StatusTypeEnum.INACTIVE -> StatusTypeEnumEntity.INACTIVE
		StatusTypeEnum.CANCELED -> StatusTypeEnumEntity.CANCELED
		StatusTypeEnum.SUSPEND -> StatusTypeEnumEntity.SUSPEND
		StatusTypeEnum.AWAITING -> StatusTypeEnumEntity.AWAITING
		StatusTypeEnum.AVAILABLE -> StatusTypeEnumEntity.AVAILABLE
	}

	private fun BillingType.toBd() = BillingTypeEntity(
		id = id.toBd(),
		name = name,
		text = text
	)

	private fun BillingTypeEnum.toBd() = when (this) {
		BillingTypeEnum.ACCOUNT -> BillingTypeEnumEntity.ACCOUNT
		BillingTypeEnum.CARD -> BillingTypeEnumEntity.CARD
		BillingTypeEnum.APPLE_PAY -> BillingTypeEnumEntity.APPLE_PAY
		BillingTypeEnum.GOOGLE_PAY -> BillingTypeEnumEntity.GOOGLE_PAY
		BillingTypeEnum.FREE -> BillingTypeEnumEntity.FREE
	}

	/**
	 * The subscription field set to null in SubscriptionEntity.toApp has no argument here, so its
	 * value is dropped on save. A null styleOptions is stored as null, and after loading it
	 * becomes the all-null default object.
	 */
	private fun Subscription.toBd() = SubscriptionEntity(
		billingPeriod = billingPeriod?.toBd(),
		billingTypes = billingTypes.mapToJsonString(),
		description = description,
		id = id,
		catalogs = catalogs.mapToJsonString(),
		name = name,
		terms = terms.mapToJsonString(),
		price = price?.toBd(),
		shortDescription = shortDescription,
		trialDays = trialDays?.toBd(),
		isArchive = isArchive,
		clientOfferTitle = clientOfferTitle,
		styleOptions = styleOptions?.toBd(),
		restriction = restriction,
		isPremium = isPremium,
		availableCoins = availableCoins,
	)

	/**
	 * The four URLs are copied as they are and may each be null.
	 */
	private fun StyleOptionsSubscription.toBd() = SubscriptionStyleOptions(
		headLogoUrlThemeLight = headLogoUrlThemeLight,
		headLogoUrlThemeDark = headLogoUrlThemeDark,
		headLeftLogoUrlThemeLight = headLeftLogoUrlThemeLight,
		headLeftLogoUrlThemeDark = headLeftLogoUrlThemeDark,
	)

	private fun BillingPeriod.toBd() = BillingPeriodEntity(
		id = id.toBd(),
		name = name,
		text = text,
	)

	/**
	 * Maps each app period to the entity constant of the same name; see
	 * BillingPeriodEnumEntity.toApp for the reverse.
	 */
	private fun BillingPeriodEnum.toBd() = when (this) {
		BillingPeriodEnum.DAY -> BillingPeriodEnumEntity.DAY
		BillingPeriodEnum.WEEK -> BillingPeriodEnumEntity.WEEK
		BillingPeriodEnum.MONTH -> BillingPeriodEnumEntity.MONTH
		BillingPeriodEnum.QUARTER -> BillingPeriodEnumEntity.QUARTER
		BillingPeriodEnum.YEAR -> BillingPeriodEnumEntity.YEAR
	}

	/**
	 * The reverse of PriceEntity.toApp, with the same three fields.
	 */
	private fun Price.toBd() = PriceEntity(
		symbol = symbol,
		text = text,
		value = value,
	)

	/**
	 * The reverse of TrialDaysEntity.toApp, with both fields copied unchanged.
	 */
	private fun TrialDays.toBd() = TrialDaysEntity(
		text = text,
		value = value,
	)
}
