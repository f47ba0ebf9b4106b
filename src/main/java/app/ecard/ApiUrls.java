package app.ecard;

/**
 * The app's server addresses and the page links built on them, plus the ids of the content being
 * opened that pages read back.
 */
public class ApiUrls {
    /** Base URL of the app's API (the Retrofit base URL). */
    public static final String BASE_URL = "https://api.newsapp.example/";
    /** Base URL of the live platform API. */
    public static final String LIVE_PLATFORM_URL = "https://live.newsapp.example/";
    /** The server address handed to H5 pages. */
    public static final String SERVER_URL = BASE_URL;
    /** The H5 host of the community pages. */
    public static final String H5_URL = "https://h5.newsapp.example/";

    public static final String SOURCE_CODE = "android";
    /** The page type the statistics get for a comment list page (value to be confirmed against the statistics server). */
    public static final int COMMENT_PAGE = 2;

    public static final String PLATE_PAGE = H5_URL + "community/plate?id=%s";
    public static final String POST_PAGE = H5_URL + "community/post?id=%s";
    public static final String USER_PAGE = H5_URL + "community/user?userId=%s";
    public static final String MAPPS_URL_XA_LIFE_PLATE_DETAIL = H5_URL + "life/plate?id=%s";
    public static final String MAPPS_URL_XA_LIFE_USER_DETAIL = H5_URL + "life/user?userId=%s";

    /** Local folder of downloaded resources. */
    public static String basePath = "";
    /** Base URL of the page being opened; cleared when an activity starts over. */
    public static String baseUrl = "";
    public static String cardId;
    public static String currentId;
    public static String currentContentId;
    public static String sourceTag;
}
