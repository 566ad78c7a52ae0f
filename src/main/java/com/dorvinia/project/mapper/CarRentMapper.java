/*
 * Holds the SQL for a rental's steps: inserting the order, marking the car taken, recording the
 * amount and in picture, closing the order, and putting the car back at a parking. The car's
 * status goes to 1 in updateCarStatus and back to 0 in endCarStatus.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Order;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;
import org.springframework.transaction.annotation.Transactional;

//用户确定租车时调用
public interface CarRentMapper {

    /**
     * OutTime comes from the database clock at insert. No generated key is requested, so the Order
     * keeps whatever OrderId it had before the call.
     */
    @Insert("insert into `order`(`UserId`,`CarId`,`OrderMoney`,`OutPicture`,`OutTime`,`Mode`,`OrderStatus`,`modeId`,`parking_id`) VALUES (#{UserId},#{CarId},#{OrderMoney},#{OutPicture},NOW(),#{Mode},#{OrderStatus},#{modeId},#{parking_id})")
    @Transactional
    void addorder(Order order);
    @Update("update `car` set `CarStatus` = 1 where `CarId` = #{CarId}")
    void updateCarStatus(Integer CarId);

    //汽车有人租后,更新订单的金额、汽车进入图片和汽车进入时间
    @Update("update `order` SET `OrderMoney`=#{OrderMoney},`InPicture`=#{InPicture},`InTime`=NOW()  WHERE `OrderId` = #{OrderId} ")
    void carRented(Order order);
    /**
     * Changes only the status; money, picture and times stay as carRented left them.
     */
    @Update("update `order` set `OrderStatus` = 1 where `OrderId` = #{OrderId}")
    void finishOrder(String orderId);
    /**
     * Also sets the car's parking_id, so the car can end up at a different parking from where it
     * started.
     */
    @Update("update `car` set `CarStatus` = 0, `parking_id` = #{parking_id} where `CarId` = #{carId}")
    void endCarStatus(@Param("carId") String carId, @Param("parking_id") String parkingId);
}
