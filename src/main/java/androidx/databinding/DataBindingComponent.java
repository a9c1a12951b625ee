package androidx.databinding;

/**
 * The per-app component interface the data-binding compiler generates; the app's layouts declare
 * no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
