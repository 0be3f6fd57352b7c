package com.facebook.ui.images.sizing;

/**
 * Limits on the graphic operations (scaling, cropping) done to a fetched image. None are set
 * unless a caller asks for them.
 */
public class GraphicOpConstraints {
}
