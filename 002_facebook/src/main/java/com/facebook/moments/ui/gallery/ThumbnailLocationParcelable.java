package com.facebook.moments.ui.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a photo's thumbnail sat on screen (left, top, width and height in screen pixels), so the
 * gallery can grow the photo out of it and shrink it back.
 */
public class ThumbnailLocationParcelable implements Parcelable {
  public final int left;
  public final int top;
  public final int width;
  public final int height;

  public ThumbnailLocationParcelable(int left, int top, int width, int height) {
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in createFromParcel: left, top, width,
    // height.
    dest.writeInt(left);
    dest.writeInt(top);
    dest.writeInt(width);
    dest.writeInt(height);
  }

  public static final Creator<ThumbnailLocationParcelable> CREATOR =
      new Creator<ThumbnailLocationParcelable>() {
        @Override
        public ThumbnailLocationParcelable createFromParcel(Parcel source) {
          // Java evaluates arguments left to right, so the four reads land in constructor order.
          return new ThumbnailLocationParcelable(
              source.readInt(), source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public ThumbnailLocationParcelable[] newArray(int size) {
          return new ThumbnailLocationParcelable[size];
        }
      };
}
