package com.facebook.widget.tokenizedtypeahead;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import com.facebook.R;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A text field that shows the picked tokens as chips, followed by the text the user types to
 * find more.
 */
public class TokenizedAutoCompleteTextView extends AutoCompleteTextView {
  private boolean hideSoftKeyboardOnBackButton;

  public TokenizedAutoCompleteTextView(Context context) {
    super(context);
  }

  public TokenizedAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TokenizedAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setHideSoftKeyboardOnBackButton(boolean hide) {
    hideSoftKeyboardOnBackButton = hide;
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    // Acts only on key up and returns true, so back hides the keyboard and drops focus rather than
    // reaching the activity.
    if (hideSoftKeyboardOnBackButton
        && keyCode == KeyEvent.KEYCODE_BACK
        && event.getAction() == KeyEvent.ACTION_UP) {
      InputMethodManager inputMethodManager =
          (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
      clearFocus();
      return true;
    }
    return super.onKeyPreIme(keyCode, event);
  }

  /** Adds the token after the picked ones, before the text the user is typing. */
  public void addPickedToken(BaseToken token) {
    Editable text = getText();
    // Inserts after the last token rather than at the cursor, so the typed search text always
    // stays after the tokens.
    int start = getPickedTokensEnd();
    String tokenText = TokenPickerEditableUtil.getTokenText(token);
    text.insert(start, tokenText);
    // With EXCLUSIVE_EXCLUSIVE, text typed right before or after the token does not join its span.
    text.setSpan(createTokenSpan(token), start, start + tokenText.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /**
   * Removes the picked token equal to the given one, and with clearUserEnteredText the text the
   * user typed as well.
   */
  public void removeUnpickedToken(BaseToken token, boolean clearUserEnteredText) {
    Editable text = getText();
    for (TokenSpan span : getPickedTokenSpans()) {
      if (span.getToken().equals(token)) {
        // Positions are read again for each span, so deleting an earlier match does not throw off
        // later ones.
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        text.removeSpan(span);
        text.delete(start, end);
      }
    }
    if (clearUserEnteredText) {
      // Everything after the last token is the user's text; with no tokens, that is the whole
      // field.
      text.delete(getPickedTokensEnd(), text.length());
    }
  }

  /** The picked tokens' spans, in the order they stand in the field. */
  public TokenSpan[] getPickedTokenSpans() {
    final Editable text = getText();
    TokenSpan[] spans = text.getSpans(0, text.length(), TokenSpan.class);
    Arrays.sort(spans, new Comparator<TokenSpan>() {
      @Override
      public int compare(TokenSpan a, TokenSpan b) {
        // Both offsets are non-negative, so the subtraction cannot overflow.
        return text.getSpanStart(a) - text.getSpanStart(b);
      }
    });
    return spans;
  }

  /** The text the user typed: the field's text without the picked tokens, trimmed. */
  public String getUserEnteredPlainText() {
    Editable text = getText();
    StringBuilder plain = new StringBuilder();
    int position = 0;
    for (TokenSpan span : getPickedTokenSpans()) {
      // Keeps only the text between tokens. For example, token "Ann" followed by " Bo" gives "
      // Bo", then "Bo" after trimming.
      plain.append(text, position, text.getSpanStart(span));
      position = text.getSpanEnd(span);
    }
    plain.append(text, position, text.length());
    return plain.toString().trim();
  }

  private int getPickedTokensEnd() {
    int end = 0;
    Editable text = getText();
    for (TokenSpan span : getPickedTokenSpans()) {
      // Stays 0 when no token is picked, so insertion starts at the front.
      end = Math.max(end, text.getSpanEnd(span));
    }
    return end;
  }

  private TokenSpan createTokenSpan(BaseToken token) {
    Resources resources = getResources();
    // The width inside the padding bounds how wide a token span may draw.
    int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    if (availableWidth <= 0) {
      // Not laid out yet: a token may be as wide as the screen.
      availableWidth = resources.getDisplayMetrics().widthPixels;
    }
    return new TokenSpan(
        token,
        getPaint(),
        resources,
        null,
        null,
        availableWidth,
        resources.getDimensionPixelSize(R.dimen.tokenizedtypeahead_span_margin_x),
        resources.getDimensionPixelSize(R.dimen.tokenizedtypeahead_span_margin_y),
        resources.getDimensionPixelSize(R.dimen.tokenizedtypeahead_icon_margin_x),
        false);
  }
}
