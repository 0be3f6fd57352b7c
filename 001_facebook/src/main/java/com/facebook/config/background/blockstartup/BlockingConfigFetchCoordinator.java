/*
 * Makes one blocking call to the server and splits its JSON reply. The "gatekeepers" object is
 * compared with the state GatekeeperUtil reports for each gatekeeper it knows, and only the
 * differences are written, in one preference batch. The changed names then go to GatekeeperUtil.
 * An "experiments" object, when present, is bound to the viewer configs model and handed to the
 * writer. Fields are final and set once; any failure leaves as an unchecked exception.
 */
package com.facebook.config.background.blockstartup;

import com.facebook.abtest.qe.db.QuickExperimentViewerConfigsWriter;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModels$ViewerConfigsModel;
import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Throwables;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings the configuration the app starts with up to date for the user who just logged in: the
 * server's gatekeeper states are stored where GatekeeperUtil reads them (a gatekeeper the server
 * does not name is unset), the listeners of each gatekeeper whose state changed are told, and the
 * experiment configurations go to the experiments store. A failed fetch fails the login.
 */
public class BlockingConfigFetchCoordinator {
  private static final ObjectMapper JSON = new ObjectMapper();
  private final ApiMethodRunner apiMethodRunner;
  private final FetchConfigsMethod fetchConfigsMethod;
  private final FbSharedPreferences prefs;
  private final GatekeeperUtil gatekeeperUtil;
  private final QuickExperimentViewerConfigsWriter viewerConfigsWriter;

  BlockingConfigFetchCoordinator(ApiMethodRunner apiMethodRunner,
      FetchConfigsMethod fetchConfigsMethod, FbSharedPreferences prefs,
      GatekeeperUtil gatekeeperUtil, QuickExperimentViewerConfigsWriter viewerConfigsWriter) {
    this.apiMethodRunner = apiMethodRunner;
    this.fetchConfigsMethod = fetchConfigsMethod;
    this.prefs = prefs;
    this.gatekeeperUtil = gatekeeperUtil;
    this.viewerConfigsWriter = viewerConfigsWriter;
  }

  public static BlockingConfigFetchCoordinator getInstance(InjectorLike injector) {
    return new BlockingConfigFetchCoordinator(ApiMethodRunnerImpl.getInstance(injector),
        FetchConfigsMethod.getInstance(injector), FbSharedPreferencesImpl.getInstance(injector),
        GatekeeperUtil.getInstance(injector),
        QuickExperimentViewerConfigsWriter.getInstance(injector));
  }

  public void fetchConfigs() {
    try {
      // The params are Void, so null is passed; the runner returns the reply as a parsed tree.
      JsonNode configs = apiMethodRunner.run(fetchConfigsMethod, null, new ApiMethodRunnerParams());
      // path() rather than get(): with no "gatekeepers" field it yields a missing node whose has()
      // is false for every name, so each known gatekeeper becomes UNSET instead of the code
      // throwing a NullPointerException.
      storeGatekeepers(configs.path("gatekeepers"));
      // The experiments field is optional; without it the experiments store is left as it was.
      if (configs.has("experiments")) {
        viewerConfigsWriter.write(JSON.treeToValue(configs.get("experiments"),
            ViewerConfigurationQueryModels$ViewerConfigsModel.class));
      }
    } catch (Exception e) {
      // Unchecked exceptions pass through as they are; checked ones are wrapped, so callers only
      // see unchecked failures.
      Throwables.throwIfUnchecked(e);
      throw new RuntimeException(e);
    }
  }

  private void storeGatekeepers(JsonNode states) {
    List<String> changed = new ArrayList<>();
    FbSharedPreferences.Editor editor = prefs.edit();
    // Only names GatekeeperUtil knows are looked at; names in the reply that it doesn't know are
    // ignored.
    for (String name : gatekeeperUtil.getGatekeeperNames()) {
      TriState state =
          states.has(name) ? TriState.valueOf(states.get(name).asBoolean()) : TriState.UNSET;
      // Example: the reply has {"a": true} and "a" is stored as NO, so YES differs from NO, "a" is
      // listed and true is written. A name absent from the reply whose state is already UNSET is
      // left alone and not reported.
      if (state != gatekeeperUtil.getState(GkPrefKeys.forName(name))) {
        changed.add(name);
        if (state.isSet()) {
          editor.putBoolean(GkPrefKeys.forName(name), state.asBoolean(false));
        } else {
          editor.remove(GkPrefKeys.forName(name));
        }
      }
    }
    // The batch is committed before listeners are told, so a listener that reads the stored states
    // sees the new ones. The call runs even when nothing changed, with an empty list.
    editor.commit();
    gatekeeperUtil.onGatekeepersChanged(changed);
  }
}
