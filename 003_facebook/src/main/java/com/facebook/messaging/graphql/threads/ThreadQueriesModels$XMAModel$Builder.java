/*
 * Mutable holder for a story title, an enabled flag and an attachment story, set through public
 * fields.
 */
package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$XMAModel$Builder {

    @Nullable
    public String storyTitle;

    public boolean enabled;

    @Nullable
    public ThreadQueriesModels$AttachmentStoryFieldsModel attachmentStory;
}
