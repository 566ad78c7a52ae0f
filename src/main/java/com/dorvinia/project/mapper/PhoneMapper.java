/*
 * Stores phone and code pairs in the `phone` table. save inserts a pair, findByCode reads back the
 * codes for a number, and deleteCode removes every row for that number. save never replaces
 * earlier rows, so one phone can hold several codes until deleteCode clears them.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Phone;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.transaction.annotation.Transactional;

@Mapper
public interface PhoneMapper {

    //数据插入
    @Insert("insert into `phone`(`phone`,`code`) VALUES(#{phone},#{code})")
    @Transactional
    void save(Phone phone);

    //验证是否注册
    @Select("select count(*) from `phone` where `phone` = #{phone}")
    boolean findByPhone(String phone);

    @Delete("delete  from  `phone` where `phone`=#{phone}")
    void deleteCode(String phone);

    /**
     * Returns a list because repeated saves can leave more than one code per phone. The list is
     * empty when none is stored.
     */
    @Select("select `code` from  `phone` where `phone`=#{phone}")
    List<String> findByCode(@Param("phone") String phone);

}
