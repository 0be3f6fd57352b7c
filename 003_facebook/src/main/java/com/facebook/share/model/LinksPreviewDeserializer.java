/*
 * Maps JSON keys of a LinksPreview to its reflected fields so the shared JSON deserializer can
 * fill them. The map is built lazily under a lock, and on its first build one instance of this
 * deserializer is registered in the global cache for LinksPreview. The static block forces that
 * build when the class loads, and lookups fall back to the superclass for keys not in the map.
 */
package com.facebook.share.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

public class LinksPreviewDeserializer extends FbJsonDeserializer {

	private static Map<String, FbJsonField> fieldMap;

	/**
	 * Synchronized so the map is built, and the deserializer registered, only once even with
	 * concurrent first calls.
	 */
	private static synchronized Map<String, FbJsonField> getFieldMap() {
		if (fieldMap == null) {
			try {
				 ImmutableMap.Builder jsonFields = new ImmutableMap.Builder();

				 jsonFields.put("href",FbJsonField.jsonField(LinksPreview.class.getDeclaredField("href")));
				 jsonFields.put("name",FbJsonField.jsonField(LinksPreview.class.getDeclaredField("name")));
				 jsonFields.put("caption",FbJsonField.jsonField(LinksPreview.class.getDeclaredField("caption")));
				 jsonFields.put("description",FbJsonField.jsonField(LinksPreview.class.getDeclaredField("description")));
				 // The extra class tells the field to decode this key's value as nested Media
				 // objects.
				 jsonFields.put("media",FbJsonField.jsonField(LinksPreview.class.getDeclaredField("media"), LinksPreview.Media.class));
				 jsonFields.put("properties",FbJsonField.jsonField(LinksPreview.class.getDeclaredField("properties")));
				 fieldMap = jsonFields.build(); 

			} catch (Exception exception) {
				// A reflection failure, such as a field missing from LinksPreview, becomes an
				// unchecked exception and stops class loading.
				throw Throwables.propagate(exception);
			}
			GlobalAutoGenDeserializerCache.register(
					LinksPreview.class,
					new LinksPreviewDeserializer()
					);
		
		}
		return fieldMap;
	}

	@Override
	public FbJsonField getField(final String jsonName) {
		FbJsonField field = getFieldMap().get(jsonName);
		// Keys not listed here are resolved by the base deserializer.
		return field == null ? super.getField(jsonName) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(getFieldMap().keySet());
		// Merges the base class's keys, which may be null, into a new set.
		Set fieldsSuper = FbJsonDeserializer.getJsonFields();
		if (fieldsSuper != null) {
			fields.addAll(fieldsSuper);
		}
		return fields;
	}

	public LinksPreviewDeserializer() {
		super();

		init(LinksPreview.class);
	}

	static {
		getFieldMap();
	}
}
