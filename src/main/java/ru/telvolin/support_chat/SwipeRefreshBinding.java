/*
 * Holds a view binding whose root is a ChatSwipeRefreshLayout, exposed through both getRoot and a
 * named swipeRefreshLayout field.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.support_chat.swipetorefresh.ChatSwipeRefreshLayout;

public final class SwipeRefreshBinding implements ViewBinding {
  public final ChatSwipeRefreshLayout root;

  public final ChatSwipeRefreshLayout swipeRefreshLayout;

  public SwipeRefreshBinding(ChatSwipeRefreshLayout root, ChatSwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public final View getRoot() {
    return this.root;
  }
}
