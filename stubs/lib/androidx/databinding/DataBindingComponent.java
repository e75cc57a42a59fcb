// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime; no registry serves it).
package androidx.databinding;

/**
 * Carries binding adapters for the bindings. The app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
