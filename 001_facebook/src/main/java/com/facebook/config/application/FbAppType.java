package com.facebook.config.application;

/** Which app this build is. */
public class FbAppType {
  private final Product product;

  /**
   * product is kept as given; null is not rejected.
   */
  public FbAppType(Product product) {
    this.product = product;
  }

  public Product getProduct() {
    return product;
  }
}
