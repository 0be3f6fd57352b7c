package com.facebook.moments.api;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.moments.data.facerec.FaceBox;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.fasterxml.jackson.databind.JsonNode;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server whose faces a photo holds ("recognize"): the upright photo as the body, the
 * faces' boxes in the URL, signed with the logged-in user's token. The answer names the users it
 * recognized by their ids.
 */
public class FaceRecApiMethod
    implements ApiMethod<FaceRecApiMethod.Params, ImmutableList<String>> {
  private final LoggedInUserSessionManager sessionManager;

  /** The photo's JPEG bytes, upright, and the boxes of its faces. */
  public static class Params {
    final byte[] image;
    final ImmutableList<FaceBox> faces;

    public Params(byte[] image, ImmutableList<FaceBox> faces) {
      this.image = image;
      this.faces = faces;
    }
  }

  FaceRecApiMethod(LoggedInUserSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  public static FaceRecApiMethod getInstance(InjectorLike injector) {
    return new FaceRecApiMethod(LoggedInUserSessionManager.getInstance(injector));
  }

  /** Each box as "left,top,right,bottom" fractions of the photo, the boxes joined by ';'. */
  @Override
  public ApiRequest getRequest(Params params) {
    List<String> boxes = new ArrayList<>();
    for (FaceBox face : params.faces) {
      boxes.add(face.getRect().left + "," + face.getRect().top + ","
          + face.getRect().right + "," + face.getRect().bottom);
    }
    // The token is read when the request is built, so it is the one for the session current at
    // that moment.
    return new ApiRequest("faceRecognition", "POST", "recognize",
        ImmutableList.<NameValuePair>of(
            new BasicNameValuePair("faces", Joiner.on(';').join(boxes))),
        ImmutableList.<NameValuePair>of(new BasicNameValuePair("Authorization",
            "OAuth " + sessionManager.getViewerContext().getAuthToken())),
        params.image);
  }

  @Override
  public ImmutableList<String> getResponse(Params params, ApiResponse response) throws Exception {
    ImmutableList.Builder<String> users = ImmutableList.builder();
    // A response without "users" gives an empty list, since path returns a missing node with no
    // elements. Each entry is taken as its text.
    for (JsonNode user : response.getResponseNode().path("users")) {
      users.add(user.asText());
    }
    return users.build();
  }
}
