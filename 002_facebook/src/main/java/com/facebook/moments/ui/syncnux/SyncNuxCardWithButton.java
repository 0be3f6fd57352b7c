/*
 * Shows a tutorial suggestion card with a sync button under it. Each constructor runs initViews,
 * which injects the string source, inflates the layout, and fills the card with a localized "sync
 * to" text and a top background image. Callers attach the sync button's click handling through
 * setSyncButtonOnClickListener.
 */
package com.facebook.moments.ui.syncnux;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.ui.sync.SyncTabCardButton;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SyncNuxCardWithButton extends CustomFrameLayout {
  /**
   * Filled in by injectFields at the start of initViews, before the card text is looked up.
   */
  @Inject StringChooser stringChooser;

  private SyncTabCardButton syncButton;
  private SyncNuxSuggestionCard suggestionCard;

  public SyncNuxCardWithButton(Context context) {
    super(context);
    initViews();
  }

  public SyncNuxCardWithButton(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SyncNuxCardWithButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    // Must come first, since the localized text a few steps below is read through stringChooser.
    SyncNuxCardWithButton.inject(this);

    setContentView(R.layout.sync_nux_card);

    syncButton = (SyncTabCardButton) getView(R.id.sync_button);

    suggestionCard = (SyncNuxSuggestionCard) getView(R.id.card);
    suggestionCard.setSyncToText(stringChooser.getLocalizedString(getResources(), "sync_tutorial_sync_to_jack_and_jill"));
    // The card's background is fixed here at a drawable resource; callers of this view cannot
    // change it.
    suggestionCard.setBackgroundImg(R.drawable.tutorial_suggestion_card_top);
  }

  /**
   * Only the sync button receives the listener; the card itself stays without click handling.
   */
  public void setSyncButtonOnClickListener(View.OnClickListener listener) {
    syncButton.setOnClickListener(listener);
  }

  private static <T extends View> void inject(T instance) {
    final Context context = instance.getContext();
    SyncNuxCardWithButton.injectFields(instance, context);
  }

  /**
   * Only called with this view, so the cast holds; the injector comes from the view's own context.
   */
  private static void injectFields(Object instance, Context context) {
    SyncNuxCardWithButton thisActivity = (SyncNuxCardWithButton) instance;
    FbInjector injector = FbInjector.get(context);
    thisActivity.stringChooser = StringChooser.getInstance(injector);
  }
}
