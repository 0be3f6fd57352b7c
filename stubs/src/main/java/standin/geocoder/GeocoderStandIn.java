package standin.geocoder;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the platform's geocoding service behind android.location.Geocoder, which the JVM
 * host lacks: a Robolectric shadow that answers a coordinate with the nearest place of the places
 * the run gives ({@link #addPlace}), none beyond {@link #MAX_DISTANCE_METERS}. Whoever runs the
 * app under Robolectric adds it to the configuration
 * ({@code @Config(shadows = GeocoderStandIn.class)}).
 */
@Implements(Geocoder.class)
public class GeocoderStandIn {
  /** How far from a place a coordinate may be and still be named by it: a town's reach. */
  private static final float MAX_DISTANCE_METERS = 25_000f;
  private static final List<Address> places = new CopyOnWriteArrayList<>();

  /** Adds a place of the run: its name (an address' locality) and where it is. */
  public static void addPlace(String name, double latitude, double longitude) {
    Address place = new Address(Locale.getDefault());
    place.setLocality(name);
    place.setLatitude(latitude);
    place.setLongitude(longitude);
    places.add(place);
  }

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  /** As the platform's: the places at the coordinate, here the nearest one within reach. */
  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    // This stub ignores maxResults and gives at most one address; the platform's Geocoder gives up
    // to maxResults.
    List<Address> found = new ArrayList<>();
    float nearest = MAX_DISTANCE_METERS;
    float[] distance = new float[1];
    for (Address place : places) {
      Location.distanceBetween(
          latitude, longitude, place.getLatitude(), place.getLongitude(), distance);
      if (distance[0] <= nearest) {
        nearest = distance[0];
        found.clear();
        found.add(place);
      }
    }
    return found;
  }
}
