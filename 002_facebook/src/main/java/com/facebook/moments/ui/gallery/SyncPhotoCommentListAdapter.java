/*
 * Turns an ordered list of photo comments into typed list rows and renders them. setMessages walks
 * the messages once, emitting DATE headers when the calendar day changes, SPACER gaps between days
 * and between senders, NAME labels before runs of messages from other users, and MESSAGE or
 * LOCAL_MESSAGE rows depending on whether the sender matches localUuid. getView maps each item's
 * type to a row view, reusing convertView when it already has the right class, and binds the
 * item's message. Type ids are the enum ordinals, so getViewTypeCount equals the enum size.
 */
package com.facebook.moments.ui.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.Calendar;
import java.util.Date;

/**
 * Adapter for listing photo comments.
 * Creates different types of photo comment items and
 * controls their paddings.
 */
public class SyncPhotoCommentListAdapter extends BaseAdapter {

  private final Context context;
  /**
   * Messages whose sender uuid equals this value become LOCAL_MESSAGE rows without a NAME label.
   */
  private final String localUuid;
  /**
   * Spacer height in pixels, read once from the dimension resource.
   */
  private int spacerHeight;
  private ImmutableList<SyncPhotoCommentItem> items;

  @Override
  public Object getItem(int position) {
    return getItemAt(position);
  }

  public SyncPhotoCommentListAdapter(Context context, String localUuid) {
    super();
    this.context = context;
    this.localUuid = localUuid;
    this.items = ImmutableList.of();
    this.spacerHeight =
        this.context.getResources().getDimensionPixelSize(R.dimen.photo_comment_spacer_height);
  }

  private static Date truncateToDay(double seconds) {
    // The cast applies before the multiplication, so fractional seconds are dropped: 1.5 becomes 1
    // and then 1000 ms.
    Date date = new Date((long) seconds * 1000);
    // Calendar.getInstance uses the default time zone, so day boundaries are local midnight.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.clear(Calendar.MILLISECOND);
    calendar.clear(Calendar.SECOND);
    calendar.clear(Calendar.MINUTE);
    calendar.clear(Calendar.HOUR_OF_DAY);
    // HOUR and AM_PM are cleared as well as HOUR_OF_DAY so that no hour field is left set.
    calendar.clear(Calendar.HOUR);
    calendar.clear(Calendar.AM_PM);
    return calendar.getTime();
  }

  public final void setMessages(ImmutableList<SyncXPlatMessage> messages) {
    // A null list is treated as empty: items become empty and the list is still notified.
    if (messages == null) {
      messages = ImmutableList.of();
    }
    ImmutableList.Builder<SyncPhotoCommentItem> itemsBuilder =
        new ImmutableList.Builder<SyncPhotoCommentItem>();

    String prevSender = null;
    Date previousDate = null;
    Date currentDate = null;
    boolean isNextDay;
    boolean isNewSender;
    // Example: A and A on day 1, then B on day 1, then the local user on day 2 give DATE, NAME,
    // MESSAGE, MESSAGE, SPACER, NAME, MESSAGE, SPACER, DATE, LOCAL_MESSAGE.
    for (SyncXPlatMessage message : messages) {
      currentDate = truncateToDay(message.getCreationDate());
      isNextDay =
          (previousDate == null || currentDate.compareTo(previousDate) != 0);
      if (isNextDay && previousDate != null) {
        itemsBuilder.add(new SyncPhotoCommentItem(SyncPhotoCommentViewType.SPACER, message));
      }
      if (isNextDay) {
        itemsBuilder.add(new SyncPhotoCommentItem(SyncPhotoCommentViewType.DATE, message));
      }

      String sender = message.getSender().getUuid();
      isNewSender = !Objects.equal(sender, prevSender);
      // A sender change within the same day adds its own spacer; across days the day spacer
      // already separates them.
      if (isNewSender && !isNextDay) {
        itemsBuilder.add(new SyncPhotoCommentItem(SyncPhotoCommentViewType.SPACER, message));
      }

      if (Objects.equal(sender, localUuid)) {
        itemsBuilder.add(new SyncPhotoCommentItem(SyncPhotoCommentViewType.LOCAL_MESSAGE, message));
      } else {
        // The null check also labels a message whose previous sender uuid was null, a case where
        // isNewSender can be false.
        if (prevSender == null || isNewSender || isNextDay) {
          itemsBuilder.add(new SyncPhotoCommentItem(SyncPhotoCommentViewType.NAME, message));
        }
        itemsBuilder.add(new SyncPhotoCommentItem(SyncPhotoCommentViewType.MESSAGE, message));
      }
      prevSender = sender;
      previousDate = currentDate;
    }
    // The whole item list is replaced at once before observers are notified.
    items = itemsBuilder.build();
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // Enum ordinals give ids from 0 up to getViewTypeCount minus one, as the list expects for view
    // recycling.
    return getItemAt(position).getViewType().ordinal();
  }

  @Override
  public int getViewTypeCount() {
    return SyncPhotoCommentViewType.values().length;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    // Positions serve as ids, so an id refers to a different item after setMessages changes the
    // list.
    return position;
  }

  private SyncPhotoCommentItem getItemAt(int position) {
    return items.get(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SyncPhotoCommentItem item = getItemAt(position);
    SyncPhotoCommentViewType viewType = item.getViewType();
    View returnedView;
    switch (viewType) {
      case MESSAGE:
        if (convertView == null || !(convertView instanceof SyncPhotoCommentMessageView)) {
          returnedView = new SyncPhotoCommentMessageView(context);
        } else {
          returnedView = convertView;
        }

        // If the previous item is a message of the same sender, hide the sender's avatar
        boolean shouldHideAvatar = position > 0
            && getItemAt(position - 1).getViewType() == SyncPhotoCommentViewType.MESSAGE
            && Objects.equal(
                getItemAt(position - 1).getMessage().getSender().getUuid(),
                    item.getMessage().getSender().getUuid());

        ((SyncPhotoCommentMessageView) returnedView).setAvatarVisibility(
            !shouldHideAvatar);
        break;
      case LOCAL_MESSAGE:
        if (convertView == null || !(convertView instanceof SyncPhotoCommentLocalMessageView)) {
          returnedView = new SyncPhotoCommentLocalMessageView(context);
        } else {
          returnedView = convertView;
        }
        break;
      case NAME:
        if (convertView == null || !(convertView instanceof SyncPhotoCommentNameView)) {
          returnedView = new SyncPhotoCommentNameView(context);
        } else {
          returnedView = convertView;
        }
        break;
      case DATE:
        if (convertView == null || !(convertView instanceof SyncPhotoCommentDateView)) {
          returnedView = new SyncPhotoCommentDateView(context);
        } else {
          returnedView = convertView;
        }
        break;
      case SPACER:
        // Spacers return early because they take no message binding.
        returnedView = getSpacerView(convertView);
        return returnedView;
      default:
        // Any other enum value has no row view and throws.
        throw new IllegalStateException("Unsupported item type");
    }
    ((BasePhotoCommentView) returnedView).bindMessage(item.getMessage());
    return returnedView;
  }

  /**
   * Creates a plain view of fixed height, or returns the recycled view as is; the list hands back
   * views by type, so a recycled one comes from an earlier spacer.
   */
  private View getSpacerView(View convertView) {
    View spacer = convertView;
    if (spacer == null) {
      spacer = new View(context);
      spacer.setLayoutParams(
          new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, spacerHeight));
    }
    return spacer;
  }
}
