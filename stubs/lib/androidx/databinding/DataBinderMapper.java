// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime; no registry serves it).
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout id to its binding. The app provides androidx.databinding.DataBinderMapperImpl,
 * which DataBindingUtil loads by name.
 */
public abstract class DataBinderMapper {
    /** Returns the binding for the inflated root of layoutId, or null for a layout without one. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
