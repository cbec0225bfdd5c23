package androidx.databinding;

/**
 * The app declares no @BindingAdapter instance methods, so the component the data-binding compiler
 * generates for it has no getters.
 */
public interface DataBindingComponent {
}
