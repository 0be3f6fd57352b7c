/*
 * Supplies locale-aware date formats through a lazily created, process-wide instance. getInstance
 * builds that instance once under a class lock, inside the injector's singleton scope. The
 * instance then creates a medium date format on first use, and derives a month-and-day format from
 * a clone of it.
 */
package com.facebook.common.i18n;

import android.annotation.TargetApi;
import android.os.Build;

import com.facebook.common.locale.LocaleMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BasicDateTimeFormat {
    private static volatile BasicDateTimeFormat instance;
    /**
     * Evaluated once at class initialization, so the device check never runs again.
     */
    private static final boolean bestPatternSupported = isBestPatternSupported();
    private final Lazy<Locale> locale;
    private volatile DateFormat mediumDateFormat;
    private volatile SimpleDateFormat monthDayFormat;

    private static BasicDateTimeFormat createInstance(InjectorLike injectorLike) {
        return new BasicDateTimeFormat(LocaleMethodAutoProvider.getLazy(injectorLike));
    }

    public static BasicDateTimeFormat getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (BasicDateTimeFormat.class) {
                if (instance == null) {
                    // With a null injector and no instance yet, nothing is created and null is
                    // returned.
                    if (injectorLike != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte savedState = scopeSet.save();
                        try {
                            InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                            try {
                                instance = createInstance(injectorLike.getApplicationInjector());
                            } finally {
                                // The exit and restore steps run in finally blocks, so a failing
                                // constructor still leaves the scope state as it was.
                                SingletonScope.exitScope(enterScope);
                            }
                        } finally {
                            scopeSet.restoreState(savedState);
                        }
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public BasicDateTimeFormat(Lazy<Locale> lazy) {
        this.locale = lazy;
    }

    private DateFormat getMediumDateFormat() {
        if (this.mediumDateFormat == null) {
            // 2 is DateFormat.MEDIUM. There is no lock here, so two threads may each build one,
            // and the last write is kept.
            this.mediumDateFormat = DateFormat.getDateInstance(2, this.locale.get());
        }
        return this.mediumDateFormat;
    }

    public final SimpleDateFormat getMonthDayFormat() {
        if (this.monthDayFormat == null) {
            // Cloning keeps the pattern change off the cached medium format. When best patterns
            // are unsupported, the clone keeps the medium pattern unchanged.
            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) getMediumDateFormat().clone();
            applyBestPattern(simpleDateFormat, "MMMd", this.locale.get());
            this.monthDayFormat = simpleDateFormat;
        }
        return this.monthDayFormat;
    }

    @TargetApi(18)
    private static void applyBestPattern(SimpleDateFormat simpleDateFormat, String skeleton, Locale locale) {
        if (bestPatternSupported) {
            simpleDateFormat.applyPattern(android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton));
        }
    }

    // Needs API 18, except Samsung SM-N900 models on API 18.
    private static boolean isBestPatternSupported() {
        // For example, SDK 17 gives false and SDK 19 gives true. SDK 18 gives false only when both
        // the manufacturer and model checks match, compared after uppercasing.
        return Build.VERSION.SDK_INT >= 18 && (Build.VERSION.SDK_INT != 18 || !Build.MANUFACTURER.toUpperCase(Locale.getDefault()).equals("SAMSUNG") || !Build.MODEL.toUpperCase(Locale.getDefault()).startsWith("SM-N900"));
    }
}
