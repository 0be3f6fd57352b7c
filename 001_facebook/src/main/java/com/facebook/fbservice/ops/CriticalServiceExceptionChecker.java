/*
 * Classifies a throwable as critical only when it is a ServiceException with the API_ERROR code
 * whose result carries ApiErrorResult data holding one of two specific API error codes; anything
 * else, including null, yields false.
 */
package com.facebook.fbservice.ops;

import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.http.protocol.ApiErrorResult;

import javax.inject.Inject;

public class CriticalServiceExceptionChecker {

  private static CriticalServiceExceptionChecker createInstance() {
    return new CriticalServiceExceptionChecker();
  }

  @Inject
  public CriticalServiceExceptionChecker() {
  }

  /**
   * Builds a new instance on each call rather than sharing one; isCriticalError is static and
   * needs no instance.
   */
  public static CriticalServiceExceptionChecker getInstance() {
    return CriticalServiceExceptionChecker.createInstance();
  }

  public static boolean isCriticalError(Throwable t)  {
    boolean rs = false;
    if (t instanceof ServiceException) {
      ServiceException serviceException = (ServiceException) t;

      if (serviceException.getErrorCode() == ErrorCode.API_ERROR) {
        ApiErrorResult apiErrorResult = (ApiErrorResult) serviceException.getResult().getErrorData();
        if (apiErrorResult != null) {
            if (apiErrorResult.getErrorCode() == 0xbe || apiErrorResult.getErrorCode() == 0x66) {
                rs = true;
            }
        }
      }
    }
    return rs;
  }
}
