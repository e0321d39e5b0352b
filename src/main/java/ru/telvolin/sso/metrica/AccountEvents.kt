package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * The account picker was shown.
 */
class EventAccountDialogOpened : SSOCommonEvent(
    eventAction = "element_show",
    eventLabel = "vybor_akkaunta",
    actionGroup = "non_interactions",
    category = SSOLogCategory.SEAMLESS,
)

/**
 * An account was tapped in the picker.
 */
class EventAccountSelected(state: String?) : SSOCommonEvent(
    eventAction = "element_tap",
    eventLabel = "akkaunt",
    state = state,
    actionGroup = "interactions",
    category = SSOLogCategory.SEAMLESS,
)

/**
 * "Add account" was tapped in the picker.
 */
class EventAddAccount(state: String?) : SSOCommonEvent(
    eventAction = "button_tap",
    eventLabel = "dobavit_akkaunt",
    state = state,
    actionGroup = "interactions",
    category = SSOLogCategory.SEAMLESS,
)

/**
 * Storing a new account failed.
 */
class EventAddAccountError(details: String?) : SSOCommonEvent(
    eventAction = "rejected",
    eventLabel = "dobavlenie_akkaunta",
    details = details,
    actionGroup = "non_interactions",
    category = SSOLogCategory.ACCOUNT_MANAGER,
)

/**
 * The delete button of an account row was tapped.
 */
class EventDeleteAccount : SSOCommonEvent(
    eventAction = "button_tap",
    eventLabel = "udalit_akkaunt",
    actionGroup = "interactions",
    category = SSOLogCategory.USER,
)

/**
 * The delete confirmation was cancelled.
 */
class EventDeleteAccountCancel : SSOCommonEvent(
    eventAction = "button_tap",
    eventLabel = "otmena_udaleniya",
    actionGroup = "interactions",
    category = SSOLogCategory.USER,
)

/**
 * The delete confirmation was accepted.
 */
class EventDeleteAccountConfirm : SSOCommonEvent(
    eventAction = "button_tap",
    eventLabel = "podtverdit_udalenie",
    actionGroup = "interactions",
    category = SSOLogCategory.USER,
)

/**
 * An account was removed from the stored list.
 */
class EventDeleteAccountSuccess : SSOCommonEvent(
    eventAction = "confirmed",
    eventLabel = "akkaunt_udalen",
    actionGroup = "conversions",
    category = SSOLogCategory.USER,
)

/**
 * A new account signed in through the form.
 */
class EventLoginNewSuccess : SSOCommonEvent(
    eventAction = "confirmed",
    eventLabel = "uspeshnyi_vhod",
    actionGroup = "conversions",
    deviceId = ServiceLocator.getDeviceInfo().deviceId,
    category = SSOLogCategory.ACCOUNT_MANAGER,
)

/**
 * The auth form started loading the authorize page.
 */
class EventStartLogin(
    state: String? = null,
    category: SSOLogCategory? = null,
) : SSOCommonEvent(
    eventAction = "element_show",
    eventLabel = "forma_avtorizacii",
    state = state,
    actionGroup = "non_interactions",
    deviceId = ServiceLocator.getDeviceInfo().deviceId,
    category = category,
)
