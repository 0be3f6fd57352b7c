package com.facebook.moments.data.uploader;

import com.facebook.content.event.FbEvent;

/** The upload queue changed: items came, finished, failed or the queue drained. */
public class PhotoUploadEvents$PhotoUploadStateChangeEvent implements FbEvent {
}
