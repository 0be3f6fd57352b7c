package com.facebook.dialtone.activity;

import android.app.Activity;

/**
 * The screen where the user picks between the free, text-only data mode and the full app, which
 * DialtoneActivityListener opens when a selection is due. This app never has one due: its
 * listener's check for a due selection always answers no, so the screen never opens.
 */
public class DialtoneModeSelectionActivity extends Activity {
}
