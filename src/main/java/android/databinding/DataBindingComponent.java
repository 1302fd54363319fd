package android.databinding;

/**
 * The data binding compiler's component interface; this app declares no binding adapters of its
 * own, so it stays empty.
 */
public interface DataBindingComponent {
}
