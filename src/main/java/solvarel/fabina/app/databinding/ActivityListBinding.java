/*
 * Binds the list screen, whose SwipeRefreshLayout root also serves as the listRefresh field, plus
 * its RecyclerView and toolbar. bind looks up list_recyclerView and then list_toolbar. It throws
 * NullPointerException naming the first of the two that is missing.
 */
package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final Toolbar listToolbar;

  private ActivityListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView listRecyclerView, @NonNull SwipeRefreshLayout listRefresh,
      @NonNull Toolbar listToolbar) {
    this.rootView = rootView;
    this.listRecyclerView = listRecyclerView;
    this.listRefresh = listRefresh;
    this.listToolbar = listToolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id names the lookup in progress, so the throw below reports the right view.
    missingId: {
      id = R.id.list_recyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      // listRefresh is the top view, so it is cast rather than looked up and cannot be reported
      // missing; the layout's root must be a SwipeRefreshLayout or the cast throws.
      SwipeRefreshLayout listRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.list_toolbar;
      Toolbar listToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listToolbar == null) {
        break missingId;
      }

      return new ActivityListBinding((SwipeRefreshLayout) rootView, listRecyclerView, listRefresh,
          listToolbar);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
