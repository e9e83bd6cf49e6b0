/*
 * Binds the item_billing layout to typed fields. inflate creates the view tree, optionally
 * attaches it, and hands it to bind, which looks up the icon and the two outline text children by
 * id and throws if any is absent. The root must be a LinearLayout, since bind casts it. The fields
 * then point at the same views for the binding's lifetime.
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

import my.game.view.OutlineTextView;

import ua.com.ex3m.a4pic_1.R;

public final class ItemBillingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final OutlineTextView priceView;

  @NonNull
  public final OutlineTextView titleView;

  private ItemBillingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull OutlineTextView priceView, @NonNull OutlineTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under the caller's flag below; parent only supplies
    // the right layout params.
    View root = inflater.inflate(R.layout.item_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.priceView;
      OutlineTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.titleView;
      OutlineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemBillingBinding((LinearLayout) rootView, iconView, priceView, titleView);
    }
    // Turns the id left by the first failed lookup into its resource name; for example, a layout
    // lacking both the price and title children reports only the price id, since that lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
