package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

/**
 * A view binding for layout
 * <code>ultimos_frag</code>.
 */
public final class UltimosFragBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/ulti_recyclerView}</code>.
   */
  @NonNull
  public final RecyclerView ultiRecyclerView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/ulti_refresh}</code>.
   */
  @NonNull
  public final SwipeRefreshLayout ultiRefresh;

  private UltimosFragBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView ultiRecyclerView, @NonNull SwipeRefreshLayout ultiRefresh) {
    this.rootView = rootView;
    this.ultiRecyclerView = ultiRecyclerView;
    this.ultiRefresh = ultiRefresh;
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
  public static UltimosFragBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static UltimosFragBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, while the
    // parent still supplies layout params; attaching is done below.
    View root = layoutInflater.inflate(R.layout.ultimos_frag, parent, false);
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
  public static UltimosFragBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break the exception names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.ulti_recyclerView;
      RecyclerView ultiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ultiRecyclerView == null) {
        break missingId;
      }

      // The root is the ulti_refresh view itself; findChildViewById searches only below the root,
      // so the root is cast instead of looked up and id is left unchanged.
      SwipeRefreshLayout ultiRefresh = (SwipeRefreshLayout) rootView;

      return new UltimosFragBinding((SwipeRefreshLayout) rootView, ultiRecyclerView, ultiRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
