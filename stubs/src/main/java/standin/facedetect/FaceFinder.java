package standin.facedetect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds faces in an image: regions of skin colour shaped like a face, with two dark eyes side by
 * side in their upper part. Stands in for the platform's native face detector (libFFTEm behind
 * android.media.FaceDetector), which the JVM host lacks; the backend stand-in's face recognition
 * uses it too.
 */
public final class FaceFinder {
  /** The long side of the grid the image is sampled on. */
  private static final int GRID = 320;

  /** A face: the point between its eyes and their distance, in pixels, and a confidence in 0..1. */
  public static final class Face {
    public final float midX;
    public final float midY;
    public final float eyesDistance;
    public final float confidence;

    Face(float midX, float midY, float eyesDistance, float confidence) {
      this.midX = midX;
      this.midY = midY;
      this.eyesDistance = eyesDistance;
      this.confidence = confidence;
    }
  }

  private final int step;
  private final int width;
  private final int height;
  private final int[] luma;
  private final boolean[] skin;

  private FaceFinder(int[] argb, int imageWidth, int imageHeight) {
    step = Math.max(1, Math.max(imageWidth, imageHeight) / GRID);
    width = imageWidth / step;
    height = imageHeight / step;
    luma = new int[width * height];
    skin = new boolean[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int pixel = argb[(y * step + step / 2) * imageWidth + x * step + step / 2];
        int r = (pixel >> 16) & 0xff;
        int g = (pixel >> 8) & 0xff;
        int b = pixel & 0xff;
        double lum = 0.299 * r + 0.587 * g + 0.114 * b;
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
        double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        luma[y * width + x] = (int) lum;
        skin[y * width + x] = lum > 40 && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
      }
    }
  }

  /** The faces of the image (ARGB pixels, row by row), the likeliest first, at most maxFaces. */
  public static List<Face> find(int[] argb, int imageWidth, int imageHeight, int maxFaces) {
    if (imageWidth < 8 || imageHeight < 8) {
      return Collections.emptyList();
    }
    return new FaceFinder(argb, imageWidth, imageHeight).find(maxFaces);
  }

  private List<Face> find(int maxFaces) {
    List<Face> faces = new ArrayList<>();
    int[] label = new int[width * height];
    int next = 0;
    for (int start = 0; start < skin.length; start++) {
      if (skin[start] && label[start] == 0) {
        Face face = face(region(start, ++next, label, skin, null), next, label);
        if (face != null) {
          faces.add(face);
        }
      }
    }
    Collections.sort(faces, new Comparator<Face>() {
      @Override
      public int compare(Face a, Face b) {
        return Float.compare(b.confidence, a.confidence);
      }
    });
    return faces.subList(0, Math.min(maxFaces, faces.size()));
  }

  /**
   * Labels the 4-connected cells of the mask that hold the start cell, within the bounds if given
   * (left, top, right, bottom, inclusive); the cells' indices.
   */
  private List<Integer> region(int start, int id, int[] label, boolean[] mask, int[] bounds) {
    List<Integer> cells = new ArrayList<>();
    label[start] = id;
    cells.add(start);
    for (int i = 0; i < cells.size(); i++) {
      int cell = cells.get(i);
      int x = cell % width;
      int y = cell / width;
      int[][] neighbours = {{x - 1, y}, {x + 1, y}, {x, y - 1}, {x, y + 1}};
      for (int[] n : neighbours) {
        boolean inside = bounds == null
            ? n[0] >= 0 && n[1] >= 0 && n[0] < width && n[1] < height
            : n[0] >= bounds[0] && n[1] >= bounds[1] && n[0] <= bounds[2] && n[1] <= bounds[3];
        int index = n[1] * width + n[0];
        if (inside && mask[index] && label[index] == 0) {
          label[index] = id;
          cells.add(index);
        }
      }
    }
    return cells;
  }

  /** The face a skin region makes, or null when its size, shape or eyes are not a face's. */
  private Face face(List<Integer> cells, int id, int[] label) {
    if (cells.size() < Math.max(30, width * height / 500)) {
      return null;
    }
    int left = width;
    int top = height;
    int right = 0;
    int bottom = 0;
    long skinLuma = 0;
    for (int cell : cells) {
      left = Math.min(left, cell % width);
      right = Math.max(right, cell % width);
      top = Math.min(top, cell / width);
      bottom = Math.max(bottom, cell / width);
      skinLuma += luma[cell];
    }
    int w = right - left + 1;
    int h = bottom - top + 1;
    double fill = cells.size() / (double) (w * h);
    if (h < 0.8 * w || h > 2.5 * w || fill < 0.4) {
      return null;
    }
    double[][] eyes = eyes(id, label, left, top, right, top + (int) (0.6 * h),
        skinLuma / (double) cells.size(), cells.size());
    double best = -1;
    Face face = null;
    for (int i = 0; i < eyes.length; i++) {
      for (int j = i + 1; j < eyes.length; j++) {
        double dx = Math.abs(eyes[i][0] - eyes[j][0]);
        double dy = Math.abs(eyes[i][1] - eyes[j][1]);
        double size = eyes[i][2] + eyes[j][2];
        if (dy <= 0.12 * h && dx >= 0.2 * w && dx <= 0.7 * w && size > best) {
          best = size;
          face = new Face(
              (float) (((eyes[i][0] + eyes[j][0]) / 2 + 0.5) * step),
              (float) (((eyes[i][1] + eyes[j][1]) / 2 + 0.5) * step),
              (float) (dx * step),
              (float) Math.min(1.0, 0.4 + 0.6 * fill));
        }
      }
    }
    return face;
  }

  /**
   * The dark holes of the face's region in the given part of it: centre x, centre y and size of
   * each, in grid cells. A hole's cells have face cells to their left and right in their row.
   */
  private double[][] eyes(int id, int[] label, int left, int top, int right, int bottom,
      double skinLuma, int faceSize) {
    boolean[] dark = new boolean[width * height];
    for (int y = top; y <= bottom; y++) {
      int first = -1;
      int last = -1;
      for (int x = left; x <= right; x++) {
        if (label[y * width + x] == id) {
          first = first < 0 ? x : first;
          last = x;
        }
      }
      for (int x = first + 1; x < last; x++) {
        int cell = y * width + x;
        dark[cell] = label[cell] != id && luma[cell] < 0.7 * skinLuma;
      }
    }
    List<double[]> holes = new ArrayList<>();
    int[] holeLabel = new int[width * height];
    int[] bounds = {left, top, right, bottom};
    int next = 0;
    for (int y = top; y <= bottom; y++) {
      for (int x = left; x <= right; x++) {
        int cell = y * width + x;
        if (dark[cell] && holeLabel[cell] == 0) {
          List<Integer> hole = region(cell, ++next, holeLabel, dark, bounds);
          double sumX = 0;
          double sumY = 0;
          for (int c : hole) {
            sumX += c % width;
            sumY += c / width;
          }
          if (hole.size() >= 2 && hole.size() <= 0.08 * faceSize) {
            holes.add(new double[] {sumX / hole.size(), sumY / hole.size(), hole.size()});
          }
        }
      }
    }
    return holes.toArray(new double[0][]);
  }
}
