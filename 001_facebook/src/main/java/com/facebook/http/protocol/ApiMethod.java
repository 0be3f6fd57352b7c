package com.facebook.http.protocol;

/** One call of the server's API: the request it makes from its parameters, and its result. */
public interface ApiMethod<PARAMS, RESULT> {
  ApiRequest getRequest(PARAMS params);

  /**
   * ApiMethodRunnerImpl calls this only after checkForError has passed.
   */
  RESULT getResponse(PARAMS params, ApiResponse response) throws Exception;
}
