/*
 * Shows a photo's comments and lets the user add one. newInstance stores the photo.
 * onFragmentCreate gets the data manager, builds the adapter for the signed-in user and prepares a
 * listener that refreshes after each sync. onViewCreated wires up the list, its empty view and the
 * send button, then fills the list once. The listener is attached only between onResume and
 * onPause.
 */
package com.facebook.moments.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

/**
 * Lists the comments on a photo and sends new ones.
 */
public class SyncPhotoCommentFragment extends FbFragment {
  SyncDataManager dataManager;
  SyncXPlatPhoto photo;

  private SyncPhotoCommentListAdapter adapter;
  private EditText composerBox;
  private SimpleSyncDataManagerListener dataListener;

  /**
   * refresh and send both read the photo's object UUID, so the photo must be set before the view
   * is created.
   */
  public static SyncPhotoCommentFragment newInstance(SyncXPlatPhoto photo) {
    SyncPhotoCommentFragment fragment = new SyncPhotoCommentFragment();
    fragment.photo = photo;
    return fragment;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(getContext());
    dataManager = SyncDataManager.getInstance(injector);
    // The user's id gets the same prefix that NotificationUtil.isFromUser adds before it compares
    // the id with sender UUIDs.
    adapter = new SyncPhotoCommentListAdapter(getContext(), SyncModelUtils.addFbPrefix(
        String_LoggedInUserIdMethodAutoProvider.getLoggedInUserId(injector)));
    // The listener is made here but registered only in onResume, so a sync that finishes while the
    // fragment is paused does not refresh it.
    dataListener = new SimpleSyncDataManagerListener() {
      @Override
      public void onSyncFinished() {
        refresh();
      }
    };
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.photo_comment_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ListView list = (ListView) findViewById(view, R.id.comments_list);
    list.setAdapter(adapter);
    list.setEmptyView(findViewById(view, R.id.comment_list_empty_view));
    composerBox = (EditText) findViewById(view, R.id.composer_box);
    findViewById(view, R.id.commenter_send_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        send();
      }
    });
    // Fills the list at once from what is already stored, without waiting for a sync to finish.
    refresh();
  }

  @Override
  public void onResume() {
    super.onResume();
    dataManager.addListener(dataListener);
  }

  @Override
  public void onPause() {
    super.onPause();
    // This removes the same listener object that onResume added, so each add is matched by a
    // remove.
    dataManager.removeListener(dataListener);
  }

  final void send() {
    // The text is trimmed, so a message of only spaces counts as empty and is never sent.
    String text = composerBox.getText().toString().trim();
    if (!text.isEmpty()) {
      dataManager.sendMessageToPhoto(photo.getObjectUUID(), text);
      composerBox.setText("");
      // Reads the messages again right after sending, rather than waiting for the next sync.
      refresh();
    }
  }

  final void refresh() {
    // Every call reads this photo's messages from the data manager again and hands them to the
    // adapter.
    adapter.setMessages(dataManager.messagesOfPhoto(photo.getObjectUUID()));
  }
}
