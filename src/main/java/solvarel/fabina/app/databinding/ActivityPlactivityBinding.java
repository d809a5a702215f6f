package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import solvarel.fabina.app.R;

/**
 * A view binding for layout
 * <code>activity_plactivity</code>.
 */
public final class ActivityPlactivityBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/pl_webView}</code>.
   */
  @NonNull
  public final WebView plWebView;

  private ActivityPlactivityBinding(@NonNull WebView rootView, @NonNull WebView plWebView) {
    this.rootView = rootView;
    this.plWebView = plWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new binding from the provided
   * <code>layoutInflater</code> without attaching to the parents.
   *
   * @param layoutInflater The layout inflater used to load
   *      the XML layout file.
   * @return New binding
   */
  @NonNull
  public static ActivityPlactivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new binding from the provided
   * <code>layoutInflater</code> and optionally attach it
   * to the parents.
   *
   * @param layoutInflater The layout inflater used to load
   *      the XML layout file.
   * @param parent A <code>@Nullable</code> parent which binding
   *      resulting root will be added to. Depending on root's
   *      layout configuration, it not be strictly necessary but
   *      often is considered good practice.
   * @return New binding
   */
  @NonNull
  public static ActivityPlactivityBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself rather than the parent,
    // while the parent still supplies layout params; attaching happens by hand below.
    View root = layoutInflater.inflate(R.layout.activity_plactivity, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root
   * <code>rootView</code>.
   *
   * @param rootView The root view.
   * @return New binding
   */
  @NonNull
  public static ActivityPlactivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root is the pl_webView view itself, so no lookup is needed; a root that is not a
    // WebView throws ClassCastException.
    WebView plWebView = (WebView) rootView;

    return new ActivityPlactivityBinding((WebView) rootView, plWebView);
  }
}
