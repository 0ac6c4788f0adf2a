// Stand-in for androidx.databinding (not served): the component type handed to the mappers.
package androidx.databinding;

public interface DataBindingComponent {
}
