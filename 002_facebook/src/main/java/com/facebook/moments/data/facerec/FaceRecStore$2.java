/*
 * Writes face lists as an int count and then four floats per box, through DataOutputStream in
 * big-endian order, and reads them back in the same order. Null maps to null, and an IOException
 * also gives null. Two faces take 4 + 2 × 16 = 36 bytes.
 */
package com.facebook.moments.data.facerec;

import android.graphics.RectF;

import com.facebook.moments.data.kvcache.KVCacheEntrySerializer;
import com.google.common.collect.ImmutableList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Stores the face-detection cache's entries: keys as they are, values as the number of faces and
 * each face's box (left, top, right, bottom).
 */
class FaceRecStore$2 implements KVCacheEntrySerializer<String, ImmutableList<FaceBox>> {
  final FaceRecStore store;

  FaceRecStore$2(FaceRecStore store) {
    this.store = store;
  }

  @Override
  @Nullable
  public byte[] serializeValue(@Nullable ImmutableList<FaceBox> faces) {
    if (faces == null) {
      return null;
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // try-with-resources closes the stream, so everything is written into bytes before toByteArray
    // runs.
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      out.writeInt(faces.size());
      for (FaceBox face : faces) {
        out.writeFloat(face.getRect().left);
        out.writeFloat(face.getRect().top);
        out.writeFloat(face.getRect().right);
        out.writeFloat(face.getRect().bottom);
      }
    } catch (IOException e) {
      return null;
    }
    return bytes.toByteArray();
  }

  @Override
  @Nullable
  public ImmutableList<FaceBox> deserializeValue(@Nullable byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
      // The count comes from the first four bytes. If the data holds fewer boxes than the count
      // promises, readFloat throws EOFException, and the whole value becomes null rather than a
      // partial list.
      int count = in.readInt();
      ImmutableList.Builder<FaceBox> faces = ImmutableList.builder();
      for (int i = 0; i < count; i++) {
        faces.add(new FaceBox(
            new RectF(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat())));
      }
      return faces.build();
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Keys are stored exactly as given.
   */
  @Override
  public String serializeKey(String key) {
    return key;
  }

  @Override
  public String deserializeKey(String key) {
    return key;
  }
}
