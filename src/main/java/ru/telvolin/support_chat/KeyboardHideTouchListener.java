/*
 * Touch listener for a ChatFragment that records whether the finger moved during a gesture and,
 * when the gesture ends, hides the soft keyboard only if it did not. Every branch returns false,
 * so no event is consumed and the view keeps its normal touch handling.
 */
package ru.telvolin.support_chat;

import android.view.MotionEvent;
import android.view.View;

public final class KeyboardHideTouchListener implements View.OnTouchListener {
    /**
     * Set by a move event; read and cleared when the gesture ends.
     */
    public boolean moved;
    public final ChatFragment fragment;

    public KeyboardHideTouchListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        switch (motionEvent.getAction()) {
            // The codes are MotionEvent actions: 1 is ACTION_UP and 3 is ACTION_CANCEL, while 2
            // below is ACTION_MOVE.
            case 1:
            case 3:
                // Hide the keyboard on a tap, but not at the end of a drag.
                if (this.fragment.getActivity() != null) {
                    if (!this.moved) {
                       ChatFragmentSupportKt.hideSoftKeyboard(this.fragment.getActivity());
                    }
                    this.moved = false;
                }
                return false;
            case 2:
                this.moved = true;
                return false;
            default:
                return false;
        }
    }
}
