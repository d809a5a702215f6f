package solvarel.fabina.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solvarel.fabina.app.R;

/**
 * A view binding for layout
 * <code>episode_item</code>.
 */
public final class EpisodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/episodes_ep_number}</code>.
   */
  @NonNull
  public final TextView episodesEpNumber;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/episodes_title}</code>.
   */
  @NonNull
  public final TextView episodesTitle;

  private EpisodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView episodesEpNumber, @NonNull TextView episodesTitle) {
    this.rootView = rootView;
    this.episodesEpNumber = episodesEpNumber;
    this.episodesTitle = episodesTitle;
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
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, while the
    // parent still supplies layout params; attaching is done below.
    View root = layoutInflater.inflate(R.layout.episode_item, parent, false);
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
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break the exception names the first
    // required child not found, checked in this order.
    int id;
    missingId: {
      id = R.id.episodes_ep_number;
      TextView episodesEpNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodesEpNumber == null) {
        break missingId;
      }

      id = R.id.episodes_title;
      TextView episodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodesTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new EpisodeItemBinding((LinearLayout) rootView, episodesEpNumber, episodesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
