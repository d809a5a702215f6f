/*
 * Holds typed references to the episode screen: a FrameLayout root, a loader, a NestedScrollView
 * content area, the title, the toolbar, the hosts RecyclerView and the previous and next text
 * views. It also holds a TextView with id root. inflate builds activity_episode and passes it to
 * bind, which looks up the eight children in order. bind throws NullPointerException naming the
 * first child that is missing.
 */
package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityEpisodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpinKitView episodeLoading;

  /**
   * A scrolling child, separate from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final NestedScrollView episodeRoot;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final Toolbar episodeToolbar;

  @NonNull
  public final RecyclerView hostsRecyclerView;

  @NonNull
  public final TextView nextEpisode;

  @NonNull
  public final TextView previousEpisode;

  /**
   * A TextView whose id is root; it is distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final TextView root;

  /**
   * Private; reached only from bind after all eight lookups have succeeded.
   */
  private ActivityEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull SpinKitView episodeLoading, @NonNull NestedScrollView episodeRoot,
      @NonNull TextView episodeTitle, @NonNull Toolbar episodeToolbar,
      @NonNull RecyclerView hostsRecyclerView, @NonNull TextView nextEpisode,
      @NonNull TextView previousEpisode, @NonNull TextView root) {
    this.rootView = rootView;
    this.episodeLoading = episodeLoading;
    this.episodeRoot = episodeRoot;
    this.episodeTitle = episodeTitle;
    this.episodeToolbar = episodeToolbar;
    this.hostsRecyclerView = hostsRecyclerView;
    this.nextEpisode = nextEpisode;
    this.previousEpisode = previousEpisode;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated top view, unrelated to the root field. The parent
    // supplies layout params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so a break reports exactly that view.
    missingId: {
      id = R.id.episode_loading;
      SpinKitView episodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (episodeLoading == null) {
        break missingId;
      }

      id = R.id.episode_root;
      NestedScrollView episodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (episodeRoot == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.episode_toolbar;
      Toolbar episodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (episodeToolbar == null) {
        break missingId;
      }

      id = R.id.hosts_recyclerView;
      RecyclerView hostsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hostsRecyclerView == null) {
        break missingId;
      }

      id = R.id.next_episode;
      TextView nextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisode == null) {
        break missingId;
      }

      id = R.id.previous_episode;
      TextView previousEpisode = ViewBindings.findChildViewById(rootView, id);
      if (previousEpisode == null) {
        break missingId;
      }

      // Searches the children for the id root; this lookup does not return rootView itself.
      id = R.id.root;
      TextView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast requires activity_episode to have a FrameLayout as its top view.
      return new ActivityEpisodeBinding((FrameLayout) rootView, episodeLoading, episodeRoot,
          episodeTitle, episodeToolbar, hostsRecyclerView, nextEpisode, previousEpisode, root);
    }
    // Built from the id of the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
