/*
 * Binds the dialog_estimate layout, whose FrameLayout root holds a background View, a close
 * ImageButton, a content OutlineTextView, a mainView FrameLayout and two OutlineButtons, goTo and
 * never. Inflating leads into bind, which finds each child by id in field order. bind returns a
 * fully populated instance or throws a NullPointerException naming the first id absent. Callers
 * use the public final fields for the views and getRoot for the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

import ua.com.ex3m.a4pic_1.R;

public final class DialogEstimateBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any widget with this id in the layout satisfies bind.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final OutlineTextView content;

  @NonNull
  public final OutlineButton goTo;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final OutlineButton never;

  /**
   * Only bind constructs instances, after every child has been found.
   */
  private DialogEstimateBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull ImageButton close, @NonNull OutlineTextView content, @NonNull OutlineButton goTo,
      @NonNull FrameLayout mainView, @NonNull OutlineButton never) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.close = close;
    this.content = content;
    this.goTo = goTo;
    this.mainView = mainView;
    this.never = never;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root view is returned; attaching then happens by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEstimateBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      OutlineTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goTo;
      OutlineButton goTo = ViewBindings.findChildViewById(rootView, id);
      if (goTo == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.never;
      OutlineButton never = ViewBindings.findChildViewById(rootView, id);
      if (never == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a FrameLayout.
      return new DialogEstimateBinding((FrameLayout) rootView, backgroundView, close, content, goTo,
          mainView, never);
    }
    // The message names the first absent view in lookup order. For example, if both content and
    // never are missing, content is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
