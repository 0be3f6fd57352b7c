/*
 * Parses a stored meta info string into a result holding the experiment name and its group names
 * in array order. A single stateless instance is shared, and so is one ObjectMapper, which is
 * thread-safe once configured.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import com.facebook.abtest.qe.bootstrap.protocol.sync.SyncQuickExperimentMetaInfoResult;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

/** Reads an experiment's stored meta info, a JSON object with its "groups". */
public class SyncQuickExperimentMetaInfoResultHelper {
  private static final SyncQuickExperimentMetaInfoResultHelper INSTANCE =
      new SyncQuickExperimentMetaInfoResultHelper();
  private static final ObjectMapper MAPPER = new ObjectMapper();

  public static SyncQuickExperimentMetaInfoResultHelper getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public SyncQuickExperimentMetaInfoResult deserialize(String name, String metaInfo)
      throws IOException {
    ImmutableList.Builder<String> groups = ImmutableList.builder();
    // path returns a missing node when "groups" is absent, and iterating it yields nothing, so
    // "{}" gives an empty list. Malformed JSON makes readTree throw IOException.
    for (JsonNode group : MAPPER.readTree(metaInfo).path("groups")) {
      // asText gives the text form of each element, so a number 3 becomes "3".
      groups.add(group.asText());
    }
    return new SyncQuickExperimentMetaInfoResult(name, groups.build());
  }
}
