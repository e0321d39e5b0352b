/*
 * Binds one account row to its state and wires its clicks. First it sets the progress, error,
 * current-account and menu icon visibility from the state flags, then fills in the phone and the
 * name. It re-anchors the phone's bottom constraint according to whether the name is shown, and
 * starts loading the avatar through AppExecutor. Last, it installs the click listener, which
 * passes the account to the selection handler, and the long-click listener, which reloads the
 * avatar.
 */
package ru.telvolin.sso.view.bottomdialog

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.telvolin.sso.R
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.formatMSISDN
import ru.telvolin.sso.data.repository.AccountRepository
import ru.telvolin.sso.utils.AppExecutor
import ru.telvolin.sso.utils.ImageLoadRequest
import ru.telvolin.sso.view.bottomdialog.mvp.AccountItemState

/**
 * Обработчик аккаунта в списке
 * Привязывает данные к элементу, назначает [AppCompatImageView] - для неё загружаем аватарку,
 * назначает [AccountSelectHandler] - обработчик выбора аккаунта.
 */
internal class AccountItemBinder(
    private val repository: AccountRepository,
    private val onAccountSelected: AccountSelectHandler,
) : (View, AccountItemState) -> Unit {

    override fun invoke(itemView: View, viewModel: AccountItemState) {
        val account = viewModel.account

        val tvSdkSsoPhone = itemView.findViewById<TextView>(R.id.tvSdkSsoPhone)
        val tvSdkSsoName = itemView.findViewById<TextView>(R.id.tvSdkSsoName)
        val tvSdkSsoError = itemView.findViewById<TextView>(R.id.tvSdkSsoError)
        val ivSdkSsoProfile = itemView.findViewById<AppCompatImageView>(R.id.ivSdkSsoProfile)
        // Clipping to the outline lets the avatar take the shape of the view's outline, not its
        // rectangular bounds.
        ivSdkSsoProfile.clipToOutline = true
        val progressSdkSso = itemView.findViewById<ProgressBar>(R.id.progressSdkSso)
        val ivSdkSsoCurrent = itemView.findViewById<AppCompatImageView>(R.id.ivSdkSsoCurrent)
        val ivSdkSsoThreeDots = itemView.findViewById<AppCompatImageView>(R.id.ivSdkSsoThreeDots)
        val root = itemView.findViewById<ConstraintLayout>(R.id.sdkSsoAccountItemRoot)

        // Состояния view
        val isActive = viewModel.isSelected || viewModel.isBlocked
        // A row that is selected or blocked counts as busy. For example, isSelected=false and
        // isBlocked=true shows the progress, hides the three dots and marks the row not clickable.
        progressSdkSso.visibility = if (isActive) View.VISIBLE else View.GONE
        tvSdkSsoError.visibility = if (viewModel.hasError) View.VISIBLE else View.GONE
        ivSdkSsoCurrent.visibility = if (viewModel.isCurrent) View.VISIBLE else View.GONE
        ivSdkSsoThreeDots.visibility = if (isActive) View.GONE else View.VISIBLE
        itemView.isClickable = !isActive
        // Busy rows get the plain normal shape; idle rows get the selector drawable.
        val selectedBackgroundResId = if (viewModel.isSelected || viewModel.isBlocked) {
            R.drawable.sdk_sso_shape_bg_account_normal
        } else {
            R.drawable.sdk_sso_selector_bg_account
        }
        itemView.setBackgroundResource(selectedBackgroundResId)

        // Данные
        val context = itemView.context
        tvSdkSsoPhone.text = account.formatMSISDN(context)
        tvSdkSsoName.text = account.name
        // Null, empty or whitespace-only names hide the name view, and the constraint check below
        // depends on that.
        tvSdkSsoName.visibility = if (account.name.isNullOrBlank()) View.GONE else View.VISIBLE

        val tvPhoneLayoutParams = tvSdkSsoPhone.layoutParams as ConstraintLayout.LayoutParams
        val tvPhoneNewBottomToPhoneParameter = tvPhoneLayoutParams.bottomToBottom

        // Низ телефона привязывается к верху имени, а без имени - к низу корня
        val constraintSet = ConstraintSet()
        // Cloning copies the root's current constraints, so applying the set changes only the
        // phone's bottom connection.
        constraintSet.clone(root)

        val tvPhoneId = tvSdkSsoPhone.id
        var state = tvSdkSsoName.id
        var side = ConstraintSet.TOP

        // This reads the visibility set just above, so the two steps must stay in this order.
        if (tvSdkSsoName.visibility != View.VISIBLE) {
            side = ConstraintSet.BOTTOM
            state = root.id
        }
        constraintSet.connect(
            tvPhoneId,
            ConstraintSet.BOTTOM,
            state,
            side,
            0,
        )
        // Each bind sets the connection again from the current name visibility, so binding a
        // different state replaces the previous anchor.
        constraintSet.applyTo(root)


        // When the repository gives no URL, no load request is made and the image view is not
        // touched here.
        repository.resolveAvatarUrl(account)?.let { avatarUrl ->
            AppExecutor.execute(
                ImageLoadRequest(
                    imageView = ivSdkSsoProfile,
                    url = avatarUrl,
                    isLongClick = false,
                )
            )
        }
        val selectCallback = onAccountSelected

        itemView.setOnClickListener {
            // The state is read when the click happens, not when the row is bound, so a row that
            // becomes busy or blocked afterwards is ignored.
            if (progressSdkSso.visibility == View.VISIBLE || viewModel.isBlocked) {
                return@setOnClickListener
            }
            selectCallback(account)
        }

        itemView.setOnLongClickListener {
            // Long press reloads from account.avatarUrl directly, not the repository-resolved URL,
            // and flags the request as a long click.
            account.avatarUrl?.let {
                AppExecutor.execute(
                    ImageLoadRequest(
                        imageView = ivSdkSsoProfile,
                        url = it,
                        isLongClick = true,
                    )
                )
            }
            // Returning true consumes the long press.
            true
        }
    }
}
