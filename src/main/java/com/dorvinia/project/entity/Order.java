/*
 * Carries one order row together with display fields pulled in by joins: the car's description and
 * plate, the user name, the mode name and prices, and the parking name. CarRentMapper writes the
 * order-side fields as a rental moves on. Each OrderShowMapper query fills a different subset of
 * the joined fields, so a field its SELECT leaves out stays null. Ids and money use wrapper types
 * or String, so each of them can be null.
 */
package com.dorvinia.project.entity;

import java.time.LocalDateTime;

//订单类
public class Order {
    private String OrderId;
    private Integer UserId;
    private Integer CarId;
    /**
     * A Double amount. carRented overwrites it, and the OrderShowMapper update sets it together
     * with the status.
     */
    private Double OrderMoney;
    private String OutPicture;
    private String InPicture;
    /**
     * addorder stamps outTime with NOW() at insert and carRented stamps inTime with NOW(), so the
     * two values record when those statements ran.
     */
    private LocalDateTime inTime;
    private LocalDateTime outTime;
    /**
     * A separate Integer column from ModeId. addorder writes both; ModeId is what the joins use to
     * reach the mode table, while GetOrder reads Mode back as its own column.
     */
    private Integer Mode;
    private String carContent;
    private String CarDayMoney;
    private String CarHoursMoney;
    private String CarNumber;
    private String parking_id;
    private String parkingName;
    private Integer ModeId;
    private String ModeName;
    /**
     * Among these queries, only findOrdersByUserId selects mode.DayMoney and mode.HourMoney into
     * these two fields.
     */
    private String DayMoney;
    private String HourMoney;

    public Integer getModeId() {
        return ModeId;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public String getDayMoney() {
        return DayMoney;
    }

    public void setDayMoney(String dayMoney) {
        DayMoney = dayMoney;
    }

    public String getHourMoney() {
        return HourMoney;
    }

    public void setHourMoney(String hourMoney) {
        HourMoney = hourMoney;
    }

    public String getCarContent() {
        return carContent;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getModeName() {
        return ModeName;
    }

    public void setModeName(String modeName) {
        ModeName = modeName;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }


    public void setModeId(Integer modeId) {
        ModeId = modeId;
    }

    public String getParking_id() {
        return parking_id;
    }

    public void setParking_id(String parking_id) {
        this.parking_id = parking_id;
    }

    /**
     * Filled from the joined user row by FindAllOrder, GetOrder and findOrdersByUserId.
     */
    private String UserName;
    public String getCarDayMoney() {
        return CarDayMoney;
    }

    public void setCarDayMoney(String carDayMoney) {
        CarDayMoney = carDayMoney;
    }

    public String getCarHoursMoney() {
        return CarHoursMoney;
    }

    public void setCarHoursMoney(String carHoursMoney) {
        CarHoursMoney = carHoursMoney;
    }

    public LocalDateTime getInTime() {
        return inTime;
    }

    public void setInTime(LocalDateTime inTime) {
        this.inTime = inTime;
    }

    public LocalDateTime getOutTime() {
        return outTime;
    }

    public void setOutTime(LocalDateTime outTime) {
        this.outTime = outTime;
    }

    public Integer getMode() {
        return Mode;
    }

    public void setMode(Integer mode) {
        Mode = mode;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    /**
     * Returns text through String.valueOf, so a null UserId gives the string "null", not a null
     * reference. getCarId works the same way.
     */
    public String getUserId() {
        return String.valueOf(UserId);
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public String getCarId() {
        return String.valueOf(CarId);
    }

    public void setCarId(Integer carId) {
        CarId = carId;
    }

    public Double getOrderMoney() {
        return OrderMoney;
    }

    public void setOrderMoney(Double orderMoney) {
        OrderMoney = orderMoney;
    }

    public String getOutPicture() {
        return OutPicture;
    }

    public void setOutPicture(String outPicture) {
        OutPicture = outPicture;
    }

    public String getInPicture() {
        return InPicture;
    }

    public void setInPicture(String inPicture) {
        InPicture = inPicture;
    }

    /**
     * finishOrder sets this to 1; the OrderShowMapper update writes whatever value the Order
     * carries.
     */
    private Integer OrderStatus;

    public Integer getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
