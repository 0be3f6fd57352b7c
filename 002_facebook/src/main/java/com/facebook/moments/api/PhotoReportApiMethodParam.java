package com.facebook.moments.api;

/** What a photo report sends: the photo's cloud UUID, the reason, who reports it, a nonce. */
public class PhotoReportApiMethodParam {
  /**
   * Holds the values as given, with no check; a null passes unchanged to its getter.
   */
  private final String photoUuid;
  private final String reason;
  private final String reportedBy;
  private final String nonce;

  public PhotoReportApiMethodParam(String photoUuid, String reason, String reportedBy,
      String nonce) {
    this.photoUuid = photoUuid;
    this.reason = reason;
    this.reportedBy = reportedBy;
    this.nonce = nonce;
  }

  public String getPhotoUuid() {
    return photoUuid;
  }

  public String getReason() {
    return reason;
  }

  public String getReportedBy() {
    return reportedBy;
  }

  public String getNonce() {
    return nonce;
  }
}
