/*
 * Holds typed references to the after-intro screen's FrameLayout root, its AppCompatButton, its
 * SpinKitView loader and the native_root FrameLayout. inflate builds activity_after_intro and
 * hands it to bind, which finds each required child by id. bind throws NullPointerException naming
 * the first child it cannot find.
 */
package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityAfterIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton afterBtn;

  @NonNull
  public final SpinKitView afterLoading;

  @NonNull
  public final FrameLayout nativeRoot;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityAfterIntroBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton afterBtn, @NonNull SpinKitView afterLoading,
      @NonNull FrameLayout nativeRoot) {
    this.rootView = rootView;
    this.afterBtn = afterBtn;
    this.afterLoading = afterLoading;
    this.nativeRoot = nativeRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false and the view is added
    // by hand below; the parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_after_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break leaves this labeled block it still names the
    // view that was not found.
    missingId: {
      id = R.id.after_btn;
      AppCompatButton afterBtn = ViewBindings.findChildViewById(rootView, id);
      if (afterBtn == null) {
        break missingId;
      }

      id = R.id.after_loading;
      SpinKitView afterLoading = ViewBindings.findChildViewById(rootView, id);
      if (afterLoading == null) {
        break missingId;
      }

      id = R.id.native_root;
      FrameLayout nativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (nativeRoot == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivityAfterIntroBinding((FrameLayout) rootView, afterBtn, afterLoading,
          nativeRoot);
    }
    // getResourceName yields the full name, in the form package:id/after_btn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
