/*
 * Stores eight location values, all as Strings, including lat and lon, so nothing here parses,
 * range-checks or rounds them. Only address, addressDetail and city have getters.
 */
package com.qualezo.note.bean;

public class LocationBean {
    private String address;
    private String addressDetail;
    private String city;
    private String district;
    /**
     * The text is kept exactly as given; a caller that needs a number must parse it, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String lat;
    private String lon;
    private String name;
    private String province;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
