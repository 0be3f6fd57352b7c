/*
 * Checks, under Robolectric with native graphics, that the reader reports a local PNG as uncached
 * until the image pipeline has fetched and decoded it, then as cached. The test writes the file,
 * builds an injector from a running activity, asks the reader, runs a pipeline load, waits for it,
 * and asks again.
 */
package com.facebook.widget.images;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.module.ImagePipelineMethodAutoProvider;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheReaderTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void anImageIsCachedOnlyOnceItWasLoaded() throws Exception {
    File file = folder.newFile("photo.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // An 8x8 bitmap compressed as PNG gives a real decodable file, and the try block closes the
      // stream before anything reads it.
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FbInjector injector = FbInjector.createApplicationInjector(activity);
    ImageCacheReader reader = ImageCacheReader
        .getInstance__com_facebook_widget_images_ImageCacheReader__INJECTED_BY_TemplateInjector(
            injector);
    FetchImageParams params = FetchImageParams.fromUri(Uri.fromFile(file));
    // Asked before any fetch, so a true here would mean something other than the load below filled
    // the cache.
    assertFalse(reader.isImageCached(params));

    DataSource<CloseableReference<CloseableImage>> load = ImagePipelineMethodAutoProvider
        .getInstance(injector)
        .fetchDecodedImage(ImageRequest.fromUri(Uri.fromFile(file)), CallerContext.create(getClass()));
    // Polls every 10 ms for at most 500 rounds, about 5 seconds. If the load never finishes, the
    // loop just ends and the last assertion decides.
    for (int i = 0; i < 500 && !load.isFinished(); i++) {
      Thread.sleep(10);
    }
    // The cached check runs after the data source is closed, so it passes only if the entry
    // outlives the caller's reference.
    load.close();
    assertTrue(reader.isImageCached(params));
  }
}
