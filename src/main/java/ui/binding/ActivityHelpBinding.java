/*
 * Binds the activity_help layout, whose FrameLayout root holds a back ImageView, a header
 * LinearLayout, an ImageGridView and three ImageViews named shared, sharedFB and sharedTW. The
 * one-argument inflate delegates to the three-argument one, which inflates, optionally attaches,
 * and then calls bind. bind resolves the six children in field order and either builds the
 * instance or throws for the first id it cannot find. Callers reach the views through the public
 * final fields and the root through getRoot.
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

import my.game.view.ImageGridView;

import ua.com.ex3m.a4pic_1.R;

public final class ActivityHelpBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageGridView imageGridView;

  @NonNull
  public final ImageView shared;

  @NonNull
  public final ImageView sharedFB;

  @NonNull
  public final ImageView sharedTW;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ActivityHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
      @NonNull LinearLayout headerLayout, @NonNull ImageGridView imageGridView,
      @NonNull ImageView shared, @NonNull ImageView sharedFB, @NonNull ImageView sharedTW) {
    this.rootView = rootView;
    this.backView = backView;
    this.headerLayout = headerLayout;
    this.imageGridView = imageGridView;
    this.shared = shared;
    this.sharedFB = sharedFB;
    this.sharedTW = sharedTW;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the root view itself comes back, and attaching happens
    // below only on request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageGridView;
      ImageGridView imageGridView = ViewBindings.findChildViewById(rootView, id);
      if (imageGridView == null) {
        break missingId;
      }

      id = R.id.shared;
      ImageView shared = ViewBindings.findChildViewById(rootView, id);
      if (shared == null) {
        break missingId;
      }

      id = R.id.sharedFB;
      ImageView sharedFB = ViewBindings.findChildViewById(rootView, id);
      if (sharedFB == null) {
        break missingId;
      }

      id = R.id.sharedTW;
      ImageView sharedTW = ViewBindings.findChildViewById(rootView, id);
      if (sharedTW == null) {
        break missingId;
      }

      // If the passed view is not a FrameLayout, the cast throws ClassCastException even though
      // all six children were found.
      return new ActivityHelpBinding((FrameLayout) rootView, backView, headerLayout, imageGridView,
          shared, sharedFB, sharedTW);
    }
    // id holds the lookup that broke the block. If shared and sharedFB exist but sharedTW does
    // not, the message names sharedTW. getResourceName gives the package-qualified entry name, not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
