/*
 * Gives MyBatis the SQL for the brand table: a paged and a full listing, lookup by id, insert,
 * delete, update and a row count. In FindAllBrandpage, pageNum goes straight into LIMIT as the
 * number of rows to skip, so the caller passes an offset: pageNum 20 with pageSize 10 returns rows
 * 21 to 30. countBrand supplies the total for that paging.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Brand;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.transaction.annotation.Transactional;

public interface BrandMapper {
    //查询所有
    @Select("select * from  `brand`  LIMIT #{pageNum}, #{pageSize}")
    List<Brand> FindAllBrandpage(@Param("pageNum") int pageNum,@Param("pageSize") int pageSize);
    /**
     * Returns every brand with no limit, in whatever order the database gives.
     */
    @Select("select * from  `brand`  ")
    List<Brand> FindAllBrand();

    //查询单个
    @Select("select * from  `brand` where `id`=#{id}")
    List<Brand> FindBrandById(String id);

    //添加
    @Insert("insert into `brand`(`brand_name_ch`,`brand_name_en`,`brand_logo`,`status`) VALUES(#{brand_name_ch},#{brand_name_en},#{brand_logo},#{status})")
    @Transactional
    void addBrand(Brand brand);

    //删除
    @Delete("delete  from  `brand` where `id`=#{id}")
    boolean DeleteBrandById(String id);

    //修改
    @Select("select * from  `brand` where `id`=#{id}")
    Brand BrandId(Integer id);

    /**
     * Overwrites all four columns, so a field left null on the Brand is written as NULL.
     */
    @Update("UPDATE brand SET brand_name_ch = #{brand_name_ch}, brand_name_en = #{brand_name_en}, brand_logo = #{brand_logo}, status = #{status} where `id`=#{id}")
    void update(Brand brand);

    /**
     * Counts every brand row regardless of status.
     */
    @Select(" SELECT COUNT(*) FROM `brand` ")
    int countBrand();
}
