package com.facebook.widget.tiles.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether profile pictures go to the disk cache of small images. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsProfilePictureDiskCacheEnabled {
}
