package yk;

/**
 * The text of a text sticker with its colour and background colour.
 */
public class StickerTextModel {
    private final String text;
    private final int textColor;
    private final int backgroundColor;

    public StickerTextModel(String text, int textColor, int backgroundColor) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
