/*
 * Single-line EditText that forwards to an optional SearchView.OnQueryTextListener. Every text
 * change, typed or set in code, is passed on after it is applied, and the keyboard's search action
 * is passed on as a submit of the current text. The listener can be set or cleared at any time;
 * with none set, changes are dropped and the search action is left to the field's default
 * handling.
 */
package com.facebook.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * A one-line text field for a search query: its listener hears each change of the query and its
 * submission from the keyboard.
 */
public class SearchEditText extends EditText {
  @Nullable private SearchView.OnQueryTextListener onQueryTextListener;

  public SearchEditText(Context context) {
    this(context, null);
  }

  public SearchEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSingleLine(true);
    // Makes the keyboard offer a search action, the one action id onEditorAction below reacts to.
    setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (onQueryTextListener != null) {
          onQueryTextListener.onQueryTextChange(s.toString());
        }
      }
    });
    setOnEditorActionListener(new OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns false when the action is not search, no listener is set or the listener declines
        // the submit, so the field then handles the action itself.
        return actionId == EditorInfo.IME_ACTION_SEARCH
            && onQueryTextListener != null
            && onQueryTextListener.onQueryTextSubmit(getText().toString());
      }
    });
  }

  public void setOnQueryTextListener(@Nullable SearchView.OnQueryTextListener listener) {
    this.onQueryTextListener = listener;
  }
}
