package com.facebook.ui.images.fetch;

/**
 * The URIs of one image at several sizes, so a fetch can take the one that fits. Fetches here name
 * their URI directly and set none.
 */
public class MultiSizeImageUris {
}
