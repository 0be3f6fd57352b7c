/*
 * Resolves a location to its locality name for the geocoding cache. It returns a cached name when
 * there is one, otherwise asks the platform Geocoder for a single address and writes the outcome
 * back into the store's cache. Every result is an already-completed future, so the Geocoder call
 * blocks whichever thread invokes load.
 */
package com.facebook.moments.data.geocoder;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.facebook.debug.log.BLog;
import com.facebook.moments.data.kvcache.KVCacheNetworkLoader;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocation;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.List;

class GeocodingStore$GeoCodingCacheLoader implements KVCacheNetworkLoader
{
    final GeocodingStore store;
    
    private GeocodingStore$GeoCodingCacheLoader(GeocodingStore store)
    {
        this.store = store;
    }

    GeocodingStore$GeoCodingCacheLoader(GeocodingStore store, byte b)
    {
        this(store);
    }

    private ListenableFuture<String> loadAddress(SyncXPlatLocation key)
    {
        // Geocoder.isPresent exists only from API level 9, so older devices and devices without a
        // geocoder backend get null, which is not cached.
        if (Build.VERSION.SDK_INT < 9 || !Geocoder.isPresent()) {
            return Futures.immediateFuture(null);
        }
        String cached = store.cache.getCached(key);
        if (cached != null) {
            return Futures.immediateFuture(cached);
        }
        Geocoder geocoder = new Geocoder(store.context);
        List<Address> results;
        try
        {
            results = geocoder.getFromLocation(key.getLatitude(), key.getLongitude(), 1);
        }
        catch (IOException e) {
            // I/O failures such as a missing network come back as a failed future and nothing is
            // cached, so a later load retries the lookup.
            return Futures.immediateFailedFuture(e);
        }
        catch (IllegalArgumentException e) {
            // Out-of-range coordinates are logged and handled like an empty result, so an empty
            // string is cached for this key.
            BLog.error(GeocodingStore.TAG, "Illegal latitude and longitude are given.", e);
            results = null;
        }
        String locality;
        Address address;
        if (results == null || results.isEmpty()) {
            locality = null;
        } else {
            address = results.get(0);
            locality = null;
            if (address != null) {
                locality = address.getLocality();
            }
        }
        // A missing locality becomes an empty string, which the cache keeps as a finished lookup
        // that found nothing, unlike the uncached null returned when no Geocoder exists.
        String result = Strings.nullToEmpty(locality);
        store.cache.put(key, result);
        return Futures.immediateFuture(result);
    }
    
    @Override
    public final ListenableFuture load(Object key)
    {
        return this.loadAddress((SyncXPlatLocation)key);
    }
}
