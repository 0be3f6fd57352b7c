package com.facebook.user.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/** A user's square profile picture in the sizes the server has it. */
public class PicSquare {
  private List<PicSquareUrlWithSize> mPicSquareUrlsWithSizes = ImmutableList.of();

  PicSquare() {
  }

  public PicSquare(ImmutableList<PicSquareUrlWithSize> picSquareUrlsWithSizes) {
    mPicSquareUrlsWithSizes = picSquareUrlsWithSizes;
  }

  /** The smallest picture at least the given size, else the largest there is; null if none. */
  @Nullable
  public PicSquareUrlWithSize getBestForSize(int size) {
    PicSquareUrlWithSize best = null;
    for (PicSquareUrlWithSize candidate : mPicSquareUrlsWithSizes) {
      // While best is below size, any larger candidate replaces it; once best reaches size, only a
      // smaller one still at least size does. With sizes 50, 100 and 200, size 80 gives 100 and
      // size 300 gives 200. Among equal sizes the first listed wins.
      if (best == null
          || (best.size < size ? candidate.size > best.size
              : candidate.size >= size && candidate.size < best.size)) {
        best = candidate;
      }
    }
    return best;
  }
}
