package com.facebook.flatbuffers;

/**
 * A model that reads its fields back from a table of a flat buffer, the one its pack wrote.
 */
public interface MutableFlattenable extends Flattenable {
  /**
   * position is where this model's table starts in buffer.
   */
  void initFromBuffer(MutableFlatBuffer buffer, int position);
}
