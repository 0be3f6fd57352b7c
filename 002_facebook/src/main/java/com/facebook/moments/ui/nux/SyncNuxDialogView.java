/*
 * Hosts a two-page nux in a swipeable pager with a dot indicator and two buttons: Cancel, hidden
 * on page 0, and Next, which reads OK on page 1. Next moves from page 0 to page 1, and on page 1
 * hands the click to the listener given through setDoneClickListener. The inner adapter builds
 * both pages on demand and gives the second page the photo list for its invite preview. It also
 * makes the two pages' text blocks the same height.
 */
package com.facebook.moments.ui.nux;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.moments.common.ViewUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.CustomViewPager;
import com.facebook.widget.viewpageindicator.CirclePageIndicator;
import com.google.common.collect.ImmutableList;

public class SyncNuxDialogView extends CustomLinearLayout {
  FbTextView nextButton;
  FbTextView cancelButton;
  CustomViewPager viewPager;
  private CirclePageIndicator pageIndicator;
  private NuxViewPagerAdapter pagerAdapter;

  OnClickListener doneClickListener;

  /**
   * Read by the adapter only when page 1 is instantiated; the public constructor sets it after
   * init() has already attached the adapter.
   */
  ImmutableList<SyncXPlatPhoto> photos;

  public SyncNuxDialogView(Context context, ImmutableList<SyncXPlatPhoto> photos) {
    this(context);
    this.photos = photos;
  }

  private SyncNuxDialogView(Context context) {
    super(context, null, 0);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
    setContentView(R.layout.sync_nux_dialog_view);

    viewPager = (CustomViewPager) findViewById(R.id.view_pager);
    pageIndicator = (CirclePageIndicator) findViewById(R.id.view_page_indicator);

    pagerAdapter = new NuxViewPagerAdapter(this);
    viewPager.setAdapter(pagerAdapter);

    pageIndicator.setViewPager(viewPager);

    // button1 serves as Cancel and stays hidden while page 0 is showing; SyncNuxUtil attaches its
    // click handler by looking up the same id.
    cancelButton = (FbTextView) findViewById(R.id.button1);
    cancelButton.setVisibility(GONE);

    nextButton = (FbTextView) findViewById(R.id.button2);

    nextButton.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        int currentPosition = viewPager.getCurrentItem();
        // On page 1 the click ends the nux through doneClickListener, and with no listener it does
        // nothing; from page 0 (or below) it moves one page on, e.g. 0 becomes 1, and shows
        // Cancel.
        if (currentPosition == 1 && doneClickListener != null) {
          doneClickListener.onClick(v);
        } else if (currentPosition <= 0) {
          viewPager.setCurrentItem(++currentPosition);
          cancelButton.setVisibility(VISIBLE);
        }
      }
    });

    // Keeps the Next button's text and Cancel's visibility tied to the selected page, so a swipe
    // updates them the same way a Next click does.
    pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      public void onPageSelected(int pos) {
        if (pos == 1) {
          nextButton.setText(R.string.sync_nux_ok_button);
          cancelButton.setVisibility(VISIBLE);
        } else {
          nextButton.setText(R.string.sync_nux_next_button);
          cancelButton.setVisibility(GONE);
        }
      }

      public void onPageScrollStateChanged(int state) {}


    });
  }

  public void setDoneClickListener(OnClickListener listener) {
    doneClickListener = listener;
  }

  /**
   * True locks the pager on page 1 without animation, turns off swiping and hides the dots, giving
   * a one-page dialog; false returns to page 0 with swiping and dots.
   */
  public void setShowMessengerInviteNuxOnly(boolean showMessengerInviteNuxOnly) {
    if (showMessengerInviteNuxOnly) {
      viewPager.setIsSwipingEnabled(false);
      viewPager.setCurrentItem(1, false);
      pageIndicator.setVisibility(GONE);
    }
    else {
      viewPager.setIsSwipingEnabled(true);
      viewPager.setCurrentItem(0, false);
      pageIndicator.setVisibility(VISIBLE);
    }
  }

  /**
   * Builds the two pages lazily and keeps their text containers, so each page's layout listener
   * can match its height to the other page's.
   */
  class NuxViewPagerAdapter extends PagerAdapter {
    final SyncNuxDialogView dialogView;

    LinearLayout page1Container;
    LinearLayout page2Container;

    private NuxViewPagerAdapter(SyncNuxDialogView dialogView) {
      this.dialogView = dialogView;
    }

    @Override
    public final int getCount() {
      // Fixed at two; instantiateItem throws for any other position.
      return 2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
      // Each page view is its own key object, since instantiateItem returns the view it added.
      return view == o;
    }

    @Override
    public final Object instantiateItem(ViewGroup parent, final int position) {
      dialogView.getResources();
      SyncNuxPage page;
      switch (position) {
        case 0:
          page = new SyncNuxPage(dialogView.getContext(),
              R.layout.sync_nux_page_1_content,
              dialogView.getResources().getString(R.string.sync_nux_page_1_title),
              dialogView.getResources().getString(R.string.sync_nux_page_1_body));
          // The listener waits for a nonzero height, removes itself so the sync runs once, then
          // matches page 2; if page 2 is not built yet, syncHeights returns and page 2's own
          // listener syncs later.
          page1Container = page.getTextContainer();
          page1Container.getViewTreeObserver().addOnGlobalLayoutListener(
              new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                  if (page1Container.getHeight() != 0) {
                    ViewUtils.removeOnGlobalLayoutListener(page1Container, this);
                    syncHeights(page1Container, page2Container);
                  }
                }
              }
          );
          break;
        case 1:
          page = new SyncNuxPage(dialogView.getContext(),
              R.layout.sync_nux_page_2_content,
              dialogView.getResources().getString(R.string.sync_nux_page_2_title),
              dialogView.getResources().getString(R.string.sync_nux_page_2_body));
          MessengerInvitePreview messengerInvitePreview =
              (MessengerInvitePreview) page.findViewById(R.id.messenger_invite_preview);
          // Uses the dialog's photo list, so that list must be set before this page is built.
          messengerInvitePreview.setPhotos(photos);
          page2Container = page.getTextContainer();
          page2Container.getViewTreeObserver().addOnGlobalLayoutListener(
              new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                  if (page2Container.getHeight() != 0) {
                    ViewUtils.removeOnGlobalLayoutListener(page2Container, this);
                    syncHeights(page2Container, page1Container);
                  }
                }
              });
          break;
        default:
          // This should never happen
          throw new IllegalStateException("Invalid nux page position: " + position);
      }
      parent.addView(page);
      return page;

    }

    // Make the height of 2 views the same
    void syncHeights(View a, View b) {
      // A null here means the other page has not been instantiated yet.
      if (a == null || b == null) {
        return;
      }
      int heightA = a.getHeight();
      int heightB = b.getHeight();
      // do not lay out in the zero height case
      // do not lay out if the heights are already equal
      if (heightA != 0 && heightB != 0 && heightA != heightB) {
        // Grows the shorter view to the taller one's height with new LinearLayout params; e.g. a
        // at 120 and b at 150 gives a a MATCH_PARENT width and a height of 150.
        if (heightA > heightB) {
          b.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              heightA));
        } else {
          a.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              heightB));
        }
      }
    }

    @Override
    public final void destroyItem(ViewGroup parent, int position, Object page) {
      // Detaches the page; a later visit to that position builds a fresh page and registers a new
      // layout listener.
      parent.removeView((View) page);
    }
  }
}
