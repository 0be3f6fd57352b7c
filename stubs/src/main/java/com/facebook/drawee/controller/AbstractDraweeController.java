/*
 * Fetches the subclass's data source on attach when it holds neither a source nor an image, shows
 * the result in the hierarchy on the UI executor and tells the listeners; detaching releases
 * source, image and hierarchy.
 */
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.DraweeHierarchy;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's drawee library: a controller that, while its view is attached,
 * fetches the image from the data source its subclass gives, shows it in the hierarchy, and tells
 * its listeners; on detach it closes the source, which releases the image, and the hierarchy goes
 * back to the placeholder.
 */
public abstract class AbstractDraweeController<T, INFO> implements DraweeController {
  private static final AtomicInteger nextId = new AtomicInteger();

  private final String id = "controller:" + nextId.incrementAndGet();
  private final Executor uiThreadExecutor;
  private final CopyOnWriteArrayList<ControllerListener<? super INFO>> listeners =
      new CopyOnWriteArrayList<ControllerListener<? super INFO>>();
  @Nullable private GenericDraweeHierarchy hierarchy;
  @Nullable private DataSource<T> dataSource;
  @Nullable private T image;
  @Nullable private Drawable drawable;
  private boolean attached;

  protected AbstractDraweeController(Executor uiThreadExecutor) {
    this.uiThreadExecutor = uiThreadExecutor;
  }

  /** The source of the image, or null when there is nothing to load. */
  @Nullable
  protected abstract DataSource<T> getDataSource();

  protected abstract Drawable createDrawable(T image);

  @Nullable
  protected abstract INFO getImageInfo(T image);

  public String getId() {
    return id;
  }

  public void addControllerListener(ControllerListener<? super INFO> listener) {
    listeners.addIfAbsent(listener);
  }

  public void removeControllerListener(ControllerListener<? super INFO> listener) {
    listeners.remove(listener);
  }

  @Override
  public void setHierarchy(@Nullable DraweeHierarchy hierarchy) {
    // A hierarchy that is not a GenericDraweeHierarchy is kept as null in this stub, unlike
    // Fresco, which rejects a hierarchy that is not settable.
    GenericDraweeHierarchy generic =
        hierarchy instanceof GenericDraweeHierarchy ? (GenericDraweeHierarchy) hierarchy : null;
    if (this.hierarchy == generic) {
      return;
    }
    if (this.hierarchy != null) {
      this.hierarchy.reset();
    }
    this.hierarchy = generic;
    if (generic != null && drawable != null) {
      generic.setImage(drawable);
    }
  }

  @Override
  @Nullable
  public DraweeHierarchy getHierarchy() {
    return hierarchy;
  }

  @Override
  public void onAttach() {
    attached = true;
    if (dataSource == null && drawable == null) {
      submitRequest();
    }
  }

  @Override
  public void onDetach() {
    attached = false;
    release();
  }

  private void submitRequest() {
    final DataSource<T> source = getDataSource();
    dataSource = source;
    if (source == null) {
      return;
    }
    source.subscribe(new DataSubscriber<T>() {
      @Override
      public void onNewResult(DataSource<T> finished) {
        if (finished != dataSource || !attached) {
          finished.close();
          return;
        }
        image = finished.getResult();
        drawable = createDrawable(image);
        if (hierarchy != null) {
          hierarchy.setImage(drawable);
        }
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        for (ControllerListener<? super INFO> listener : listeners) {
          listener.onFinalImageSet(id, getImageInfo(image), animatable);
        }
      }

      @Override
      public void onFailure(DataSource<T> failed) {
        if (failed != dataSource) {
          failed.close();
          return;
        }
        for (ControllerListener<? super INFO> listener : listeners) {
          listener.onFailure(id, failed.getFailureCause());
        }
      }
    }, uiThreadExecutor);
  }

  private void release() {
    boolean hadImage = drawable != null;
    if (dataSource != null) {
      dataSource.close();
      dataSource = null;
    }
    drawable = null;
    if (image instanceof Closeable) {
      try {
        ((Closeable) image).close();
      } catch (IOException e) {
        // The image is dropped all the same.
      }
    }
    image = null;
    if (hierarchy != null) {
      hierarchy.reset();
    }
    if (hadImage) {
      for (ControllerListener<? super INFO> listener : listeners) {
        listener.onRelease(id);
      }
    }
  }
}
