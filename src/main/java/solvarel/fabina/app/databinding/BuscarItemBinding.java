package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import solvarel.fabina.app.R;

/**
 * A view binding for layout
 * <code>buscar_item</code>.
 */
public final class BuscarItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/buscar_title}</code>.
   */
  @NonNull
  public final TextView buscarTitle;

  private BuscarItemBinding(@NonNull TextView rootView, @NonNull TextView buscarTitle) {
    this.rootView = rootView;
    this.buscarTitle = buscarTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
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
  public static BuscarItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static BuscarItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, while the
    // parent still supplies layout params; attaching is done below.
    View root = layoutInflater.inflate(R.layout.buscar_item, parent, false);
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
  public static BuscarItemBinding bind(@NonNull View rootView) {
    // A null root fails here, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the buscar_title view itself, so the same TextView fills both fields; a root of
    // another type throws ClassCastException.
    TextView buscarTitle = (TextView) rootView;

    return new BuscarItemBinding((TextView) rootView, buscarTitle);
  }
}
