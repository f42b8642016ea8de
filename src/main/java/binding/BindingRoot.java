package binding;

/**
 * The view binding interface of the generated binding classes.
 */
public interface BindingRoot extends androidx.viewbinding.ViewBinding {
}
