/*
 * Binds the dialog_result layout, whose LinearLayout root holds seven children. These are a coins
 * ImageView, coinsView and titleView OutlineTextViews, getCoins and getX2Coins OutlineButtons, a
 * getX2Container FrameLayout and a LettersLayout. Either inflate method leads into bind, which
 * resolves the seven children in field order. bind constructs the binding only when all are found,
 * and otherwise throws a NullPointerException with the first missing id's name. All view
 * references are non-null and final after construction.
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

import my.game.view.LettersLayout;
import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

import ua.com.ex3m.a4pic_1.R;

public final class DialogResultBinding {
  /**
   * Private; getRoot returns it as a LinearLayout.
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
  public final OutlineButton getX2Coins;

  @NonNull
  public final FrameLayout getX2Container;

  @NonNull
  public final LettersLayout lettersLayout;

  @NonNull
  public final OutlineTextView titleView;

  /**
   * Invoked only from bind, once all seven lookups have succeeded.
   */
  private DialogResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinsImage,
      @NonNull OutlineTextView coinsView, @NonNull OutlineButton getCoins,
      @NonNull OutlineButton getX2Coins, @NonNull FrameLayout getX2Container,
      @NonNull LettersLayout lettersLayout, @NonNull OutlineTextView titleView) {
    this.rootView = rootView;
    this.coinsImage = coinsImage;
    this.coinsView = coinsView;
    this.getCoins = getCoins;
    this.getX2Coins = getX2Coins;
    this.getX2Container = getX2Container;
    this.lettersLayout = lettersLayout;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root is returned rather than the parent. A true attachToParent
    // then adds it explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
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

      // getX2Coins and getX2Container are separate lookups, so a layout containing only one of
      // them fails at the other.
      id = R.id.getX2Coins;
      OutlineButton getX2Coins = ViewBindings.findChildViewById(rootView, id);
      if (getX2Coins == null) {
        break missingId;
      }

      id = R.id.getX2Container;
      FrameLayout getX2Container = ViewBindings.findChildViewById(rootView, id);
      if (getX2Container == null) {
        break missingId;
      }

      id = R.id.lettersLayout;
      LettersLayout lettersLayout = ViewBindings.findChildViewById(rootView, id);
      if (lettersLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      OutlineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogResultBinding((LinearLayout) rootView, coinsImage, coinsView, getCoins,
          getX2Coins, getX2Container, lettersLayout, titleView);
    }
    // For example, if every view but lettersLayout is present, five lookups succeed, the block
    // breaks at lettersLayout, and titleView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
