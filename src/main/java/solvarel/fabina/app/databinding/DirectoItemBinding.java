package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

/**
 * A view binding for layout
 * <code>directo_item</code>.
 */
public final class DirectoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/directo_poster}</code>.
   */
  @NonNull
  public final ImageView directoPoster;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/directo_title}</code>.
   */
  @NonNull
  public final TextView directoTitle;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/directo_type}</code>.
   */
  @NonNull
  public final TextView directoType;

  private DirectoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView directoPoster,
      @NonNull TextView directoTitle, @NonNull TextView directoType) {
    this.rootView = rootView;
    this.directoPoster = directoPoster;
    this.directoTitle = directoTitle;
    this.directoType = directoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
  public static DirectoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static DirectoItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, while the
    // parent still supplies layout params; attaching is done below.
    View root = layoutInflater.inflate(R.layout.directo_item, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws.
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
  public static DirectoItemBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break the exception names the first
    // required child not found, checked in this order.
    int id;
    missingId: {
      id = R.id.directo_poster;
      ImageView directoPoster = ViewBindings.findChildViewById(rootView, id);
      if (directoPoster == null) {
        break missingId;
      }

      id = R.id.directo_title;
      TextView directoTitle = ViewBindings.findChildViewById(rootView, id);
      if (directoTitle == null) {
        break missingId;
      }

      id = R.id.directo_type;
      TextView directoType = ViewBindings.findChildViewById(rootView, id);
      if (directoType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException even after all three children were found.
      return new DirectoItemBinding((LinearLayout) rootView, directoPoster, directoTitle,
          directoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
