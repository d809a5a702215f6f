// Stand-in for androidx.viewbinding: a binding of a layout's views.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
