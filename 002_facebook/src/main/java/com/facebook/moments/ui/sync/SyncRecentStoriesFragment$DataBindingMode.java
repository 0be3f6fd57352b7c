/*
 * Enumerates two data binding modes: REGULAR and WAIT_FOR_MUTATION.
 */
package com.facebook.moments.ui.sync;

public enum SyncRecentStoriesFragment$DataBindingMode {
    REGULAR,
    WAIT_FOR_MUTATION
}
