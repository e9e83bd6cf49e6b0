/*
 * Binds the activity_information layout: a LinearLayout root with a back ImageView, a header
 * LinearLayout and two HelperView children, hint1 and hint2. Inflating routes into bind, which
 * checks the four children in a fixed order and throws a NullPointerException naming the first one
 * absent. A successful bind yields an object whose view fields are all non-null and never
 * reassigned.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import my.game.view.HelperView;

import ua.com.ex3m.a4pic_1.R;

public final class ActivityInformationBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final HelperView hint1;

  @NonNull
  public final HelperView hint2;

  /**
   * Called only from bind, once each child has been located.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull LinearLayout headerLayout, @NonNull HelperView hint1, @NonNull HelperView hint2) {
    this.rootView = rootView;
    this.backView = backView;
    this.headerLayout = headerLayout;
    this.hint1 = hint1;
    this.hint2 = hint2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root is returned whatever the flag says;
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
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

      id = R.id.hint1;
      HelperView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      HelperView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInformationBinding((LinearLayout) rootView, backView, headerLayout, hint1,
          hint2);
    }
    // For example, if hint1 exists but hint2 does not, three lookups pass and the message names
    // hint2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
