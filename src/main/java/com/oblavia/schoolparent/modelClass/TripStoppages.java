package com.oblavia.schoolparent.modelClass;

import c.d.c.d0.b_2;

/**
 * A stop on a trip route; the JSON key POIZoneID fills StoppageID.
 */
public class TripStoppages {

    @b_2("POIZoneID")
    private String StoppageID;

    @b_2("ArrivalTime")
    private String ArrivalTime;

    @b_2("POIName")
    private String POIName;

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getPOIName() {
        return POIName;
    }

    public String getStoppageID() {
        return StoppageID;
    }
}
