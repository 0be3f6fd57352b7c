/*
 * Two Robolectric tests of the quick experiment store, each with its own application injector and
 * logged-in viewer. The first inserts an experiments row straight into the database for viewer
 * "7", reads the contact picture size config through its generated cache module, then polls the
 * upload server for an event naming the row's group. The second writes a parsed
 * viewer-configuration response through the configs writer for viewer "8" and reads a parameter
 * back through the controller and the group through the memory cache. Credentials are set before
 * any experiment data is written or read.
 */
package com.facebook.abtest.qe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.db.DataSource;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.abtest.qe.db.QuickExperimentContract$ExperimentsTable$Columns;
import com.facebook.abtest.qe.db.QuickExperimentDbSupplier;
import com.facebook.abtest.qe.db.QuickExperimentViewerConfigsWriter;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModels$ViewerConfigsModel;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModelsTest;
import com.facebook.abtest.qe.utils.UIDHashingUtil;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.FbInjector;
import com.facebook.stubs.analytics.AnalyticsUploadServer;
import com.facebook.widget.tiles.annotations.AutoQECacheForContactPictureSizesModule;
import com.facebook.widget.tiles.annotations.ContactPictureSizeExperiment;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickExperimentControllerTest {
  @Test
  public void anExperimentStoredInTheDatabaseGivesItsParametersThroughItsController()
      throws Exception {
    // Started before anything is read so that the event sent while the config is read has a server
    // to reach.
    AnalyticsUploadServer server = AnalyticsUploadServer.start();
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    // The id "7" here is the one hashed into the row's second key part below, tying the stored row
    // to this viewer.
    LoggedInUserSessionManager.getInstance(injector).setCredentials(new ViewerContext("7", "t"));
    ContentValues row = new ContentValues();
    // The three key parts are the experiment name, the hashed viewer id and the data source.
    row.put(QuickExperimentContract$ExperimentsTable$Columns.FIRST_KEY_PART.getName(),
        ContactPictureSizeExperiment.EXPERIMENT_NAME);
    row.put(QuickExperimentContract$ExperimentsTable$Columns.SECOND_KEY_PART.getName(),
        UIDHashingUtil.hashUid("7"));
    row.put(QuickExperimentContract$ExperimentsTable$Columns.THIRD_KEY_PART.getName(),
        DataSource.FROM_SERVER.name());
    // The first value is the group name; the test ends by finding it in the logged event's extra.
    row.put(QuickExperimentContract$ExperimentsTable$Columns.FIRST_VALUE.getName(), "small_tiles");
    row.put(QuickExperimentContract$ExperimentsTable$Columns.SECOND_VALUE.getName(), "11");
    row.put(QuickExperimentContract$ExperimentsTable$Columns.THIRD_VALUE.getName(), 1);
    row.put(QuickExperimentContract$ExperimentsTable$Columns.FOURTH_VALUE.getName(), "en_US");
    row.put(QuickExperimentContract$ExperimentsTable$Columns.FIFTH_VALUE.getName(), 1000L);
    // The parameters are a JSON object with string values; is_enabled and small_thread_tile_dp are
    // the ones the config checks below read.
    row.put(QuickExperimentContract$ExperimentsTable$Columns.SIXTH_VALUE.getName(),
        "{\"is_enabled\": \"true\", \"small_thread_tile_dp\": \"40\"}");
    // Written directly into the "experiments" table, with no sync step in between.
    QuickExperimentDbSupplier.getInstance(injector).getDatabase().insert("experiments", null, row);

    ContactPictureSizeExperiment.Config config = AutoQECacheForContactPictureSizesModule
        .getInstance__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector)
        .getContactPicDpExperimentQEConfig();

    assertTrue(config.isEnabled);
    assertEquals(40, config.thumbnailSmallPxlDps);
    // Nothing in the row names 80, so this value comes from the config code rather than the stored
    // parameters.
    assertEquals(80, config.thumbnailLargePxlDps);
    // Polls up to 100 times at 50 ms, about five seconds, stopping as soon as the upload server
    // holds any event.
    for (int i = 0; i < 100 && server.getEvents().isEmpty(); i++) {
      Thread.sleep(50);
    }
    // The first event received is taken as the one for this read and must carry the row's group
    // under extra.
    assertEquals("small_tiles", server.getEvents().get(0).get("extra").get("group").asText());
    server.close();
  }

  @Test
  public void viewerConfigsFromTheServerAreStoredAsTheViewersExperiments() throws Exception {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    // A different viewer id from the first test, so the two tests' stored configs are for
    // different viewers.
    LoggedInUserSessionManager.getInstance(injector).setCredentials(new ViewerContext("8", "t"));
    // The shared response holds one experiment, photo_grid, whose active parameter set is "big"
    // with columns given as the string "4".
    QuickExperimentViewerConfigsWriter.getInstance(injector).write(new ObjectMapper().readValue(
        ViewerConfigurationQueryModelsTest.RESPONSE, ViewerConfigurationQueryModels$ViewerConfigsModel.class));

    // The anonymous experiment reads "columns" with a default of 3, so a result of 4 shows the
    // stored string was found and read as an int.
    int columns = QuickExperimentControllerImpl.getInstance(injector).getConfig(
        new QuickExperiment<Integer>() {
          @Override
          public String getExperimentName() {
            return "photo_grid";
          }

          @Override
          public Integer getExperimentConfig(QuickExperimentParameters params) {
            return params.getInt("columns", 3);
          }
        });

    assertEquals(4, columns);
    // The memory cache records the active parameter set's name as the experiment's only group.
    assertEquals(ImmutableList.of("big"), QuickExperimentMemoryCacheImpl.getInstance(injector)
        .getMetaInfoResults().get("photo_grid").getGroups());
  }
}
