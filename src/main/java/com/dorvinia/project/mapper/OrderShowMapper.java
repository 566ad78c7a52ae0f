/*
 * Reads orders for display. Each listing joins car, user and parking, and most also join mode, so
 * the Order also carries names and the plate. The mapper also deletes an order, fetches one order
 * from its own table, and updates its money and status. Because the joins are inner, an order
 * missing any joined row is left out of the listings.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Order;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface OrderShowMapper {
    /**
     * Every order column plus the car, user, mode and parking names. There is no ORDER BY, so row
     * order is left to the database.
     */
    @Select("SELECT `order`.*, `car`.CarContent, `car`.CarNumber, `user`.UserName ,`mode`.ModeName,`parking`.parkingName FROM `order` JOIN car ON `order`.CarId = `car`.CarId JOIN parking ON `order`.parking_id = `parking`.id JOIN mode ON `order`.modeId = `mode`.ModeId JOIN user ON `order`.UserId = `user`.UserId")//查询所有
    List<Order> FindAllOrder();
    /**
     * Newest first by OrderId and capped at 16. Mode is not joined, so ModeName stays null here.
     */
    @Select("SELECT `OrderId` , `OrderMoney` ,`Mode` , `OrderStatus`, `InTime`, `car`.CarContent ,`car`.CarNumber,`user`.UserName ,`parking`.parkingName FROM `order` JOIN `car` ON `car`.CarId=`order`.CarId JOIN `user` ON `user`.UserId=`order`.UserId JOIN `parking` ON `parking`.id=`order`.parking_id ORDER BY `OrderId` DESC LIMIT 16")//查询最新的16条
    List<Order> GetOrder();


    /**
     * One user's orders, paged in ascending OrderId; pageNum is a row offset, so pageNum 0 with
     * pageSize 5 gives that user's first five. countOrdersByUserId supplies the total, counted
     * without joins.
     */
    @Select("SELECT `order`.*,`car`.CarContent,car.CarNumber, `mode`.ModeName,`user`.UserName,parking.parkingName,`mode`.DayMoney,`mode`.HourMoney  FROM `order` JOIN `car` ON `car`.CarId=`order`.CarId JOIN `user` ON `user`.UserId=`order`.UserId JOIN  `mode` ON `mode`.modeId=`order`.modeId JOIN  `parking` ON `parking`.id=`order`.parking_id Where `order`.`UserId`=#{userId}  ORDER BY `OrderId` LIMIT #{pageNum}, #{pageSize}")
    List<Order> findOrdersByUserId(@Param("userId") Integer userId,@Param("pageNum") int pageNum,@Param("pageSize") int pageSize);

    //删除

    @Delete("delete  from  `order` where `OrderId`=#{OrderId}")
    boolean DeleteOrderById(String OrderId);
     //修改

    @Select("select * from  `order` where `OrderId`=#{OrderId}")
    Order OrderId(Integer OrderId);

    /**
     * Changes only the money and status; times, pictures and the car stay as they are.
     */
    @Update("UPDATE `order` SET OrderMoney = #{OrderMoney}, OrderStatus = #{OrderStatus} where OrderId = #{OrderId}")
    void update(Order order);

    @Select(" SELECT COUNT(*) FROM `order` WHERE `userId` = #{userId}")
    int countOrdersByUserId(String userId);
}
