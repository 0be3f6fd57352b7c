package com.facebook.share.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The preview of a shared link as the server describes it: where it points, its title, caption
 * and description, its media and further properties.
 */
@JsonDeserialize(using = LinksPreviewDeserializer.class)
public class LinksPreview {
  /**
   * Every field is public and nullable, so readers check each one for null before use.
   */
  @Nullable
  public String href;
  @Nullable
  public String name;
  @Nullable
  public String caption;
  @Nullable
  public String description;
  @Nullable
  public List<Media> media;
  /**
   * Further properties by name, with their values as strings.
   */
  @Nullable
  public Map<String, String> properties;

  /** One picture or video of the preview: its kind and where it is. */
  @JsonDeserialize(using = LinksPreview_MediaDeserializer.class)
  public static class Media {
    @Nullable
    public String type;
    @Nullable
    public String src;
  }
}
