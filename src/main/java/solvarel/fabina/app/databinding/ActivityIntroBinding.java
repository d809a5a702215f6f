/*
 * Holds typed references to the intro screen's FrameLayout root, its button, its SpinKitView
 * loader and its message text. inflate builds activity_intro and passes it to bind. bind checks
 * intro_btn, intro_loading and intro_msg in that order and throws NullPointerException naming the
 * first one that is missing.
 */
package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton introBtn;

  @NonNull
  public final SpinKitView introLoading;

  @NonNull
  public final TextView introMsg;

  /**
   * Private; bind calls it only once all three views have been found.
   */
  private ActivityIntroBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton introBtn,
      @NonNull SpinKitView introLoading, @NonNull TextView introMsg) {
    this.rootView = rootView;
    this.introBtn = introBtn;
    this.introLoading = introLoading;
    this.introMsg = introMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the view is added by hand below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break skips the return and falls through to the throw, with id still naming the failed
    // lookup.
    missingId: {
      id = R.id.intro_btn;
      AppCompatButton introBtn = ViewBindings.findChildViewById(rootView, id);
      if (introBtn == null) {
        break missingId;
      }

      id = R.id.intro_loading;
      SpinKitView introLoading = ViewBindings.findChildViewById(rootView, id);
      if (introLoading == null) {
        break missingId;
      }

      id = R.id.intro_msg;
      TextView introMsg = ViewBindings.findChildViewById(rootView, id);
      if (introMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if activity_intro's top view is not a FrameLayout.
      return new ActivityIntroBinding((FrameLayout) rootView, introBtn, introLoading, introMsg);
    }
    // The message carries the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
