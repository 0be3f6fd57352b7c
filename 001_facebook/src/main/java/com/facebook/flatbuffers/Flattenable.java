package com.facebook.flatbuffers;

/**
 * A model that writes itself into a flat buffer as one table.
 */
public interface Flattenable {
  /**
   * Writes this model's children and then its table; returns the table's position.
   */
  int pack(FlatBufferBuilder builder);
}
