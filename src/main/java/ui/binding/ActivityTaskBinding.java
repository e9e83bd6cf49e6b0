/*
 * Binds the activity_task layout, whose LinearLayout root holds eight children. These are an ads
 * FrameLayout, a back ImageButton, and the CoinsView, HelpButton, ImageGridView, InputsLayout,
 * LettersLayout and LevelsView widgets. Either inflate method inflates the layout and passes the
 * root to bind. bind looks up all eight children in field order and builds the instance only when
 * every one is found; otherwise it throws a NullPointerException naming the first absent id. The
 * fields are public and final, and the root is private behind getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import my.game.view.CoinsView;
import my.game.view.HelpButton;
import my.game.view.ImageGridView;
import my.game.view.InputsLayout;
import my.game.view.LettersLayout;
import my.game.view.LevelsView;

import ua.com.ex3m.a4pic_1.R;

public final class ActivityTaskBinding {
  /**
   * Private; getRoot is the only accessor, returning it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the layout id ads_layout; the field name differs from the id's spelling.
   */
  @NonNull
  public final FrameLayout adsLayout;

  /**
   * An ImageButton here, so the layout's backView must be one, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ImageButton backView;

  @NonNull
  public final CoinsView coinsView;

  @NonNull
  public final HelpButton helpView;

  @NonNull
  public final ImageGridView imageGridView;

  @NonNull
  public final InputsLayout inputsLayout;

  @NonNull
  public final LettersLayout lettersLayout;

  @NonNull
  public final LevelsView levelView;

  /**
   * Only bind calls this, and it passes eight views that it has already checked for null.
   */
  private ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsLayout,
      @NonNull ImageButton backView, @NonNull CoinsView coinsView, @NonNull HelpButton helpView,
      @NonNull ImageGridView imageGridView, @NonNull InputsLayout inputsLayout,
      @NonNull LettersLayout lettersLayout, @NonNull LevelsView levelView) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.backView = backView;
    this.coinsView = coinsView;
    this.helpView = helpView;
    this.imageGridView = imageGridView;
    this.inputsLayout = inputsLayout;
    this.lettersLayout = lettersLayout;
    this.levelView = levelView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the root itself is returned. attachToParent then adds it
    // explicitly, which fails with a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // The first lookup uses ads_layout, so a layout lacking it fails before any other child is
      // checked.
      id = R.id.ads_layout;
      FrameLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageButton backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.coinsView;
      CoinsView coinsView = ViewBindings.findChildViewById(rootView, id);
      if (coinsView == null) {
        break missingId;
      }

      id = R.id.helpView;
      HelpButton helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.imageGridView;
      ImageGridView imageGridView = ViewBindings.findChildViewById(rootView, id);
      if (imageGridView == null) {
        break missingId;
      }

      id = R.id.inputsLayout;
      InputsLayout inputsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputsLayout == null) {
        break missingId;
      }

      id = R.id.lettersLayout;
      LettersLayout lettersLayout = ViewBindings.findChildViewById(rootView, id);
      if (lettersLayout == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelsView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; anything else throws ClassCastException here.
      return new ActivityTaskBinding((LinearLayout) rootView, adsLayout, backView, coinsView,
          helpView, imageGridView, inputsLayout, lettersLayout, levelView);
    }
    // id is the id whose lookup broke the block. For example, if only levelView is absent, seven
    // lookups succeed and the message names levelView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
