/*
 * Holds typed references to the views of the activity_billing layout: a LinearLayout root, a
 * header LinearLayout, a back ImageView and four BillingItemView rows. Callers can inflate the
 * layout through either inflate method or pass an already inflated tree to bind. Both routes end
 * in bind, which looks up every child by id and throws if one is absent, so a returned instance
 * never holds a null view. The references are fixed at construction, and the root is reachable
 * only through getRoot.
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

import my.game.view.BillingItemView;

import ua.com.ex3m.a4pic_1.R;

public final class ActivityBillingBinding {
  /**
   * Private so the root is exposed only through getRoot, typed as the layout's top-level
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BillingItemView adView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final BillingItemView billingView1;

  @NonNull
  public final BillingItemView billingView2;

  @NonNull
  public final BillingItemView billingView3;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Only bind calls this, and only after each lookup has returned a view, which is what keeps the
   * non-null annotations true.
   */
  private ActivityBillingBinding(@NonNull LinearLayout rootView, @NonNull BillingItemView adView,
      @NonNull ImageView backView, @NonNull BillingItemView billingView1,
      @NonNull BillingItemView billingView2, @NonNull BillingItemView billingView3,
      @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.backView = backView;
    this.billingView1 = billingView1;
    this.billingView2 = billingView2;
    this.billingView3 = billingView3;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that inflate returns the layout's own root, which is then added
    // by hand below. The parent is still passed so the root's layout params are built for that
    // container. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.adView;
      BillingItemView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.billingView1;
      BillingItemView billingView1 = ViewBindings.findChildViewById(rootView, id);
      if (billingView1 == null) {
        break missingId;
      }

      id = R.id.billingView2;
      BillingItemView billingView2 = ViewBindings.findChildViewById(rootView, id);
      if (billingView2 == null) {
        break missingId;
      }

      id = R.id.billingView3;
      BillingItemView billingView3 = ViewBindings.findChildViewById(rootView, id);
      if (billingView3 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's top-level LinearLayout; any other view type
      // makes bind throw ClassCastException.
      return new ActivityBillingBinding((LinearLayout) rootView, adView, backView, billingView1,
          billingView2, billingView3, headerLayout);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // billingView2 is absent, the first three lookups succeed and the message names billingView2's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
