package androidx.databinding;

/**
 * The component that binding adapters with instance methods are taken from. The Android build
 * generates it per app; this app declares no such adapters, so it is empty.
 */
public interface DataBindingComponent {
}
