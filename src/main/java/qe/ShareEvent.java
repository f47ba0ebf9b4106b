package qe;

/**
 * The result of a share, as JSON for the page that started it.
 */
public class ShareEvent {
    private final String result;

    public ShareEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
