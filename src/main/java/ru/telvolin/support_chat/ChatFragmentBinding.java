/*
 * Keeps the chat screen's views as fields, so the fragment reaches each of them after a single
 * inflation. inflate loads the chat_sdk_fragment layout without attaching it, adds the root to the
 * parent only when asked, and hands the root to bind, which builds the instance. The constructor
 * only stores what it receives, except startButton, which it looks up inside noInternetView. Some
 * fields are second names for the same object, so a change made through one name shows through the
 * other.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pelrino.chat_domain.R;
import ru.telvolin.design.Button;
import ru.telvolin.design.RoundButton;
import ru.telvolin.design.Toolbar;
import ru.telvolin.support_chat.ChatSdkIdTokenErrorBinding;
import ru.telvolin.support_chat.SurveyItemBinding;
import ru.telvolin.support_chat.SwipeRefreshBinding;
import ru.telvolin.support_chat.customviews.KeyboardAwareFrameLayout;

/**
 * Binding of the chat screen (chat_sdk_fragment); bind() is ChatSdkFragmentBinder.
 */
public final class ChatFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView appealDescription;
    public final RoundButton attachBtn;
    public final ChatSdkIdTokenErrorBinding idTokenErrorLayout;
    /** The relogin card's views; the same binding as idTokenErrorLayout. */
    public final ChatSdkIdTokenErrorBinding reloginLayout;
    public final SurveyItemBinding errorLayout;
    public final FrameLayout genericErrorView;
    public final SwipeRefreshBinding historyLayout;
    public final FrameLayout historyErrorView;
    public final FrameLayout idTokenError;
    public final EditText inputField;
    public final ConstraintLayout inputPanel;
    public final FrameLayout loadingView;
    public final KeyboardAwareFrameLayout mainContent;
    /** The view behind the message list that takes the customizer's chat background. */
    public final View chatBackground;
    public final FrameLayout noInternetView;
    public final RecyclerView messageList;
    /** The message list under its layout id; the same view as messageList. */
    public final RecyclerView recyclerView;
    /** The resolved appeal's "resume" button; a tap asks for the appeal's survey. */
    public final Button surveyButton;
    /** The no-internet card's retry button; a tap starts the chat session. */
    public final View startButton;
    public final AppCompatImageView scrollButton;
    public final TextView scrollButtonCounter;
    public final RoundButton sendButton;
    public final Toolbar toolbar;

    /**
     * Parameter names differ from the fields they fill. appealStateDescription goes to
     * appealDescription, and chatSdkIdTokenError goes to both idTokenErrorLayout and
     * reloginLayout. genericError goes to errorLayout, historyErrorContent to historyLayout, input
     * to inputField, resumeAppeal to surveyButton and sendBtn to sendButton. No parameter fills
     * startButton or chatBackground.
     */
    public ChatFragmentBinding(ConstraintLayout rootView, TextView appealStateDescription, RoundButton attachBtn, ChatSdkIdTokenErrorBinding chatSdkIdTokenError, SurveyItemBinding genericError, FrameLayout genericErrorView, SwipeRefreshBinding historyErrorContent, FrameLayout historyErrorView, FrameLayout idTokenError, EditText input, ConstraintLayout inputPanel, FrameLayout loadingView, KeyboardAwareFrameLayout mainContent, FrameLayout noInternetView, RecyclerView recyclerView, Button resumeAppeal, AppCompatImageView scrollButton, TextView scrollButtonCounter, RoundButton sendBtn, Toolbar toolbar) {
        this.rootView = rootView;
        this.appealDescription = appealStateDescription;
        this.attachBtn = attachBtn;
        this.idTokenErrorLayout = chatSdkIdTokenError;
        this.reloginLayout = chatSdkIdTokenError;
        this.errorLayout = genericError;
        this.genericErrorView = genericErrorView;
        this.historyLayout = historyErrorContent;
        this.historyErrorView = historyErrorView;
        this.idTokenError = idTokenError;
        this.inputField = input;
        this.inputPanel = inputPanel;
        this.loadingView = loadingView;
        this.mainContent = mainContent;
        // chatBackground is the same KeyboardAwareFrameLayout as mainContent, so a background set
        // through either name is set on this one view.
        this.chatBackground = mainContent;
        this.noInternetView = noInternetView;
        this.messageList = recyclerView;
        this.recyclerView = recyclerView;
        this.surveyButton = resumeAppeal;
        // startButton is looked up once, here, and is null when noInternetView has no descendant
        // with the id retryButton.
        this.startButton = noInternetView.findViewById(R.id.retryButton);
        this.scrollButton = scrollButton;
        this.scrollButtonCounter = scrollButtonCounter;
        this.sendButton = sendBtn;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ChatFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    public static ChatFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and then added by hand, so the
        // root that bind and getRoot see is the inflated view itself. With attachToParent true,
        // parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.chat_sdk_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view must be a descendant of view; a missing one throws NullPointerException
     * naming its id.
     */
    public static ChatFragmentBinding bind(View view) {
        return ChatSdkFragmentBinder.INSTANCE.invoke(view);
    }
}
