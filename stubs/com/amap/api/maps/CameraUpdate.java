// Stand-in for AMap's CameraUpdate: a new camera position, or a new zoom for the current one.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition position;
    private final float zoom;

    CameraUpdate(CameraPosition position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) return position;
        return current == null ? new CameraPosition(null, zoom, 0, 0)
                : new CameraPosition(current.target, zoom, current.tilt, current.bearing);
    }
}
