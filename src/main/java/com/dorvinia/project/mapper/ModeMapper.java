/*
 * MyBatis SQL for pricing modes: listings joined to parking for its name (one of them paged),
 * lookups by id or by parking, insert, delete, update and a count. The joins name the table as
 * car.parking, which reaches the parking table in the schema called car.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Mode;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.transaction.annotation.Transactional;

public interface ModeMapper {

    //查询所有
    @Select("select mode.*,p.parkingName from  `mode` JOIN car.parking p on p.id = mode.parking_id LIMIT #{pageNum}, #{pageSize}")
    List<Mode> FindAllModepage(@Param("pageNum") int pageNum,@Param("pageSize") int pageSize);
    /**
     * An inner join, so a mode whose parking_id matches no parking row is left out of both
     * listings.
     */
    @Select("select mode.*,p.parkingName from  `mode` JOIN car.parking p on p.id = mode.parking_id")
    List<Mode> FindAllMode();
    //查询单个
    @Select("select * from  `mode` where `ModeId`=#{ModeId}")
    Mode FindModeById(String ModeId);
    /**
     * Returns every mode of one parking, each carrying the parking's name and type, or an empty
     * list when it has none.
     */
    @Select("select mode.*,p.parkingName,p.type from `mode` JOIN car.parking p on p.id=mode.parking_id where `parking_id`=#{parking_id}")
    List<Mode> FindModeByParkingId(String parking_id);
    //添加
    @Insert("insert into `mode` (`BetMoney`,`DayMoney`,`HourMoney`,`MonthMoney`,`Description`,`ModeStatus`,`parking_id`,`ModeName`,`ModeImg`,`ModeNum`) VALUES(#{BetMoney},#{DayMoney},#{HourMoney},#{MonthMoney},#{Description},#{ModeStatus},#{parking_id},#{ModeName},#{ModeImg},#{ModeNum})")
    @Transactional
    void addMode(Mode mode);
    //删除
    @Delete("delete  from  `mode` where `ModeId`=#{ModeId}")
    boolean DeleteModeById(String ModeId);
    //修改
    @Select("select * from  `mode` where `ModeId`=#{ModeId}")
    Mode ModeId(Integer ModeId);
    /**
     * Rewrites all ten editable columns of the row whose id is ModeId.
     */
    @Update("UPDATE mode SET BetMoney = #{BetMoney}, DayMoney = #{DayMoney}, HourMoney = #{HourMoney}, MonthMoney = #{MonthMoney},Description=#{Description},ModeStatus=#{ModeStatus},parking_id=#{parking_id},ModeName=#{ModeName},ModeImg=#{ModeImg},ModeNum=#{ModeNum} where `ModeId`=#{ModeId}")
    void update(Mode mode);

    /**
     * Counts mode rows without any join, for paging FindAllModepage. There, LIMIT's first value is
     * a row offset: pageNum 10 with pageSize 5 returns rows 11 to 15.
     */
    @Select(" SELECT COUNT(*) FROM `mode`")
    int countMode();
}
