/*
 * Parses one sample response two ways and runs the same assertions on each result, so both readers
 * must agree on every field checked.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A viewer-configuration response read into its models. */
@RunWith(RobolectricTestRunner.class)
public class ViewerConfigurationQueryModelsTest {
  /**
   * Shared with the controller test, which stores it as the viewer's configs. It mixes snake_case
   * keys with a camelCase activeParameterSet, carries a JSON null, an extra "unknown" object that
   * parsing must get past, and a parameter value given as the string "4".
   */
  public static final String RESPONSE = "{\"configs\":{\"edges\":[{\"node\":{\"name\":\"photo_grid\","
      + "\"description\":\"Grid size\",\"enabled\":true,\"hash_string\":\"h1\",\"time_loaded\":1500,"
      + "\"can_override\":false,\"override_details\":null,\"unknown\":{\"a\":[1]},"
      + "\"parameter_sets\":{\"edges\":[{\"node\":{\"name\":\"big\",\"description\":\"Big tiles\","
      + "\"parameters\":[{\"name\":\"columns\",\"string_value\":\"4\"}]}}]},"
      + "\"activeParameterSet\":{\"edges\":[{\"node\":{\"name\":\"big\","
      + "\"parameters\":[{\"name\":\"columns\",\"string_value\":\"4\"}]}}]}}}]}}";

  /**
   * Follows the first config edge only, checking its plain fields, then the first parameter set
   * and the first parameter of the active set.
   */
  private static void assertResponse(ViewerConfigurationQueryModels$ViewerConfigsModel configs) {
    ViewerConfigurationQueryModels$ConfigurationModel config = configs.getConfigs().getEdges().get(0).getNode();
    assertEquals("photo_grid", config.getName());
    assertEquals("Grid size", config.getDescription());
    assertTrue(config.getEnabled());
    assertEquals("h1", config.getHashString());
    assertEquals(1500, config.getTimeLoaded());
    assertFalse(config.getCanOverride());
    // The JSON null in override_details must come back as null, not as an empty model.
    assertNull(config.getOverrideDetails());
    ViewerConfigurationQueryModels$ConfigurationParameterSetModel set = config.getParameterSets().getEdges().get(0).getNode();
    assertEquals("Big tiles", set.getDescription());
    assertEquals("columns", set.getParameters().get(0).getName());
    assertEquals("4", config.getActiveParameterSet().getEdges().get(0).getNode().getParameters().get(0).getStringValue());
  }

  @Test
  public void responseParsesThroughTheAppsMapper() throws Exception {
    // Passes a null injector, so this test relies on the provider building the app's mapper
    // without one.
    ObjectMapper mapper = FbObjectMapperMethodAutoProvider.getInstance((InjectorLike) null);
    assertResponse(mapper.readValue(RESPONSE, ViewerConfigurationQueryModels$ViewerConfigsModel.class));
  }

  @Test
  public void anyOtherMapperReadsTheSameThroughTheFieldMaps() throws Exception {
    // A plain Jackson mapper with none of the app's setup.
    assertResponse(new ObjectMapper().readValue(RESPONSE, ViewerConfigurationQueryModels$ViewerConfigsModel.class));
  }
}
