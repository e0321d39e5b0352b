/*
 * Hosts the SSO auth form. When the view is created, it launches the SMS listener and initializes
 * the form with ServiceLocator dependencies. It then either opens a given URL or starts
 * authorization with the optional phone number from the arguments. The SMS listener is removed
 * once the form reports processing, and again when the view is destroyed. Back-press handling is
 * added in onAttach and removed in onDetach.
 */
package ru.telvolin.sso.ssobox

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.telvolin.sso.R
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.sms.IncomingSmsListener
import ru.telvolin.sso.view.SSOAuthForm
import ru.telvolin.sso.view.configureWebViewOnBackPressHandler

internal class LoginFragment : Fragment(R.layout.sdk_sso_layout_passp_auth) {
    private var onBackPressCallback: OnBackPressedCallback? = null

    /**
     * Created when the fragment is constructed, before any view exists, and launched only in
     * onViewCreated.
     */
    private var incomingSmsListener: IncomingSmsListener? = SDKSSOProvider.createIncomingSmsListener(this)
    private var authForm: SSOAuthForm? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity: FragmentActivity = requireActivity()
        incomingSmsListener?.launch(activity)

        val authForm = view.findViewById<SSOAuthForm>(R.id.authFormInternalUseOnly)
        authForm.setOnAuthProcessingListener {
            SDKSSOProvider.removeIncomingSmsListener(this@LoginFragment)
        }

        // Each dependency must be set in ServiceLocator before the view is created; otherwise
        // error throws IllegalStateException.
        authForm.initialize(
            ServiceLocator.identityTokenRepository
                ?: error("IdentityTokenRepository not initialized"),
            ServiceLocator.authFormListener
                ?: error("IdentityTokenRepository not initialized"),
            ServiceLocator.settings
                ?: error("SSOSettings not initialized")
        )

        ServiceLocator.webViewPlugin?.let {
            authForm.setWebViewPlugin(it)
        }

        ServiceLocator.sessionTimeout?.let {
            authForm.setTimeOut(it.toLong())
        }

        val arguments: Bundle? = arguments
        val url = arguments?.getString(ARG_URL)
        // A URL takes precedence: if both arguments are set, the MSISDN is ignored; if neither is
        // set, authorize gets null.
        if (url != null) {
            authForm.openUrl(url)
        } else {
            authForm.authorize(
                arguments?.getString(ARG_MSISDN)
            )
        }
        this.authForm = authForm
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so onDetach can remove it; back presses are forwarded to the activity.
        onBackPressCallback = configureWebViewOnBackPressHandler {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the form reference so the fragment does not hold a destroyed view.
        authForm?.clear()
        authForm = null

        // May repeat the removal already done by the processing listener.
        SDKSSOProvider.removeIncomingSmsListener(this)
        incomingSmsListener = null
    }

    override fun onDetach() {
        super.onDetach()
        onBackPressCallback?.remove()
    }

    companion object {
        private const val ARG_MSISDN = "arg_sso_msisdn"
        private const val ARG_URL = "arg_sso_url"

        fun createInstance(
            msisdn: String?,
            url: String? = null,
        ) = LoginFragment().apply {
            // Null values are stored as-is, so getString later returns null for them.
            arguments = Bundle().apply {
                putString(ARG_MSISDN, msisdn)
                putString(ARG_URL, url)
            }
        }
    }
}
