package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$Builder {
  @Nullable
  public String name;
  /**
   * Starts false, like any unset boolean field. The other fields start null.
   */
  public boolean isSupportedCarrier;
  @Nullable
  public CommerceThreadFragmentsModels$LogoQueryFragmentModel logo;
  @Nullable
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel legalTermsOfServiceText;
}
