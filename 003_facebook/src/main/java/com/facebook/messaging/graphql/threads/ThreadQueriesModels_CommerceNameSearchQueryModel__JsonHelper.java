/*
 * Reads and writes the top-level commerce name search result, an object whose one handled key,
 * "search_results", holds the search-results object. parse scans the keys and hands each to
 * parseField, which passes a non-null value to the SearchResultsModel helper. serialize writes the
 * object back through that helper's serialize.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_CommerceNameSearchQueryModel__JsonHelper {
    /**
     * Expects the parser on START_OBJECT; any other current token is skipped and null is returned.
     * Keys other than "search_results" are skipped whole after parseField declines them.
     */
    public static ThreadQueriesModels$CommerceNameSearchQueryModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$CommerceNameSearchQueryModel threadQueriesModels$CommerceNameSearchQueryModel = new ThreadQueriesModels$CommerceNameSearchQueryModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            threadQueriesModels$CommerceNameSearchQueryModel = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(threadQueriesModels$CommerceNameSearchQueryModel, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$CommerceNameSearchQueryModel;
    }

    private static boolean parseField(ThreadQueriesModels$CommerceNameSearchQueryModel threadQueriesModels$CommerceNameSearchQueryModel, String str, JsonParser jsonParser) throws IOException {
        if ("search_results".equals(str)) {
            ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel;
            // JSON null is checked here so the nested helper is not called for it; a non-object
            // value still ends as null, since that helper returns null for anything but
            // START_OBJECT.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel = ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel__JsonHelper.parse(jsonParser);
            } else {
                threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel = null;
            }
            threadQueriesModels$CommerceNameSearchQueryModel.searchResults = threadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel;
            return true;
        }
        return false;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$CommerceNameSearchQueryModel threadQueriesModels$CommerceNameSearchQueryModel) throws IOException {
        jsonGenerator.writeStartObject();
        // The key is omitted when search results are null, so a missing key and an explicit null
        // both parse back to null.
        if (threadQueriesModels$CommerceNameSearchQueryModel.getSearchResults() != null) {
            jsonGenerator.writeFieldName("search_results");
            ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$CommerceNameSearchQueryModel.getSearchResults());
        }
        jsonGenerator.writeEndObject();
    }
}
