package com.facebook.flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Writes models into a flat buffer, the format {@link MutableFlatBuffer} reads.
 *
 * <p>Everything is little-endian and addressed by its position from the start of the buffer. The
 * first four bytes hold the root table's position, so position 0 stands for "no value". A string
 * is its UTF-8 length and bytes; a list is its count and one position per element; a table is its
 * slot count, one presence byte per slot and one 8-byte value per slot (a number's bits or a
 * child's position). A model writes its strings, lists and child models first, then opens its
 * table with startObject, fills the slots and closes it with endObject.
 */
public class FlatBufferBuilder {
  private ByteBuffer buffer;
  private final Deque<Table> open = new ArrayDeque<>();

  /** Slot values of a table between startObject and endObject. */
  private static final class Table {
    final long[] values;
    final boolean[] present;

    Table(int slots) {
      values = new long[slots];
      present = new boolean[slots];
    }
  }

  public FlatBufferBuilder() {
    this(256);
  }

  public FlatBufferBuilder(int initialSize) {
    // At least 8 bytes. The first 4 hold the root position, which finish fills in.
    buffer = ByteBuffer.allocate(Math.max(initialSize, 8)).order(ByteOrder.LITTLE_ENDIAN);
    buffer.putInt(0);
  }

  private void ensure(int bytes) {
    if (buffer.remaining() < bytes) {
      // Doubles the capacity, or grows to exactly what is needed if that is more. For example, 256
      // capacity with 200 used and 600 needed gives 800.
      ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + bytes))
          .order(ByteOrder.LITTLE_ENDIAN);
      // flip limits the copy to the written bytes, and the new buffer's position ends right after
      // them.
      buffer.flip();
      bigger.put(buffer);
      buffer = bigger;
    }
  }

  /** Returns the string's position, or 0 for null. */
  public int createString(@Nullable String value) {
    if (value == null) {
      return 0;
    }
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    // Length counts encoded bytes, so a multi-byte character adds more than one.
    ensure(4 + bytes.length);
    int position = buffer.position();
    buffer.putInt(bytes.length);
    buffer.put(bytes);
    // Never 0, since position 0 holds the root slot.
    return position;
  }

  /** Writes an enum by its name; 0 for null. */
  public int createEnum(@Nullable Enum<?> value) {
    return value == null ? 0 : createString(value.name());
  }

  /** Packs the model and returns its table's position, or 0 for null. */
  public int createModel(@Nullable Flattenable model) {
    return model == null ? 0 : model.pack(this);
  }

  public int createModelList(@Nullable List<? extends Flattenable> models) {
    if (models == null) {
      return 0;
    }
    int[] positions = new int[models.size()];
    for (int i = 0; i < positions.length; i++) {
      // Each model is packed before the list is written. Null entries become 0.
      positions[i] = createModel(models.get(i));
    }
    return createVector(positions);
  }

  public int createStringList(@Nullable List<String> values) {
    if (values == null) {
      return 0;
    }
    int[] positions = new int[values.size()];
    for (int i = 0; i < positions.length; i++) {
      positions[i] = createString(values.get(i));
    }
    return createVector(positions);
  }

  public int createEnumStringList(@Nullable List<? extends Enum<?>> values) {
    if (values == null) {
      return 0;
    }
    int[] positions = new int[values.size()];
    for (int i = 0; i < positions.length; i++) {
      positions[i] = createEnum(values.get(i));
    }
    return createVector(positions);
  }

  private int createVector(int[] positions) {
    ensure(4 + 4 * positions.length);
    int position = buffer.position();
    buffer.putInt(positions.length);
    for (int p : positions) {
      buffer.putInt(p);
    }
    return position;
  }

  /** Opens a table with the given number of slots. */
  public void startObject(int slots) {
    // Open tables form a stack; put and endObject act on the innermost one.
    open.push(new Table(slots));
  }

  /** Puts a child's position (string, list or table) into a slot; 0 leaves it empty. */
  public void addReference(int slot, int position) {
    // 0 means null, so the slot stays absent and reads back as null.
    if (position != 0) {
      put(slot, position);
    }
  }

  public void addInt(int slot, int value) {
    // Ints and booleans are always stored, even as 0, so the slot is marked present.
    put(slot, value);
  }

  public void addBoolean(int slot, boolean value) {
    put(slot, value ? 1 : 0);
  }

  public void addDouble(int slot, double value) {
    // Raw bits keep every double, NaN payloads included, exactly.
    put(slot, Double.doubleToRawLongBits(value));
  }

  /** Leaves the slot empty when the value is the default, which the reader then gives back. */
  public void addLong(int slot, long value, long defaultValue) {
    if (value != defaultValue) {
      put(slot, value);
    }
  }

  private void put(int slot, long value) {
    Table table = open.peek();
    // slot must be below the count given to startObject, or the array index throws. With no open
    // table, peek returns null and this throws NullPointerException.
    table.values[slot] = value;
    table.present[slot] = true;
  }

  /** Writes the open table and returns its position. */
  public int endObject() {
    Table table = open.pop();
    int slots = table.values.length;
    // The table is a 4-byte count, then per slot 1 presence byte and 8 value bytes. For example, 3
    // slots take 4 + 27 = 31 bytes.
    ensure(4 + 9 * slots);
    int position = buffer.position();
    buffer.putInt(slots);
    for (boolean present : table.present) {
      buffer.put((byte) (present ? 1 : 0));
    }
    for (long value : table.values) {
      buffer.putLong(value);
    }
    return position;
  }

  /** Records the root table and returns the finished buffer. */
  public ByteBuffer finish(int rootPosition) {
    // Absolute put writes bytes 0 to 3 without moving the position.
    buffer.putInt(0, rootPosition);
    // Copies only the written bytes, so later writes to this builder do not reach the result.
    ByteBuffer done = ByteBuffer.wrap(Arrays.copyOf(buffer.array(), buffer.position()));
    // wrap starts big-endian, so little-endian has to be set again.
    return done.order(ByteOrder.LITTLE_ENDIAN);
  }
}
