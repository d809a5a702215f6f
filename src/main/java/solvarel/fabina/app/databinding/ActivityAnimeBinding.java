/*
 * Holds typed references to the anime screen's views: a FrameLayout root, a loader, the poster, a
 * LinearLayout content root, five text fields, a toolbar and three RecyclerViews for episodes,
 * genres and related entries. inflate builds activity_anime and passes it to bind. bind checks the
 * twelve children in a fixed order and throws NullPointerException naming the first one it cannot
 * find. A layout edit that drops or renames one of these ids therefore fails at bind time rather
 * than later in use.
 */
package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityAnimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpinKitView animeLoading;

  @NonNull
  public final ImageView animePoster;

  /**
   * A child LinearLayout, separate from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout animeRoot;

  @NonNull
  public final TextView animeStatus;

  @NonNull
  public final TextView animeStory;

  @NonNull
  public final TextView animeSubTitle;

  @NonNull
  public final TextView animeTitle;

  @NonNull
  public final Toolbar animeToolbar;

  @NonNull
  public final TextView animeType;

  @NonNull
  public final RecyclerView episodesRecyclerView;

  @NonNull
  public final RecyclerView genresRecyclerView;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  private ActivityAnimeBinding(@NonNull FrameLayout rootView, @NonNull SpinKitView animeLoading,
      @NonNull ImageView animePoster, @NonNull LinearLayout animeRoot,
      @NonNull TextView animeStatus, @NonNull TextView animeStory, @NonNull TextView animeSubTitle,
      @NonNull TextView animeTitle, @NonNull Toolbar animeToolbar, @NonNull TextView animeType,
      @NonNull RecyclerView episodesRecyclerView, @NonNull RecyclerView genresRecyclerView,
      @NonNull RecyclerView relatedRecyclerView) {
    this.rootView = rootView;
    this.animeLoading = animeLoading;
    this.animePoster = animePoster;
    this.animeRoot = animeRoot;
    this.animeStatus = animeStatus;
    this.animeStory = animeStory;
    this.animeSubTitle = animeSubTitle;
    this.animeTitle = animeTitle;
    this.animeToolbar = animeToolbar;
    this.animeType = animeType;
    this.episodesRecyclerView = episodesRecyclerView;
    this.genresRecyclerView = genresRecyclerView;
    this.relatedRecyclerView = relatedRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, since the parent only supplies layout
    // params. Passing attachToParent true with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.activity_anime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the return and reaches the throw below; id always holds
    // the id that was searched for last.
    missingId: {
      // The lookups run in this order, so when several ids are missing only the first one is
      // reported.
      id = R.id.anime_loading;
      SpinKitView animeLoading = ViewBindings.findChildViewById(rootView, id);
      if (animeLoading == null) {
        break missingId;
      }

      id = R.id.anime_poster;
      // For example, if the layout lacks anime_poster, the block is left here with id equal to
      // R.id.anime_poster, and the message ends with its resource name, id/anime_poster, after the
      // package prefix.
      ImageView animePoster = ViewBindings.findChildViewById(rootView, id);
      if (animePoster == null) {
        break missingId;
      }

      id = R.id.anime_root;
      LinearLayout animeRoot = ViewBindings.findChildViewById(rootView, id);
      if (animeRoot == null) {
        break missingId;
      }

      id = R.id.anime_status;
      TextView animeStatus = ViewBindings.findChildViewById(rootView, id);
      if (animeStatus == null) {
        break missingId;
      }

      id = R.id.anime_story;
      TextView animeStory = ViewBindings.findChildViewById(rootView, id);
      if (animeStory == null) {
        break missingId;
      }

      id = R.id.anime_sub_title;
      TextView animeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeSubTitle == null) {
        break missingId;
      }

      id = R.id.anime_title;
      TextView animeTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeTitle == null) {
        break missingId;
      }

      id = R.id.anime_toolbar;
      Toolbar animeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animeToolbar == null) {
        break missingId;
      }

      id = R.id.anime_type;
      TextView animeType = ViewBindings.findChildViewById(rootView, id);
      if (animeType == null) {
        break missingId;
      }

      // The three RecyclerViews are only located here; adapters and layout managers are left to
      // the caller.
      id = R.id.episodes_recyclerView;
      RecyclerView episodesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (episodesRecyclerView == null) {
        break missingId;
      }

      id = R.id.genres_recyclerView;
      RecyclerView genresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genresRecyclerView == null) {
        break missingId;
      }

      id = R.id.related_recyclerView;
      RecyclerView relatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so activity_anime must have a FrameLayout as its top
      // view.
      return new ActivityAnimeBinding((FrameLayout) rootView, animeLoading, animePoster, animeRoot,
          animeStatus, animeStory, animeSubTitle, animeTitle, animeToolbar, animeType,
          episodesRecyclerView, genresRecyclerView, relatedRecyclerView);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
