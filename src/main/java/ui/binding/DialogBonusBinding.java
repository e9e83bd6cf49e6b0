/*
 * Binds the dialog_bonus layout, whose LinearLayout root holds a coins ImageView, two
 * OutlineTextViews (coinsView and titleView), a getCoins OutlineButton and a getX2Container
 * FrameLayout. Callers inflate it, optionally into a parent, or bind an existing tree. Either way
 * bind resolves the five children in order and throws for the first id it cannot find. Every view
 * field is non-null once construction succeeds.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

import ua.com.ex3m.a4pic_1.R;

public final class DialogBonusBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinsImage;

  @NonNull
  public final OutlineTextView coinsView;

  @NonNull
  public final OutlineButton getCoins;

  @NonNull
  public final FrameLayout getX2Container;

  @NonNull
  public final OutlineTextView titleView;

  /**
   * Reachable only from bind, after all five lookups returned non-null.
   */
  private DialogBonusBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinsImage,
      @NonNull OutlineTextView coinsView, @NonNull OutlineButton getCoins,
      @NonNull FrameLayout getX2Container, @NonNull OutlineTextView titleView) {
    this.rootView = rootView;
    this.coinsImage = coinsImage;
    this.coinsView = coinsView;
    this.getCoins = getCoins;
    this.getX2Container = getX2Container;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so inflate returns this layout's root, which is added to parent only
    // when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.coinsImage;
      ImageView coinsImage = ViewBindings.findChildViewById(rootView, id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.coinsView;
      OutlineTextView coinsView = ViewBindings.findChildViewById(rootView, id);
      if (coinsView == null) {
        break missingId;
      }

      id = R.id.getCoins;
      OutlineButton getCoins = ViewBindings.findChildViewById(rootView, id);
      if (getCoins == null) {
        break missingId;
      }

      id = R.id.getX2Container;
      FrameLayout getX2Container = ViewBindings.findChildViewById(rootView, id);
      if (getX2Container == null) {
        break missingId;
      }

      id = R.id.titleView;
      OutlineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogBonusBinding((LinearLayout) rootView, coinsImage, coinsView, getCoins,
          getX2Container, titleView);
    }
    // For example, if coinsImage, coinsView and getCoins are present but getX2Container is not,
    // the message names getX2Container and titleView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
