/*
 * Exercises the generated GraphQL model classes. It parses and rewrites JSON with the injected
 * object mapper, packs models into a flat buffer and reads them back, and round-trips them through
 * an Android Parcel. It also swaps a nested model with a mutating visitor and checks how an
 * unknown enum string is mapped. Most tests compare the JSON written from a copy with the JSON
 * written from its source, so any field the copy loses shows up as a string difference.
 */
package com.facebook.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModels$ViewerConfigsModel;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModelsTest;
import com.facebook.auth.protocol.WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel;
import com.facebook.auth.protocol.WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.dialtone.protocol.DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultNameFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The model runtime: JSON both ways, flat buffers, parcels, visitors and enums. */
@RunWith(RobolectricTestRunner.class)
public class GraphQLModelRuntimeTest {
  /**
   * A peek response with a nested community and logo, and a list of two users. The second user has
   * only a name, so absent nested objects are exercised too.
   */
  private static final String PEEK = "{\"is_work_user\":true,\"work_community\":{\"id\":\"c1\","
      + "\"name\":\"Acme\",\"group_logo\":{\"uri\":\"http://acme/logo.png\"}},\"work_users\":["
      + "{\"name\":\"Ann\",\"community\":{\"name\":\"Acme\",\"login_identifier\":\"ann@acme\","
      + "\"logo\":{\"uri\":\"http://acme/small.png\"}}},{\"name\":\"Bob\"}]}";
  /**
   * Taken with a null injector and used by every test as both reader and writer.
   */
  private final ObjectMapper mapper = FbObjectMapperMethodAutoProvider.getInstance((InjectorLike) null);

  /**
   * Parses JSON into the given model class with the shared mapper. A malformed or mistyped input
   * fails the test with the mapper's exception.
   */
  private <T> T read(String json, Class<T> type) throws Exception {
    return mapper.readValue(json, type);
  }

  /**
   * Packs a model into a new flat buffer and reads its root back as the given type. createModel
   * writes the model and returns its offset, and finish seals the buffer with that offset as the
   * root.
   */
  private <T extends MutableFlattenable> T viaBuffer(Flattenable model, Class<T> type) {
    FlatBufferBuilder builder = new FlatBufferBuilder(16);
    return new MutableFlatBuffer(builder.finish(builder.createModel(model)), false).getRootModel(type);
  }

  @Test
  public void serializedModelParsesBackEqual() throws Exception {
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel peek = read(PEEK, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel.class);
    // The JSON written from the parsed model is the reference. The last assert requires the
    // reparsed model to write exactly the same string, so a JSON round trip is stable.
    String json = mapper.writeValueAsString(peek);
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel back = read(json, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel.class);
    assertEquals("Acme", back.getWorkCommunity().getName());
    assertEquals("http://acme/logo.png", back.getWorkCommunity().getGroupLogo().getUri());
    // Reaches the deepest field, inside the first user's community.
    assertEquals("ann@acme", back.getWorkUsers().get(0).getCommunity().getLoginIdentifier());
    // The second user has no community, and its name must still read back.
    assertEquals("Bob", back.getWorkUsers().get(1).getName());
    assertEquals(json, mapper.writeValueAsString(back));
  }

  @Test
  public void packedModelReadsBackTheSameValues() throws Exception {
    // Reuses the response string defined in the viewer-configuration model test.
    ViewerConfigurationQueryModels$ViewerConfigsModel configs = read(ViewerConfigurationQueryModelsTest.RESPONSE, ViewerConfigurationQueryModels$ViewerConfigsModel.class);
    ViewerConfigurationQueryModels$ViewerConfigsModel packed = viaBuffer(configs, ViewerConfigurationQueryModels$ViewerConfigsModel.class);
    // Reads a numeric field inside an edge's node straight from the packed copy.
    assertEquals(1500, packed.getConfigs().getEdges().get(0).getNode().getTimeLoaded());
    // Equal JSON from the source and the packed copy means no field was lost or changed by
    // packing.
    assertEquals(mapper.writeValueAsString(configs), mapper.writeValueAsString(packed));

    // The expiration is larger than an int can hold (2147483647), so the assert below fails if the
    // buffer narrows it to 32 bits.
    DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel quota = read("{\"dialtone_photo_quota\":{\"remaining_quota\":3,"
        + "\"total_quota\":10,\"expiration\":1700000000123,\"unblocked_urls\":[\"a.*\",\"b.*\"]}}", DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel.class);
    DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel quotaBack = viaBuffer(quota, DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel.class);
    assertEquals(1700000000123L, quotaBack.getDialtonePhotoQuota().getExpiration());
    assertEquals(mapper.writeValueAsString(quota), mapper.writeValueAsString(quotaBack));

    CommonGraphQL2Models$DefaultNameFieldsModel name = read("{\"text\":\"Ann Lee\",\"parts\":[{\"part\":\"LAST\",\"offset\":4,\"length\":3}]}", CommonGraphQL2Models$DefaultNameFieldsModel.class);
    // Checks that an enum field is stored in the buffer and read back as the same constant.
    assertEquals(GraphQLStructuredNamePart.LAST, viaBuffer(name, CommonGraphQL2Models$DefaultNameFieldsModel.class).getParts().get(0).getPart());
  }

  @Test
  public void parcelledModelComesBackEqual() throws Exception {
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel peek = read(PEEK, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel.class);
    // Takes a parcel from the pool. It is recycled once the model has been read back.
    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(peek, 0);
    // Rewinds to the start of the written data. Without this, the read would start past the model.
    parcel.setDataPosition(0);
    // The test class's loader is used to find the model class that the parcel names.
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel back = parcel.readParcelable(getClass().getClassLoader());
    parcel.recycle();
    assertEquals("Ann", back.getWorkUsers().get(0).getName());
    assertEquals(mapper.writeValueAsString(peek), mapper.writeValueAsString(back));
  }

  @Test
  public void mutatingVisitorReplacesAChildAndLeavesTheOriginal() throws Exception {
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel peek = read(PEEK, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel.class);
    final WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel logo =
        read("{\"uri\":\"http://acme/new.png\"}", WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel.class);
    // A visitor that returns the replacement logo for any group-logo model and otherwise falls
    // back to the default traversal.
    GraphQLModelMutatingVisitor visitor = new GraphQLModelMutatingVisitor() {
      @Override
      public GraphQLVisitableModel visit(GraphQLVisitableModel model) {
        return model instanceof WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel ? logo : super.visit(model);
      }
    };
    // A child changed, so the visit returns a new root instead of editing the parsed one.
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel changed = (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel) visitor.visit(peek);
    assertNotSame(peek, changed);
    assertSame(logo, changed.getWorkCommunity().getGroupLogo());
    // The original still has its old logo URI, so the visit did not edit it in place.
    assertEquals("http://acme/logo.png", peek.getWorkCommunity().getGroupLogo().getUri());
    // The users branch was not touched, so the new root reuses the very same list instance.
    assertSame(peek.getWorkUsers(), changed.getWorkUsers());
    // Scalar fields are carried over to the new root.
    assertTrue(changed.isWorkUser());
  }

  @Test
  public void unknownEnumStringGivesUnset() throws Exception {
    // The second part holds a string that matches no enum constant.
    CommonGraphQL2Models$DefaultNameFieldsModel name = read("{\"text\":\"Ann Lee\",\"parts\":["
        + "{\"part\":\"FIRST\",\"offset\":0,\"length\":3},{\"part\":\"NICKNAME\",\"offset\":4,\"length\":3}]}", CommonGraphQL2Models$DefaultNameFieldsModel.class);
    assertEquals(GraphQLStructuredNamePart.FIRST, name.getParts().get(0).getPart());
    // An unknown string parses to the fallback constant instead of failing the parse.
    assertEquals(GraphQLStructuredNamePart.UNSET_OR_UNRECOGNIZED_ENUM_VALUE, name.getParts().get(1).getPart());
  }
}
