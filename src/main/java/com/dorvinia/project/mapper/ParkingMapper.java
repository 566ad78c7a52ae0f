/*
 * MyBatis mapper for the `parking` table, covering listing, lookup by id, insert, delete and
 * full-row update. Each statement fills its #{...} placeholders from the single argument or from
 * the Parking bean's properties. The insert leaves `id` out, so the database assigns it.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Parking;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.transaction.annotation.Transactional;

public interface ParkingMapper {


    @Select("select * from  `parking`")
    List<Parking> FindAllParking();

    @Select("select * from  `parking` where `id`=#{id}")
    Parking FindParkingById(String id);

    @Insert("insert into `parking`(`parkingName`,`address`,`type`,`carsNumber`,`enable`,`coord`)" + " VALUES(#{parkingName},#{address},#{type},#{carsNumber},#{enable},#{coord})")
    @Transactional
    void addParking(Parking parking);

    /**
     * MyBatis turns the affected-row count into the boolean result, so true means a row with that
     * id existed and was removed.
     */
    @Delete("delete  from  `parking` where `id`=#{id}")
    boolean DeleteParkingById(String id);

    /**
     * Runs the same query as FindParkingById but binds an Integer id instead of a String.
     */
    @Select("select * from  `parking` where `id`=#{id}")
    Parking ParkingId(Integer id);

    /**
     * Every column is in the SET list, so any field left unset on the passed Parking is written as
     * NULL. Callers pass a fully populated object.
     */
    @Update("UPDATE `parking` SET parkingName = #{parkingName},  address = #{address}, type = #{type}, carsNumber = #{carsNumber}, enable = #{enable}, coord = #{coord} where id = #{id}")
    void update(Parking parking);
}
