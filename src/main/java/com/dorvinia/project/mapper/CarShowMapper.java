/*
 * MyBatis SQL for the car table: a full listing joined to parking for its name, lookups by id or
 * by parking, insert, delete and a full-row update. The listing uses an inner join, so a car whose
 * parking_id matches no parking row is left out of it.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Car;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.transaction.annotation.Transactional;

public interface CarShowMapper {
    //查询所有
    @Select("select car.*,`parking`.parkingName,`parking`.parkingName from  `car` JOIN `parking` ON `car`.parking_id=`parking`.id")
    List<Car> FindAllCar();
    //查询单个
    @Select("select * from  `car` where `CarId`=#{CarId}")
    List<Car> FindCarById(String CarId);
    //添加
    @Insert("insert into `car`(`CarContent`,`CarStatus`,`CarPhoto`,`parking_id`,`CarNumber`) VALUES(#{CarContent},#{CarStatus},#{CarPhoto},#{parking_id},#{CarNumber})")
    @Transactional
    void addCar(Car car);
    //删除
    @Delete("delete  from  `car` where `CarId`=#{CarId}")
    boolean DeleteCarById(String CarId);

    //修改
    @Select("select * from  `car` where `CarId`=#{CarId}")
    Car CarId(Integer CarId);

    /**
     * Overwrites every editable column, including parking_id and CarStatus, so the caller must
     * send the whole car, not just the changed fields.
     */
    @Update("UPDATE car SET CarContent = #{CarContent}, CarStatus = #{CarStatus}, CarPhoto = #{CarPhoto}, parking_id = #{parking_id}, CarNumber = #{CarNumber}  where CarId = #{CarId}")
    void update(Car car);

    /**
     * Reads only car columns, so parkingName stays null on each result. The result is an empty
     * list when the parking has no cars.
     */
    @Select("SELECT `car`.* FROM `car` WHERE parking_id=#{parking_id}")
    List<Car> findCarsByParkingId(Integer parkingId);
}
