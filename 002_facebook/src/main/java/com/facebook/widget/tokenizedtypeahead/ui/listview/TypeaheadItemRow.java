/*
 * Renders one typeahead dropdown row from a BaseToken: a label, a checkbox, a glyph or URL icon,
 * edit and arrow buttons, and a disabled overlay, all looked up once from the inflated layout in
 * the constructor. bindView sets the visibility of each of these parts from the token on every
 * call. setFIGStyle and setItemAsExpandable adjust sizes, margins and colours after construction,
 * and setFIGStyle returns the row for chaining.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.MarginLayoutParamsCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.R;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.fbui.glyph.GlyphView;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * A custom view for typeahead token
 */
public class TypeaheadItemRow extends CustomViewGroup {

  /**
   * Tag set on rows bound to TAG_EXPANSION tokens so they can be found by tag; other rows get an
   * empty tag.
   */
  public static final String TAG_EXPANSION_VIEW = "TAG_EXPANSION_VIEW";

  private final TextView mTextView;
  private final GlyphView mGlyphView;
  private final FbDraweeView mUrlIcon;
  private final ToggleButton mCheckbox;

  private final ImageView mEditButton;
  private final ImageView mArrowButton;
  private final View mDisabledOverlay;

  public TypeaheadItemRow(Context context) {
    super(context);
    // The layout must be set before the getView lookups below, which read its child views.
    setContentView(R.layout.typeahead_item_row);

    mTextView = (TextView) getView(R.id.label);
    mGlyphView = (GlyphView) getView(R.id.glyph);
    mUrlIcon = (FbDraweeView) getView(R.id.url_icon);
    mCheckbox = (ToggleButton) getView(R.id.is_picked_checkbox);
    mEditButton = (ImageView) getView(R.id.edit_button);
    mArrowButton = (ImageView) getView(R.id.right_arrow);
    mDisabledOverlay = getView(R.id.disabled_overlay);
  }

  public TypeaheadItemRow setFIGStyle() {
    TypedValue textColor = new TypedValue();
    Resources res = getResources();
    Resources.Theme theme = getContext().getTheme();
    // Resolves the theme's text colour attribute with references followed, so textColor.data is
    // used below as the colour value.
    theme.resolveAttribute(
        R.attr.tokenizedTypeaheadItemTextColor,
        textColor,
        true);

    setCheckboxBackground(R.drawable.checkmark_blue);

    // Reset margins
    RelativeLayout.LayoutParams checkboxLayoutParams =
        (RelativeLayout.LayoutParams) mCheckbox.getLayoutParams();
    // setMargins fills all four sides, then the compat calls set start and end so those also apply
    // in right-to-left layouts.
    checkboxLayoutParams.setMargins(
        res.getDimensionPixelSize(
          R.dimen.tokenizedtypeahead_fig_check_margin_start),
        res.getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_margin_y),
        res.getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_margin_end),
        res.getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_margin_y));
    MarginLayoutParamsCompat.setMarginStart(
        checkboxLayoutParams,
        res.getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_margin_start));
    MarginLayoutParamsCompat.setMarginEnd(
        checkboxLayoutParams,
        res.getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_margin_end));
    checkboxLayoutParams.width =
        res.getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_size);
    checkboxLayoutParams.height =
        res.getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_size);
    // The changed params are set back so the checkbox is laid out again with them.
    mCheckbox.setLayoutParams(checkboxLayoutParams);

    int padding = res.getDimensionPixelSize(
        R.dimen.tokenizedtypeahead_fig_icon_margin);

    mUrlIcon.setPadding(padding, padding, padding, padding);
    mGlyphView.setPadding(padding, padding, padding, padding);

    RelativeLayout.LayoutParams textViewLayoutParams =
        (RelativeLayout.LayoutParams) mTextView.getLayoutParams();

    textViewLayoutParams.setMargins(
        0,
        0,
        res.getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_text_right_margin),
        0);

    // setTextSize with one argument reads its value in scaled-pixel units.
    mTextView.setTextSize(
        SizeUtil.getDimensionPixelSize(res, R.dimen.fbui_text_size_medium));

    mTextView.setTextColor(textColor.data);

    // Swaps the regular divider for the FIG divider.
    findViewById(R.id.divider).setVisibility(View.GONE);
    findViewById(R.id.divider_fig).setVisibility(View.VISIBLE);
    return this;
  }

  public void setCheckboxBackground(int id) {
    mCheckbox.setBackgroundResource(id);
  }

  public void setItemAsExpandable() {
    mArrowButton.setVisibility(View.VISIBLE);
    Resources res = getResources();
    RelativeLayout.LayoutParams textViewLayoutParams =
        (RelativeLayout.LayoutParams) mTextView.getLayoutParams();
    // Only the end margin changes, leaving room for the arrow; bindView later sets the arrow's
    // visibility from the token, so binding after this call can hide it again.
    MarginLayoutParamsCompat.setMarginEnd(
        textViewLayoutParams,
        res.getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_text_right_margin_with_arrow));
  }

  public void bindView(final BaseToken token, boolean isSelected) {
    if (!token.isEnabled()) {
      // Change item to disabled view
      mDisabledOverlay.setVisibility(View.VISIBLE);
      setEnabled(false);
    } else {
      // Change item to enabled view
      mDisabledOverlay.setVisibility(View.GONE);
      setEnabled(true);
    }

    mTextView.setText(token.getDisplayText());

    if (token.hasCheckbox()) {
      // Disabled tokens always show as checked, whatever isSelected is.
      mCheckbox.setChecked(isSelected || !token.isEnabled());
      mCheckbox.setVisibility(View.VISIBLE);
    } else {
      // The checkbox is hidden here and shown again above when a recycled row binds a token
      // that has a checkbox.
      mCheckbox.setVisibility(View.GONE);
    }

    if (token.isEditable()) {
      mEditButton.setVisibility(View.VISIBLE);
      // The edit and arrow listeners capture this token, so they act on the token last bound.
      mEditButton.setOnClickListener(new TypeaheadItemRow$1(this, token));
    }

    mArrowButton.setOnClickListener(new TypeaheadItemRow$2(this, token));

    // An empty display text shows only the arrow; otherwise the arrow is hidden and the edit
    // button follows isEditable.
    if (StringUtil.isEmpty(token.getDisplayText())) {
      mArrowButton.setVisibility(View.VISIBLE);
      mEditButton.setVisibility(View.GONE);
    } else {
      mArrowButton.setVisibility(View.GONE);

      // Show the edit button for editable tokens
      if (token.isEditable()) {
        mEditButton.setVisibility(View.VISIBLE);
      } else {
        mEditButton.setVisibility(View.GONE);
      }
    }

    // Show the token glyph if it is set, otherwise the drop down icon
    // from its resource ID, its URL or its bitmap.
    if (token.getTokenGlyphId() > 0) {
      mGlyphView.setImageDrawable(getResources().getDrawable(token.getTokenGlyphId()));
      mGlyphView.setVisibility(View.VISIBLE);
      mUrlIcon.setVisibility(View.GONE);
    } else if (token.getDropDownIconId() > 0 || (token.getDropdownIconUrl() == null)) {
      if (token.getDropDownIconId() > 0) {
        mGlyphView.setImageResource(token.getDropDownIconId());
      } else {
        mGlyphView.setBackgroundDrawable(
            new BitmapDrawable(getResources(), token.getDropdownBitmap()));
      }
      mUrlIcon.setVisibility(View.GONE);
      mGlyphView.setVisibility(View.VISIBLE);
    } else {
      mUrlIcon.setImageURI(Uri.parse(token.getDropdownIconUrl()));
      mUrlIcon.setVisibility(View.VISIBLE);
      mGlyphView.setVisibility(View.GONE);
    }

    // Colour is applied only to a visible glyph and only for a positive colour resource id.
    if (token.getTokenGlyphColorId() > 0 && mGlyphView.getVisibility() == View.VISIBLE) {
      mGlyphView.setGlyphColor(getResources().getColor(token.getTokenGlyphColorId()));
    }

    // Tag all tag expansion views
    if (token.type == BaseToken.Type.TAG_EXPANSION) {
      setTag(TAG_EXPANSION_VIEW);
    } else {
      // The empty string clears an expansion tag left on a recycled row.
      setTag("");
    }
  }
}
