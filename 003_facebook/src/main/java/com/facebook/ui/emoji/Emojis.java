package com.facebook.ui.emoji;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * The emoji the app can draw: one for each emoji drawable, named {@code emoji_<code point>_32} or
 * {@code emoji_<first>_<second>_32} in hex, and the text emoticons that stand for some of them.
 */
public class Emojis {
  /**
   * Both groups are hex code points. For example, emoji_abc_32 gives (0xabc, 0), and
   * emoji_abc_def_32 gives (0xabc, 0xdef).
   */
  private static final Pattern DRAWABLE_NAME =
      Pattern.compile("emoji_([0-9a-f]+)(?:_([0-9a-f]+))?_32");
  /**
   * Each emoticon maps to a single code point in hex. An emoticon without a matching drawable is
   * left out of both byText and the pattern.
   */
  private static final String[][] EMOTICONS = {
      {":)", "1f60a"}, {":(", "1f61e"}, {":D", "1f603"}, {";)", "1f609"}, {":P", "1f61c"},
      {"<3", "2764"},
  };

  private static volatile Emojis instance;

  private final Map<Long, Emoji> byCodePoints = new HashMap<Long, Emoji>();
  private final Map<String, Emoji> byText = new HashMap<String, Emoji>();
  private final Pattern emojiPattern;

  public static Emojis getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (Emojis.class) {
        if (instance == null) {
          instance = new Emojis();
        }
      }
    }
    return instance;
  }

  @SuppressWarnings("unchecked")
  public static Lazy<Emojis> getLazy(InjectorLike injector) {
    return new Provider_Emojis__com_facebook_ui_emoji_Emojis__INJECTED_BY_TemplateInjector(injector);
  }

  Emojis() {
    // The generated resource class is scanned by reflection, so any drawable with a matching name
    // becomes an emoji.
    for (Field field : R.drawable.class.getFields()) {
      Matcher m = DRAWABLE_NAME.matcher(field.getName());
      if (!m.matches()) {
        continue;
      }
      int first = Integer.parseInt(m.group(1), 16);
      int second = m.group(2) == null ? 0 : Integer.parseInt(m.group(2), 16);
      try {
        // A later field with the same code points replaces an earlier one.
        byCodePoints.put(key(first, second), new Emoji(field.getInt(null), first, second));
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    StringBuilder alternatives = new StringBuilder();
    for (String[] emoticon : EMOTICONS) {
      Emoji emoji = byCodePoints.get(key(Integer.parseInt(emoticon[1], 16), 0));
      if (emoji != null) {
        byText.put(emoticon[0], emoji);
        // The emoticon is quoted so that characters like ')' match literally.
        alternatives.append(alternatives.length() == 0 ? "" : "|").append(Pattern.quote(emoticon[0]));
      }
    }
    // An emoticon matches only between whitespace or the text's ends. The leading whitespace is
    // part of the match, which is why group 1 holds the emoticon.
    emojiPattern = Pattern.compile("(?:^|\\s)(" + alternatives + ")(?=\\s|$)");
  }

  private static long key(int first, int second) {
    // The first code point fills the high 32 bits and the second the low 32. The mask stops sign
    // extension from overwriting the first. Example: (0xabc, 0xdef) gives 0x00000abc00000def.
    return ((long) first << 32) | (second & 0xffffffffL);
  }

  /**
   * The emoji the two code points start with: the pair when it is one emoji, else the first code
   * point alone; null when neither is an emoji.
   */
  @Nullable
  public Emoji findEmoji(int codePoint1, int codePoint2) {
    // The pair is tried first, so a two-code-point emoji wins over its first code point alone.
    Emoji pair = codePoint2 == 0 ? null : byCodePoints.get(key(codePoint1, codePoint2));
    return pair != null ? pair : byCodePoints.get(key(codePoint1, 0));
  }

  /** Finds emoticons standing alone in a text; group 1 is the emoticon. */
  public Pattern getEmojiPattern() {
    return emojiPattern;
  }

  @Nullable
  public Emoji findEmojiByText(String text) {
    return byText.get(text);
  }
}
