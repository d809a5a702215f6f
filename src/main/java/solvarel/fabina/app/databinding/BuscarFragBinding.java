package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

/**
 * A view binding for layout
 * <code>buscar_frag</code>.
 */
public final class BuscarFragBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/buscar_editText}</code>.
   */
  @NonNull
  public final EditText buscarEditText;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/buscar_recyclerView}</code>.
   */
  @NonNull
  public final RecyclerView buscarRecyclerView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/buscar_refresh}</code>.
   */
  @NonNull
  public final SwipeRefreshLayout buscarRefresh;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/buscar_txt}</code>.
   */
  @NonNull
  public final TextView buscarTxt;

  private BuscarFragBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EditText buscarEditText, @NonNull RecyclerView buscarRecyclerView,
      @NonNull SwipeRefreshLayout buscarRefresh, @NonNull TextView buscarTxt) {
    this.rootView = rootView;
    this.buscarEditText = buscarEditText;
    this.buscarRecyclerView = buscarRecyclerView;
    this.buscarRefresh = buscarRefresh;
    this.buscarTxt = buscarTxt;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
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
  public static BuscarFragBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static BuscarFragBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, while the
    // parent still supplies layout params; attaching is done below.
    View root = layoutInflater.inflate(R.layout.buscar_frag, parent, false);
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
  public static BuscarFragBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break the exception names the first
    // required child not found, checked in this order.
    int id;
    missingId: {
      id = R.id.buscar_editText;
      EditText buscarEditText = ViewBindings.findChildViewById(rootView, id);
      if (buscarEditText == null) {
        break missingId;
      }

      id = R.id.buscar_recyclerView;
      RecyclerView buscarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (buscarRecyclerView == null) {
        break missingId;
      }

      // The root is the buscar_refresh view itself; findChildViewById searches only below the
      // root, so the root is cast instead of looked up and id is left unchanged.
      SwipeRefreshLayout buscarRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.buscar_txt;
      TextView buscarTxt = ViewBindings.findChildViewById(rootView, id);
      if (buscarTxt == null) {
        break missingId;
      }

      return new BuscarFragBinding((SwipeRefreshLayout) rootView, buscarEditText,
          buscarRecyclerView, buscarRefresh, buscarTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
