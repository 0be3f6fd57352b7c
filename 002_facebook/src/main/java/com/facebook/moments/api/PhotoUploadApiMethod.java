package com.facebook.moments.api;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Uploads the image of a photo the server already holds ("upload", the photo's UUID in the URL,
 * the JPEG bytes as the body), signed with the logged-in user's token. The server then serves the
 * image to the photo's folder.
 */
public class PhotoUploadApiMethod implements ApiMethod<PhotoUploadApiMethodParam, Void> {
  private final LoggedInUserSessionManager sessionManager;

  PhotoUploadApiMethod(LoggedInUserSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  public static PhotoUploadApiMethod getInstance(InjectorLike injector) {
    return new PhotoUploadApiMethod(LoggedInUserSessionManager.getInstance(injector));
  }

  /**
   * The token is read when each request is built, not when this method is made, so a later session
   * change is picked up.
   */
  @Override
  public ApiRequest getRequest(PhotoUploadApiMethodParam params) {
    // The cloud UUID goes under "photo" and the token under "Authorization"; uploadId and userId
    // are not sent.
    return new ApiRequest("photoUpload", "POST", "upload",
        ImmutableList.<NameValuePair>of(new BasicNameValuePair("photo", params.getObjectUuid())),
        ImmutableList.<NameValuePair>of(new BasicNameValuePair("Authorization",
            "OAuth " + sessionManager.getViewerContext().getAuthToken())),
        params.getImage());
  }

  /**
   * The response is not read; the call returns null once the runner returns a response.
   */
  @Override
  public Void getResponse(PhotoUploadApiMethodParam params, ApiResponse response) {
    return null;
  }
}
