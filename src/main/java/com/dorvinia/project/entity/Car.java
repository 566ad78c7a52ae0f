/*
 * Holds one car row for the mapper layer: its description, photo, status, plate number and the
 * parking it stands at. It also carries a parking name that only the joined listing query fills.
 * Every field is text except the car id.
 */
package com.dorvinia.project.entity;

//车辆
public class Car {
    private Integer CarId;
    private String CarContent;
    private String CarPhoto;
    private String parking_id;
    /**
     * Stored as text, but CarRentMapper writes it as 1 in updateCarStatus and as 0 in
     * endCarStatus.
     */
    private String CarStatus;
    private String CarNumber;//车牌号
    private String parkingName;

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getParking_id() {
        return parking_id;
    }

    public void setParking_id(String parking_id) {
        this.parking_id = parking_id;
    }

    /**
     * Returns the id as text through String.valueOf, so an unset id comes back as the string
     * "null", not a null reference. The setter still takes an Integer.
     */
    public String getCarId() {
        return String.valueOf(CarId);
    }

    public void setCarId(Integer carId) {
        CarId = carId;
    }

    public String getCarContent() {
        return CarContent;
    }

    public void setCarContent(String carContent) {
        CarContent = carContent;
    }

    public String getCarPhoto() {
        return CarPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        CarPhoto = carPhoto;
    }

    public String getCarStatus() {
        return CarStatus;
    }

    public void setCarStatus(String carStatus) {
        CarStatus = carStatus;
    }
}
