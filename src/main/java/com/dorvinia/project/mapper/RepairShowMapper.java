/*
 * Reads and writes repair records in the `repair` table and offers two updates on `car` that set
 * carStatus to 2 or 0. Repair rows and car status change in separate statements. Keeping them
 * consistent depends on the caller invoking both.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Repair;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.transaction.annotation.Transactional;

public interface RepairShowMapper {

    /**
     * The inner join returns only repairs whose CarId matches a car, so repairs without a matching
     * car are omitted.
     */
    @Select("select `repair`.*,`car`.* from  `repair` INNER JOIN `car` ON `repair`.CarId=`car`.CarId")
    List<Repair> FindAllRepair();

    @Select("select * from  `repair` where RepairId = #{RepairId}")
    Repair FindRepairById(String repairId);

    @Insert("insert into `repair`(`CarId`,`RepairReason`,`RepairMoney`,`RepairStatus`)" + " VALUES(#{CarId},#{RepairReason},#{RepairMoney},#{RepairStatus})")
    @Transactional
    void addRepair(Repair repair);

    /**
     * True when at least one row with that RepairId was deleted.
     */
    @Delete("delete  from  `repair` where `RepairId`=#{RepairId}")
    boolean DeleteRepairById(String repairId);

    /**
     * Changes only reason, money and status and leaves the repair's CarId unchanged.
     */
    @Update("UPDATE repair SET RepairReason = #{RepairReason}, RepairMoney = #{RepairMoney}, RepairStatus = #{RepairStatus} where RepairId = #{RepairId}")
    void update(Repair repair);

    /**
     * Writes only the car table; the repair row itself is not touched.
     */
    @Update("UPDATE `car` SET carStatus = 2 WHERE carId = #{carId}")
    void updateCarStatusToRepair(Integer carId);

    @Update("UPDATE `car` SET carStatus = 0 WHERE carId = #{carId}")
    void updateCarStatusToAvailable(int carId);
}
