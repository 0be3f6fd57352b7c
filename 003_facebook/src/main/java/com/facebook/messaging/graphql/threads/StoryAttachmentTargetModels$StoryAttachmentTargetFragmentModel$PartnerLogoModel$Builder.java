/*
 * Public width, height and uri that PartnerLogoModel's builder constructor copies; the ints start
 * at 0 and uri starts as null.
 */
package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

public final class StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel$Builder {
    public int width;
    public int height;
    @Nullable
    public String uri;
}
