/*
 * Carries one parking lot: name, address, type, a car count, an enabled flag and coordinates. Each
 * value passes through its getter and setter unchanged.
 */
package com.dorvinia.project.entity;

//停车场
public class Parking {
    private Long id;
    private String parkingName;//停车场名称
    private String address;//地址
    private String type;//类型
    /**
     * The count sent on add is stored as given, but the web parking list reports the number of car
     * rows in the lot instead. With 50 stored and two cars added, it reads 2.
     */
    private Integer carsNumber;//车辆数
    /**
     * The tests use 1 for enabled and 0 for disabled.
     */
    private Integer enable;//是否启用
    /**
     * Kept as one unparsed string.
     */
    private String coord;//坐标

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getCarsNumber() {
        return carsNumber;
    }

    public void setCarsNumber(Integer carsNumber) {
        this.carsNumber = carsNumber;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public String getCoord() {
        return coord;
    }

    public void setCoord(String coord) {
        this.coord = coord;
    }
}
