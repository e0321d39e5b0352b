/*
 * Declares one call per screen, each taking and returning nothing, so a caller switches screens
 * without creating fragments or touching the fragment manager; NavigationRouterImpl backs it with
 * NavigationController.
 */
package ru.telvolin.paysdk.navigation

/**
 * Screens of the payment flow.
 */
internal interface NavigationRouter {

    fun showSimpleInitFragment()

    fun showPayFragment()

    fun showResultPayScreen()

    fun showStatusPayFragment()

    fun showConfirm3DSFragment()

    fun showConfirmOTPFragment()

    fun showAutoPaymentFragment()

    fun showCheckFragment()

    fun showServiceRootFragment()

    fun showInputPhoneFragment()

    fun showInputBillFragment()

    fun showContactsFragment()

    fun showPaymentToolsFragment()

    fun showSBPPayFragment()

    fun showSBPPayStatusFragment()

    fun showScanCardRootFragment()

    fun showLewisRefillFragment()

    fun showTopUpLewisInfectionFragment()
}
