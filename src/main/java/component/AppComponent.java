package component;

/**
 * The application's component, handed to the pages' setupComponent / setupActivityComponent
 * hooks; the pages of this build take nothing from it.
 */
public interface AppComponent {
}
