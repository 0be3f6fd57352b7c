/*
 * Runs an API call in order. The ApiMethod builds an ApiRequest, which becomes an Apache request
 * sent through the shared FbHttpRequestProcessor. The response handler keeps the status and the
 * whole body as UTF-8 text, and the reply is checked for errors before the method parses it. One
 * runner is created lazily and shared.
 */
package com.facebook.http.protocol;

import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Sends API calls over HTTP to the server whose URL is the system property api.server.url. A
 * reply with an error status, or whose JSON body holds an "error" object, fails the call with a
 * ServiceException carrying the API's error code and message.
 */
public class ApiMethodRunnerImpl implements ApiMethodRunner {
  public static final String SERVER_URL_PROPERTY = "api.server.url";
  /**
   * The field is volatile so that the double-checked locking in getInstance hands other threads a
   * fully built runner.
   */
  private static volatile ApiMethodRunnerImpl instance;
  private final FbHttpRequestProcessor requestProcessor;

  ApiMethodRunnerImpl(FbHttpRequestProcessor requestProcessor) {
    this.requestProcessor = requestProcessor;
  }

  public static ApiMethodRunnerImpl getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ApiMethodRunnerImpl.class) {
        if (instance == null) {
          instance = new ApiMethodRunnerImpl(FbHttpRequestProcessor.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params,
      ApiMethodRunnerParams runnerParams) throws Exception {
    ApiRequest request = method.getRequest(params);
    FbHttpRequest<ApiResponse> httpRequest = FbHttpRequest.<ApiResponse>newBuilder()
        .setFriendlyName(request.getFriendlyName())
        .setRequestPriority(runnerParams.getRequestPriority())
        .setHttpRequest(toHttpRequest(request))
        .setResponseHandler(new ResponseHandler<ApiResponse>() {
          @Override
          public ApiResponse handleResponse(HttpResponse response) throws IOException {
            // The whole body is read as text while the connection is still open; this ApiResponse
            // is all the runner keeps of the reply.
            return new ApiResponse(response.getStatusLine().getStatusCode(),
                EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8));
          }
        })
        .build();
    ApiResponse response = requestProcessor.process(httpRequest);
    // This runs before getResponse, so a method only ever parses a reply that passed the error
    // check.
    checkForError(response);
    return method.getResponse(params, response);
  }

  private static HttpUriRequest toHttpRequest(ApiRequest request) {
    String serverUrl = System.getProperty(SERVER_URL_PROPERTY);
    if (serverUrl == null) {
      throw new IllegalStateException(SERVER_URL_PROPERTY + " is not set");
    }
    // Trailing slashes are stripped so that exactly one slash joins base and path: "host/" or
    // "host//" with path "me" both give "host/me".
    String url = serverUrl.replaceAll("/+$", "") + "/" + request.getRelativeUri();
    String query = URLEncodedUtils.format(request.getParameters(), StandardCharsets.UTF_8);
    HttpUriRequest httpRequest;
    // The method name is compared case-sensitively, so anything other than "GET", even "get", is
    // sent as a POST.
    if ("GET".equals(request.getMethod())) {
      httpRequest = new HttpGet(query.isEmpty() ? url : url + "?" + query);
    } else if (request.getBody() != null) {
      HttpPost post = new HttpPost(query.isEmpty() ? url : url + "?" + query);
      post.setEntity(new ByteArrayEntity(request.getBody()));
      httpRequest = post;
    } else {
      // Without a body, a POST carries its parameters as a URL-encoded form, and the URL gets no
      // query string.
      HttpPost post = new HttpPost(url);
      post.setEntity(new UrlEncodedFormEntity(request.getParameters(), StandardCharsets.UTF_8));
      httpRequest = post;
    }
    for (NameValuePair header : request.getHeaders()) {
      httpRequest.addHeader(header.getName(), header.getValue());
    }
    return httpRequest;
  }

  private static void checkForError(ApiResponse response) throws ServiceException {
    JsonNode error = null;
    try {
      error = response.getResponseNode().get("error");
    } catch (IOException e) {
      // Not JSON: only the status tells whether the call failed.
    }
    // Success needs both no error object and a status under 400: a 200 reply holding an error
    // fails, and so does a 500 with a plain body.
    if (error == null && response.getStatusCode() < 400) {
      return;
    }
    // path returns a missing node rather than null, so an error without "code" reads as 0 and one
    // without "message" as an empty string. With no error object, the HTTP status and raw body are
    // used instead.
    int code = error != null ? error.path("code").asInt() : response.getStatusCode();
    String message = error != null ? error.path("message").asText() : response.getBody();
    throw new ServiceException(ErrorCode.API_ERROR,
        new OperationResult(new ApiErrorResult(code, message)), message);
  }
}
