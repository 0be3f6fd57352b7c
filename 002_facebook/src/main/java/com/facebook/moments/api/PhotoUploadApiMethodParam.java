package com.facebook.moments.api;

/** What an upload sends: the image of one photo of the user's, by the photo's cloud UUID. */
public class PhotoUploadApiMethodParam {
  private final String objectUuid;
  private final String uploadId;
  private final String userId;
  private final byte[] image;

  /**
   * Stores the array itself, not a copy, so changing it afterwards changes what is uploaded.
   */
  public PhotoUploadApiMethodParam(String objectUuid, String uploadId, String userId,
      byte[] image) {
    this.objectUuid = objectUuid;
    this.uploadId = uploadId;
    this.userId = userId;
    this.image = image;
  }

  public String getObjectUuid() {
    return objectUuid;
  }

  /** A new id for each attempt. */
  public String getUploadId() {
    return uploadId;
  }

  public String getUserId() {
    return userId;
  }

  public byte[] getImage() {
    return image;
  }
}
