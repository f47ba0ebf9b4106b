package config;

/**
 * Switches of the app's own features.
 */
public final class FeatureConfig {

    private FeatureConfig() {
    }

    /**
     * Whether picked media are loaded by content Uri. The picker of this build copies every pick
     * into the app's cache and hands back the file path, so paths are loaded as files.
     */
    public static boolean isUriEnabled() {
        return false;
    }
}
