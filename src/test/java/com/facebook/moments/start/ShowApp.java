package com.facebook.moments.start;

import android.app.Activity;

import com.facebook.moments.MomentsApplication;
import com.facebook.moments.login.LoginActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;
import standin.facedetect.FaceDetectorStandIn;
import standin.geocoder.GeocoderStandIn;

/**
 * Not a regular test (Surefire's default includes do not match its name): the start command's
 * run of the app. It reads the input file the system property start.input names:
 * {"accounts": "accounts.json", "email": "...", "password": "...", "photos": ["a.jpg", ...],
 * "places": [{"name": "...", "latitude": 0.0, "longitude": 0.0}, ...]} (paths relative to the
 * input file), gives the places to the geocoder's stand-in, starts the backend stand-in with the
 * accounts, puts the photos in MediaStore, opens the app from its launcher, logs in when the login
 * screen shows, prints the screen's view tree and writes it as a PNG (start.png, or the property
 * screenshot).
 */
@RunWith(RobolectricTestRunner.class)
// The manifest's application, with the stand-ins of the platform's face detector and geocoder.
@Config(application = MomentsApplication.class,
    shadows = {FaceDetectorStandIn.class, GeocoderStandIn.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {
  @Test
  public void show() throws Exception {
    // The default path is relative to the working directory. It is made absolute so that getParent
    // is never null.
    Path input = Paths.get(System.getProperty("start.input", "start/start.json")).toAbsolutePath();
    JsonNode run = new ObjectMapper().readTree(input.toFile());
    Path dir = input.getParent();
    // path() answers a missing node for an absent key. That node iterates as empty, and asDouble
    // reads it as 0.0.
    for (JsonNode place : run.path("places")) {
      GeocoderStandIn.addPlace(place.path("name").asText(),
          place.path("latitude").asDouble(), place.path("longitude").asDouble());
    }
    // The accounts and photo paths are resolved against the input file's folder.
    BackendServer server = AppDriver.startBackend(dir.resolve(run.path("accounts").asText()));
    try {
      for (JsonNode photo : run.path("photos")) {
        AppDriver.addPhoto(dir.resolve(photo.asText()).toFile());
      }
      Activity screen = AppDriver.launchApp();
      // Logs in only when the launcher ends on the login screen.
      if (screen instanceof LoginActivity) {
        screen = AppDriver.logIn(
            screen, run.path("email").asText(), run.path("password").asText());
      }
      // 60 rounds of a 16 ms idle step plus a 20 ms sleep let the screen settle before the dump.
      for (int i = 0; i < 60; i++) {
        AppDriver.idle();
        Thread.sleep(20);
      }
      System.out.println("===== screen of " + screen.getClass().getName() + " =====");
      System.out.print(AppDriver.dump(screen));
      System.out.println("===== end of screen =====");
      // Written to target/start.png unless the screenshot property names another file.
      File png = new File(System.getProperty("screenshot", "target/start.png"));
      AppDriver.writePng(screen, png);
      System.out.println("screenshot written to " + png.getAbsolutePath());
    } finally {
      AppDriver.stopBackend(server);
    }
  }
}
