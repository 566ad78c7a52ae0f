/*
 * Holds one pricing mode of a parking: its deposit, day, hour and month prices, a description,
 * status, name, image and number, tied to a parking by parking_id. ModeMapper reads and writes it,
 * and its listing queries add the parking's name from a join. All prices are kept as strings, so
 * any arithmetic on them has to parse them first.
 */
package com.dorvinia.project.entity;

//模式类
public class Mode {
    /**
     * A primitive int, so a Mode built without an id reports 0 rather than null. addMode leaves
     * this column out of the insert, while the update statement uses this value as its key.
     */
    private int ModeId;
    private String BetMoney;//保证金
    private String DayMoney;//每日价格
    private String HourMoney;//每小时金额
    private String MonthMoney;//每月价格
    private String Description;//描述
    private String ModeStatus;//模式状态
    private String parking_id;//停车场ID
    private String ModeName;//模式名称
    private String ModeImg;//模式图片
    /**
     * Filled only by FindModeByParkingId, the one query that selects the parking's type.
     */
    private String type;
    /**
     * Filled only by the queries that join parking; FindModeById leaves it null.
     */
    private String parkingName;
    /**
     * Written by both addMode and update together with the other nine editable columns.
     */
    private String ModeNum;//模式编号

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getModeId() {
        return ModeId;
    }

    public void setModeId(int modeId) {
        ModeId = modeId;
    }

    public String getBetMoney() {
        return BetMoney;
    }

    public void setBetMoney(String betMoney) {
        BetMoney = betMoney;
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

    public String getMonthMoney() {
        return MonthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        MonthMoney = monthMoney;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getModeStatus() {
        return ModeStatus;
    }

    public void setModeStatus(String modeStatus) {
        ModeStatus = modeStatus;
    }

    public String getParking_id() {
        return parking_id;
    }

    public void setParking_id(String parking_id) {
        this.parking_id = parking_id;
    }

    public String getModeName() {
        return ModeName;
    }

    public void setModeName(String modeName) {
        ModeName = modeName;
    }

    public String getModeImg() {
        return ModeImg;
    }

    public void setModeImg(String modeImg) {
        ModeImg = modeImg;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getModeNum() {
        return ModeNum;
    }

    public void setModeNum(String modeNum) {
        ModeNum = modeNum;
    }
}
