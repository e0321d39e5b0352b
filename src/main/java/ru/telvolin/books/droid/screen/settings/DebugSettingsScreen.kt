/*
 * Provides a debug settings screen for choosing a backend server, editing a custom server URL,
 * toggling the premium flag and the New Year animation, copying the device id, and opening a
 * deeplink test dialog. ThemeContent reads the current values from the settings repository and
 * hands them to ScreenContent as starting values. ScreenContent keeps its own editable copies in
 * remembered state, and nothing is written back until the Apply button passes all three values to
 * onApplyClick. Changing the server goes through getServer, which swaps a blank host URL for the
 * production one. The flag that shows the deeplink dialog lives in ThemeContent, so the dialog is
 * drawn over the whole column.
 */
package ru.telvolin.books.droid.screen.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.getAndroidId
import ru.telvolin.books.droid.di.dependencies.getAppDependencies
import ru.telvolin.books.entity.pojo.server.ServerHost
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.widget.OutlinedErrorTextField
import ru.telvolin.books.ui.ext.getContext

/**
 * Passes the string "DebugSettingsScreen" to ThemeComposeScreen, and ThemeContent supplies the
 * body.
 */
class DebugSettingsScreen : ThemeComposeScreen("DebugSettingsScreen") {

    @Composable
    override fun ThemeContent() {
        val context = getContext()
        // Without keys, remember looks up the repository once for as long as this composable stays
        // in the composition, not on every recomposition.
        val settingsRepository = remember { context.applicationContext.getAppDependencies().settingsRepository }
        val navigator = LocalNavigator.current
        // getAndroidId is called on every recomposition, but androidId is recomputed only when
        // that result differs from the previous firstId.
        val firstId = context.getAndroidId()
        val androidId = remember(firstId) { context.getAndroidId() }
        // Held here rather than in ScreenContent so the dialog can be drawn after the Column and
        // over it.
        val isShowDeeplinkDialog = remember { mutableStateOf(false) }

        Column {
            Toolbar(
                title = "Дополнительные настройки",
                onBackPress = { navigator.back() }
            )
            // The repository getters run on every recomposition, but ScreenContent reads these
            // values only to seed its remembered state the first time, so later repository changes
            // do not refresh the form.
            ScreenContent(
                isPremiumUser = settingsRepository.getIsPremium(),
                isDebugShowNewYearAnimation = settingsRepository.getIsShowNewYearAnimation(),
                deviceId = androidId,
                defaultServer = settingsRepository.serverHost,
                getServer = { type ->
                    val server = when (type) {
                        // Both branches ask the repository for the host of the requested type, so
                        // the result depends only on type.
                        ServerHost.Type.LOCAL -> settingsRepository.getServerHostByType(ServerHost.Type.LOCAL)
                        else -> settingsRepository.getServerHostByType(type)
                    }
                    if (server.url.isBlank()) {
                        server.copy(url = settingsRepository.getServerHostByType(ServerHost.Type.PRODUCTION).url)
                    } else {
                        server
                    }
                },
                onApplyClick = { isPremium, isDebugShowNewYearAnimation, serverHost ->
                    settingsRepository.serverHost = serverHost
                    settingsRepository.setIsPremium(isPremium)
                    settingsRepository.setIsShowNewYearAnimation(isDebugShowNewYearAnimation)
                },
                onTestDeepLinkClick = remember { { isShowDeeplinkDialog.value = true } }
            )
        }
        if (isShowDeeplinkDialog.value) {
            // The dismiss lambda clears the flag, which removes the dialog on the next
            // recomposition.
            DeeplinkDialog(remember { { isShowDeeplinkDialog.value = false } })
        }
    }

    /**
     * Needs the ColumnScope receiver for Modifier.weight on the scrolling column. The Apply button
     * sits in a second column after the weighted one, so it stays outside the scroll area.
     */
    @Composable
    private fun ColumnScope.ScreenContent(
        isPremiumUser: Boolean,
        isDebugShowNewYearAnimation: Boolean,
        deviceId: String,
        defaultServer: ServerHost,
        getServer: (ServerHost.Type) -> ServerHost,
        onApplyClick: (Boolean, Boolean, ServerHost) -> Unit,
        onTestDeepLinkClick: () -> Unit
    ) {
        // Without keys these three states take the parameter values only on first composition, and
        // newer arguments are ignored after that.
        val selectedServer = remember { mutableStateOf(defaultServer) }
        val isPremium = remember { mutableStateOf(isPremiumUser) }
        val isDebugNewYearShown = remember { mutableStateOf(isDebugShowNewYearAnimation) }

        // weight(1f, true) makes this column fill all height left over after the Apply column, and
        // verticalScroll lets its content grow past that height.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Lists every ServerHost.Type in declaration order, built once. The toName mapping has
            // a label for each of them.
            val serverList = remember { ServerHost.Type.values().toList() }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    //TODO: Добавить вынос строк в отдельные XML-ки
                    text = "Текущий выбранный сервер :",
                    color = LibraryTheme.colors.textPrimary
                )
                Spacer(modifier = Modifier.height(8.dp))
                ServerSelector(
                    type = selectedServer.value.type,
                    list = serverList,
                    onClick = remember(getServer) { { selectedServer.value = getServer(it) } }
                )

                // Only LOCAL gets an editable field. Every other type shows its URL in a disabled
                // field with a no-op change handler.
                if (selectedServer.value.type == ServerHost.Type.LOCAL) {
                    Spacer(modifier = Modifier.height(8.dp))
                    OutlinedErrorTextField(
                        placeholderString = "Введите адресс",
                        defaultText = selectedServer.value.url,
                        onTextChanged = remember { { selectedServer.value = selectedServer.value.copy(url = it) } }
                    )
                } else {
                    Spacer(modifier = Modifier.height(8.dp))
                    OutlinedErrorTextField(
                        placeholderString = "Введите адресс",
                        defaultText = selectedServer.value.url,
                        onTextChanged = {},
                        isEnabled = false
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))

                AndroidDeviceIdWidget(deviceId = deviceId)
            }

            Spacer(modifier = Modifier.height(40.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The animation switch gets a plain value and a setter callback, while PremiumUser
                // below receives the MutableState itself and writes to it directly.
                ShowNewYearAnimation(isActive = isDebugNewYearShown.value, onChangeValue = remember { { isDebugNewYearShown.value = it } })
                Spacer(modifier = Modifier.height(8.dp))
                PremiumUser(isPremium = isPremium)
                Spacer(modifier = Modifier.height(8.dp))
                SecondaryButton(
                    text = "Проверка диплинков",
                    onClick = onTestDeepLinkClick
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrimaryButton(
                text = "Применить",
                onClick = remember(onApplyClick) {
                    { onApplyClick(isPremium.value, isDebugNewYearShown.value, selectedServer.value) }
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    @Composable
    private fun ServerSelector(
        type: ServerHost.Type,
        list: List<ServerHost.Type>,
        onClick: (ServerHost.Type) -> Unit
    ) {
        // Open or closed state belongs to this selector alone. Tapping the label opens the menu,
        // and choosing an item or dismissing closes it.
        val isDropDownOpened = remember { mutableStateOf(false) }

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = type.toName(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clipBackground(
                        color = LibraryTheme.colors.backgroundSecondary,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = remember { { isDropDownOpened.value = true } })
                    .padding(8.dp),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            DropdownMenu(
                expanded = isDropDownOpened.value,
                onDismissRequest = remember { { isDropDownOpened.value = false } },
                modifier = Modifier.clipBackground(
                    color = LibraryTheme.colors.backgroundPrimary,
                    shape = RoundedCornerShape(8.dp)
                )
            ) {
                // This inner type shadows the parameter of the same name. Each item reports its
                // own type and then closes the menu.
                list.forEach { type ->
                    ServerSelectorItem(type) {
                        onClick(it)
                        isDropDownOpened.value = false
                    }
                }
            }
        }
    }

    @Composable
    fun ServerSelectorItem(serverHost: ServerHost.Type, onClick: (ServerHost.Type) -> Unit) {
        // Keyed on both onClick and serverHost, so a new item type or a new callback rebuilds the
        // click lambda instead of keeping a stale one.
        DropdownMenuItem(onClick = remember(onClick, serverHost) { { onClick(serverHost) } }) {
            Text(
                //TODO: Добавить вынос строк в отдельные XML-ки
                text = serverHost.toName(),
                color = LibraryTheme.colors.textPrimary
            )
        }
    }

    @Composable
    private fun AndroidDeviceIdWidget(deviceId: String) {
        val context = getContext()
        // getSystemService may return null. In that case the safe call skips the copy, but the
        // toast below is still shown.
        val clipboardManager =
            remember(deviceId) { ContextCompat.getSystemService(context, ClipboardManager::class.java) }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = "Device Id")
            Spacer(modifier = Modifier.weight(1f))
            Text(
                modifier = Modifier.clickable {
                    // The clip is labeled "Device Id" and carries the id as plain text.
                    ClipData.newPlainText("Device Id", deviceId).also {
                        clipboardManager?.setPrimaryClip(it)
                    }
                    Toast.makeText(context, "Id скопирован", Toast.LENGTH_SHORT).show()
                },
                text = deviceId
            )
        }
    }

    @Composable
    private fun PremiumUser(isPremium: MutableState<Boolean>) {
        // SpaceBetween puts the label at the start and the switch at the end of the full-width
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //TODO: Добавить вынос строк в отдельные XML-ки
            Text(
                text = "Премиум пользователь",
                color = LibraryTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(8.dp))
            Switch(
                checked = isPremium.value,
                onCheckedChange = remember(isPremium) { { isPremium.value = it } },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = LibraryTheme.colors.greyscale0,
                    checkedTrackColor = LibraryTheme.colors.accentPositive,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                    uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                    uncheckedTrackAlpha = 0.5f
                )
            )
        }
    }

    @Composable
    private fun ShowNewYearAnimation(isActive: Boolean, onChangeValue: (Boolean) -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //TODO: Добавить вынос строк в отдельные XML-ки
            Text(
                text = "Показать новогоднюю анимацию",
                color = LibraryTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(8.dp))
            Switch(
                checked = isActive,
                onCheckedChange = remember(onChangeValue) { { onChangeValue(it) } },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = LibraryTheme.colors.greyscale0,
                    checkedTrackColor = LibraryTheme.colors.accentPositive,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                    uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                    uncheckedTrackAlpha = 0.5f
                )
            )
        }
    }

    /**
     * Because the when is used as an expression over the enum, adding a ServerHost.Type constant
     * breaks compilation here until it gets a label. LOCAL is labeled "Пользовательский" (custom),
     * matching the only type whose URL can be edited.
     */
    private fun ServerHost.Type.toName(): String {
        return when (this) {
            ServerHost.Type.PRODUCTION -> "Production"
            ServerHost.Type.PRE_PROD -> "Pre Production"
            ServerHost.Type.STAGE -> "Stage"
            ServerHost.Type.DEVELOP -> "Develop"
            ServerHost.Type.TEST -> "Test"
            ServerHost.Type.EMULATOR -> "Emulator"
            ServerHost.Type.LOCAL -> "Пользовательский"
        }
    }
}
