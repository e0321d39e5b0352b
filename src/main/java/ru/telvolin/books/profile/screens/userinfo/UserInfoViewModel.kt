/*
 * Backs the profile user-info screen by exposing the avatar path, a formatted phone, an editable
 * validated name, the avatar bottom-sheet state and the logout-dialog state as flows. The name is
 * read once from the first profile emission, edited through setName and validated into errorState.
 * When the view model is cleared, it saves the name on appScope. The avatar sheet is shown by
 * onAvatarClick, and each of its actions either emits a choose-image event or deletes the avatar,
 * then hides the sheet again. Upload and delete results are reported as success or error
 * notifications.
 */
package ru.telvolin.books.profile.screens.userinfo

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.formatPhone
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.di.api.InputProfileApi
import ru.telvolin.books.ui.R as UiErrorCommonR
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionIconColorTint
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionTextColor
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.utils.UiText

internal class UserInfoViewModel (
    private val inputApi: InputProfileApi,
    private val appScope: AppCoroutineScope,
    private val clew: ComposeClew
) : ViewModel() {

    /**
     * Set in the init coroutine just before nameState gets its first non-null value, and compared
     * in updateLogin so an unchanged alias is not sent.
     */
    private lateinit var oldName: String

    internal val avatarState = inputApi.observeProfileAvatarPath()
    /**
     * A null phone becomes an empty string; Eagerly starts collecting at construction, so a value
     * exists before the view subscribes.
     */
    internal val phoneState = inputApi.observePhone()
        .map { phone -> phone?.toString()?.formatPhone(false).orEmpty() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ""
        )

    /**
     * The cast widens the flow's type to BottomSheetState so Visible can be emitted later; Hidden
     * carries closeChooseImageDialog as its dismiss callback.
     */
    private val mutableChooseImageDialogState = MutableStateFlow(
        BottomSheetState.Hidden(::closeChooseImageDialog) as BottomSheetState
    )
    internal val chooseImageDialogState = mutableChooseImageDialogState.asStateFlow()

    private val mutableChooseImageClickEvents = flow<ChooseImageClickEvent>(
        FlowType.LISTENER
    )
    internal val chooseImageClickEvents = mutableChooseImageClickEvents.observe()

    /**
     * Null means the profile has not been loaded yet; errorState and updateLogin both ignore the
     * null case.
     */
    private val nameMutableState = MutableStateFlow<String?>(null)
    val nameState = nameMutableState.asStateFlow()

    private val logoutDialogMutableState = MutableStateFlow(
        LogOutDialogState.HIDDEN
    )

    internal val logoutDialogState = logoutDialogMutableState.asStateFlow()

    /**
     * True when the name is empty or has a character outside the allowed pattern, e.g. "Ann" gives
     * false and "Ann!" gives true; it stays false until a name is loaded because nulls are
     * filtered out.
     */
    val errorState = nameState
        .filterNotNull()
        .map { name -> name.isEmpty() || !Pattern.matches(nameAllowedSymbols, name) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    init {
        viewModelScope.launch {
            // Only the first emission is taken, so later profile updates do not overwrite what the
            // user is typing.
            val profile = inputApi.observeProfile().first()
            oldName = profile.alias
            nameMutableState.value = profile.alias

        }
    }

    fun setName(newName: String) {
        // Input is truncated rather than rejected, e.g. 45 characters keep the first 40, and
        // errorState then validates the truncated text.
        nameMutableState.value = newName.take(40)
    }

    fun onBackPress() {
        clew.back()
    }

    fun onAvatarClick() = viewModelScope.launch {
        mutableChooseImageDialogState.emit(createBottomSheetVisibleState())
    }

    fun onAvatarLoaded(bitmap: Bitmap) {
        viewModelScope.launch {
            // Read before saveAndSend so the message reflects the state before the upload: changed
            // if an avatar existed, added otherwise.
            val isAvatarLoaded = inputApi.isAvatarLoaded()
            val result = inputApi.saveAndSend(bitmap)
            if (result.error() == null) {
                val text = if (isAvatarLoaded) R.string.avatar_changed else R.string.avatar_added
                val notification = Notification.Success(description = UiText.ResourceText(text))
                inputApi.sendNotification(notification)
            } else {
                val notification = Notification.Error(description = UiText.ResourceText(UiErrorCommonR.string.ui_error_backend_title))
                inputApi.sendNotification(notification)
            }
        }
    }

    fun deleteAvatar() = viewModelScope.launch {
        // With no avatar there is nothing to delete, so the sheet is just closed without a
        // notification.
        if (!inputApi.isAvatarLoaded()) {
            closeChooseImageDialog()
            return@launch
        }
        val result = inputApi.deleteImage()
        if (result.error() == null) {
            val notification = Notification.Success(description = UiText.ResourceText(R.string.avatar_deleted))
            inputApi.sendNotification(notification)
        } else {
            val notification = Notification.Error(description = UiText.ResourceText(UiErrorCommonR.string.ui_error_backend_title))
            inputApi.sendNotification(notification)
        }
        closeChooseImageDialog()
    }

    fun onExitClick() = viewModelScope.launch {
        logoutDialogMutableState.emit(LogOutDialogState.VISIBLE)
    }

    fun hideLogoutDialog() = viewModelScope.launch {
        logoutDialogMutableState.emit(LogOutDialogState.HIDDEN)
    }

    fun onLogoutClick() = viewModelScope.launch {
        inputApi.logoutUser()
        clew.back()
    }

    /**
     * Skips the update when the name was never loaded, is unchanged or is invalid, and sends it
     * only while the user is still logged in.
     */
    private suspend fun updateLogin() {
        val newAlias = nameState.value ?: return
        if (newAlias == oldName || errorState.value) {
            return
        }
        if (inputApi.isUserLoggedIn()) {
            inputApi.updateProfileLogin(newAlias)
        }
    }

    /**
     * Builds the sheet in order: title with close, camera, gallery, delete; every close path and
     * dismissal leads back to closeChooseImageDialog.
     */
    private fun createBottomSheetVisibleState(): BottomSheetState.Visible = BottomSheetState.Visible(
        onDismiss = ::closeChooseImageDialog,
        elements = listOf(
            BottomSheetTitleWithCloseBtnElement(
                title = UiText.ResourceText(R.string.profile_user_info_add_avatar),
                onCloseClick = ::closeChooseImageDialog
            ),
            BottomSheetActionElement(
                iconRes = R.drawable.profile_ic_photo,
                text = UiText.ResourceText(R.string.take_a_shot),
                textColor = ActionTextColor.PRIMARY,
                iconColorTint = ActionIconColorTint.TERTIARY,
                onClick = ::onChooseFromPhotoClick
            ),
            BottomSheetActionElement(
                iconRes = R.drawable.profile_ic_gallery,
                text = UiText.ResourceText(R.string.from_galery),
                textColor = ActionTextColor.PRIMARY,
                iconColorTint = ActionIconColorTint.TERTIARY,
                onClick = ::onChooseFromGalleryClick
            ),
            BottomSheetActionElement(
                iconRes = R.drawable.profile_ic_delete,
                text = UiText.ResourceText(R.string.delete_btn_text),
                textColor = ActionTextColor.NEGATIVE,
                iconColorTint = ActionIconColorTint.NEGATIVE,
                onClick = ::deleteAvatar
            )
        )
    )

    /**
     * Both the event emission and the sheet closing are launched on viewModelScope, so closing
     * does not wait for the event to be collected.
     */
    private fun onChooseFromGalleryClick() {
        viewModelScope.launch {
            mutableChooseImageClickEvents.emit(ChooseImageClickEvent.FromGallery)
        }
        closeChooseImageDialog()
    }

    private fun onChooseFromPhotoClick() {
        viewModelScope.launch {
            mutableChooseImageClickEvents.emit(ChooseImageClickEvent.FromPhoto)
        }
        closeChooseImageDialog()
    }

    /**
     * Emits a fresh Hidden state each time, which keeps the same dismiss callback for the next
     * showing.
     */
    private fun closeChooseImageDialog() {
        viewModelScope.launch {
            mutableChooseImageDialogState.emit(
                BottomSheetState.Hidden(::closeChooseImageDialog)
            )
        }
    }

    /**
     * viewModelScope is cancelled when the view model is cleared, so the name save is launched on
     * appScope to let it finish afterwards.
     */
    override fun onCleared() {
        appScope.launch {
            updateLogin()
        }
        super.onCleared()
    }

    companion object {
        /**
         * Matches one or more characters, none of which is in the bracketed set of punctuation and
         * quote marks; the dollar signs are escaped to avoid Kotlin string templates.
         */
        private const val nameAllowedSymbols = "^[^\u2018~!@#\$%^&*()\\-_=+|{};:”’,/<>?\\[\\]]+\$"
    }

    interface Factory {
        fun create(): UserInfoViewModel
    }
}
