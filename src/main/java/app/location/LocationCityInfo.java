/*
 * Plain holder for a located position and its address parts, all kept as strings. The constructor
 * fills every field, and toString prints them in declaration order. The fields are public and can
 * be changed after construction.
 */
package app.location;

/**
 * 当前坐标所在城市的数据模型
 */
public final class LocationCityInfo {

    /**
     * 经度
     */
    public String longitude;

    /**
     * 纬度
     */
    public String latitude;

    /**
     * 国家
     */
    public String country;

    /**
     * 省
     */
    public String province;

    /**
     * 市
     */
    public String city;

    /**
     * 区
     */
    public String district;

    /**
     * 道路
     */
    public String street;

    /**
     * poi点名称
     */
    public String poiName;

    /**
     * aoi标签
     */
    public String aoiName;

    /**
     * 详细地址
     */
    public String address;


    /**
     * Builds a one-line form with each value in single quotes. A null field prints as null inside
     * the quotes, e.g. city='null', so null and the text "null" look the same.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LocationCityInfo{");
        sb.append("longitude='").append(longitude).append('\'');
        sb.append(", latitude='").append(latitude).append('\'');
        sb.append(", country='").append(country).append('\'');
        sb.append(", province='").append(province).append('\'');
        sb.append(", city='").append(city).append('\'');
        sb.append(", district='").append(district).append('\'');
        sb.append(", street='").append(street).append('\'');
        sb.append(", poiName='").append(poiName).append('\'');
        sb.append(", aoiName='").append(aoiName).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Arguments are taken by position in field order, with longitude before latitude. Passing
     * latitude first would swap the two with no error, since both are plain strings.
     */
    public LocationCityInfo(String longitude, String latitude, String country, String province, String city, String district, String street, String poiName, String aoiName, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.poiName = poiName;
        this.aoiName = aoiName;
        this.address = address;
    }
}
