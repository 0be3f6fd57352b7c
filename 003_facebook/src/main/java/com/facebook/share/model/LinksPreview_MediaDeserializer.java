/*
 * Maps the JSON keys type and src to the reflected fields of LinksPreview.Media. As with the
 * parent deserializer, the map is built lazily under a lock, and the first build registers an
 * instance in the global cache for Media. The static block runs that build at class load.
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

public class LinksPreview_MediaDeserializer extends FbJsonDeserializer {

	private static Map<String, FbJsonField> fieldMap;

	private static synchronized Map<String, FbJsonField> getFieldMap() {
		if (fieldMap == null) {
			try {
				 ImmutableMap.Builder jsonFields = new ImmutableMap.Builder();

				 // Each key must match a declared field of Media, or reflection throws below.
				 jsonFields.put("type",FbJsonField.jsonField(LinksPreview.Media.class.getDeclaredField("type")));
				 jsonFields.put("src",FbJsonField.jsonField(LinksPreview.Media.class.getDeclaredField("src")));
				 fieldMap = jsonFields.build(); 

			} catch (Exception exception) {
				// Rethrown unchecked, so a missing field fails class loading.
				throw Throwables.propagate(exception);
			}
			GlobalAutoGenDeserializerCache.register(
					LinksPreview.Media.class,
					new LinksPreview_MediaDeserializer()
					);
		
		}
		return fieldMap;
	}

	@Override
	public FbJsonField getField(final String jsonName) {
		FbJsonField field = getFieldMap().get(jsonName);
		// Unlisted keys fall back to the base deserializer.
		return field == null ? super.getField(jsonName) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(getFieldMap().keySet());
		// The base key set may be null, so it is added only when present.
		Set fieldsSuper = FbJsonDeserializer.getJsonFields();
		if (fieldsSuper != null) {
			fields.addAll(fieldsSuper);
		}
		return fields;
	}

	public LinksPreview_MediaDeserializer() {
		super();

		init(LinksPreview.Media.class);
	}

	static {
		getFieldMap();
	}
}
