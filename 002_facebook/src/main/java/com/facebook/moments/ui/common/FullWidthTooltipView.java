/*
 * A horizontal, semi-transparent black tooltip bar that inflates its own layout, lets callers set
 * the message and a click handler for it, and hides itself when its close button is tapped.
 */
package com.facebook.moments.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

public class FullWidthTooltipView extends CustomLinearLayout {
  private FbTextView tooltipTextView;
  private View closeButton;

  public FullWidthTooltipView(Context context) {
    super(context);
    initView();
  }

  public FullWidthTooltipView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  protected FullWidthTooltipView(
      Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * All three constructors run this, so the text view and close button are bound before any setter
   * can be called.
   */
  private void initView() {
    setContentView(R.layout.full_width_tooltip);
    setOrientation(HORIZONTAL);
    setBackgroundColor(getResources().getColor(R.color.black70a));
    tooltipTextView = (FbTextView) findViewById(R.id.full_width_tooltip_text);
    closeButton = findViewById(R.id.full_width_tooltip_close_btn);
    closeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // GONE rather than INVISIBLE, so the bar also stops taking layout space; nothing in this
        // class shows it again.
        setVisibility(View.GONE);
      }
    });
  }

  public void setTooltipText(String text) {
    tooltipTextView.setText(text);
  }

  public void setTooltipClickListener(OnClickListener onClickListener) {
    tooltipTextView.setOnClickListener(onClickListener);
  }
}
