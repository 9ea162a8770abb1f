package androidx.databinding;

/**
 * Generated per app by the data-binding compiler, which does not run here. No binding asks it for
 * an adapter, so it declares none.
 */
public interface DataBindingComponent {
}
