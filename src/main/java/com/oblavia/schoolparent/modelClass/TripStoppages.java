/*
 * Read-only model of one stop on a trip, filled by Gson; StoppageID comes from the JSON key
 * POIZoneID, and the stop name comes from POIName.
 */
package com.oblavia.schoolparent.modelClass;

import com.google.gson.annotations.SerializedName;

public class TripStoppages {

    @SerializedName("POIZoneID")
    private String StoppageID;

    @SerializedName("ArrivalTime")
    private String ArrivalTime;

    @SerializedName("POIName")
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
