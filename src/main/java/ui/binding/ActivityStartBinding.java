/*
 * Binds the activity_start layout, whose FrameLayout root holds a settings ImageView, a
 * SocialView, an OutlineButton and an included next-game button. That included button is not
 * exposed as a view but wrapped in its own NextGameButtonBinding during bind. Both inflate methods
 * end in bind, which resolves the children in order and throws on the first missing id. All fields
 * are final and non-null once an instance exists.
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
import my.game.view.SocialView;

import ua.com.ex3m.a4pic_1.R;

public final class ActivityStartBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included view rather than a view, so its children are reached through
   * this object.
   */
  @NonNull
  public final NextGameButtonBinding nextGameButton;

  @NonNull
  public final ImageView settingsView;

  @NonNull
  public final SocialView socialView;

  @NonNull
  public final OutlineButton startButton;

  private ActivityStartBinding(@NonNull FrameLayout rootView,
      @NonNull NextGameButtonBinding nextGameButton, @NonNull ImageView settingsView,
      @NonNull SocialView socialView, @NonNull OutlineButton startButton) {
    this.rootView = rootView;
    this.nextGameButton = nextGameButton;
    this.settingsView = settingsView;
    this.socialView = socialView;
    this.startButton = startButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflated root is returned; a true attachToParent then adds it
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.nextGameButton;
      // Kept as a plain View because it is handed to NextGameButtonBinding.bind instead of being
      // stored.
      View nextGameButton = ViewBindings.findChildViewById(rootView, id);
      if (nextGameButton == null) {
        break missingId;
      }
      // Runs before settingsView, socialView and startButton are checked, so any failure inside
      // the nested bind happens first.
      NextGameButtonBinding binding_nextGameButton = NextGameButtonBinding.bind(nextGameButton);

      id = R.id.settingsView;
      ImageView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.socialView;
      SocialView socialView = ViewBindings.findChildViewById(rootView, id);
      if (socialView == null) {
        break missingId;
      }

      id = R.id.startButton;
      OutlineButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other type throws ClassCastException.
      return new ActivityStartBinding((FrameLayout) rootView, binding_nextGameButton, settingsView,
          socialView, startButton);
    }
    // Reached only when a lookup in this method returned null. For example, a missing startButton
    // after the other three succeed puts startButton's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
