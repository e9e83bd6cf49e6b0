/*
 * Binds the settings_dialog layout to thirteen required child views plus its FrameLayout root.
 * bind checks the children one by one in a fixed order and stops at the first absent one, throwing
 * NullPointerException with that id's resource name, so a layout must contain every listed id for
 * a binding to exist. inflate creates the tree, optionally attaches it to a parent, and then
 * delegates to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import my.game.view.OutlineCheckBox;
import my.game.view.OutlineTextView;

import ua.com.ex3m.a4pic_1.R;

public final class SettingsDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view type under this id is accepted without a cast failure.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final OutlineTextView clearCasheView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView goToFacebookView;

  @NonNull
  public final ImageView goToTelegramView;

  @NonNull
  public final ImageView goToViberView;

  @NonNull
  public final OutlineTextView informationView;

  /**
   * Lookups search the root's descendants but never the root itself, so this FrameLayout must sit
   * below the root even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final OutlineTextView moreGameView;

  @NonNull
  public final OutlineTextView rateView;

  @NonNull
  public final OutlineTextView sharedView;

  /**
   * The goTo image views are looked up from the root, so they resolve whether or not they sit
   * inside this container.
   */
  @NonNull
  public final LinearLayout socialView;

  /**
   * Typed as OutlineCheckBox; a view of another type under this id fails in bind with
   * ClassCastException at assignment, not with the missing-view error.
   */
  @NonNull
  public final OutlineCheckBox vibrationView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SettingsDialogBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull OutlineTextView clearCasheView, @NonNull ImageButton close,
      @NonNull ImageView goToFacebookView, @NonNull ImageView goToTelegramView,
      @NonNull ImageView goToViberView, @NonNull OutlineTextView informationView,
      @NonNull FrameLayout mainView, @NonNull OutlineTextView moreGameView,
      @NonNull OutlineTextView rateView, @NonNull OutlineTextView sharedView,
      @NonNull LinearLayout socialView, @NonNull OutlineCheckBox vibrationView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.clearCasheView = clearCasheView;
    this.close = close;
    this.goToFacebookView = goToFacebookView;
    this.goToTelegramView = goToTelegramView;
    this.goToViberView = goToViberView;
    this.informationView = informationView;
    this.mainView = mainView;
    this.moreGameView = moreGameView;
    this.rateView = rateView;
    this.sharedView = sharedView;
    this.socialView = socialView;
    this.vibrationView = vibrationView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under the caller's flag; parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.settings_dialog, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // Lookups run in alphabetical id order: if both close and rateView are absent, the block
      // stops at close, the third lookup, and never reaches rateView.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.clearCasheView;
      OutlineTextView clearCasheView = ViewBindings.findChildViewById(rootView, id);
      if (clearCasheView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.goToFacebookView;
      ImageView goToFacebookView = ViewBindings.findChildViewById(rootView, id);
      if (goToFacebookView == null) {
        break missingId;
      }

      id = R.id.goToTelegramView;
      ImageView goToTelegramView = ViewBindings.findChildViewById(rootView, id);
      if (goToTelegramView == null) {
        break missingId;
      }

      id = R.id.goToViberView;
      ImageView goToViberView = ViewBindings.findChildViewById(rootView, id);
      if (goToViberView == null) {
        break missingId;
      }

      id = R.id.informationView;
      OutlineTextView informationView = ViewBindings.findChildViewById(rootView, id);
      if (informationView == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.moreGameView;
      OutlineTextView moreGameView = ViewBindings.findChildViewById(rootView, id);
      if (moreGameView == null) {
        break missingId;
      }

      id = R.id.rateView;
      OutlineTextView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.sharedView;
      OutlineTextView sharedView = ViewBindings.findChildViewById(rootView, id);
      if (sharedView == null) {
        break missingId;
      }

      id = R.id.socialView;
      LinearLayout socialView = ViewBindings.findChildViewById(rootView, id);
      if (socialView == null) {
        break missingId;
      }

      id = R.id.vibrationView;
      OutlineCheckBox vibrationView = ViewBindings.findChildViewById(rootView, id);
      if (vibrationView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new SettingsDialogBinding((FrameLayout) rootView, backgroundView, clearCasheView,
          close, goToFacebookView, goToTelegramView, goToViberView, informationView, mainView,
          moreGameView, rateView, sharedView, socialView, vibrationView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry in this view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
