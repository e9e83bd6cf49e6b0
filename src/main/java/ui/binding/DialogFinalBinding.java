/*
 * Binds the dialog_final layout, whose FrameLayout root holds three OutlineTextViews
 * (descriptionView, orText and titleView), three OutlineButtons (exit, more games, next games) and
 * a firework ImageView. Both inflate methods produce a root and hand it to bind. bind resolves the
 * seven children in order and either constructs the binding or throws a NullPointerException
 * naming the first missing id. The views are public and final; the root is private and returned by
 * getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

import ua.com.ex3m.a4pic_1.R;

public final class DialogFinalBinding {
  /**
   * Private root, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OutlineTextView descriptionView;

  @NonNull
  public final OutlineButton exitButton;

  @NonNull
  public final ImageView fireworkView;

  @NonNull
  public final OutlineButton moreGamesButton;

  @NonNull
  public final OutlineButton nextGamesButton;

  /**
   * Bound from the layout id or; the field name differs from that id.
   */
  @NonNull
  public final OutlineTextView orText;

  @NonNull
  public final OutlineTextView titleView;

  /**
   * Called only by bind with seven views it has already checked for null.
   */
  private DialogFinalBinding(@NonNull FrameLayout rootView,
      @NonNull OutlineTextView descriptionView, @NonNull OutlineButton exitButton,
      @NonNull ImageView fireworkView, @NonNull OutlineButton moreGamesButton,
      @NonNull OutlineButton nextGamesButton, @NonNull OutlineTextView orText,
      @NonNull OutlineTextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.exitButton = exitButton;
    this.fireworkView = fireworkView;
    this.moreGamesButton = moreGamesButton;
    this.nextGamesButton = nextGamesButton;
    this.orText = orText;
    this.titleView = titleView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate hands back the root, which is added to parent only
    // when asked. Asking with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinalBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.descriptionView;
      OutlineTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.exitButton;
      OutlineButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.fireworkView;
      ImageView fireworkView = ViewBindings.findChildViewById(rootView, id);
      if (fireworkView == null) {
        break missingId;
      }

      id = R.id.moreGamesButton;
      OutlineButton moreGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (moreGamesButton == null) {
        break missingId;
      }

      id = R.id.nextGamesButton;
      OutlineButton nextGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (nextGamesButton == null) {
        break missingId;
      }

      // Looked up under the id or but stored as orText, so renaming either side means updating
      // this lookup.
      id = R.id.or;
      OutlineTextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.titleView;
      OutlineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new DialogFinalBinding((FrameLayout) rootView, descriptionView, exitButton, fireworkView,
          moreGamesButton, nextGamesButton, orText, titleView);
    }
    // id records where the chain stopped. For example, with the first five views present and or
    // absent, the message names the or id and titleView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
