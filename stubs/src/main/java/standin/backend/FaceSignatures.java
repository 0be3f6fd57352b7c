package standin.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.facedetect.FaceFinder;

/**
 * The backend stand-in's face comparison: a face's signature is its box of the image as a small
 * grid of brightness, normalized; two faces are one person's when their signatures are close.
 */
final class FaceSignatures {
  /** Largest mean squared difference of two signatures of one person. */
  static final double SAME_PERSON = 0.5;
  private static final int SIZE = 16;

  private FaceSignatures() {
  }

  /** The image of JPEG (or PNG) bytes; null when they are no image. */
  static BufferedImage decode(byte[] bytes) throws IOException {
    return ImageIO.read(new ByteArrayInputStream(bytes));
  }

  /** The boxes of the faces FaceFinder finds in the image: left, top, right, bottom fractions. */
  static List<double[]> findFaces(BufferedImage image, int maxFaces) {
    int w = image.getWidth();
    int h = image.getHeight();
    List<double[]> boxes = new ArrayList<>();
    for (FaceFinder.Face face
        : FaceFinder.find(image.getRGB(0, 0, w, h, null, 0, w), w, h, maxFaces)) {
      boxes.add(new double[] {
          (face.midX - face.eyesDistance) / w, (face.midY - face.eyesDistance) / h,
          (face.midX + face.eyesDistance) / w, (face.midY + face.eyesDistance) / h});
    }
    return boxes;
  }

  /** The signature of the face in the box (left, top, right, bottom, as fractions of the image). */
  static float[] of(BufferedImage image, double[] box) {
    int w = image.getWidth();
    int h = image.getHeight();
    float[] cells = new float[SIZE * SIZE];
    double mean = 0;
    for (int cy = 0; cy < SIZE; cy++) {
      for (int cx = 0; cx < SIZE; cx++) {
        int x0 = clamp((box[0] + (box[2] - box[0]) * cx / SIZE) * w, w);
        int x1 = Math.max(x0 + 1, clamp((box[0] + (box[2] - box[0]) * (cx + 1) / SIZE) * w, w));
        int y0 = clamp((box[1] + (box[3] - box[1]) * cy / SIZE) * h, h);
        int y1 = Math.max(y0 + 1, clamp((box[1] + (box[3] - box[1]) * (cy + 1) / SIZE) * h, h));
        double sum = 0;
        for (int y = y0; y < Math.min(y1, h); y++) {
          for (int x = x0; x < Math.min(x1, w); x++) {
            int rgb = image.getRGB(x, y);
            sum += 0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff)
                + 0.114 * (rgb & 0xff);
          }
        }
        cells[cy * SIZE + cx] = (float) (sum / Math.max(1, (y1 - y0) * (x1 - x0)));
        mean += cells[cy * SIZE + cx];
      }
    }
    mean /= cells.length;
    double variance = 0;
    for (float cell : cells) {
      variance += (cell - mean) * (cell - mean);
    }
    double deviation = Math.sqrt(variance / cells.length);
    for (int i = 0; i < cells.length; i++) {
      cells[i] = deviation == 0 ? 0 : (float) ((cells[i] - mean) / deviation);
    }
    return cells;
  }

  static double distance(float[] a, float[] b) {
    double sum = 0;
    for (int i = 0; i < a.length; i++) {
      sum += (a[i] - b[i]) * (a[i] - b[i]);
    }
    return sum / a.length;
  }

  private static int clamp(double value, int size) {
    return Math.max(0, Math.min(size - 1, (int) value));
  }
}
