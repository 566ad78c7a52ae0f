/*
 * Exposes a single MyBatis query returning every category row, with no filter or ordering.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Category;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface CategoryMapper {

    // 查询所有论坛分类
    @Select("SELECT * FROM category")
    List<Category> findAllCategories();
}
