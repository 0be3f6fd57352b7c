/*
 * Callback with one method, handed an untyped object that implementers must cast.
 */
package com.facebook.moments.ui;

public interface FolderCardActionListener {

  void onCardAction(Object object);

}
