package com.facebook.dialtone;

/** Switches the app into and out of dialtone, the free text-only mode of zero-rated networks. */
public interface DialtoneController {
}
