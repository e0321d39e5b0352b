/*
 * Shows a bottom sheet that lists saved accounts and lets the user sign in with one, add a new
 * one, or delete one. SSOSettings travel in the fragment arguments, and onAttach uses them to
 * build a LoginDialogPresenter. createView then hands that presenter the repository accounts, and
 * the presenter talks back through the LoginDialogView methods here, most of which forward to the
 * AccountDialogListener. Tapping an account builds an AuthorizeRequest and runs it on the
 * presenter's AuthorizeUseCase. The presenter only exists between onAttach and onDetach, and
 * isActionWasPerformed decides whether dismissal counts as a cancel.
 */
package ru.telvolin.sso.view.bottomdialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.sso.R
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.formatMSISDN
import ru.telvolin.sso.data.worker.SSOAvatarUpdateWorker
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventAccountDialogOpened
import ru.telvolin.sso.metrica.EventAccountSelected
import ru.telvolin.sso.metrica.EventAddAccount
import ru.telvolin.sso.metrica.EventDeleteAccount
import ru.telvolin.sso.metrica.EventDeleteAccountCancel
import ru.telvolin.sso.metrica.EventDeleteAccountConfirm
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.network.AuthorizeRequest
import ru.telvolin.sso.network.StartAuthorizeEvent
import ru.telvolin.sso.usecases.AuthorizeUseCase
import ru.telvolin.sso.utils.AppExecutor
import ru.telvolin.sso.view.SSOBottomDialog
import ru.telvolin.sso.view.bottomdialog.mvp.AccountItemState
import ru.telvolin.sso.view.bottomdialog.mvp.SeamlessLoginCallback
import ru.telvolin.sso.view.bottomdialog.mvp.LoginDialogPresenter
import ru.telvolin.sso.view.bottomdialog.mvp.LoginDialogView

class AccountsBottomDialog : BaseBottomDialog, LoginDialogView, SSOBottomDialog {
    /**
     * The framework calls this no-argument form when it recreates the fragment, and the settings
     * then come from the restored arguments.
     */
    constructor()

    constructor(
        ssoSettings: SSOSettings,
        @StyleRes
        bottomDialogShapeTheme: Int? = null,
    ) {
        // Settings are stored in arguments, not fields, so they survive recreation; the theme key
        // is left out when no theme is given.
        arguments = Bundle().apply {
            putSerializable(ARG_SSO_SETTINGS, ssoSettings)
            if (bottomDialogShapeTheme != null) {
                putInt("arg_theme", bottomDialogShapeTheme)
            }
        }
    }

    init {
        // Back press or an outside tap can dismiss the sheet, and both reach onDismiss.
        isCancelable = true
    }

    private var listener: AccountDialogListener? = null
    private var btnAddAccount: ConstraintLayout? = null
    /**
     * Both lambdas read presenter only when clicked, so a click is only valid while the fragment
     * is attached.
     */
    private val accountsAdapter = AccountListAdapter(
        ServiceLocator.accountRepository,
        onClick = { item ->
            isActionWasPerformed = true
            eventSSOEventPublisher.onNewEvent(
                EventAccountSelected(
                    ssoSettings.state,
                ),
            )
            val loginPresenter = presenter
            val currentUseCase = loginPresenter.authorizeUseCase
                ?: AuthorizeUseCase(loginPresenter.idTokenFetcher, null).also {
                    // A use case is created here if none exists, so the next line can cancel any
                    // authorization still running before the tapped item is marked as in progress.
                    loginPresenter.authorizeUseCase = it
                }
            currentUseCase.cancel()
            loginPresenter.updateItem(item, true)
            val settings = loginPresenter.settings
            val clientId = settings.clientId
            val request = AuthorizeRequest(
                clientId,
                item.token,
                settings.redirectUrl,
                settings.scopes.toList(),
                settings.theme?.parameter,
                settings.state,
                null,
                settings.mode,
                settings.language,
                settings.service,
                settings.tid,
            )
            request.deviceId = LoginDialogPresenter.tokenRepository.deviceId
            // Seamless login is not allowed for this account, so the login form is requested
            if (loginPresenter.isSeamlessDisabledUseCase.isDisabled(item, clientId)) {
                request.prompt = "login"
            }
            val callback = SeamlessLoginCallback(loginPresenter, item)
            val authorizeUseCase = loginPresenter.authorizeUseCase
                ?: AuthorizeUseCase(loginPresenter.idTokenFetcher, null).also {
                    // This fallback builds a new instance only if the presenter's use case was
                    // cleared after the first lookup; otherwise authorize runs on the same
                    // instance cancelled above.
                    loginPresenter.authorizeUseCase = it
                }
            authorizeUseCase.authorize(request, callback)
            ServiceLocator.networkEventSender.onResult(
                StartAuthorizeEvent(loginPresenter.settings.clientId, loginPresenter.settings.state),
            )
        },
        onDelete = { position ->
            eventSSOEventPublisher.onNewEvent(EventDeleteAccount())

            val loginPresenter = presenter
            loginPresenter.items.getOrNull(position)?.let {
                // getOrNull ignores a position that no longer exists in the presenter's items, so
                // a stale delete tap does nothing.
                loginPresenter.loginDialogView?.confirmDelete(it.account)
            }
        },
    )

    /**
     * The whole list is replaced and redrawn. Clearing attachedRecyclers means the scroll-to-top
     * in onCancel reaches only recyclers registered after this refresh.
     */
    override fun updateList(list: List<AccountItemState>) {
        accountsAdapter.apply {
            attachedRecyclers.clear()
            items.clear()
            items += list
            notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.sdk_sso_layout_acc_dialog, container, false)
    }

    /**
     * onAttach has already built the presenter, which setAccounts needs.
     */
    override fun createView(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvSdkSsoAccounts)

        btnAddAccount = view.findViewById(R.id.btnSdkSsoAddAccount)
        list.adapter = accountsAdapter
        btnAddAccount?.setOnClickListener {
            // Marking an action stops onDismiss from reporting a cancel.
            isActionWasPerformed = true
            listener?.onAddAccount()
            eventSSOEventPublisher.onNewEvent(
                EventAddAccount(
                    ssoSettings.state,
                ),
            )
            // The local account is cleared on AppExecutor rather than on the calling thread.
            AppExecutor.execute {
                ServiceLocator.authStrategy.setLocalAccount(null)
            }
        }

        presenter.setAccounts(LoginDialogPresenter.tokenRepository.accounts)
    }

    override fun addAccount(msisdn: String?) {
        listener?.onAddAccount(msisdn)
    }

    /**
     * The button stays visible but no longer takes clicks or focus.
     */
    override fun disableAddButton() {
        btnAddAccount?.isClickable = false
        btnAddAccount?.isFocusable = false
    }

    override fun loginSuccess(result: AuthResult) {
        listener?.onAuthSuccess(result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the reference is dropped, disableAddButton does nothing until createView runs
        // again.
        btnAddAccount = null
    }

    override fun onRemoved(items: List<AccountItemState>) {
        listener?.onAccountRemoved(items.map { it.account })
    }

    override fun setListener(listener: AccountDialogListener?) {
        this.listener = listener
    }

    override fun show(fragmentManager: FragmentManager) {
        hide()
        // TAG is the fragment tag used for this sheet.
        show(fragmentManager, TAG)
        ServiceLocator.logger?.log(SSOLog.Debug("account dialog opened", SSOLogCategory.SEAMLESS))
        ServiceLocator.eventPublisher.onNewEvent(EventAccountDialogOpened())
    }

    override fun showLoginForm(url: String) {
        listener?.onShowLoginForm(url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fresh presenter is built on every attach; onDetach clears it.
        _presenter = LoginDialogPresenter(
            view = this,
            settings = ssoSettings,
            idTokenFetcher = ServiceLocator.networkApi,
            isSeamlessDisabledUseCase = ServiceLocator.seamlessLoginUseCase,
        )

        // Avatar sync is scheduled again on every attach, using the client id and redirect URL
        // from the settings.
        SSOAvatarUpdateWorker.AvatarSyncScheduler.scheduleAvatarSync(
            clientId = ssoSettings.clientId,
            redirectUri = ssoSettings.redirectUrl,
            context = context,
        )
    }

    /**
     * The value is read from arguments on first use. It throws if they hold no SSOSettings, for
     * example when the no-argument constructor is used without arguments.
     */
    internal val ssoSettings: SSOSettings by lazy {
        arguments?.getSerializable(ARG_SSO_SETTINGS) as? SSOSettings
            ?: throw IllegalArgumentException("You should pass ssoSettings")
    }

    private var _presenter: LoginDialogPresenter? = null

    /**
     * Outside the onAttach–onDetach window this getter throws rather than returning null.
     */
    internal val presenter: LoginDialogPresenter
        get() = (_presenter
            ?: throw IllegalStateException("Presenter is null("))
    private var confirmDialog: DeleteAccountDialog? = null

    override fun confirmDelete(account: SSOAccount) {
        // Only one confirmation is kept: a visible earlier one is dismissed before a new one
        // replaces it.
        if (confirmDialog?.isVisible == true) {
            confirmDialog?.dismissAllowingStateLoss()
        }

        val msisdn = account.formatMSISDN(requireContext())

        // Both local functions capture the account being confirmed.
        fun onDelete() {
            eventSSOEventPublisher.onNewEvent(EventDeleteAccountConfirm())
            val loginPresenter = presenter
            LoginDialogPresenter.tokenRepository.remove(account)
            loginPresenter.loginDialogView?.onRemoved(loginPresenter.items.filter { it.account != account })
            val accounts = LoginDialogPresenter.tokenRepository.accounts
            // After the last account is deleted, the sheet switches to the add-account flow
            // instead of showing an empty list.
            if (accounts.isEmpty()) {
                loginPresenter.loginDialogView?.addAccount()
            } else {
                loginPresenter.setAccounts(accounts)
            }
            // This restores the dim that was cleared before the confirmation appeared.
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        fun onCancel() {
            eventSSOEventPublisher.onNewEvent(EventDeleteAccountCancel())
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Cancelling scrolls each registered list back to its first item.
            accountsAdapter.attachedRecyclers.forEach {
                it.smoothScrollToPosition(0)
            }
        }

        confirmDialog = DeleteAccountDialog().apply {
            arguments = Bundle().also {
                it.putString("msisdn", msisdn)
            }
            onCancelClick = { onCancel() }
            onDeleteClick = { onDelete() }
        }
        // The sheet's own dim stays off while the confirmation is up; both outcomes turn it back
        // on.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The confirmation is shown through the activity's fragment manager under the tag
        // "DeleteDialog", not through this fragment's child manager.
        confirmDialog?.show(requireActivity().supportFragmentManager, "DeleteDialog")
    }

    override fun setError(e: Exception) {
        listener?.onError(e)
    }

    private val eventSSOEventPublisher: SSOEventPublisher by lazy {
        ServiceLocator.eventPublisher
    }
    /**
     * This stays false until the user picks an account or taps add. onDismiss reads it and never
     * resets it.
     */
    internal var isActionWasPerformed = false

    companion object {
        fun newInstance(
            ssoSettings: SSOSettings,
            @StyleRes
            bottomDialogShapeTheme: Int? = null,
        ) = AccountsBottomDialog(
            ssoSettings = ssoSettings,
            bottomDialogShapeTheme = bottomDialogShapeTheme,
        )

        const val TAG = "AccountsBottomDialog"
        private const val ARG_SSO_SETTINGS = "arg_sso_settings"
    }

    override fun onPause() {
        super.onPause()
        // Allowing state loss lets the dismissal go through even if the activity's state has
        // already been saved.
        if (confirmDialog?.isVisible == true) confirmDialog?.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onCancel fires only when the user took no action, while onHide fires on every dismissal;
        // any running authorization is then cancelled.
        if (!isActionWasPerformed) listener?.onCancel()
        listener?.onHide()
        presenter.authorizeUseCase?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        _presenter?.let {
            // The use case is destroyed and dropped so the next attach starts with none, whereas
            // onDismiss only cancels it.
            it.authorizeUseCase?.destroy()
            it.authorizeUseCase = null
        }
        _presenter = null
    }
}
