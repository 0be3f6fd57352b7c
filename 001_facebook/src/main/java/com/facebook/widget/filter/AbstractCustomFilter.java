/*
 * Runs each filter request on a HandlerThread started on demand and delivers results through a
 * main-looper handler. Every call to filter bumps a generation counter, and a result is published
 * only if no newer call has arrived. The worker thread quits after finishing the newest request,
 * so a later call starts a fresh thread. The counter and handler are shared across threads and
 * guarded by this object's lock.
 */
package com.facebook.widget.filter;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.common.executors.FbHandlerThreadFactory;

/**
 * A {@link CustomFilter} that runs performFiltering on a background thread of its own and
 * publishResults on the UI thread; results of a constraint superseded meanwhile are dropped.
 */
public abstract class AbstractCustomFilter implements CustomFilter {
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private Handler filterHandler;
  /**
   * Counts filter calls; the newest request is the one whose number equals this.
   */
  private int generation;

  public AbstractCustomFilter(FbHandlerThreadFactory handlerThreadFactory) {
  }

  protected abstract FilterResults performFiltering(CharSequence constraint);

  protected abstract void publishResults(CharSequence constraint, FilterResults results);

  @Override
  public final synchronized void filter(final CharSequence constraint) {
    // Created on first use, and again after quitIfIdle has shut down the previous thread.
    if (filterHandler == null) {
      HandlerThread thread = new HandlerThread("CustomFilter");
      thread.start();
      filterHandler = new Handler(thread.getLooper());
    }
    // Example: calls A then B get numbers 1 and 2. When A's results reach the UI thread,
    // generation is 2, so A's results are dropped and only B's are published.
    final int mine = ++generation;
    filterHandler.post(new Runnable() {
      @Override
      public void run() {
        final FilterResults results = performFiltering(constraint);
        // Quits only if no newer request arrived, since a newer one would still be queued on this
        // thread.
        quitIfIdle(mine);
        uiHandler.post(new Runnable() {
          @Override
          public void run() {
            // Checked on the UI thread at delivery time, so a request made after filtering
            // finished still suppresses these results.
            if (isCurrent(mine)) {
              publishResults(constraint, results);
            }
          }
        });
      }
    });
  }

  private synchronized boolean isCurrent(int filterGeneration) {
    return filterGeneration == generation;
  }

  private synchronized void quitIfIdle(int filterGeneration) {
    if (filterGeneration == generation && filterHandler != null) {
      filterHandler.getLooper().quit();
      filterHandler = null;
    }
  }
}
