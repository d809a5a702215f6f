package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

/**
 * A view binding for layout
 * <code>host_item</code>.
 */
public final class HostItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/host_name}</code>.
   */
  @NonNull
  public final TextView hostName;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/host_ver}</code>.
   */
  @NonNull
  public final AppCompatButton hostVer;

  private HostItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView hostName,
      @NonNull AppCompatButton hostVer) {
    this.rootView = rootView;
    this.hostName = hostName;
    this.hostVer = hostVer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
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
  public static HostItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static HostItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, while the
    // parent still supplies layout params; attaching is done below.
    View root = layoutInflater.inflate(R.layout.host_item, parent, false);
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
  public static HostItemBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break the exception names the first
    // required child not found, checked in this order.
    int id;
    missingId: {
      id = R.id.host_name;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.host_ver;
      // host_ver must be an AppCompatButton, not just any view; another type throws
      // ClassCastException at this assignment.
      AppCompatButton hostVer = ViewBindings.findChildViewById(rootView, id);
      if (hostVer == null) {
        break missingId;
      }

      return new HostItemBinding((RelativeLayout) rootView, hostName, hostVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
