/*
 * Runs a step-by-step sync tutorial chained by four springs. Each step arms a listener's callback
 * and then drives a spring. When the spring comes to rest, the callback posts a delay on the
 * handler and then starts the next step. The order is: bottom sheet slides in, then slides out,
 * the overlay mask fades in, the sync button fades it out, the feed card sync animation runs, the
 * background scrolls, and the mask fades in again with new text. The springs are created in
 * onFragmentCreate, and their listeners are attached only between onResume and onPause.
 */
package com.facebook.moments.ui.syncnux;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.facebook.R;
import com.facebook.common.internal.Objects;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.InterceptsBackPresses;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.SimpleTransitionableFragment;
import com.facebook.moments.ui.transition.TransitionCallback;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.resources.ui.FbTextView;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;

public class SyncNuxFragment extends SimpleTransitionableFragment implements InterceptsBackPresses {
  /**
   * Used as the transition tag, and passed as the origin tag when the feed card opens the
   * permalink.
   */
  public static final String TAG = SyncNuxFragment.class.getSimpleName();

  /**
   * The slide config drives the bottom sheet and sync animation springs. The fade config drives
   * the mask dimming and scroll springs.
   */
  private static final SpringConfig SLIDE_SPRING_CONFIG = SpringConfig.fromBouncinessAndSpeed(10.0, 5.0);
  private static final SpringConfig FADE_SPRING_CONFIG = SpringConfig.fromOrigamiTensionAndFriction(10.0, 7.0);

  @Inject SpringSystem springSystem;
  @Inject TransitionManager transitionManager;
  @Inject MomentsLoggingUtil momentsLoggingUtil;
  @Inject StringChooser stringChooser;

  /**
   * Package-visible, unlike the other springs, so it can be reached from outside this class.
   */
  Spring bottomSheetEnterSpring;
  private SyncNuxFragment$BottomSheetEnterSpringListener bottomSheetEnterListener;

  private Spring overlayMaskDimmingSpring;
  private SyncNuxFragment$OverlayMaskDimmingSpringListener overlayMaskDimmingListener;

  private Spring syncAnimationSpring;
  private SyncNuxFragment$SyncAnimationSpringListener syncAnimationListener;

  private Spring scrollSpring;
  private SyncNuxFragment$ScrollSpringListener scrollListener;

  /**
   * Created in onFragmentCreate. It posts every delayed step, so it must exist before the first
   * transition callback runs.
   */
  Handler handler;

  SyncNuxBottomSheet bottomSheet;
  private SyncNuxOverlayMask overlayMask;
  private SyncNuxCardWithButton cardWithButton;
  private SyncNuxSuggestionCard suggestionCard2;
  private SyncNuxSuggestionCard suggestionCard3;

  FrameLayout feedCard;
  private SyncNuxFeedCardHeader feedCardHeaderAfterSync;
  SyncNuxFeedCardHeader firstFeedCardHeaderBeforeSync;
  SyncNuxFeedCardHeader firstFeedCardHeaderAfterSync;
  SyncNuxFeedCardHeader secondFeedCardHeaderAfterSync;

  ImageView backgroundBeforeSync;
  ImageView backgroundAfterSync;

  private ScrollView scrollableBackground;

  private FbTextView syncTabHeaderTitle;

  /**
   * Set from the sheet's measured height in showBottomSheet. setBottomSheetProgress uses it as the
   * fully hidden offset.
   */
  int bottomSheetHeight;
  private int cardOffset;
  private int cardDropDownOffset;
  private int scrollOffset;
  /**
   * Read from resources in onViewCreated. Used to place the feed card once the scroll step
   * finishes.
   */
  int scrollNegativeOffset;

  public static void show(TransitionManager transitionManager, String fromFullScreenFragmentTag) {
    SyncNuxFragment syncNuxFragment = new SyncNuxFragment();
    syncNuxFragment.pushTransition(transitionManager, fromFullScreenFragmentTag);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection must run first, because the spring creation below uses the injected springSystem.
    injectFragment(this);
    // Overshoot clamping stops this spring at its end value, so the sheet never moves past its
    // resting or hidden position.
    bottomSheetEnterSpring = springSystem.createSpring()
        .setSpringConfig(SLIDE_SPRING_CONFIG)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(0);
    bottomSheetEnterListener = new SyncNuxFragment$BottomSheetEnterSpringListener(this);

    overlayMaskDimmingSpring = springSystem.createSpring().setSpringConfig(FADE_SPRING_CONFIG).setCurrentValue(0);
    overlayMaskDimmingListener = new SyncNuxFragment$OverlayMaskDimmingSpringListener(this);

    syncAnimationSpring = springSystem.createSpring().setSpringConfig(SLIDE_SPRING_CONFIG).setCurrentValue(0);
    syncAnimationListener = new SyncNuxFragment$SyncAnimationSpringListener(this);

    // Clamped like the bottom-sheet spring, so the progress never goes past 1 and the scroll never
    // runs beyond scrollOffset.
    scrollSpring = springSystem.createSpring().setSpringConfig(FADE_SPRING_CONFIG).setOvershootClampingEnabled(true).setCurrentValue(0);
    scrollListener = new SyncNuxFragment$ScrollSpringListener(this);
    handler = new Handler();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sync_nux_fragment, container, false);
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    bottomSheet = (SyncNuxBottomSheet) findViewById(R.id.nux_bottom_sheet);
    bottomSheet.setTitle(stringChooser.getLocalizedString(getResources(), "sync_tutorial_bottom_sheet_nux_title"));
    bottomSheet.setText(getResources().getString(R.string.sync_tutorial_bottom_sheet_nux_text));
    // The sheet starts hidden. showBottomSheet makes it visible only after its height is known.
    bottomSheet.setVisibility(View.INVISIBLE);
    ViewHelper.setTranslationY(bottomSheet, bottomSheetHeight);
    bottomSheet.setButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideBottomSheet();
        momentsLoggingUtil.logTutorialStep(MomentsLoggingUtil.TutorialStep.ONE);
      }
    });

    overlayMask = (SyncNuxOverlayMask) findViewById(R.id.nux_overlay_mask);
    overlayMask.setAlpha(0.0f);

    cardWithButton = (SyncNuxCardWithButton) findViewById(R.id.card_1);
    cardWithButton.setSyncButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideOverlayMask();
      }
    });

    suggestionCard2 = (SyncNuxSuggestionCard) findViewById(R.id.card_2);
    suggestionCard2.setSyncToText(stringChooser.getLocalizedString(getResources(), "sync_tutorial_sync_to_valerie_and_kevin"));
    suggestionCard2.setBackgroundImg(R.drawable.tutorial_suggestion_card_bottom);
    suggestionCard3 = (SyncNuxSuggestionCard) findViewById(R.id.card_3);

    firstFeedCardHeaderBeforeSync = (SyncNuxFeedCardHeader) findViewById(R.id.first_feed_card_header_before_sync);
    firstFeedCardHeaderBeforeSync.setSenderText(getResources().getString(R.string.sync_tutorial_feed_card_header_zack));
    firstFeedCardHeaderBeforeSync.setReceiverText(getResources().getString(R.string.sync_tutorial_feed_card_header_you_and_Hannah));
    firstFeedCardHeaderBeforeSync.setDateText(getResources().getString(R.string.sync_tutorial_feed_card_header_yesterday));

    firstFeedCardHeaderAfterSync = (SyncNuxFeedCardHeader) findViewById(R.id.first_feed_card_header_after_sync);
    firstFeedCardHeaderAfterSync.setSenderText(getResources().getString(R.string.sync_tutorial_feed_card_header_you));
    firstFeedCardHeaderAfterSync.setReceiverText(getResources().getString(R.string.sync_tutorial_feed_card_header_jack_and_jill));
    firstFeedCardHeaderAfterSync.setDateText(getResources().getString(R.string.sync_tutorial_feed_card_header_now));
    // The after-sync headers and background stay invisible until the sync animation listener swaps
    // them in at the end of its animation.
    firstFeedCardHeaderAfterSync.setVisibility(View.INVISIBLE);

    secondFeedCardHeaderAfterSync = (SyncNuxFeedCardHeader) findViewById(R.id.second_feed_card_header_after_sync);
    secondFeedCardHeaderAfterSync.setSenderText(getResources().getString(R.string.sync_tutorial_feed_card_header_zack));
    secondFeedCardHeaderAfterSync.setReceiverText(getResources().getString(R.string.sync_tutorial_feed_card_header_you_and_Hannah));
    secondFeedCardHeaderAfterSync.setDateText(getResources().getString(R.string.sync_tutorial_feed_card_header_yesterday));
    secondFeedCardHeaderAfterSync.setVisibility(View.INVISIBLE);

    // Both values come from resources. cardOffset is the gap between stacked suggestion cards, and
    // cardDropDownOffset is how far the feed card drops in the sync animation.
    cardOffset = getResources().getDimensionPixelOffset(R.dimen.sync_nux_suggestion_card_offset);
    cardDropDownOffset = getResources().getDimensionPixelOffset(R.dimen.sync_nux_suggestion_card_drop_down_offset);

    feedCard = (FrameLayout) findViewById(R.id.feed_card);
    feedCard.setVisibility(View.INVISIBLE);

    feedCardHeaderAfterSync = (SyncNuxFeedCardHeader) findViewById(R.id.feed_card_header_after_sync);
    feedCardHeaderAfterSync.setSenderText(getResources().getString(R.string.sync_tutorial_feed_card_header_you));
    feedCardHeaderAfterSync.setReceiverText(getResources().getString(R.string.sync_tutorial_feed_card_header_jack_and_jill));
    feedCardHeaderAfterSync.setDateText(getResources().getString(R.string.sync_tutorial_feed_card_header_now));

    backgroundBeforeSync = (ImageView) findViewById(R.id.background_before_sync);
    backgroundAfterSync = (ImageView) findViewById(R.id.background_after_sync);
    backgroundAfterSync.setVisibility(View.INVISIBLE);

    scrollableBackground = (ScrollView) findViewById(R.id.scrollable_background);
    scrollOffset = getResources().getDimensionPixelOffset(R.dimen.sync_nux_suggestion_card_scroll_offset);
    scrollNegativeOffset = getResources().getDimensionPixelOffset(R.dimen.sync_nux_suggestion_card_scroll_negative_offset);

    syncTabHeaderTitle = (FbTextView) findViewById(R.id.sync_tab_header_title);
    syncTabHeaderTitle.setText(stringChooser.getLocalizedString(getResources(), "sync_tab_recent_activities"));

    // This needs cardOffset, so it must run after the offsets are read above.
    setUpCardPositions();
  }

  @Override
  protected final View getTransitionView() {
    return findViewById(R.id.sync_nux_fragment_container);
  }

  @Override
  protected final String getTransitionTag() {
    return TAG;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Listeners are attached only while the fragment is resumed. Any spring motion while paused
    // updates no views and fires no chained callbacks.
    bottomSheetEnterSpring.addListener(bottomSheetEnterListener);
    overlayMaskDimmingSpring.addListener(overlayMaskDimmingListener);
    syncAnimationSpring.addListener(syncAnimationListener);
    scrollSpring.addListener(scrollListener);
  }

  @Override
  public void onPause() {
    super.onPause();
    bottomSheetEnterSpring.removeListener(bottomSheetEnterListener);
    overlayMaskDimmingSpring.removeListener(overlayMaskDimmingListener);
    syncAnimationSpring.removeListener(syncAnimationListener);
    scrollSpring.removeListener(scrollListener);
  }

  /**
   * The bottom sheet is scheduled only when arriving from the "SyncTabFragment" or "Settings"
   * tags. It appears one second after the transition completes. From any other tag the tutorial
   * does not start here. The method always returns false.
   */
  @Override
  public final boolean transitionIn(
      String fullScreenFragmentTag,
      TransitionableFragment.Type type,
      ChainableTransitionCallback transitionCallback) {
    if (Objects.equal(fullScreenFragmentTag, "SyncTabFragment") || Objects.equal(fullScreenFragmentTag, "Settings")) {
      transitionCallback.addCallback(new TransitionCallback() {
        @Override
        public final void onTransitionComplete() {
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              showBottomSheet();
            }
          }, 1 * 1000L);
        }
      });
    }
    return false;
  }

  /**
   * Matches updateSuggestionCards at progress 0. Card 2 is scaled to 0.98 and lowered by
   * cardOffset. Card 3 is scaled to 0.98 × 0.98 = 0.9604 and lowered by twice cardOffset, giving a
   * stacked look.
   */
  private void setUpCardPositions() {
    float scale2 = 0.98f;
    float scale3 = scale2 * scale2;
    setCardScale(suggestionCard2, scale2);
    ViewHelper.setTranslationY(suggestionCard2, cardOffset);
    setCardScale(suggestionCard3, scale3);
    ViewHelper.setTranslationY(suggestionCard3, cardOffset * 2);
  }

  /**
   * If the sheet has not been laid out yet, its height is 0, so the code waits for the next layout
   * pass. That listener removes itself after the first call, so the slide-in runs once. In both
   * branches the sheet starts one full height below its resting place and the spring is driven to
   * 1.
   */
  final void showBottomSheet() {
    bottomSheetHeight = bottomSheet.getHeight();
    if (bottomSheetHeight == 0) {
      bottomSheet.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              bottomSheetHeight = bottomSheet.getHeight();
              ViewHelper.setTranslationY(bottomSheet, bottomSheetHeight);
              bottomSheet.setVisibility(View.VISIBLE);
              bottomSheetEnterSpring.setEndValue(1.0);
              bottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          });
    } else {
      ViewHelper.setTranslationY(bottomSheet, bottomSheetHeight);
      bottomSheet.setVisibility(View.VISIBLE);
      bottomSheetEnterSpring.setEndValue(1.0);
    }
  }

  final void hideBottomSheet() {
    // The callback must be set before the spring is driven to 0. The listener then fires it when
    // the sheet comes to rest hidden, and 750 ms later the first overlay text and the mask appear.
    bottomSheetEnterListener.setCallback(
        new SimpleChainableSpringListener.ChainableSpringAnimationCallback() {
          @Override
          public final void onChainTriggered() {
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                showFirstOverlayText();
                showOverlayMask();
              }
            }, 750L);
          }
        });
    bottomSheetEnterSpring.setEndValue(0);
  }

  final void showFirstOverlayText() {
    // Sets the mask to point right-center, with the first title and arrow text.
    overlayMask.setMode(SyncNuxOverlayMask.Mode.ARROW_RIGHT_CENTER);
    overlayMask.setTitleText(stringChooser.getLocalizedString(getResources(),"sync_tutorial_overlay_mask_text"));
    overlayMask.setArrowText(stringChooser.getLocalizedString(getResources(),"sync_tutorial_overlay_mask_try_out"));
  }

  final void showSecondOverlayText() {
    // Sets the mask to point center for the final step. The arrow text comes directly from
    // resources instead of the string chooser.
    overlayMask.setMode(SyncNuxOverlayMask.Mode.ARROW_CENTER);
    overlayMask.setTitleText(stringChooser.getLocalizedString(getResources(),"sync_tutorial_second_overlay_mask_text"));
    overlayMask.setArrowText(getResources().getString(R.string.sync_tutorial_second_overlay_mask_try_out));
  }


  /**
   * The fade-in runs through the dimming spring: its listener sets the mask's alpha from 0 to 1 as
   * the spring moves.
   */
  final void showOverlayMask() {
    overlayMask.show();
    overlayMaskDimmingSpring.setEndValue(1.0);
  }

  final void hideOverlayMask() {
    // Reached from the card's sync button. When the mask finishes fading to 0, the feed card step
    // starts after 400 ms and tutorial step two is logged.
    overlayMask.hide();
    overlayMaskDimmingListener.setCallback(new SimpleChainableSpringListener.ChainableSpringAnimationCallback() {
          @Override
          public final void onChainTriggered() {
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                showFeedCard();
                momentsLoggingUtil.logTutorialStep(MomentsLoggingUtil.TutorialStep.TWO);
              }
            }, 400L);
          }
        });
    overlayMaskDimmingSpring.setEndValue(0);
  }

  /**
   * Swaps the card with the button for the feed card. The sync animation spring is then driven to
   * 1. Its listener swaps the before and after views, and 400 ms later the scroll step starts.
   */
  final void showFeedCard() {
    feedCard.setVisibility(View.VISIBLE);
    cardWithButton.setVisibility(View.INVISIBLE);
    syncAnimationListener.setCallback(new SimpleChainableSpringListener.ChainableSpringAnimationCallback() {
      @Override
      public final void onChainTriggered() {
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            showScrollAnimation();
          }
        }, 400L);
      }
    });
    syncAnimationSpring.setEndValue(1.0);
  }

  final void showScrollAnimation() {
    // When the scroll comes to rest at 1, there is a one-second pause. Then the feed card is shown
    // at scrollNegativeOffset and the mask returns with the second text, which is the last step of
    // the chain.
    scrollListener.setCallback(new SimpleChainableSpringListener.ChainableSpringAnimationCallback() {
      @Override
      public final void onChainTriggered() {
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            feedCard.setVisibility(View.VISIBLE);
            ViewHelper.setTranslationY(feedCard, scrollNegativeOffset);
            showSecondOverlayText();
            showOverlayMask();
          }
        }, 1000L);
      }
    });
    scrollSpring.setEndValue(1.0);
  }

  /**
   * A progress of 0 puts the sheet a full height below its resting place, and 1 puts it at rest.
   * For example, with a height of 400 and progress 0.25, translateY = 0.75 × 400 = 300.
   */
  void setBottomSheetProgress(float progress) {
    float translateY = (1 - progress) * bottomSheetHeight;
    ViewHelper.setTranslationY(bottomSheet, translateY);
  }

  /**
   * Returns true for every back press, so back is reported as intercepted throughout the tutorial.
   */
  @Override
  public final boolean interceptBackPress() {
    return true;
  }

  void setOverlayMaskAlpha(float alpha) {
    overlayMask.setAlpha(alpha);
  }

  /**
   * Moves the feed card from 0 down to cardDropDownOffset as progress goes from 0 to 1.
   */
  final void setFeedCardTranslation(float progress) {
    float translateY = progress * cardDropDownOffset;
    ViewHelper.setTranslationY(feedCard, translateY);
  }

  // Moves each suggestion card up one slot in the stack as progress goes from 0 to 1.
  void updateSuggestionCards(float progress) {
    // At progress 0 this matches setUpCardPositions: scale 0.98 and 0.9604, offsets cardOffset and
    // 2 × cardOffset. At 1, card 2 reaches about scale 1.0 and offset 0, and card 3 reaches about
    // scale 0.98 and offset cardOffset. Card 3 always stays exactly one cardOffset below card 2.
    float scale2 = 0.98f + 0.01999998f  * progress;
    float translateY2 = cardOffset * (1 - progress);

    float scale3 = 0.96040004f + 0.019599974f * progress;
    float translateY3 = translateY2 + cardOffset;
    setCardScale(suggestionCard2, scale2);
    setCardScale(suggestionCard3, scale3);
    ViewHelper.setTranslationY(suggestionCard2, translateY2);
    ViewHelper.setTranslationY(suggestionCard3, translateY3);
  }

  /**
   * The cast truncates toward zero. For example, with scrollOffset 300 and progress 0.505, the
   * scroll position is 151.5, truncated to 151.
   */
  void scrollToProgress(float progress) {
    float translateY = progress * scrollOffset;
    scrollableBackground.scrollTo(0, (int) translateY);
  }

  private static void setCardScale(View view, float scale) {
    ViewHelper.setScaleX(view, scale);
    ViewHelper.setScaleY(view, scale);
  }

  /**
   * Requires the fragment's context to be available. It is called from onFragmentCreate before any
   * injected field is used.
   */
  private static <T extends InjectableComponentWithContext> void injectFragment(T context) {
    injectFields(context, context.getContext());
  }

  /**
   * Looks up each dependency as an instance from the context's injector. The cast means the target
   * must be a SyncNuxFragment.
   */
  private static void injectFields(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    SyncNuxFragment fragment = (SyncNuxFragment) target;
    fragment.springSystem = SpringSystem.getInstance(injector);
    fragment.transitionManager = TransitionManager.getInstance(injector);
    fragment.momentsLoggingUtil = MomentsLoggingUtil.getInstance(injector);
    fragment.stringChooser = StringChooser.getInstance(injector);
  }
}
