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
 * <code>ultimos_item</code>.
 */
public final class UltimosItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/ultimos_epNumber}</code>.
   */
  @NonNull
  public final TextView ultimosEpNumber;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/ultimos_poster}</code>.
   */
  @NonNull
  public final ImageView ultimosPoster;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/ultimos_title}</code>.
   */
  @NonNull
  public final TextView ultimosTitle;

  private UltimosItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ultimosEpNumber,
      @NonNull ImageView ultimosPoster, @NonNull TextView ultimosTitle) {
    this.rootView = rootView;
    this.ultimosEpNumber = ultimosEpNumber;
    this.ultimosPoster = ultimosPoster;
    this.ultimosTitle = ultimosTitle;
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
  public static UltimosItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static UltimosItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, while the
    // parent still supplies layout params; attaching is done below.
    View root = layoutInflater.inflate(R.layout.ultimos_item, parent, false);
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
  public static UltimosItemBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break the exception names the first
    // required child not found, checked in this order.
    int id;
    missingId: {
      id = R.id.ultimos_epNumber;
      TextView ultimosEpNumber = ViewBindings.findChildViewById(rootView, id);
      if (ultimosEpNumber == null) {
        break missingId;
      }

      id = R.id.ultimos_poster;
      ImageView ultimosPoster = ViewBindings.findChildViewById(rootView, id);
      if (ultimosPoster == null) {
        break missingId;
      }

      id = R.id.ultimos_title;
      TextView ultimosTitle = ViewBindings.findChildViewById(rootView, id);
      if (ultimosTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException even after all three children were found.
      return new UltimosItemBinding((LinearLayout) rootView, ultimosEpNumber, ultimosPoster,
          ultimosTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
