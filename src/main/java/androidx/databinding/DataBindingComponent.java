package androidx.databinding;

/**
 * Generated per app by the data binding compiler, one getter per instance binding adapter. The
 * runtime compiles against it but does not ship it; with no instance adapters it is empty.
 */
public interface DataBindingComponent {
}
