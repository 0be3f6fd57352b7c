/*
 * Checks the generated messaging thread models. It reads a two-thread list and a message with an
 * image attachment and a commerce receipt bubble. It also round-trips one thread through a flat
 * buffer and a Parcel. The thread JSON is shared: it is parsed inside the list in the first test
 * and on its own in the last. In the last test, the JSON written from the parsed thread is the
 * reference that both copies must reproduce.
 */
package com.facebook.messaging.graphql.threads;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thread lists, messages and threads read from JSON, flat buffers and parcels. */
@RunWith(RobolectricTestRunner.class)
public class ThreadQueriesModelsTest {
  /**
   * A thread with a key and two participants: the first has a type name and the second a
   * structured name. It also has one last-message node with a snippet, message text and sender.
   */
  private static final String THREAD = "{\"id\":\"t1\",\"name\":\"Trip\",\"unread_count\":2,\"can_viewer_reply\":true,"
      + "\"thread_key\":{\"thread_fbid\":\"100\"},\"all_participants\":{\"nodes\":["
      + "{\"messaging_actor\":{\"__type__\":{\"name\":\"User\"},\"id\":\"u1\",\"name\":\"Ann\"}},"
      + "{\"messaging_actor\":{\"id\":\"u2\",\"name\":\"Bob\",\"structured_name\":{\"text\":\"Bob\"}}}]},"
      + "\"last_message\":{\"nodes\":[{\"snippet\":\"See you\",\"message\":{\"text\":\"See you there\"},"
      + "\"message_sender\":{\"messaging_actor\":{\"id\":\"u2\",\"name\":\"Bob\"}}}]}}";
  /**
   * The injected mapper, taken with a null injector. The message test deliberately uses a plain
   * mapper instead.
   */
  private final ObjectMapper mapper = FbObjectMapperMethodAutoProvider.getInstance((InjectorLike) null);

  @Test
  public void threadListParsesWithParticipantsAndLastMessages() throws Exception {
    // A sparse second thread with an id, one participant who has only a name, and one last message
    // that has only text.
    String second = "{\"id\":\"t2\",\"all_participants\":{\"nodes\":[{\"messaging_actor\":{\"name\":\"Cy\"}}]},"
        + "\"last_message\":{\"nodes\":[{\"message\":{\"text\":\"Hi\"}}]}}";
    // Wraps both threads in message_threads with a count field of 2.
    ThreadQueriesModels$ThreadListQueryModel list = mapper.readValue("{\"message_threads\":{\"count\":2,\"nodes\":["
        + THREAD + "," + second + "]}}", ThreadQueriesModels$ThreadListQueryModel.class);
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel threads = list.getMessageThreads();
    // The count comes from the JSON field, not from the size of the node list.
    assertEquals(2, threads.getCount());
    ThreadQueriesModels$ThreadInfoModel trip = threads.getNodes().get(0);
    assertEquals("Trip", trip.getName());
    assertEquals(2, trip.getUnreadCount());
    assertEquals("100", trip.getThreadKey().getThreadFbid());
    // The first participant is reached through the nested participants, nodes and messaging_actor
    // path.
    assertEquals("Ann", trip.getAllParticipants().getNodes().get(0).getMessagingActor().getName());
    assertEquals("u2", trip.getAllParticipants().getNodes().get(1).getMessagingActor().getId());
    // The first node of the thread's last messages, holding the message text and the sender.
    ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel last = trip.getLastMessage().getNodes().get(0);
    assertEquals("See you there", last.getMessage().getText());
    assertEquals("Bob", last.getMessageSender().getMessagingActor().getName());
    // The sparse thread's fields still resolve even though it lacks most of the first thread's
    // fields.
    ThreadQueriesModels$ThreadInfoModel hi = threads.getNodes().get(1);
    assertEquals("t2", hi.getId());
    assertEquals("Cy", hi.getAllParticipants().getNodes().get(0).getMessagingActor().getName());
    assertEquals("Hi", hi.getLastMessage().getNodes().get(0).getMessage().getText());
  }

  /** Read with a plain mapper, so through the deserializers' field maps rather than the helpers. */
  @Test
  public void messageParsesWithImageAttachmentAndCommerceBubble() throws Exception {
    // The JSON nests a typed blob attachment and an extensible attachment whose story target holds
    // the bubble type, receipt fields, one retail item and an address.
    ThreadQueriesModels$MessageInfoModel message = new ObjectMapper().readValue("{\"message_id\":\"m1\","
        + "\"message\":{\"text\":\"Your order\"},\"blob_attachments\":[{\"__type__\":{\"name\":\"MessageImage\"},"
        + "\"filename\":\"mug.jpg\",\"original_dimensions\":{\"x\":640,\"y\":480},"
        + "\"image_full_screen\":{\"uri\":\"http://cdn/mug.jpg\",\"width\":640,\"height\":480}}],"
        + "\"extensible_attachment\":{\"id\":\"x1\",\"story_attachment\":{\"title\":\"Receipt\",\"target\":{"
        + "\"bubble_type\":\"ORDER_RECEIPT\",\"receipt_id\":\"r1\",\"total\":\"$12\",\"retail_items\":{\"count\":1,"
        + "\"nodes\":[{\"id\":\"i1\",\"name\":\"Mug\"}]},\"structured_address\":{\"city\":\"Oslo\",\"latitude\":59.9}}}}}",
        ThreadQueriesModels$MessageInfoModel.class);
    assertEquals("Your order", message.getMessage().getText());
    ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel image = message.getBlobAttachments().get(0);
    assertEquals("MessageImage", image.getGraphQLObjectType().getName());
    assertEquals("mug.jpg", image.getFilename());
    // Uses the delta overload because the coordinate is a floating value. A delta of 0 demands an
    // exact match.
    assertEquals(480, image.getOriginalDimensions().getY(), 0);
    assertEquals("http://cdn/mug.jpg", image.getImageFullScreen().getUri());
    assertEquals(640, image.getImageFullScreen().getWidth());
    // The bubble sits three levels down, under the extensible attachment's story attachment
    // target.
    StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel bubble =
        message.getExtensibleAttachment().getStoryAttachment().getTarget();
    // The bubble type string must map to its enum constant.
    assertEquals(GraphQLMessengerCommerceBubbleType.ORDER_RECEIPT, bubble.getBubbleType());
    assertEquals("r1", bubble.getReceiptId());
    assertEquals("$12", bubble.getTotal());
    assertEquals("Mug", bubble.getRetailItems().getNodes().get(0).getName());
    assertEquals("Oslo", bubble.getStructuredAddress().getCity());
    // The latitude must come back exactly, with a delta of 0.
    assertEquals(59.9, bubble.getStructuredAddress().getLatitude(), 0);
  }

  @Test
  public void threadInfoSurvivesFlatBufferAndParcelRoundTrips() throws Exception {
    ThreadQueriesModels$ThreadInfoModel thread = mapper.readValue(THREAD, ThreadQueriesModels$ThreadInfoModel.class);
    // The JSON written from the parsed thread is the reference for both round trips.
    String json = mapper.writeValueAsString(thread);

    // Packs the thread into a new flat buffer and reads the root back as a thread model, as the
    // model runtime test does.
    FlatBufferBuilder builder = new FlatBufferBuilder(16);
    ThreadQueriesModels$ThreadInfoModel packed = new MutableFlatBuffer(builder.finish(builder.createModel(thread)), false)
        .getRootModel(ThreadQueriesModels$ThreadInfoModel.class);
    // Equal JSON means packing lost or changed no field.
    assertEquals(json, mapper.writeValueAsString(packed));

    // Takes a pooled parcel. It is recycled after the thread has been read back.
    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(thread, 0);
    // Rewinds so that the read starts at the written thread.
    parcel.setDataPosition(0);
    // The model class's loader is used to resolve the class that the parcel names.
    ThreadQueriesModels$ThreadInfoModel parcelled = parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel.class.getClassLoader());
    parcel.recycle();
    assertEquals(json, mapper.writeValueAsString(parcelled));
  }
}
