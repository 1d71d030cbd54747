// Stand-in for Google Play services' client framework (not available here): the telemetry data sent to the service.
package service;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public final class TelemetryRequest implements Parcelable {
    public final int api;
    public final List<String> events;

    public TelemetryRequest(int api, List<String> events) {
        this.api = api;
        this.events = events;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(api);
        dest.writeStringList(events);
    }

    public static final Creator<TelemetryRequest> CREATOR = new Creator<TelemetryRequest>() {
        @Override
        public TelemetryRequest createFromParcel(Parcel in) {
            return new TelemetryRequest(in.readInt(), in.createStringArrayList());
        }

        @Override
        public TelemetryRequest[] newArray(int size) {
            return new TelemetryRequest[size];
        }
    };
}
