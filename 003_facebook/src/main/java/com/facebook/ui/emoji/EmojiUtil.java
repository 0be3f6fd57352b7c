/*
 * Turns emoji in an Editable into EmojiSpan image spans, and getInstance hands out one instance
 * per context. setEmojiSpans builds a span config and passes it to applyEmojiSpans. That method
 * walks the text one or two code points at a time: EmojiCodePointFilter screens each pair, and
 * Emojis finds the match. If the config asks for it, applyRegexEmojiSpans then also converts text
 * that matches the Emojis pattern. createEmojiSpan chooses each drawable and sizes it.
 */
package com.facebook.ui.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.SizeUtil;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The purpose of this class is to provide string manipulations involving emoji.
 */
@ContextScoped
public class EmojiUtil {
  /**
   * Resolved through get() only when spans are applied, so building this object does not create
   * Emojis.
   */
  private final Lazy<Emojis> emojis;
  private final EmojiCodePointFilter emojiCodePointFilter;
  private final Resources resources;
  /**
   * May be null; createEmojiSpan then always uses the standard resource from Emoji.
   */
  @Nullable private final BigEmojis bigEmojis;

  // Instance used when the context has no property bag to hold it
  private static EmojiUtil sharedInstance;
  // Lock and property bag key for the context scoped instance
  private static volatile Object instanceLock;

  private static EmojiUtil create(InjectorLike injector) {
    return new EmojiUtil(
        Emojis.getLazy(injector),
        EmojiCodePointFilter.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        BigEmojisMethodAutoProvider.getInstance());
  }

  /**
   * Fails with ProvisioningException when the injector has no scope context. The pushed scope-set
   * state is restored in the finally block on every exit path, including that throw.
   */
  public static EmojiUtil getInstance(InjectorLike injector) {
    ScopeSet scopeSet = ScopeSet.get();
    byte oldScopeSet = scopeSet.push((byte) 8);

    try {
      Context contextScopedContext = injector.getInjector().getScopeContext().getContext();

      if (contextScopedContext == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);

      EmojiUtil instance;
      PropertyBag contextScopedObject = ContextScope.getPropertyBag(contextScopedContext);

      // instanceLock is both the monitor and the property-bag key. A context with a bag caches its
      // own instance there; contexts without one share the static sharedInstance.
      synchronized (instanceLock) {
        if (contextScopedObject != null) {
          instance = (EmojiUtil) contextScopedObject.getProperty(instanceLock);
        } else {
          instance = sharedInstance;
        }

        if (instance == null) {
          InjectorThreadStack injectorThreadStack =
              injector.getInjector().getInjectorThreadStack();

          // Construction runs inside the context scope so that context-scoped dependencies resolve
          // against this context. The finally block leaves the scope even if create throws.
          contextScope.enterScope(contextScopedContext, injectorThreadStack);
          try {
            instance = create(injectorThreadStack.getCurrentInjector());
          } finally {
            contextScope.exitScope(injectorThreadStack);
          }

          if (contextScopedObject != null) {
            contextScopedObject.setProperty(instanceLock, instance);
          } else {
            sharedInstance = instance;
          }
        }
      }

      return instance;
    } finally {
      scopeSet.restoreState(oldScopeSet);
    }
  }

  static {
    // Runs during class initialization, before any static method can run, so getInstance never
    // synchronizes on null.
    instanceLock = new Object();
  }

  @Inject
  EmojiUtil(
      Lazy<Emojis> emojis,
      EmojiCodePointFilter emojiCodePointFilter,
      Resources resources,
      @Nullable BigEmojis bigEmojis) {
    this.emojis = emojis;
    this.emojiCodePointFilter = emojiCodePointFilter;
    this.resources = resources;
    this.bigEmojis = bigEmojis;
  }

  public final void setEmojiSpans(Editable editable, int textSize) {
    // Only textSize is set here; start, length, scaleToTextSize and usePattern keep whatever the
    // config class gives them.
    EmojiUtil$EmojiSpanConfig emojiSpanConfig = new EmojiUtil$EmojiSpanConfig((byte) 0);
    emojiSpanConfig.textSize = textSize;
    applyEmojiSpans(editable, emojiSpanConfig);
  }

  private void applyEmojiSpans(
      Editable editable,
      EmojiUtil$EmojiSpanConfig spanConfig) {
    // A length of -1 means scan from start to the end of the text.
    final int max = spanConfig.length == -1
        ? editable.length()
        : spanConfig.start + spanConfig.length;
    int codepoint1 = 0;
    int codepoint2;
    if (spanConfig.start < max) {
      codepoint1 = Character.codePointAt(editable, spanConfig.start);
    }
    int i = spanConfig.start;
    while (i < max) {
      codepoint2 = 0;

      final int width1 = Character.charCount(codepoint1);

      // Looks ahead at the next code point; it stays 0 when nothing follows.
      if (i + width1 < editable.length()) {
        codepoint2 = Character.codePointAt(editable, i + width1);
      }
      int displayWidth = width1;

      if (emojiCodePointFilter.mayBeEmoji(codepoint1, codepoint2)) {
        final Emoji emojiFound = emojis.get().findEmoji(codepoint1, codepoint2);

        if (emojiFound != null) {
          // For a two-code-point emoji the span covers both code points, and the lookahead moves
          // past the second one. For example, two supplementary code points of two chars each give
          // displayWidth 4, so the span covers [i, i+4) and the next code point is read at i+4.
          if (emojiFound.getSecondCodePoint() != 0) {
            // In case of a double codepoint, we will need to walk forward again
            displayWidth = Character.charCount(emojiFound.getFirstCodePoint())
                + Character.charCount(emojiFound.getSecondCodePoint());
            if (i + displayWidth < editable.length()) {
              codepoint2 = Character.codePointAt(editable, i + displayWidth);
            }
          }

          final EmojiSpan emojiSpan =
              createEmojiSpan(emojiFound, spanConfig.textSize, spanConfig.scaleToTextSize);
          editable.setSpan(emojiSpan, i, i + displayWidth, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }

      // The lookahead becomes the next current code point, so each position is read only once.
      codepoint1 = codepoint2;
      i = i + displayWidth;
    }

    if (spanConfig.usePattern) {
      applyRegexEmojiSpans(editable, spanConfig);
    }
  }

  private void applyRegexEmojiSpans(
      Editable editable,
      EmojiUtil$EmojiSpanConfig emojiSpanConfig) {
    Pattern emojiRegex = emojis.get().getEmojiPattern();

    Matcher matcher = emojiRegex.matcher(editable);

    int count = 0;

    // At most 40 matches are examined. A span covers only group 1 of a match, and only when
    // findEmojiByText resolves that group's text.
    while (matcher.find() && count < 40) {
    	count++;
    	Emoji emojiFound = emojis.get().findEmojiByText(matcher.group(1));
    	if (emojiFound != null) {
    		EmojiSpan emojiSpan = createEmojiSpan(emojiFound, emojiSpanConfig.textSize,
    		        emojiSpanConfig.scaleToTextSize);
    		editable.setSpan(emojiSpan, matcher.start(1), matcher.end(1), Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	}
    }
  }

  private EmojiSpan createEmojiSpan(Emoji emoji, int textSize, boolean useLinkColor) {
    // Pick the drawable; its intrinsic size gives the span's bounds
    BitmapDrawable bmp = null;
    // The big-emoji drawable is used only when bigEmojis exists and useLinkColor is false. A big
    // resource id of 0 falls back to the emoji's standard resource.
    if (useLinkColor || bigEmojis == null) {
      bmp = (BitmapDrawable) resources.getDrawable(emoji.getResourceId());
    } else {
      int bigEmojiResourceId = bigEmojis.getResourceId(emoji);
      if (bigEmojiResourceId == 0) {
        bigEmojiResourceId = emoji.getResourceId();
      }
      bmp = (BitmapDrawable) resources.getDrawable(bigEmojiResourceId);
    }

    int width = bmp.getIntrinsicWidth();
    int height = bmp.getIntrinsicHeight();

    if (useLinkColor) {
      // scale the drawable to the text size, relative to 16
      int targetWidth = SizeUtil.dpToPixels(resources, 16.0F);
      // Scales the intrinsic size by textSize relative to 16dp in pixels, multiplying before the
      // integer division. For example, if 16dp is 32px, a 64px bitmap at textSize 48 becomes
      // 64*48/32 = 96px.
      width = width * textSize / targetWidth;
      height = height * textSize / targetWidth;
    }

    bmp.setBounds(0, 0, width, height);
    EmojiSpan emojiSpan = new EmojiSpan(bmp);
    return emojiSpan;
  }
}
