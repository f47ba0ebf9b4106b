// Stands in for the image-compression library's image types.
package com.forjrking.lubankt.parser;

public enum ImageType {
    JPEG, PNG, GIF, WEBP, UNKNOWN
}
