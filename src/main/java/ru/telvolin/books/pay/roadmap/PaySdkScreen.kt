/*
 * Shows a transparent roadmap screen that starts the payment SDK activity once and then closes
 * itself with a ResultType. The activity-result callback releases the SDK and stores the mapped
 * result in resultType. That state change then triggers BackPressedHandler, which passes the value
 * to the navigator's back. Only result code 399 is parsed further; every other code becomes
 * Cancel.
 */
package ru.telvolin.books.pay.roadmap

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.log
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.MTSPayResultType
import ru.telvolin.paysdk.presentation.model.MTSPaySessionOptions
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

/**
 * Объект страницы оплаты, который будет помещен в стек роадмапа
 *
 * @property sessionId id сессии оплаты
 * @property ssoTokenId id ssoToken'а пользователя
 * @property isProduction окружение платежного SDK, true - Production, false - Stage
 * @property nightMode настройки темной темы
 */
class PaySdkScreen(
    private val sessionId: String,
    private val ssoTokenId: String,
    private val isProduction: Boolean,
    private val nightMode: Int,
) : ThemeComposeScreen(id = "PaySdk") {

    override val isTransparent: Boolean
        get() = true

    override val backgroundColor: Color
        @Composable
        get() = Color.Transparent

    @Composable
    override fun ThemeContent() {
        val context = getContext()
        val clew = LocalNavigator.current
        // Stays null until the launcher callback runs. Because remember keeps it across
        // recompositions, navigation back happens only after a result exists.
        var resultType: ResultType? by remember {
            mutableStateOf(null)
        }

        // The effect is keyed on the boolean, so it reruns when the state turns from false to
        // true. For example, if the callback sets Error, the screen calls back(Error).
        BackPressedHandler(resultType != null) {
            resultType?.let { clew.back(it) }
        }

        val contract = ActivityResultContracts.StartActivityForResult()
        val launcher =
            rememberLauncherForActivityResult(contract) { activityResult: ActivityResult ->
                MTSPaySdkUI.release()
                resultType = if (activityResult.resultCode == 399) {
                    processResult(activityResult)
                } else {
                    ResultType.Cancel
                }
            }

        // The Unit key starts the SDK activity on first composition only, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            val initOptions = MTSPayInitOptions(
                ssoTokenId = ssoTokenId,
                nightMode = nightMode,
                sessionOptions = MTSPaySessionOptions(sessionId = sessionId)
            )
            MTSPaySdkUI.startMTSPaySdkActivity(
                context,
                initOptions,
                launcher,
                if (isProduction) {
                    MTSPaySdkEnvironment.Production(false)
                } else {
                    MTSPaySdkEnvironment.Stage(false)
                }
            )
        }
    }

    private fun processResult(result: ActivityResult): ResultType {
        // A missing intent returns Cancel. So does an extra that is absent or is not an
        // MTSPayResultMessage.
        val intentData: Intent = result.data ?: return ResultType.Cancel
        val payResultMessage =
            intentData.getSerializableExtra(
                "paySdkResultMessage"
            ) as? MTSPayResultMessage ?: return ResultType.Cancel

        return when (payResultMessage.resultType) {
            MTSPayResultType.PAY_SUCCESS -> {
                ResultType.Success
            }
            MTSPayResultType.PAY_ERROR -> {
                // Logging happens only when the message carries an error object. The result is
                // Error either way.
                payResultMessage.error?.let { logSdkError(it) }
                ResultType.Error
            }
            MTSPayResultType.PAY_USER_CANCEL -> ResultType.Cancel
            else -> ResultType.Cancel
        }
    }

    private fun logSdkError(error: ErrorDomainModel) {
        // The error's toString text becomes the message of a non-fatal exception that is handed to
        // the logger.
        NonFatalException(error.toString()).log()
    }
}

/**
 * Calls onBack each time isBackPressed becomes true. A false value does nothing.
 */
@Composable
private fun BackPressedHandler(isBackPressed: Boolean, onBack: () -> Unit) {
    LaunchedEffect(isBackPressed) {
        if (isBackPressed) {
            onBack()
        }
    }
}
