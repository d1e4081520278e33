package androidx.databinding;

/** Stand-in for the AndroidX data-binding runtime (not served here). */
public interface DataBindingComponent {
}
