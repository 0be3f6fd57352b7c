/*
 * Builds the tooltip content for a picked person's avatar. It holds the name and the delete
 * listener so that both can be set before the view exists, and applies them when createContentView
 * inflates the view.
 */
package com.facebook.moments.ui.peoplepicker;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.instagram.ui.popupwindow.PopupWindowDelegate;

import javax.annotation.Nullable;

/**
 * The tooltip over a picked person's avatar: the person's first name and a button that removes
 * the person.
 */
class AvatarTooltipDelegate implements PopupWindowDelegate {
  private final LayoutInflater inflater;
  @Nullable private String name;
  @Nullable private View.OnClickListener deleteClickListener;
  @Nullable private TextView nameText;

  AvatarTooltipDelegate(LayoutInflater inflater, Resources resources) {
    this.inflater = inflater;
  }

  public final void setName(String name) {
    this.name = name;
    // Before createContentView has run there is no text view, so the stored name is applied later.
    // After that, the shown name changes in place.
    if (nameText != null) {
      nameText.setText(name);
    }
  }

  public final void setOnDeleteClickListener(View.OnClickListener listener) {
    deleteClickListener = listener;
  }

  @Override
  public View createContentView() {
    View view = inflater.inflate(R.layout.avartar_tooltip_view, null);
    nameText = (TextView) view.findViewById(R.id.text_view);
    nameText.setText(name);
    // The listener is attached only here, so it must be set before the view is created to take
    // effect.
    view.findViewById(R.id.remove_member_button).setOnClickListener(deleteClickListener);
    return view;
  }
}
