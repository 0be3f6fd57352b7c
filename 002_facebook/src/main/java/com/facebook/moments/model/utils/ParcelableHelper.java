/*
 * Writes nullable values to an Android Parcel and reads them back. Each write method is paired
 * with a read method, which must be called at the same position on the reading side. Dates and
 * enums use -1 for null, and lists use the Parcel's own null marker. Maps always travel as a
 * Bundle and never read back as null. Collections are read into Guava immutable types, and a list
 * of string sets is carried by wrapping each set in the nested Parcelable.
 */
package com.facebook.moments.model.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class ParcelableHelper {

  /**
   * Because -1 stands for null, a Date of exactly -1 ms before the epoch also reads back as null.
   */
  @Nullable
  public static Date readDate(Parcel parcel) {
    long time = parcel.readLong();
    if (time == -1) {
      return null;
    } else {
      return new Date(time);
    }
  }

  public static void writeDate(@Nullable Date date, Parcel out) {
    long time = date == null ? -1 : date.getTime();
    out.writeLong(time);
  }

  /**
   * The int is an index into the enum's constants, so both sides need the same constants in the
   * same order; for example, PhotoAddedToFolderNotification is written as 3.
   */
  @Nullable
  public static <V extends Enum<V>> V readEnum(Parcel in, Class<V> clazz) {
    int ordinal = in.readInt();
    if (ordinal == -1) {
      return null;
    } else {
      return clazz.getEnumConstants()[ordinal];
    }
  }

  public static <V extends Enum<V>> void writeEnum(@Nullable V value, Parcel out) {
    int ordinal = value == null ? -1 : value.ordinal();
    out.writeInt(ordinal);
  }

  /**
   * Returns null only when a null list was written, and ImmutableList.copyOf rejects null
   * elements.
   */
  @Nullable
  public static <V extends Parcelable> ImmutableList<V> readParcelableList(Parcel in, Parcelable.Creator<V> creator) {
    ArrayList<V> arrayList = in.createTypedArrayList(creator);
    return arrayList == null ? null : ImmutableList.copyOf(arrayList);
  }

  public static <V extends Parcelable> void writeParcelableList(@Nullable List<V> list, Parcel out) {
    out.writeTypedList(list);
  }

  @Nullable
  public static ImmutableList<String> readStringList(Parcel in) {
    ArrayList<String> arrayList = in.createStringArrayList();
    return arrayList == null ? null : ImmutableList.copyOf(arrayList);
  }

  public static void writeStringList(@Nullable List<String> list, Parcel out) {
    out.writeStringList(list);
  }

  /**
   * Duplicates collapse, and ImmutableSet.copyOf keeps the first-seen order that writeStringSet
   * wrote.
   */
  @Nullable
  public static ImmutableSet<String> readStringSet(Parcel in) {
    ArrayList<String> arrayList = in.createStringArrayList();
    return arrayList == null ? null : ImmutableSet.copyOf(arrayList);
  }

  /**
   * The set is copied to a list because the Parcel is written through its string list writer, and
   * readStringSet rebuilds the set.
   */
  public static void writeStringSet(@Nullable Set<String> set, Parcel out) {
    out.writeStringList(set == null ? null : Lists.newArrayList(set));
  }

  /**
   * The class loader of clazz lets the Bundle unparcel values of that type. Because the writer
   * sends Bundle.EMPTY for a null or empty map, the result is then an empty map.
   */
  public static <V extends Parcelable> ImmutableMap<String, V> readParcelableMap(Parcel in, Class<V> clazz) {
    ImmutableMap.Builder<String, V> builder = ImmutableMap.builder();
    Bundle bundle = in.readBundle(clazz.getClassLoader());
    for (String key : bundle.keySet()) {
      builder.put(key, clazz.cast(bundle.getParcelable(key)));
    }
    return builder.build();
  }

  public static <V extends Parcelable> void writeParcelableMap(@Nullable Map<String, V> map, Parcel out) {
    if (map == null || map.isEmpty()) {
      out.writeBundle(Bundle.EMPTY);
    } else {
      Bundle bundle = new Bundle();
      for (Map.Entry<String, V> entry : map.entrySet()) {
        bundle.putParcelable(entry.getKey(), entry.getValue());
      }
      out.writeBundle(bundle);
    }
  }

  /**
   * Parcelable wrapper around one string set that lets typed-list calls carry a list of sets;
   * CREATOR reads each set back through readStringSet.
   */
  static class ImmutableStringSetHelper implements Parcelable {
    private ImmutableSet<String> stringSet;

    public ImmutableStringSetHelper(ImmutableSet<String> stringSet) {
      this.stringSet = stringSet;
    }

    private ImmutableStringSetHelper(Parcel in) {
      stringSet = ParcelableHelper.readStringSet(in);
    }

    public final ImmutableSet<String> getStringSet() {
      return stringSet;
    }

    public static final Creator<ImmutableStringSetHelper> CREATOR =
      new Creator<ImmutableStringSetHelper>() {
        @Override
        public ImmutableStringSetHelper createFromParcel(Parcel in) {
          return new ImmutableStringSetHelper(in);
        }

        @Override
        public ImmutableStringSetHelper[] newArray(int size) {
          return new ImmutableStringSetHelper[size];
        }
      };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      ParcelableHelper.writeStringSet(stringSet, dest);
    }
  }

  @Nullable
  public static ImmutableList<ImmutableSet<String>> readStringSetList(Parcel in) {
    ArrayList<ImmutableStringSetHelper> list = in.createTypedArrayList(ImmutableStringSetHelper.CREATOR);
    if (list == null) {
      return null;
    }
    ImmutableList.Builder<ImmutableSet<String>> builder = ImmutableList.builder();
    for (ImmutableStringSetHelper wrapper : list) {
      builder.add(wrapper.getStringSet());
    }
    return builder.build();
  }

  /**
   * A null list is written as a null typed list, so readStringSetList returns null, while an empty
   * list reads back empty.
   */
  public static void writeStringSetList(@Nullable List<ImmutableSet<String>> list, Parcel out) {
    if (list == null) {
      out.writeTypedList(null);
      return;
    }

    ArrayList<ImmutableStringSetHelper> tmp = Lists.newArrayList();

    for (ImmutableSet<String> stringSet : list) {
      tmp.add(new ImmutableStringSetHelper(stringSet));
    }

    out.writeTypedList(tmp);
  }
}
