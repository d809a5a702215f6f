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
 * <code>related_item</code>.
 */
public final class RelatedItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The binding to represent
   * <code>{@value
   * solvarel.fabina.app:id/related_title}</code>.
   */
  @NonNull
  public final TextView relatedTitle;

  private RelatedItemBinding(@NonNull TextView rootView, @NonNull TextView relatedTitle) {
    this.rootView = rootView;
    this.relatedTitle = relatedTitle;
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
  public static RelatedItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static RelatedItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, while the
    // parent still supplies layout params; attaching is done below.
    View root = layoutInflater.inflate(R.layout.related_item, parent, false);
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
  public static RelatedItemBinding bind(@NonNull View rootView) {
    // A null root fails here, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the related_title view itself, so the same TextView fills both fields; a root of
    // another type throws ClassCastException.
    TextView relatedTitle = (TextView) rootView;

    return new RelatedItemBinding((TextView) rootView, relatedTitle);
  }
}
