package backpress;

/**
 * A page that can take the back key before its activity does.
 */
public interface BackPressHandler {

    /**
     * @return true when the page used the back key
     */
    boolean onBackPressed();
}
