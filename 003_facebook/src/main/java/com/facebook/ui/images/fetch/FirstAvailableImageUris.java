package com.facebook.ui.images.fetch;

/**
 * URIs to try in turn, the image being the first that loads. Fetches here name their URI directly
 * and set none.
 */
public class FirstAvailableImageUris {
}
