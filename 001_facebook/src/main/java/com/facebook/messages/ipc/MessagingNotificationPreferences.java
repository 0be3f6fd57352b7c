package com.facebook.messages.ipc;

/** The app's preferences for the notifications that messaging pushes show. */
public interface MessagingNotificationPreferences {
}
