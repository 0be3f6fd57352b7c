/*
 * Checks that EmojiUtil puts one EmojiSpan over each emoji in a spannable string and none on plain
 * text.
 */
package com.facebook.ui.emoji;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiUtilTest {
  @Test
  public void anEmojiGetsOneSpanAndPlainTextNone() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FbInjector.createApplicationInjector(activity);
    EmojiUtil emojiUtil = EmojiUtil.getInstance(FbInjector.get(activity));

    SpannableStringBuilder withEmoji =
        new SpannableStringBuilder("nice \uD83D\uDE0D photo #\u20E3");
    emojiUtil.setEmojiSpans(withEmoji, 30);
    EmojiSpan[] spans = withEmoji.getSpans(0, withEmoji.length(), EmojiSpan.class);
    // Each span covers two UTF-16 chars: the surrogate pair at 5 and 6 after "nice ", and '#' with
    // the char after it at 14 and 15; span ends are exclusive, hence 7 and 16.
    assertEquals(2, spans.length);
    assertEquals(5, withEmoji.getSpanStart(spans[0]));
    assertEquals(7, withEmoji.getSpanEnd(spans[0]));
    assertEquals(14, withEmoji.getSpanStart(spans[1]));
    assertEquals(16, withEmoji.getSpanEnd(spans[1]));

    SpannableStringBuilder plain = new SpannableStringBuilder("nice photo :)");
    emojiUtil.setEmojiSpans(plain, 30);
    // The :) emoticon gets no span.
    assertEquals(0, plain.getSpans(0, plain.length(), EmojiSpan.class).length);
  }
}
