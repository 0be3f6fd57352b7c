/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.facebook.abtest.qe.protocol.sync.full;

public class ViewerConfigurationQueryModels {
}
