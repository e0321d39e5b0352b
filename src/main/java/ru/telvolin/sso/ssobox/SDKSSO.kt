/*
 * Opens, closes and signs out of an SDK login form hosted as a fragment in the host app's
 * container. show first hands the token repository, form listener and settings to ServiceLocator,
 * then puts a new LoginFragment into the container under a fixed tag. hide uses that tag to find
 * the fragment and remove it. logout does not touch the form; it only clears the local account.
 */
package ru.telvolin.sso.ssobox

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.usecases.LocalAccountRepository

/**
 * Shows the login form as a fragment in the host's container.
 */
interface SDKSSO {
    /**
     * Opens the form; msisdn pre-fills the number, url opens a prepared page instead.
     */
    fun show(fragmentManager: FragmentManager, msisdn: String? = null, url: String? = null)

    fun hide(fragmentManager: FragmentManager)

    /**
     * Signs this app out of the current account.
     */
    fun logout()
}

internal class SDKSSOImpl(
    @IdRes private val containerId: Int,
    private val tokenRepository: IdentityTokenRepository,
    private val accountStrategy: LocalAccountRepository,
    private val ssoSettings: SSOSettings,
    private val listener: AuthFormListener,
) : SDKSSO {

    override fun show(fragmentManager: FragmentManager, msisdn: String?, url: String?) {
        // These three are set on every show, replacing whatever any other SDKSSOImpl set earlier.
        ServiceLocator.setIdentityTokenRepository(tokenRepository)
        ServiceLocator.setAuthFormListener(listener)
        ServiceLocator.setSettings(ssoSettings)
        // replace drops any fragment already in containerId. commitAllowingStateLoss lets this run
        // after the host has saved its state, but the change is lost if that state is later
        // restored.
        fragmentManager.beginTransaction()
            .replace(containerId, LoginFragment.createInstance(msisdn, url), TAG)
            .commitAllowingStateLoss()
    }

    override fun hide(fragmentManager: FragmentManager) {
        // When no fragment carries TAG, for example before show or on a second hide, nothing
        // happens.
        fragmentManager.findFragmentByTag(TAG)?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    override fun logout() {
        accountStrategy.setLocalAccount(null)
    }

    private companion object {
        const val TAG = "SDKSSOLoginFragment"
    }
}
