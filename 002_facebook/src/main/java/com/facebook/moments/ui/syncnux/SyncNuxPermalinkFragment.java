/*
 * Runs a scripted tutorial animation on a permalink-style screen. After a push transition from
 * SyncNuxFragment completes and a one-second delay, a bottom sheet slides up. Its button collapses
 * the sheet, which adds five face icons one after another, then slides in a photo card, pauses,
 * scrolls the background, and re-shows the sheet with new text whose button pops back to
 * "SyncTabFragment". Four springs drive the motion, each with its own listener. Each step swaps a
 * listener's callback before starting a spring, and the spring coming to rest fires that callback
 * to start the next step.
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
import android.widget.LinearLayout;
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
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionAnimator;
import com.facebook.moments.ui.transition.TransitionCallback;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.resources.ui.FbTextView;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;

/**
 * Permalink screen of the sync tutorial flow.
 */
public class SyncNuxPermalinkFragment extends SimpleTransitionableFragment implements InterceptsBackPresses {

  public static final String TAG = SyncNuxPermalinkFragment.class.getSimpleName();

  /**
   * Shared by the bottom-sheet, face and card springs; the scroll spring uses its own
   * origami-style configuration.
   */
  private static final SpringConfig enterSpringConfig = SpringConfig.fromBouncinessAndSpeed(10.0, 5.0);
  // SpringConfig for the chained scroll animation
  private static final SpringConfig scrollSpringConfig = SpringConfig.fromOrigamiTensionAndFriction(10.0, 7.0);

  /**
   * Created in onFragmentCreate without a Looper argument, so it posts to the thread that created
   * the fragment; used only for the 1000 ms and 750 ms pauses in the chain.
   */
  private Handler handler;
  private Spring bottomSheetEnterSpring;
  private Spring addFaceSpring;
  private Spring fromJackCardSpring;
  private Spring scrollSpring;
  private BottomSheetEnterSpringListener bottomSheetEnterListener;
  private AddFaceSpringListener addFaceListener;
  private FromJackCardEnteringSpringListener fromJackCardListener;
  private ScrollSpringListener scrollListener;
  SyncNuxBottomSheet bottomSheet;
  private LinearLayout facesContainer;
  private FrameLayout fromJackPhotos;
  private FrameLayout fromYouPhotos;
  private FbTextView addTitleHintView;
  private FbTextView momentTitleView;

  private int facePadding;
  private ScrollView scrollableBackground;

  /**
   * Distance in pixels the sheet is pushed down when hidden; it stays 0 until setupBottomSheet
   * reads a laid-out height, and setBottomSheetProgress scales it.
   */
  int bottomSheetHeight;

  @Inject
  TransitionAnimator transitionAnimator;
  @Inject
  TransitionManager transitionManager;
  @Inject
  SpringSystem springSystem;
  @Inject
  MomentsLoggingUtil loggingUtil;
  @Inject
  StringChooser stringChooser;

  /**
   * Faces are added in this array order, and its length decides how many appear before the photo
   * card slides in.
   */
  static int[] tutorialHeadIds = new int[] {
    R.drawable.tutorial_head_3,
    R.drawable.tutorial_head_4,
    R.drawable.tutorial_head_5,
    R.drawable.tutorial_head_6,
    R.drawable.tutorial_head_7,
  };

  /**
   * Builds a fresh instance and pushes it under the given transition id; no arguments bundle is
   * set.
   */
  public static void show(TransitionManager transitionManager, String transitionId) {
    SyncNuxPermalinkFragment fragment = new SyncNuxPermalinkFragment();
    fragment.pushTransition(transitionManager, transitionId);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Must run before the springs are built below, because springSystem is null until injection
    // assigns it.
    injectMe(this);
    // Every spring starts at 0 with overshoot clamping, so progress values fed to the view setters
    // should not pass the end value and produce negative offsets or over-scaling.
    bottomSheetEnterSpring = springSystem.createSpring()
      .setSpringConfig(enterSpringConfig).setOvershootClampingEnabled(true).setCurrentValue(0);
    bottomSheetEnterListener = new BottomSheetEnterSpringListener();
    addFaceSpring = springSystem.createSpring()
        .setSpringConfig(enterSpringConfig).setOvershootClampingEnabled(true).setCurrentValue(0);
    addFaceListener = new AddFaceSpringListener();
    fromJackCardSpring = springSystem.createSpring()
        .setSpringConfig(enterSpringConfig).setOvershootClampingEnabled(true).setCurrentValue(0);
    fromJackCardListener = new FromJackCardEnteringSpringListener();
    scrollSpring = springSystem.createSpring().setSpringConfig(scrollSpringConfig).setOvershootClampingEnabled(true).setCurrentValue(0);
    scrollListener = new ScrollSpringListener();
    handler = new Handler();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sync_nux_permalink_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Points the animator at the root container before transitionIn can call animateIn on it.
    transitionAnimator.setContainer(getTransitionView());

    bottomSheet = (SyncNuxBottomSheet) findViewById(R.id.permalink_nux_bottom_sheet);
    bottomSheet.setText(stringChooser.getLocalizedString(getResources(),
        "sync_tutorial_permalink_bottom_sheet_nux_text"));
    // Kept invisible until showBottomSheet has moved it below its resting position, so it never
    // shows at its final spot before animating.
    bottomSheet.setVisibility(View.INVISIBLE);
    bottomSheet.hideTitle();
    facesContainer = (LinearLayout) findViewById(R.id.faces_container);
    facePadding = getResources().getDimensionPixelOffset(R.dimen.sync_nux_face_padding);
    fromJackPhotos = (FrameLayout) findViewById(R.id.from_jack_photos);
    // Hidden until animateFromJackPhotos offsets it and starts its spring.
    fromJackPhotos.setVisibility(View.INVISIBLE);
    fromYouPhotos = (FrameLayout) findViewById(R.id.from_you_photos);
    addTitleHintView = (FbTextView) findViewById(R.id.add_a_title_hint);
    momentTitleView = (FbTextView) findViewById(R.id.moment_title);
    addTitleHintView.setAlpha(0.5f);
    scrollableBackground = (ScrollView) findViewById(R.id.scrollable_background);
  }

  @Override
  protected final View getTransitionView() {
    return findViewById(R.id.sync_nux_permalink_fragment_container);
  }

  @Override
  protected final String getTransitionTag() {
    return TAG;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Listeners are attached only while resumed and detached in onPause, so a spring that settles
    // while paused does not deliver its rest event to the listener or advance the chain.
    bottomSheetEnterSpring.addListener(bottomSheetEnterListener);
    addFaceSpring.addListener(addFaceListener);
    fromJackCardSpring.addListener(fromJackCardListener);
    scrollSpring.addListener(scrollListener);
  }

  @Override
  public void onPause() {
    super.onPause();
    bottomSheetEnterSpring.removeListener(bottomSheetEnterListener);
    addFaceSpring.removeListener(addFaceListener);
    fromJackCardSpring.removeListener(fromJackCardListener);
    scrollSpring.removeListener(scrollListener);
  }

  @Override
  public final boolean transitionIn(
      String toTransitionId,
      TransitionableFragment.Type transitionType,
      final ChainableTransitionCallback chainableTransitionCallback) {
    boolean wasHandled = false;
    // Only arrival from SyncNuxFragment is handled. The completion callback is registered before
    // the type check, but only a PUSH starts animateIn and reports the transition as handled.
    if (Objects.equal(toTransitionId, SyncNuxFragment.TAG)) {
      chainableTransitionCallback.addCallback(new TransitionCallback() {
        @Override
        public final void onTransitionComplete() {
          // The sheet appears one second after the enter transition finishes.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              setupBottomSheet();
            }
          }, 1000);
        }
      });
      if (transitionType == TransitionableFragment.Type.PUSH) {
        transitionAnimator.animateIn(chainableTransitionCallback);
        wasHandled = true;
      }
    }
    return wasHandled;
  }

  @Override
  public final boolean transitionOut(
      String toTransitionId,
      TransitionableFragment.Type transitionType,
      ChainableTransitionCallback chainableTransitionCallback) {
    return super.transitionOut(toTransitionId, transitionType, chainableTransitionCallback);
  }

  @Override
  public final boolean interceptBackPress() {
    // Back presses are always consumed on this screen
    return true;
  }

  /**
   * Shows the first sheet. Its button sets the enter listener's callback and then collapses the
   * sheet; the collapse coming to rest near 0 starts the face sequence.
   */
  void setupBottomSheet() {
    bottomSheetHeight = bottomSheet.getHeight();
    bottomSheet.setButtonOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          bottomSheetEnterListener.setCallback(new SimpleChainableSpringListener.ChainableSpringAnimationCallback() {
              @Override
              public final void onChainTriggered() {
                startFaceSequence();
              }
            });
          collapseBottomSheet();
          loggingUtil.logTutorialStep(MomentsLoggingUtil.TutorialStep.FOUR);
        }
    });

    // A height of 0 means the sheet has not been laid out yet. The one-shot layout listener
    // measures it, shows the sheet and removes itself, so it runs only on the first layout pass.
    if (bottomSheetHeight == 0) {
      // We need to re-run this after layout in order to measure bottomSheetHeight
      bottomSheet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            bottomSheetHeight = bottomSheet.getHeight();
            showBottomSheet();
            bottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          }
        });
    } else {
      showBottomSheet();
    }
  }

  void showBottomSheet() {
    // Starts the sheet a full sheet-height below its place. Driving the spring to 1 brings
    // setBottomSheetProgress down to translation 0.
    ViewHelper.setTranslationY(bottomSheet, bottomSheetHeight);
    bottomSheet.setVisibility(View.VISIBLE);
    bottomSheetEnterSpring.setEndValue(1);
  }

  void collapseBottomSheet() {
    // Sliding back to 0 is what fires the enter listener's callback, because that listener only
    // triggers when it rests near 0.
    bottomSheetEnterSpring.setEndValue(0);
  }

  void startFaceSequence() {
    addFaceView(0);
  }

  private static void scaleViewTo(float progress, View view) {
    applyScale(view, progress);
  }

  /**
   * Adds one face and chains to the next. With five ids, indexes 0 to 3 each add index+1 when
   * their scale-up settles, and index 4 calls showFromJackPhotos.
   */
  void addFaceView(final int headDrawableIndex) {
    ImageView faceView = new ImageView(getContext());
    faceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    faceView.setPadding(facePadding, 0, facePadding, 0);
    faceView.setImageResource(tutorialHeadIds[headDrawableIndex]);
    // Re-targets the shared listener so spring updates scale only the newest face, while earlier
    // faces stay at the scale they reached.
    addFaceListener.setFaceView(faceView);
    // Scaled to 0 before being added, so the face first appears at zero size instead of full size.
    applyScale(faceView, 0f);
    facesContainer.addView(faceView);
    addFaceListener.setCallback(new SimpleChainableSpringListener.ChainableSpringAnimationCallback() {
      @Override
      public final void onChainTriggered() {
        if (headDrawableIndex < tutorialHeadIds.length - 1) {
          addFaceView(headDrawableIndex + 1);
        } else {
          showFromJackPhotos();
        }
      }
    });
    // The previous face left the spring resting at 1. Resetting to 0 first makes setEndValue(1)
    // run a new animation and produce a new rest event.
    addFaceSpring.setCurrentValue(0);
    addFaceSpring.setEndValue(1);
  }

  void showFromJackPhotos() {
    // A measured height of 0 means no layout pass has happened yet, so the animation waits for one
    // and the listener removes itself after running.
    if (fromJackPhotos.getMeasuredHeight() == 0) {
        fromJackPhotos.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              animateFromJackPhotos();
              fromJackPhotos.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          });
    } else {
      animateFromJackPhotos();
    }
  }

  void animateFromJackPhotos() {
    // Swaps the faint "add a title" hint for the real moment title at the moment the card starts
    // entering.
    addTitleHintView.setVisibility(View.GONE);
    momentTitleView.setVisibility(View.VISIBLE);
    ViewHelper.setTranslationY(fromJackPhotos, fromJackPhotos.getMeasuredHeight());
    fromJackPhotos.setVisibility(View.VISIBLE);
    fromJackCardListener.setCallback(new SimpleChainableSpringListener.ChainableSpringAnimationCallback() {
      @Override
      public final void onChainTriggered() {
        // Waits 750 ms after the card settles before scrolling.
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            showFinalBottomSheet();
          }
        }, 750);
      }
    });
    fromJackCardSpring.setEndValue(1);
  }

  void showFinalBottomSheet() {
    // Once the scroll settles, the same sheet is reused. Its text, button label and click handler
    // are replaced, then it slides up again from below.
    scrollListener.setCallback(new SimpleChainableSpringListener.ChainableSpringAnimationCallback() {
      @Override
      public final void onChainTriggered() {
        bottomSheet.setText(getResources().getString(R.string.sync_tutorial_permalink_bottom_sheet_2_nux_text));
        bottomSheet.setButtonText(getResources().getString(R.string.sync_tutorial_permalink_bottom_sheet_2_button_text));
        bottomSheet.setButtonOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Replacing the enter callback here means this collapse pops back to the sync tab
            // instead of rerunning the face sequence.
            bottomSheetEnterListener.setCallback(new SimpleChainableSpringListener.ChainableSpringAnimationCallback() {
              @Override
              public final void onChainTriggered() {
                popToSyncTab();
              }
            });
            collapseBottomSheet();
            loggingUtil.logTutorialStep(MomentsLoggingUtil.TutorialStep.FIVE);
          }
        });
        showBottomSheet();
      }
    });
    scrollSpring.setEndValue(1);
  }

  void popToSyncTab() {
    // Pops the back stack to the fragment tagged "SyncTabFragment".
    transitionManager.transition(Transition.newBuilder().setType(Transition.Type.POP_TO).setTargetTag("SyncTabFragment").build());
  }

  private void setBottomSheetProgress(float progress) {
    // Offset shrinks linearly with progress. With bottomSheetHeight 200: progress 0 gives 200, 0.5
    // gives 100 and 1 gives 0.
    float translationY = ((1f - progress) * bottomSheetHeight);
    ViewHelper.setTranslationY(bottomSheet, translationY);
  }

  private void setFromJackProgress(float progress) {
    // Start offset is the two photo blocks' combined height minus the scroll view's height. With
    // heights 300 and 500 and a 600 background, that is 200 at progress 0, 100 at 0.5 and 0 at 1.
    float translationY = ((1f - progress) * ( (float) (fromJackPhotos.getHeight() + fromYouPhotos.getHeight() - scrollableBackground.getHeight())));
    ViewHelper.setTranslationY(fromJackPhotos, translationY);
  }

  void scrollToProgress(float progress) {
    // Scrolls down by up to the card's measured height. With 300 px, progress 0.5 gives y 150; the
    // int cast drops any fraction.
    float y = progress * fromJackPhotos.getMeasuredHeight();
    scrollableBackground.scrollTo(0, (int) y);
  }

  private static void applyScale(View faceView, float scale) {
    ViewHelper.setScaleX(faceView, scale);
    ViewHelper.setScaleY(faceView, scale);
  }

  private static <T extends InjectableComponentWithContext> void injectMe(T component) {
    injectMembers(component, component.getContext());
  }

  /**
   * Fills the injected fields by hand from the context's injector. The cast means this only works
   * when instance is a SyncNuxPermalinkFragment.
   */
  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    SyncNuxPermalinkFragment fragment = (SyncNuxPermalinkFragment) instance;
    fragment.springSystem = SpringSystem.getInstance(injector);
    fragment.transitionAnimator = TransitionAnimator.getInstance(injector);
    fragment.transitionManager = TransitionManager.getInstance(injector);
    fragment.loggingUtil = MomentsLoggingUtil.getInstance(injector);
    fragment.stringChooser = StringChooser.getInstance(injector);
  }

  // Slides the bottom sheet in and out
  class BottomSheetEnterSpringListener extends SimpleChainableSpringListener {
    @Override
    public void onSpringUpdate(Spring spring) {
      float progress = (float) spring.getCurrentValue();
      setBottomSheetProgress(progress);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // Fires only when the spring rests near 0, so the callback runs after a collapse and not
      // after the sheet slides in.
      if (spring.currentValueIsApproximately(0) && spring.isAtRest() && callback != null) {
        callback.onChainTriggered();
      }
    }
  }

  class AddFaceSpringListener extends SimpleChainableSpringListener {
    private View faceView;

    public void setFaceView(View view) {
      faceView = view;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      float progress = (float) spring.getCurrentValue();
      scaleViewTo(progress, faceView);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // Fires once the current face has fully scaled up to 1, which adds the next face or starts
      // the card.
      if (spring.currentValueIsApproximately(1) && spring.isAtRest() && callback != null) {
        callback.onChainTriggered();
      }
    }
  }

  class FromJackCardEnteringSpringListener extends SimpleChainableSpringListener {
    @Override
    public void onSpringUpdate(Spring spring) {
      float progress = (float) spring.getCurrentValue();
      setFromJackProgress(progress);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // Fires when the card is fully in place at progress 1, which schedules the final sheet.
      if (spring.currentValueIsApproximately(1) && spring.isAtRest() && callback != null) {
        callback.onChainTriggered();
      }
    }
  }

  class ScrollSpringListener extends SimpleChainableSpringListener {
    @Override
    public void onSpringUpdate(Spring spring) {
      float progress = (float) spring.getCurrentValue();
      scrollToProgress(progress);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // Fires when the scroll reaches its end, which rewrites and re-shows the sheet.
      if (spring.currentValueIsApproximately(1) && spring.isAtRest() && callback != null) {
        callback.onChainTriggered();
      }
    }
  }
}
