package com.facebook.http.protocol;

/** Runs API calls against the server. */
public interface ApiMethodRunner {
  <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params,
      ApiMethodRunnerParams runnerParams) throws Exception;
}
