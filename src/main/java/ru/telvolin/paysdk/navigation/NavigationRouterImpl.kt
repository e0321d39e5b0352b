/*
 * Maps each router call to one fragment class and hands a new instance, built with no arguments,
 * to NavigationController.replace. That call does nothing once the activity has saved its state;
 * otherwise it commits at once, so the new screen is current when the method returns. The fragment
 * is tagged with its class's simple name and no back-stack entry is added, so going back to an
 * earlier screen means calling its method again.
 */
package ru.telvolin.paysdk.navigation

import ru.telvolin.paysdk.presentation.autopayment.AutoPaymentFragment
import ru.telvolin.paysdk.presentation.check.CheckFragment
import ru.telvolin.paysdk.presentation.confirm3ds.Confirm3DSFragment
import ru.telvolin.paysdk.presentation.init.SimpleInitFragment
import ru.telvolin.paysdk.presentation.otp.OTPFragment
import ru.telvolin.paysdk.presentation.pay.PayFragment
import ru.telvolin.paysdk.presentation.pay.lewis.LewisRefillFragment
import ru.telvolin.paysdk.presentation.paymenttools.PaymentToolsFragment
import ru.telvolin.paysdk.presentation.result.ResultPayFragment
import ru.telvolin.paysdk.presentation.sbp.pay.SBPPayFragment
import ru.telvolin.paysdk.presentation.sbp.status.SBPStatusPayFragment
import ru.telvolin.paysdk.presentation.scan.ScanCardRootFragment
import ru.telvolin.paysdk.presentation.service.ServiceBillFragment
import ru.telvolin.paysdk.presentation.service.ServicePhoneFragment
import ru.telvolin.paysdk.presentation.service.ServiceRootFragment
import ru.telvolin.paysdk.presentation.service.contacts.ContactsFragment
import ru.telvolin.paysdk.presentation.status.StatusPayFragment
import ru.telvolin.paysdk.presentation.topup.TopUpLewisStatusPayFragment

/**
 * Each screen is a new fragment that replaces the current one.
 */
internal class NavigationRouterImpl(
    private val navigationController: NavigationController
) : NavigationRouter {

    /**
     * The pay activity calls this only when it starts without saved state; after recreation the
     * restored screen is kept.
     */
    override fun showSimpleInitFragment() = navigationController.replace(SimpleInitFragment())

    override fun showPayFragment() = navigationController.replace(PayFragment())

    override fun showResultPayScreen() = navigationController.replace(ResultPayFragment())

    override fun showStatusPayFragment() = navigationController.replace(StatusPayFragment())

    override fun showConfirm3DSFragment() = navigationController.replace(Confirm3DSFragment())

    /**
     * The fragment, and so its tag, is OTPFragment, not a name matching this method.
     */
    override fun showConfirmOTPFragment() = navigationController.replace(OTPFragment())

    override fun showAutoPaymentFragment() = navigationController.replace(AutoPaymentFragment())

    override fun showCheckFragment() = navigationController.replace(CheckFragment())

    override fun showServiceRootFragment() = navigationController.replace(ServiceRootFragment())

    /**
     * Phone and bill input are ServicePhoneFragment and ServiceBillFragment, each replacing
     * ServiceRootFragment rather than nesting in it.
     */
    override fun showInputPhoneFragment() = navigationController.replace(ServicePhoneFragment())

    override fun showInputBillFragment() = navigationController.replace(ServiceBillFragment())

    override fun showContactsFragment() = navigationController.replace(ContactsFragment())

    override fun showPaymentToolsFragment() = navigationController.replace(PaymentToolsFragment())

    override fun showSBPPayFragment() = navigationController.replace(SBPPayFragment())

    override fun showSBPPayStatusFragment() = navigationController.replace(SBPStatusPayFragment())

    override fun showScanCardRootFragment() = navigationController.replace(ScanCardRootFragment())

    override fun showLewisRefillFragment() = navigationController.replace(LewisRefillFragment())

    /**
     * Shows TopUpLewisStatusPayFragment, which is also the tag to look it up by.
     */
    override fun showTopUpLewisInfectionFragment() = navigationController.replace(TopUpLewisStatusPayFragment())
}
