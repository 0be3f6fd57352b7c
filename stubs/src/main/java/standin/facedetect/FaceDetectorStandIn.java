package standin.facedetect;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for the platform's native face detector behind android.media.FaceDetector, which the
 * JVM host lacks: a Robolectric shadow whose findFaces looks for faces with {@link FaceFinder}.
 * Whoever runs the app under Robolectric adds it to the configuration
 * ({@code @Config(shadows = FaceDetectorStandIn.class)}).
 */
@Implements(FaceDetector.class)
public class FaceDetectorStandIn {
  @RealObject private FaceDetector detector;
  private int width;
  private int height;
  private int maxFaces;

  @Implementation
  protected void __constructor__(int width, int height, int maxFaces) {
    this.width = width;
    this.height = height;
    this.maxFaces = maxFaces;
  }

  /** As the platform's: the faces of the bitmap, which must have the detector's size, in order. */
  @Implementation
  protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
    if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
      throw new IllegalArgumentException("bitmap size doesn't match initialization");
    }
    if (faces.length < maxFaces) {
      throw new IllegalArgumentException("faces[] smaller than maxFaces");
    }
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    List<FaceFinder.Face> found = FaceFinder.find(pixels, width, height, maxFaces);
    try {
      Constructor<FaceDetector.Face> create =
          FaceDetector.Face.class.getDeclaredConstructor(FaceDetector.class);
      create.setAccessible(true);
      for (int i = 0; i < found.size(); i++) {
        // Always a new Face, even where faces[i] is set; the platform's findFaces fills in an
        // existing entry and creates one only for null.
        faces[i] = create.newInstance(detector);
        set(faces[i], "mConfidence", found.get(i).confidence);
        set(faces[i], "mMidPointX", found.get(i).midX);
        set(faces[i], "mMidPointY", found.get(i).midY);
        set(faces[i], "mEyesDist", found.get(i).eyesDistance);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return found.size();
  }

  private static void set(FaceDetector.Face face, String name, float value)
      throws ReflectiveOperationException {
    Field field = FaceDetector.Face.class.getDeclaredField(name);
    field.setAccessible(true);
    field.setFloat(face, value);
  }
}
