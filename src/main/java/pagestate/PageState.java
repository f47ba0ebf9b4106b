package pagestate;

/**
 * One page the user visits (a channel, a service, a mini program, a web page): whether it is on
 * screen, since when, and the time it has been on screen so far.
 */
public class PageState {

    public final String name;
    public String url;
    public boolean visible;
    public boolean external;
    public long enterTime;
    public long duration;

    public PageState(String name) {
        this.name = name;
    }
}
