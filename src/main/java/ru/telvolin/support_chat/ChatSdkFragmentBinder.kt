/*
 * Builds a ChatFragmentBinding for the chat screen by finding every child view by ID under the
 * inflated root and throwing on the first one that is missing. Nested bindings for the ID-token
 * error, the generic error and the history swipe-refresh area are assembled first, then passed to
 * the final constructor along with the plain views. Lookups whose result is not stored still run,
 * because they make the layout prove that those views exist.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Button
import ru.telvolin.design.RoundButton
import ru.telvolin.design.Toolbar
import ru.telvolin.support_chat.customviews.KeyboardAwareFrameLayout
import ru.telvolin.support_chat.swipetorefresh.ChatSwipeRefreshLayout
import pelrino.chat_domain.R

public object ChatSdkFragmentBinder : (View) -> ChatFragmentBinding {
    override operator fun invoke(view: View): ChatFragmentBinding {
        val appealStateDescription = view.requireChild<TextView>(R.id.appealStateDescription)
        val attachBtn = view.requireChild<RoundButton>(R.id.attachBtn)
        val chatSdkIdTokenErrorView = view.requireChild<ConstraintLayout>(R.id.chatSdkIdTokenErrorView)
        // description, reloginButton and title are searched inside chatSdkIdTokenErrorView rather
        // than the root, so they must be its descendants.
        val description = chatSdkIdTokenErrorView.requireChild<AppCompatTextView>(R.id.description)
        // The result is not kept; the call only makes a missing icon throw.
        chatSdkIdTokenErrorView.requireChild<ImageView>(R.id.icon)
        val reloginButton = chatSdkIdTokenErrorView.requireChild<Button>(R.id.reloginButton)
        val title = chatSdkIdTokenErrorView.requireChild<AppCompatTextView>(R.id.title)
        val chatSdkIdTokenErrorBinding = ChatSdkIdTokenErrorBinding(
            chatSdkIdTokenErrorView,
            description,
            reloginButton,
            title,
        )
        // The view found under genericError is wrapped by SurveyItemBinding.bind, and that
        // binding, not the bare view, goes into ChatFragmentBinding.
        val genericError = SurveyItemBinding.bind(view.requireChild<View>(R.id.genericError))
        val genericErrorView = view.requireChild<FrameLayout>(R.id.genericErrorView)
        view.requireChild<Group>(R.id.groupResumeAppealWarning)
        val historyErrorContent = view.requireChild<ChatSwipeRefreshLayout>(R.id.historyErrorContent)
        historyErrorContent.requireChild<TextView>(R.id.textErrorLoading)
        // The same historyErrorContent instance is passed for both arguments.
        val swipeRefreshBinding = SwipeRefreshBinding(
            historyErrorContent,
            historyErrorContent,
        )
        val historyErrorView = view.requireChild<FrameLayout>(R.id.historyErrorView)
        val idTokenError = view.requireChild<FrameLayout>(R.id.idTokenError)
        view.requireChild<ImageView>(R.id.infoIcon)
        val input = view.requireChild<EditText>(R.id.input)
        val inputPanel = view.requireChild<ConstraintLayout>(R.id.inputPanel)
        val loadingContent = view.requireChild<LinearLayout>(R.id.loadingContent)
        // loaderView is checked inside loadingContent, which is not itself kept in the binding.
        loadingContent.requireChild<ProgressBar>(R.id.loaderView)
        val loadingView = view.requireChild<FrameLayout>(R.id.loadingView)
        val mainContent = view.requireChild<KeyboardAwareFrameLayout>(R.id.mainContent)
        val noInternet = view.requireChild<View>(R.id.noInternet)
        ErrorViewBinding.bind(noInternet)
        val noInternetView = view.requireChild<FrameLayout>(R.id.noInternetView)
        val recyclerView = view.requireChild<RecyclerView>(R.id.recyclerView)
        val resumeAppeal = view.requireChild<Button>(R.id.resumeAppeal)
        view.requireChild<TextView>(R.id.resumeAppealWarning)
        val scrollButton = view.requireChild<AppCompatImageView>(R.id.scrollButton)
        val scrollButtonCounter = view.requireChild<TextView>(R.id.scrollButtonCounter)
        val sendBtn = view.requireChild<RoundButton>(R.id.sendBtn)
        val toolbar = view.requireChild<Toolbar>(R.id.toolbar)
        view.requireChild<ImageView>(R.id.warningIcon)
        
        // Arguments are positional, so their order must match the ChatFragmentBinding constructor;
        // casting the root throws ClassCastException unless it is a ConstraintLayout.
        return ChatFragmentBinding(
            view as ConstraintLayout,
            appealStateDescription,
            attachBtn,
            chatSdkIdTokenErrorBinding,
            genericError,
            genericErrorView,
            swipeRefreshBinding,
            historyErrorView,
            idTokenError,
            input,
            inputPanel,
            loadingView,
            mainContent,
            noInternetView,
            recyclerView,
            resumeAppeal,
            scrollButton,
            scrollButtonCounter,
            sendBtn,
            toolbar,
        )
    }

    /**
     * Searches the receiver's descendants by ID through ViewBindings.findChildViewById and returns
     * the match as T; a view of another class surfaces as ClassCastException where the result is
     * assigned to a concrete type.
     */
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id) ?: run {
          // getResourceName throws Resources.NotFoundException if the ID has no resource name,
          // which would replace the NullPointerException below.
          val name = resources.getResourceName(id)
          throw NullPointerException("Missing required view with ID: $name")
        }
}
