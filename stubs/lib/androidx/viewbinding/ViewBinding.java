// Stand-in for androidx.viewbinding.ViewBinding (view binding runtime; no registry serves it).
package androidx.viewbinding;

import android.view.View;

/** A view binding: gives the root view of the layout it binds. */
public interface ViewBinding {
    View getRoot();
}
