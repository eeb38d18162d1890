/*
 * Carries a latitude, a longitude and an address, each written through its own setter. The setters
 * store values as given with no range check; the coordinates default to 0.0 and the address to
 * null until set.
 */
package app.chat.model;

public class LocationInfo {
    public double latitude;
    public double longitude;
    public String address;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public String getAddress() {
        return address;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
