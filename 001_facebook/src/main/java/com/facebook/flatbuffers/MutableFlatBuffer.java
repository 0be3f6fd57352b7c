package com.facebook.flatbuffers;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Reads the tables a {@link FlatBufferBuilder} wrote (the layout is described there). Models keep
 * the buffer and their table's position and read each field from its slot when first asked. A
 * mutable buffer also takes new slot values (setInt, setString); they are kept beside the bytes
 * and read in their place.
 */
public class MutableFlatBuffer {
  private final ByteBuffer buffer;
  private final boolean mutable;
  private final Map<Long, Object> changes = new HashMap<>();

  public MutableFlatBuffer(ByteBuffer buffer, boolean mutable) {
    // duplicate has its own position and order, so the caller's buffer keeps its order; the bytes
    // are shared.
    this.buffer = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    this.mutable = mutable;
  }

  public boolean isMutable() {
    return mutable;
  }

  /** Reads the root table as a model of the given class. */
  @Nullable
  public <T extends MutableFlattenable> T getRootModel(Class<T> type) {
    return readModel(buffer.getInt(0), type);
  }

  private static long key(int table, int slot) {
    // Table in the high 32 bits, slot in the low. For example, table 40 and slot 3 give 40 * 2^32
    // + 3.
    return ((long) table << 32) | slot;
  }

  private boolean has(int table, int slot) {
    // Slots past the table's count read as absent, so reading more slots than were written gives
    // defaults.
    return slot < buffer.getInt(table) && buffer.get(table + 4 + slot) != 0;
  }

  private long slot(int table, int slot) {
    // Values start after the count and one presence byte per slot. For example, with 3 slots, slot
    // 2 is at table + 4 + 3 + 16.
    return buffer.getLong(table + 4 + buffer.getInt(table) + 8 * slot);
  }

  /** The position a slot refers to, or 0 when it is empty. */
  private int reference(int table, int slot) {
    return has(table, slot) ? (int) slot(table, slot) : 0;
  }

  private String readString(int position) {
    byte[] bytes = new byte[buffer.getInt(position)];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = buffer.get(position + 4 + i);
    }
    return new String(bytes, StandardCharsets.UTF_8);
  }

  private <T extends MutableFlattenable> T readModel(int position, Class<T> type) {
    if (position == 0) {
      return null;
    }
    try {
      // Models need a no-argument constructor. A missing or inaccessible one ends in
      // IllegalArgumentException.
      T model = type.getDeclaredConstructor().newInstance();
      model.initFromBuffer(this, position);
      return model;
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("cannot create " + type.getName(), e);
    }
  }

  /** Positions held by the list a slot refers to, or null when the slot is empty. */
  @Nullable
  private int[] vector(int table, int slot) {
    int position = reference(table, slot);
    if (position == 0) {
      return null;
    }
    // A list is its count, then one 4-byte position per element.
    int[] positions = new int[buffer.getInt(position)];
    for (int i = 0; i < positions.length; i++) {
      positions[i] = buffer.getInt(position + 4 + 4 * i);
    }
    return positions;
  }

  @Nullable
  public String getString(int table, int slot) {
    // Uses containsKey, not a null check, so a string set to null reads as null instead of the
    // stored bytes.
    if (changes.containsKey(key(table, slot))) {
      return (String) changes.get(key(table, slot));
    }
    int position = reference(table, slot);
    return position == 0 ? null : readString(position);
  }

  /** The name of the enum value in a slot; {@code fromString} of the enum turns it back. */
  @Nullable
  public String getEnumString(int table, int slot) {
    return getString(table, slot);
  }

  public int getInt(int table, int slot) {
    Object changed = changes.get(key(table, slot));
    // setInt never stores null, so a non-null value means a change was made.
    if (changed != null) {
      return (Integer) changed;
    }
    return has(table, slot) ? (int) slot(table, slot) : 0;
  }

  public boolean getBoolean(int table, int slot) {
    // An absent slot reads as false.
    return has(table, slot) && slot(table, slot) != 0;
  }

  public long getLong(int table, int slot, long defaultValue) {
    // An absent slot gives the caller's default, matching addLong leaving the default unwritten.
    return has(table, slot) ? slot(table, slot) : defaultValue;
  }

  public double getDouble(int table, int slot) {
    return has(table, slot) ? Double.longBitsToDouble(slot(table, slot)) : 0;
  }

  @Nullable
  public <T extends MutableFlattenable> T getModel(int table, int slot, Class<T> type) {
    return readModel(reference(table, slot), type);
  }

  @Nullable
  public <T extends MutableFlattenable> List<T> getModelList(int table, int slot, Class<T> type) {
    int[] positions = vector(table, slot);
    if (positions == null) {
      return null;
    }
    List<T> models = new ArrayList<>(positions.length);
    for (int position : positions) {
      // A 0 element becomes a null model.
      models.add(readModel(position, type));
    }
    return models;
  }

  @Nullable
  public List<String> getStringList(int table, int slot) {
    int[] positions = vector(table, slot);
    if (positions == null) {
      return null;
    }
    List<String> values = new ArrayList<>(positions.length);
    for (int position : positions) {
      values.add(position == 0 ? null : readString(position));
    }
    return values;
  }

  /** Reads a list of enum names back through the enum's own {@code fromString}. */
  @Nullable
  public <E extends Enum<E>> List<E> getEnumList(int table, int slot, Class<E> type) {
    List<String> names = getStringList(table, slot);
    if (names == null) {
      return null;
    }
    try {
      // The enum must declare a public static fromString(String). Null names are passed to it too,
      // and its result is added as is.
      Method fromString = type.getMethod("fromString", String.class);
      List<E> values = new ArrayList<>(names.size());
      for (String name : names) {
        values.add(type.cast(fromString.invoke(null, name)));
      }
      return values;
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(type.getName() + " has no fromString", e);
    }
  }

  public void setInt(int table, int slot, int value) {
    // Kept only in the change map; the bytes are never rewritten.
    changes.put(key(table, slot), value);
  }

  public void setString(int table, int slot, @Nullable String value) {
    changes.put(key(table, slot), value);
  }
}
