/*
 * Builds a new ThreadTileDrawableController on each get() call. Each of the seven constructor
 * arguments is resolved from the injector through a static getInstance or getProvider helper, with
 * this provider as the lookup context. The disk cache flag is passed as a Boolean provider, not as
 * a resolved value.
 */
package com.facebook.widget.tiles;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.module.ImagePipelineMethodAutoProvider;
import com.facebook.inject.AbstractProvider;

public final class ThreadTileDrawableControllerAutoProvider extends AbstractProvider<ThreadTileDrawableController> {
  @Override
  public ThreadTileDrawableController get() {
    // Java matches these arguments by position, so their order has to follow the controller
    // constructor's parameter list exactly.
    return new ThreadTileDrawableController(AnalyticsLoggerMethodAutoProvider.getInstance(this), ResourcesMethodAutoProvider.getInstance(this), ImagePipelineMethodAutoProvider.getInstance(this), ListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider.getInstance(this), Boolean_IsProfilePictureDiskCacheEnabledMethodAutoProvider.getProvider__java_lang_Boolean__com_facebook_widget_tiles_annotations_IsProfilePictureDiskCacheEnabled__INJECTED_BY_TemplateInjector(this), FbErrorReporterImpl.getInstance(this), LocalFbBroadcastManager.getInstance(this));
  }
}
