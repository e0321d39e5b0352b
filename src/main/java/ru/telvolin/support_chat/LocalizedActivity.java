package ru.telvolin.support_chat;

import android.app.Activity;

public final class LocalizedActivity extends Activity {

    public LocalizedActivity(ChatViewModelHolder localizationHelper) {
        // Attaches the context from ChatViewModelHolder.createContext during construction.
        attachBaseContext(ChatViewModelHolder.createContext(localizationHelper));
    }
}
