package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * A view binding for layout
 * <code>favoritos_frag</code>.
 */
public final class FavoritosFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/favoritos_loading}</code>.
   */
  @NonNull
  public final SpinKitView favoritosLoading;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/favoritos_msg}</code>.
   */
  @NonNull
  public final TextView favoritosMsg;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/favoritos_recyclerView}</code>.
   */
  @NonNull
  public final RecyclerView favoritosRecyclerView;

  private FavoritosFragBinding(@NonNull FrameLayout rootView,
      @NonNull SpinKitView favoritosLoading, @NonNull TextView favoritosMsg,
      @NonNull RecyclerView favoritosRecyclerView) {
    this.rootView = rootView;
    this.favoritosLoading = favoritosLoading;
    this.favoritosMsg = favoritosMsg;
    this.favoritosRecyclerView = favoritosRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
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
  public static FavoritosFragBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static FavoritosFragBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, while the
    // parent still supplies layout params; attaching is done below.
    View root = layoutInflater.inflate(R.layout.favoritos_frag, parent, false);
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
  public static FavoritosFragBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break the exception names the first
    // required child not found, checked in this order.
    int id;
    missingId: {
      id = R.id.favoritos_loading;
      // The generic lookup is cast to SpinKitView at this assignment, so a view of another type
      // under favoritos_loading throws ClassCastException.
      SpinKitView favoritosLoading = ViewBindings.findChildViewById(rootView, id);
      if (favoritosLoading == null) {
        break missingId;
      }

      id = R.id.favoritos_msg;
      TextView favoritosMsg = ViewBindings.findChildViewById(rootView, id);
      if (favoritosMsg == null) {
        break missingId;
      }

      id = R.id.favoritos_recyclerView;
      RecyclerView favoritosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritosRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root throws
      // ClassCastException.
      return new FavoritosFragBinding((FrameLayout) rootView, favoritosLoading, favoritosMsg,
          favoritosRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
