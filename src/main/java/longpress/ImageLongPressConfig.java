package longpress;

/**
 * What a long press on an image in a web page offers: whether it opens the menu at all, and its
 * share and save items; links found in the image (a QR code) open through onOpenLink.
 */
public class ImageLongPressConfig {

    public interface OnOpenLinkListener {
        void onOpenLink(String url);
    }

    public static class Options {
        private boolean longPressEnabled;
        private boolean shareEnabled;
        private boolean saveEnabled;
        private OnOpenLinkListener onOpenLink;

        public boolean isLongPressEnabled() {
            return longPressEnabled;
        }

        public boolean isShareEnabled() {
            return shareEnabled;
        }

        public boolean isSaveEnabled() {
            return saveEnabled;
        }

        public OnOpenLinkListener getOnOpenLink() {
            return onOpenLink;
        }
    }

    public static class Builder {
        private final Options options = new Options();

        public Builder enableLongPress(boolean enabled) {
            options.longPressEnabled = enabled;
            return this;
        }

        public Builder enableShare(boolean enabled) {
            options.shareEnabled = enabled;
            return this;
        }

        public Builder enableSave(boolean enabled) {
            options.saveEnabled = enabled;
            return this;
        }

        public Builder onOpenLink(OnOpenLinkListener listener) {
            options.onOpenLink = listener;
            return this;
        }

        public ImageLongPressConfig build() {
            return new ImageLongPressConfig(options);
        }
    }

    private final Options options;

    private ImageLongPressConfig(Options options) {
        this.options = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Options getOptions() {
        return options;
    }
}
