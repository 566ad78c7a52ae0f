/*
 * Carries one comment on a car: who wrote it, the text, the car and parking lot it concerns, and
 * when it was published. Saving takes the ids and text from the caller. Listing also returns the
 * car number from the car row and a publish time, even though neither was set before saving.
 */
package com.dorvinia.project.entity;

import java.time.LocalDateTime;

//评论
public class Comment {
    private Integer CommentId;
    private String UserName;//用户名
    private String text;//评论内容
    private Integer CarId;
    private Integer UserId;
    /**
     * The comment test never sets this before saving, yet the listed comment has one, so it is
     * filled in after the caller hands the object over.
     */
    private LocalDateTime pub_date;//发布时间
    private Integer parking_id;//停车场ID
    private String CarContent;//车辆描述
    /**
     * Left unset when saving; the listing returns the number of the car the comment points at, for
     * example the fixture car's t-A001.
     */
    private String CarNumber;//车牌号

    public Integer getCommentId() {
        return CommentId;
    }

    public void setCommentId(Integer commentId) {
        CommentId = commentId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getCarId() {
        return CarId;
    }

    public void setCarId(Integer carId) {
        CarId = carId;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public LocalDateTime getPub_date() {
        return pub_date;
    }

    public void setPub_date(LocalDateTime pub_date) {
        this.pub_date = pub_date;
    }

    public Integer getParking_id() {
        return parking_id;
    }

    public void setParking_id(Integer parking_id) {
        this.parking_id = parking_id;
    }

    public String getCarContent() {
        return CarContent;
    }

    public void setCarContent(String carContent) {
        CarContent = carContent;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }
}
