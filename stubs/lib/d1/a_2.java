// Stand-in for androidx.viewbinding.ViewBindings (findChildViewById as a), view binding runtime; no registry serves it.
package d1;

import android.view.View;
import android.view.ViewGroup;

public class a_2 {
    /**
     * Finds the view with the given id among the descendants of rootView, not rootView itself.
     * Returns null when rootView is not a ViewGroup or no descendant has the id.
     */
    public static <T extends View> T a(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
